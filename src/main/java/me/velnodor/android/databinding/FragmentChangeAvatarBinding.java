/*
 * Holds the views of the fragment_change_avatar layout, a FrameLayout root with three required
 * TextViews. inflate creates the view tree from the layout and passes the root to bind. bind looks
 * up the three TextViews in order and builds the binding only when none is missing; otherwise it
 * throws, naming the first missing id.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import me.velnodor.android.R;

public final class FragmentChangeAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private FragmentChangeAvatarBinding(@NonNull FrameLayout rootView, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout root;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAvatarBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    missingId: {
      TextView textFirst = ViewBindings.findChildViewById(rootView, R.id.fragment_change_avatar_textFirst);
      if (textFirst == null) {
        id = R.id.fragment_change_avatar_textFirst;
        break missingId;
      }

      TextView textSecond = ViewBindings.findChildViewById(rootView, R.id.fragment_change_avatar_textSecond);
      if (textSecond == null) {
        id = R.id.fragment_change_avatar_textSecond;
        break missingId;
      }

      // textThird is the last lookup. If the first two TextViews exist but this one does not, id
      // becomes fragment_change_avatar_textThird and the exception message carries that resource
      // name.
      TextView textThird = ViewBindings.findChildViewById(rootView, R.id.fragment_change_avatar_textThird);
      if (textThird == null) {
        id = R.id.fragment_change_avatar_textThird;
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found; a root of any
      // other class throws ClassCastException here.
      return new FragmentChangeAvatarBinding((FrameLayout) rootView, textFirst, textSecond,
          textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

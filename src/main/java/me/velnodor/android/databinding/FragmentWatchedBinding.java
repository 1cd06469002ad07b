/*
 * Maps the watched-list layout to typed fields: an import section, a subtitle, an empty-list text
 * and a RecyclerView. Both inflate overloads build the tree and pass its root to bind. bind tries
 * four ids in a fixed order and creates the binding through the private constructor only when each
 * is found. Otherwise it throws with the first absent id's name.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.fragment_watched that its users read. Every field is non-null once
 * bind returns, because bind throws instead of returning a partial binding.
 */
public final class FragmentWatchedBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout importLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private FragmentWatchedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout importLayout,
      @NonNull TextView subtitleView, @NonNull TextView emptyList,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.importLayout = importLayout;
    this.subtitleView = subtitleView;
    this.emptyList = emptyList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_watched, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.importLayout;
      LinearLayout importLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLayout == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.emptyList;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached once all four views exist. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentWatchedBinding((LinearLayout) rootView, importLayout, subtitleView,
          emptyList, recyclerView);
    }
    // id names the failed lookup. For example, with importLayout, subtitleView and emptyList
    // present but recyclerView absent, the message names R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

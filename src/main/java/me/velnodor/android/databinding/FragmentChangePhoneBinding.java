/*
 * Holds the views of the fragment_change_phone layout. inflate builds the view tree and hands its
 * root to bind, which looks up textFirst, textSecond and deletePhoneText in that order. When all
 * three are present, bind builds the binding with the root cast to FrameLayout. Otherwise it
 * throws, naming the first absent id.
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

/**
 * Binding for a FrameLayout root with three required TextViews.
 */
public final class FragmentChangePhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView deletePhoneText;

  private FragmentChangePhoneBinding(@NonNull FrameLayout rootView, @NonNull TextView textFirst,
      @NonNull TextView textSecond,
      @NonNull TextView deletePhoneText) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.deletePhoneText = deletePhoneText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; when attachToParent is true, addView
    // attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePhoneBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    missingId: {
      TextView textFirst = ViewBindings.findChildViewById(rootView, R.id.fragment_change_phone_textFirst);
      if (textFirst == null) {
        id = R.id.fragment_change_phone_textFirst;
        break missingId;
      }

      TextView textSecond = ViewBindings.findChildViewById(rootView, R.id.fragment_change_phone_textSecond);
      if (textSecond == null) {
        id = R.id.fragment_change_phone_textSecond;
        break missingId;
      }

      // Here id is set before the lookup rather than after a failure. Either way, id holds the id
      // being looked up when break runs, so the reported name is the same.
      id = R.id.deletePhoneText;
      TextView deletePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoneText == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point; a root that is not a FrameLayout still
      // fails this cast.
      return new FragmentChangePhoneBinding((FrameLayout) rootView, textFirst, textSecond,
          deletePhoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

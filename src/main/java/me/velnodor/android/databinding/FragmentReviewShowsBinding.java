package me.velnodor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only its root view; no child views are looked up or checked.
 */
public final class FragmentReviewShowsBinding implements ViewBinding {
  private final View rootView;

  private FragmentReviewShowsBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

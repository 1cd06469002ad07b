package me.velnodor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and no bind method; it wraps only its root view.
 */
public final class LayoutFilterBinding implements ViewBinding {
  private final View rootView;

  private LayoutFilterBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

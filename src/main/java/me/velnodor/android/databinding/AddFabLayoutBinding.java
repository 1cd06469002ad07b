/*
 * Wraps a Button as the root of a view binding; the constructor is private and this class declares
 * no factory method.
 */
package me.velnodor.android.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AddFabLayoutBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private AddFabLayoutBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }
}

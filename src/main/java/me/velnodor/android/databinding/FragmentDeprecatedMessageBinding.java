/*
 * Wraps a RelativeLayout as the root of a view binding; the constructor is private and this class
 * declares no factory method.
 */
package me.velnodor.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDeprecatedMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentDeprecatedMessageBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

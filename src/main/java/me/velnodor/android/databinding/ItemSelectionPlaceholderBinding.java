/*
 * Holds the LinearLayout root of a placeholder item and returns it from getRoot. It keeps no child
 * view references.
 */
package me.velnodor.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSelectionPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

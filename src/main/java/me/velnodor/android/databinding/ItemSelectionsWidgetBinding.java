/*
 * Holds the LinearLayout root of a selections widget item and returns it from getRoot. It keeps no
 * child view references.
 */
package me.velnodor.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectionsWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSelectionsWidgetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

/*
 * Holds a single root View exactly as given, without any cast, and returns it from getRoot; there
 * are no child views to look up.
 */
package me.velnodor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProductEmptySeasonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemProductEmptySeasonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

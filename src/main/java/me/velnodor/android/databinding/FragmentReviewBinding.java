/*
 * Binding with no views: it has no fields and no inflate or bind, and getRoot always throws
 * UnsupportedOperationException.
 */
package me.velnodor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentReviewBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    throw new UnsupportedOperationException("ViewBinding for <none> has no root View.");
  }
}

/*
 * Wraps the inflated root of the default item layout and nothing else. Both inflate overloads
 * inflate it and pass the root to bind, which only checks it for null before building the binding.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.velnodor.android.R;

/**
 * Holds only the root of R.layout.item_default; no child views are looked up.
 */
public final class ItemDefaultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemDefaultBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns plain View, because bind accepts a root of any view class and performs no cast.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check turns a null argument into a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemDefaultBinding(rootView);
  }
}

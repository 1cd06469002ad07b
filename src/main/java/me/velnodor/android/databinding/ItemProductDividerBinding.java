/*
 * Binds item_product_divider, a layout with no named children, so the binding carries only its
 * ConstraintLayout root; inflate creates the view and bind wraps it.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.velnodor.android.R;

public final class ItemProductDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemProductDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDividerBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this test is what rejects a null root, throwing
    // NullPointerException with the message rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the cast is the only other check: a root that is not a
    // ConstraintLayout throws ClassCastException.
    return new ItemProductDividerBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds an item_store tree into four typed view references. inflate creates the tree from
 * R.layout.item_store and passes it to bind. bind checks the ids in a fixed order and either
 * builds the binding or throws a NullPointerException with the first missing id's resource name.
 * The binding holds no state beyond these view references.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Binding for item_store: two required ImageViews and two TextViews under a ConstraintLayout root.
 */
public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView countryName;

  /**
   * This field is found by R.id.choosedSign and must be an ImageView, or the lookup's cast fails.
   */
  @NonNull
  public final ImageView choosedSign;

  /**
   * The constructor is private, so bind's null checks always come before it.
   */
  private ItemStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView,
      @NonNull TextView countryName,
      @NonNull ImageView choosedSign) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.countryName = countryName;
    this.choosedSign = choosedSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView below attaches the
    // view when requested.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // id keeps the last value tried, so the error message names the first missing view in lookup
    // order, starting with the image.
    int id;
    missingId: {
      id = R.id.item_store_imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_store_textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.choosedSign;
      ImageView choosedSign = ViewBindings.findChildViewById(rootView, id);
      if (choosedSign == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemStoreBinding((ConstraintLayout) rootView, imageView, textView, countryName,
          choosedSign);
    }
    // For example, with the image and the first text present but countryName absent, id holds
    // R.id.countryName. choosedSign is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

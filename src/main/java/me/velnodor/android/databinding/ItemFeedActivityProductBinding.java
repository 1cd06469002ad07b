/*
 * Inflates or wraps the item_feed_activity_product layout and exposes its root LinearLayout plus
 * five child views as final fields. Both inflate overloads end in bind, which resolves every child
 * by id before the private constructor runs. A caller therefore gets all six references or an
 * exception. After construction the instance keeps no other state and has no call-order needs.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.item_feed_activity_product that its users read. Every field is non-
 * null once bind returns, because bind throws instead of returning a partial binding.
 */
public final class ItemFeedActivityProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userImageProduct;

  @NonNull
  public final TextView usernameProduct;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView commentTextProduct;

  @NonNull
  public final ImageView productImageView;

  /**
   * Takes already-resolved views and is reachable only through bind, which has checked that none
   * is null.
   */
  private ItemFeedActivityProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userImageProduct, @NonNull TextView usernameProduct,
      @NonNull TextView descriptionTextView, @NonNull TextView commentTextProduct,
      @NonNull ImageView productImageView) {
    this.rootView = rootView;
    this.userImageProduct = userImageProduct;
    this.usernameProduct = usernameProduct;
    this.descriptionTextView = descriptionTextView;
    this.commentTextProduct = commentTextProduct;
    this.productImageView = productImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must add
    // getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.item_feed_activity_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedActivityProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.userImageProduct;
      ImageView userImageProduct = ViewBindings.findChildViewById(rootView, id);
      if (userImageProduct == null) {
        break missingId;
      }

      id = R.id.usernameProduct;
      TextView usernameProduct = ViewBindings.findChildViewById(rootView, id);
      if (usernameProduct == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.commentTextProduct;
      TextView commentTextProduct = ViewBindings.findChildViewById(rootView, id);
      if (commentTextProduct == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error below.
      return new ItemFeedActivityProductBinding((LinearLayout) rootView, userImageProduct,
          usernameProduct, descriptionTextView, commentTextProduct, productImageView);
    }
    // getResourceName gives the id in package:type/entry form, so a layout lacking
    // commentTextProduct yields a message ending in id/commentTextProduct. When several ids are
    // missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to layout item_product_review, whose root must be a RelativeLayout. inflate
 * creates the root and passes it to bind. bind casts the root, then looks up recyclerView3,
 * reviewLayout and reviewRecycler in that order. It builds the binding through the private
 * constructor only if every lookup succeeds, and otherwise throws a NullPointerException naming
 * the missing id.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;
import android.widget.LinearLayout;

@SuppressWarnings("unused")
public final class ItemProductReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout16;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final RecyclerView reviewRecycler;

  /**
   * recyclerView3 and reviewRecycler share a type and are matched by position, so a swap in bind
   * compiles without error.
   */
  private ItemProductReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout16, @NonNull RecyclerView recyclerView3,
      @NonNull LinearLayout reviewLayout,
      @NonNull RecyclerView reviewRecycler) {
    this.rootView = rootView;
    this.relativeLayout16 = relativeLayout16;
    this.recyclerView3 = recyclerView3;
    this.reviewLayout = reviewLayout;
    this.reviewRecycler = reviewRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewBinding bind(@NonNull View rootView) {
    // Cast first, so a root of the wrong class throws ClassCastException before any child lookup
    // is tried.
    RelativeLayout relativeLayout16 = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.reviewRecycler;
      RecyclerView reviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecycler == null) {
        break missingId;
      }

      // The same root fills both rootView and relativeLayout16, so getRoot() and relativeLayout16
      // are one object.
      return new ItemProductReviewBinding(relativeLayout16, relativeLayout16, recyclerView3,
          reviewLayout, reviewRecycler);
    }
    // Only the first missing id in lookup order is named, starting with recyclerView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView runs only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Gives typed access to layout item_product_rating, whose root must be a FrameLayout. inflate
 * creates the root and passes it to bind. bind casts the root first, then looks up rvRating,
 * ratingFriendLayout and ratingFriendRecycler in that order, throwing a NullPointerException that
 * names the first id not found. The private constructor only stores the references.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;
import android.widget.LinearLayout;

@SuppressWarnings("unused")
public final class ItemProductRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final RecyclerView rvRating;

  @NonNull
  public final LinearLayout ratingFriendLayout;

  @NonNull
  public final RecyclerView ratingFriendRecycler;

  private ItemProductRatingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flParent, @NonNull RecyclerView rvRating,
      @NonNull LinearLayout ratingFriendLayout,
      @NonNull RecyclerView ratingFriendRecycler) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.rvRating = rvRating;
    this.ratingFriendLayout = ratingFriendLayout;
    this.ratingFriendRecycler = ratingFriendRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRatingBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another class throws ClassCastException even
    // when all three child views exist.
    FrameLayout flParent = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.rvRating;
      RecyclerView rvRating = ViewBindings.findChildViewById(rootView, id);
      if (rvRating == null) {
        break missingId;
      }

      id = R.id.ratingFriendLayout;
      LinearLayout ratingFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingFriendLayout == null) {
        break missingId;
      }

      id = R.id.ratingFriendRecycler;
      RecyclerView ratingFriendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ratingFriendRecycler == null) {
        break missingId;
      }

      // flParent fills both rootView and the public flParent field, so getRoot() and flParent are
      // the same object.
      return new ItemProductRatingBinding(flParent, flParent, rvRating, ratingFriendLayout,
          ratingFriendRecycler);
    }
    // Only the first missing id is reported. For example, with rvRating present and
    // ratingFriendLayout absent, the message names ratingFriendLayout, and ratingFriendRecycler is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProductRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

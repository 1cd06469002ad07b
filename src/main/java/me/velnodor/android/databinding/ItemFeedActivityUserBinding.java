/*
 * Inflates or wraps the item_feed_activity_user layout and exposes its root LinearLayout with six
 * child views: images, texts, a FrameLayout and a plain View. inflate hands the new root to bind,
 * which resolves each child by id in a fixed order and only then builds the instance. Callers
 * therefore never see a binding with an unresolved field. No field changes after construction.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.item_feed_activity_user that its users read. Every field is non-null
 * once bind returns, because bind throws instead of returning a partial binding.
 */
public final class ItemFeedActivityUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final FrameLayout followButton;

  /**
   * Typed as a plain View, so callers get only View methods without a cast, and the lookup accepts
   * any view type under this id.
   */
  @NonNull
  public final View followBackground;

  @NonNull
  public final ImageView followSign;

  private ItemFeedActivityUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userImageView, @NonNull TextView nameTextView,
      @NonNull TextView descriptionTextView, @NonNull FrameLayout followButton,
      @NonNull View followBackground, @NonNull ImageView followSign) {
    this.rootView = rootView;
    this.userImageView = userImageView;
    this.nameTextView = nameTextView;
    this.descriptionTextView = descriptionTextView;
    this.followButton = followButton;
    this.followBackground = followBackground;
    this.followSign = followSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching, so the result has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.item_feed_activity_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedActivityUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.followButton;
      // The generic lookup result is cast to FrameLayout at this assignment, so a different view
      // type under followButton throws ClassCastException instead of reaching the null check.
      FrameLayout followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followBackground;
      View followBackground = ViewBindings.findChildViewById(rootView, id);
      if (followBackground == null) {
        break missingId;
      }

      id = R.id.followSign;
      ImageView followSign = ViewBindings.findChildViewById(rootView, id);
      if (followSign == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a LinearLayout.
      return new ItemFeedActivityUserBinding((LinearLayout) rootView, userImageView, nameTextView,
          descriptionTextView, followButton, followBackground, followSign);
    }
    // Reached only through a break, so id holds the first missing id in lookup order. If
    // followButton and followSign are both absent, the message names followButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a FrameLayout root that holds six plain views and three included layouts. There is no
 * inflate here, so callers pass an existing tree to bind. For each included layout, bind first
 * finds the include by its id, then hands that view to the matching nested binding's bind and
 * stores the nested binding rather than the raw view. The lookups stop at the first absent id, and
 * a NullPointerException names it.
 */
package me.velnodor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class ItemSelectionReferenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding over the view found by R.id.followButton, not the view itself.
   */
  @NonNull
  public final LayoutButtonFollowBinding followButton;

  /**
   * likeButton and personButton are two separate LayoutButtonLikeBinding instances, built from the
   * ids R.id.likeButton and R.id.personButton.
   */
  @NonNull
  public final LayoutButtonLikeBinding likeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView referenceImage;

  @NonNull
  public final TextView referenceName;

  @NonNull
  public final TextView referenceUri;

  @NonNull
  public final LayoutButtonLikeBinding personButton;

  private ItemSelectionReferenceBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutButtonFollowBinding followButton,
      @NonNull LayoutButtonLikeBinding likeButton, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull ImageView referenceImage,
      @NonNull TextView referenceName,
      @NonNull TextView referenceUri,
      @NonNull LayoutButtonLikeBinding personButton) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.likeButton = likeButton;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.referenceImage = referenceImage;
    this.referenceName = referenceName;
    this.referenceUri = referenceUri;
    this.personButton = personButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionReferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.followButton;
      // The include is first found as a plain View. This null check covers only the include
      // itself.
      View followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws comes ahead of a
      // later missing id in this method.
      LayoutButtonFollowBinding binding_followButton = LayoutButtonFollowBinding.bind(followButton);

      id = R.id.likeButton;
      View likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }
      LayoutButtonLikeBinding binding_likeButton = LayoutButtonLikeBinding.bind(likeButton);

      id = R.id.item_selection_reference_imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_selection_reference_textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.item_selection_reference_textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.referenceImage;
      ImageView referenceImage = ViewBindings.findChildViewById(rootView, id);
      if (referenceImage == null) {
        break missingId;
      }

      id = R.id.referenceName;
      TextView referenceName = ViewBindings.findChildViewById(rootView, id);
      if (referenceName == null) {
        break missingId;
      }

      id = R.id.referenceUri;
      TextView referenceUri = ViewBindings.findChildViewById(rootView, id);
      if (referenceUri == null) {
        break missingId;
      }

      id = R.id.personButton;
      View personButton = ViewBindings.findChildViewById(rootView, id);
      if (personButton == null) {
        break missingId;
      }
      // The same nested binding class as likeButton is applied to a different view, giving an
      // independent instance.
      LayoutButtonLikeBinding binding_personButton = LayoutButtonLikeBinding.bind(personButton);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemSelectionReferenceBinding((FrameLayout) rootView, binding_followButton,
          binding_likeButton, imageView, textView1, textView2, referenceImage, referenceName,
          referenceUri, binding_personButton);
    }
    // Only ids this method itself looked up can be reported here. A failure inside a nested bind
    // never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

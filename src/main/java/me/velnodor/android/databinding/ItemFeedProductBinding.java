/*
 * Inflates or wraps the item_feed_product layout and exposes its root LinearLayout with eight
 * child views: two images, three texts and three RecyclerViews. Both inflate overloads funnel into
 * bind, which resolves all eight children by id before calling the private constructor. A caller
 * therefore holds either a complete binding or none.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.item_feed_product that its users read. Every field is non-null once
 * bind returns, because bind throws instead of returning a partial binding.
 */
public final class ItemFeedProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView descriptionText;

  /**
   * The three RecyclerView fields come back from bind exactly as the layout inflated them; this
   * class sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView postersList;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final RecyclerView selectionsList;

  @NonNull
  public final RecyclerView actionsList;

  /**
   * Parameter order must match the argument order in bind's return statement. Several parameters
   * share a type, so a swap would still compile and silently put views in the wrong fields.
   */
  private ItemFeedProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView userImage,
      @NonNull TextView userName, @NonNull TextView descriptionText,
      @NonNull RecyclerView postersList, @NonNull TextView bodyText, @NonNull ImageView postImage,
      @NonNull RecyclerView selectionsList, @NonNull RecyclerView actionsList) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userName = userName;
    this.descriptionText = descriptionText;
    this.postersList = postersList;
    this.bodyText = bodyText;
    this.postImage = postImage;
    this.selectionsList = selectionsList;
    this.actionsList = actionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.item_feed_product, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Layout ids here are snake_case while fields are camelCase, so renaming an id in the layout
      // means changing the R.id constant on this line, not the field name.
      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.posters_list;
      // The generic result is cast to RecyclerView at this assignment, so another view type under
      // posters_list throws ClassCastException before the null check.
      RecyclerView postersList = ViewBindings.findChildViewById(rootView, id);
      if (postersList == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.selections_list;
      RecyclerView selectionsList = ViewBindings.findChildViewById(rootView, id);
      if (selectionsList == null) {
        break missingId;
      }

      id = R.id.actions_list;
      RecyclerView actionsList = ViewBindings.findChildViewById(rootView, id);
      if (actionsList == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemFeedProductBinding((LinearLayout) rootView, userImage, userName,
          descriptionText, postersList, bodyText, postImage, selectionsList, actionsList);
    }
    // id holds the first failing constant. With user_image present but posters_list and
    // actions_list both absent, the message names posters_list in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to nine views of the item_person_product layout, which sit under a
 * ConstraintLayout root. A caller either uses inflate, which builds the layout and passes its root
 * to bind, or gives bind a root it already has. bind looks the views up by id in declaration order
 * and builds the object only when all nine exist. The three Group fields are found by id like any
 * other child view, so a layout without one of them fails bind just as it would without a visible
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.item_person_product that its users read. Every field is non-null once
 * bind returns, because bind throws instead of returning a partial binding.
 */
public final class ItemPersonProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userRate;

  /**
   * A Group is a ConstraintLayout helper, so setting its visibility also sets the visibility of
   * the views it references, not just its own.
   */
  @NonNull
  public final Group imageGroup;

  @NonNull
  public final Group priceGroup;

  @NonNull
  public final Group discountGroup;

  @NonNull
  public final LinearLayout episodesLayout;

  @NonNull
  public final ImageView unwatchedEpisodeProgress;

  @NonNull
  public final TextView unwatchedEpisodesCounter;

  /**
   * The constructor is private, so each instance comes from bind with every lookup passed; it only
   * stores the views it is given.
   */
  private ItemPersonProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImage, @NonNull TextView titleText, @NonNull TextView userRate,
      @NonNull Group imageGroup, @NonNull Group priceGroup, @NonNull Group discountGroup,
      @NonNull LinearLayout episodesLayout, @NonNull ImageView unwatchedEpisodeProgress,
      @NonNull TextView unwatchedEpisodesCounter) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.titleText = titleText;
    this.userRate = userRate;
    this.imageGroup = imageGroup;
    this.priceGroup = priceGroup;
    this.discountGroup = discountGroup;
    this.episodesLayout = episodesLayout;
    this.unwatchedEpisodeProgress = unwatchedEpisodeProgress;
    this.unwatchedEpisodesCounter = unwatchedEpisodesCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.item_person_product, parent, false);
    // Because addView runs after inflation, the root becomes the last child of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The break carries id out of the block. For example, if discountGroup is missing, id is
    // R.id.discountGroup when the block ends, and the five views found before it are dropped.
    missingId: {
      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userRate;
      TextView userRate = ViewBindings.findChildViewById(rootView, id);
      if (userRate == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      Group imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.discountGroup;
      Group discountGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.episodesLayout;
      LinearLayout episodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (episodesLayout == null) {
        break missingId;
      }

      id = R.id.unwatchedEpisodeProgress;
      ImageView unwatchedEpisodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (unwatchedEpisodeProgress == null) {
        break missingId;
      }

      id = R.id.unwatchedEpisodesCounter;
      TextView unwatchedEpisodesCounter = ViewBindings.findChildViewById(rootView, id);
      if (unwatchedEpisodesCounter == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, so a root of another type fails here with a
      // ClassCastException, after all nine lookups have passed.
      return new ItemPersonProductBinding((ConstraintLayout) rootView, productImage, titleText,
          userRate, imageGroup, priceGroup, discountGroup, episodesLayout, unwatchedEpisodeProgress,
          unwatchedEpisodesCounter);
    }
    // Turns the numeric id into its resource name, so the exception names the view that the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

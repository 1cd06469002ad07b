/*
 * Binds the product item layout, whose root is a ConstraintLayout, to eight typed child
 * references. These are an image, a badge, a rating, two sections typed only as View, an episodes
 * row, a progress image and a counter. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves the eight ids in a fixed order, stops at the first absent one and throws
 * with its name. Only a complete set reaches the private constructor, so the fields are never
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.item_explore_product that its users read. Every field is non-null
 * once bind returns, because bind throws instead of returning a partial binding.
 */
public final class ItemExploreProductBinding implements ViewBinding {
  /**
   * ConstraintLayout because bind casts the root to that class; getRoot exposes the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView rate;

  /**
   * Typed as View, so bind does not check its concrete class and callers must cast it for subclass
   * methods.
   */
  @NonNull
  public final View threeDotsLayout;

  /**
   * Also plain View, with the same need to cast as threeDotsLayout.
   */
  @NonNull
  public final View watchedLayout;

  @NonNull
  public final LinearLayout episodesLayout;

  @NonNull
  public final ImageView unwatchedEpisodeProgress;

  @NonNull
  public final TextView unwatchedEpisodesCounter;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private ItemExploreProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView badgeText, @NonNull TextView rate,
      @NonNull View threeDotsLayout, @NonNull View watchedLayout,
      @NonNull LinearLayout episodesLayout, @NonNull ImageView unwatchedEpisodeProgress,
      @NonNull TextView unwatchedEpisodesCounter) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.badgeText = badgeText;
    this.rate = rate;
    this.threeDotsLayout = threeDotsLayout;
    this.watchedLayout = watchedLayout;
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
  public static ItemExploreProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.item_explore_product, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run top to bottom. When several views are absent, only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.threeDotsLayout;
      View threeDotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeDotsLayout == null) {
        break missingId;
      }

      id = R.id.watchedLayout;
      View watchedLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchedLayout == null) {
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

      // Reached once all eight views are found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemExploreProductBinding((ConstraintLayout) rootView, imageView, badgeText, rate,
          threeDotsLayout, watchedLayout, episodesLayout, unwatchedEpisodeProgress,
          unwatchedEpisodesCounter);
    }
    // id holds the id whose lookup returned null. For example, if the first five views resolve but
    // episodesLayout does not, the message names R.id.episodesLayout. getResourceName gives a name
    // a maintainer can search for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

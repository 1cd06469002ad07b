/*
 * Binds item_product_episode: inflate builds the view tree and calls bind, which finds nine
 * children by id, uses the root itself as contentLayout, and passes everything to the private
 * constructor. The first six lookups use ids with an episode prefix that the field names drop, so
 * renaming an id in the layout means changing the matching line in bind. The first missing child
 * ends the lookups and is named in the thrown exception.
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

public final class ItemProductEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * separatorBottom, separatorTop and bottomDivider are typed as plain View, so any view class is
   * accepted under their ids.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  /**
   * Refers to the same object as rootView; bind casts the root once and passes that reference for
   * both parameters.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView statusEpisode;

  @NonNull
  public final ImageView statusWatchedEpisode;

  @NonNull
  public final View bottomDivider;

  private ItemProductEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separatorBottom, @NonNull TextView textViewFirst,
      @NonNull TextView textViewSecond, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textViewThird, @NonNull View separatorTop,
      @NonNull ImageView imageView,
      @NonNull ImageView statusEpisode,
      @NonNull ImageView statusWatchedEpisode,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.separatorBottom = separatorBottom;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.contentLayout = contentLayout;
    this.textViewThird = textViewThird;
    this.separatorTop = separatorTop;
    this.imageView = imageView;
    this.statusEpisode = statusEpisode;
    this.statusWatchedEpisode = statusWatchedEpisode;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView attaches the root when requested.
    View root = inflater.inflate(R.layout.item_product_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductEpisodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves it pointing at the absent view;
      // with episodeSeparatorBottom and bottomDivider both missing, the message names
      // episodeSeparatorBottom because it is checked first.
      id = R.id.episodeSeparatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.episodeTextViewFirst;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.episodeTextViewSecond;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      // The cast comes after the first three lookups: a root that is not a ConstraintLayout but
      // lacks episodeSeparatorBottom reports the missing view, while one that has those first
      // three children throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.episodeTextViewThird;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.episodeSeparatorTop;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.episodeImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.statusEpisode;
      ImageView statusEpisode = ViewBindings.findChildViewById(rootView, id);
      if (statusEpisode == null) {
        break missingId;
      }

      id = R.id.statusWatchedEpisode;
      ImageView statusWatchedEpisode = ViewBindings.findChildViewById(rootView, id);
      if (statusWatchedEpisode == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root goes in as contentLayout, already cast at the earlier step, so no second cast
      // happens at this point.
      return new ItemProductEpisodeBinding(contentLayout, separatorBottom, textViewFirst,
          textViewSecond, contentLayout, textViewThird, separatorTop, imageView, statusEpisode,
          statusWatchedEpisode, bottomDivider);
    }
    // getResourceName turns the saved id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

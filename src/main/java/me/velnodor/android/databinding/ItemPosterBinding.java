/*
 * Binds the item_poster layout: inflate turns the layout resource into a view tree and hands the
 * root to bind, which looks up each required child by id and passes all of them, with the root
 * cast to ConstraintLayout, to the private constructor. bind walks the ids in a fixed order and
 * stops at the first one that is absent, so the thrown message names just that view. The resulting
 * fields are final and the binding keeps no other state.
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
 * Holds the twenty-four named views of item_poster plus the root. The constructor is private, so
 * instances come only from bind or inflate, which guarantee every field is non-null.
 */
public final class ItemPosterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageViewFirst;

  /**
   * Typed as plain View, so any view class placed under this id satisfies the lookup without a
   * cast to a subclass.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final ImageView imageViewThird;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to every view it references
   * in the layout, so showing or hiding this one changes several views at once.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final ImageView imageViewFourth;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final TextView textViewFifth;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Group groupThird;

  @NonNull
  public final ImageView imageViewFifth;

  @NonNull
  public final ImageView filmImage;

  @NonNull
  public final TextView filmTitle;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView userRate;

  /**
   * watchedLayout and threeDotsLayout are Groups as well, so they toggle the views they reference
   * rather than holding children of their own.
   */
  @NonNull
  public final Group watchedLayout;

  @NonNull
  public final Group threeDotsLayout;

  /**
   * Unlike the Group fields, episodesLayout is a LinearLayout and therefore an actual container in
   * the view tree.
   */
  @NonNull
  public final LinearLayout episodesLayout;

  @NonNull
  public final ImageView unwatchedEpisodeProgress;

  @NonNull
  public final TextView unwatchedEpisodesCounter;

  /**
   * Each argument is assigned to the field of the same name; many parameters share a type, so a
   * call that swapped, for example, textViewThird and textViewFourth would still compile but wire
   * the wrong views. The only caller is bind.
   */
  private ItemPosterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewFirst,
      @NonNull LinearLayout linearLayout, @NonNull ImageView imageViewFirst,
      @NonNull View dividerView, @NonNull TextView textViewSecond,
      @NonNull ImageView imageViewSecond, @NonNull ImageView imageViewThird,
      @NonNull Group groupFirst, @NonNull ImageView imageViewFourth,
      @NonNull TextView textViewThird, @NonNull TextView textViewFourth,
      @NonNull TextView textViewFifth, @NonNull Group groupSecond, @NonNull Group groupThird,
      @NonNull ImageView imageViewFifth,
      @NonNull ImageView filmImage,
      @NonNull TextView filmTitle,
      @NonNull TextView dateTitle,
      @NonNull TextView userRate,
      @NonNull Group watchedLayout,
      @NonNull Group threeDotsLayout,
      @NonNull LinearLayout episodesLayout,
      @NonNull ImageView unwatchedEpisodeProgress,
      @NonNull TextView unwatchedEpisodesCounter) {
    this.rootView = rootView;
    this.textViewFirst = textViewFirst;
    this.linearLayout = linearLayout;
    this.imageViewFirst = imageViewFirst;
    this.dividerView = dividerView;
    this.textViewSecond = textViewSecond;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
    this.groupFirst = groupFirst;
    this.imageViewFourth = imageViewFourth;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.imageViewFifth = imageViewFifth;
    this.filmImage = filmImage;
    this.filmTitle = filmTitle;
    this.dateTitle = dateTitle;
    this.userRate = userRate;
    this.watchedLayout = watchedLayout;
    this.threeDotsLayout = threeDotsLayout;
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
  public static ItemPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; the root stays unattached until addView, and
    // bind runs on it whether or not it was attached.
    View root = inflater.inflate(R.layout.item_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Before each lookup the id is written to id, so after a break it still names the view that
      // failed. The order below is the reporting order: if groupSecond and userRate were both
      // missing, the message would name groupSecond, because its check comes first.
      id = R.id.textViewFirst;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.imageViewFirst;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.textViewSecond;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.imageViewSecond;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = R.id.imageViewThird;
      ImageView imageViewThird = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThird == null) {
        break missingId;
      }

      // The lookup result is cast to Group at this assignment, so a view of some other class under
      // this id throws ClassCastException here instead of reaching the null test.
      id = R.id.groupFirst;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.imageViewFourth;
      ImageView imageViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFourth == null) {
        break missingId;
      }

      id = R.id.textViewThird;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.textViewFourth;
      TextView textViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = R.id.textViewFifth;
      TextView textViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifth == null) {
        break missingId;
      }

      id = R.id.groupSecond;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.groupThird;
      Group groupThird = ViewBindings.findChildViewById(rootView, id);
      if (groupThird == null) {
        break missingId;
      }

      id = R.id.imageViewFifth;
      ImageView imageViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFifth == null) {
        break missingId;
      }

      id = R.id.filmImage;
      ImageView filmImage = ViewBindings.findChildViewById(rootView, id);
      if (filmImage == null) {
        break missingId;
      }

      id = R.id.filmTitle;
      TextView filmTitle = ViewBindings.findChildViewById(rootView, id);
      if (filmTitle == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.userRate;
      TextView userRate = ViewBindings.findChildViewById(rootView, id);
      if (userRate == null) {
        break missingId;
      }

      id = R.id.watchedLayout;
      Group watchedLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchedLayout == null) {
        break missingId;
      }

      id = R.id.threeDotsLayout;
      Group threeDotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeDotsLayout == null) {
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

      // All 24 lookups have succeeded at this point; the cast of the root can still throw
      // ClassCastException if the layout's root is not a ConstraintLayout, and the arguments must
      // follow the constructor's parameter order.
      return new ItemPosterBinding((ConstraintLayout) rootView, textViewFirst, linearLayout,
          imageViewFirst, dividerView, textViewSecond, imageViewSecond, imageViewThird,
          groupFirst, imageViewFourth, textViewThird, textViewFourth, textViewFifth, groupSecond,
          groupThird, imageViewFifth, filmImage, filmTitle, dateTitle, userRate, watchedLayout,
          threeDotsLayout, episodesLayout, unwatchedEpisodeProgress, unwatchedEpisodesCounter);
    }
    // getResourceName expands the saved id into its full package:type/entry name, so a missing
    // unwatchedEpisodesCounter produces a NullPointerException whose message ends in
    // id/unwatchedEpisodesCounter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

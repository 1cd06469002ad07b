/*
 * Wraps an inflated item_search_poster view tree, whose root is a RelativeLayout, and keeps a
 * direct reference to each of its 22 required child views. inflate builds the tree from
 * R.layout.item_search_poster and passes it to bind. bind can also be called on a tree that was
 * built elsewhere. bind looks the ids up in a fixed order and creates the binding only when every
 * one is found; otherwise it throws a NullPointerException that names the first id it could not
 * find. The object holds no other state, so callers reach the views only through its public final
 * fields.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class ItemSearchPosterBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to RelativeLayout. getRoot returns it so the whole item
   * can be placed into a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView1;

  /**
   * This field is found by R.id.themeLayout, not by an id that matches its field name.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This field is found by R.id.imageView_backdrop.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView2;

  /**
   * This field is bound from R.id.group. The second group field comes from R.id.group2.
   */
  @NonNull
  public final Group group1;

  /**
   * This field is bound from R.id.imageView_watch. The two text fields after it come from
   * R.id.watchCount and R.id.followCount.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Group group2;

  /**
   * This field is bound from R.id.imageView_follow.
   */
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView filmImage;

  @NonNull
  public final TextView filmTitle;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView userRate;

  @NonNull
  public final Group watchedLayout;

  @NonNull
  public final Group threeDotsLayout;

  @NonNull
  public final LinearLayout episodesLayout;

  @NonNull
  public final ImageView unwatchedEpisodeProgress;

  @NonNull
  public final TextView unwatchedEpisodesCounter;

  /**
   * The constructor is private, so instances come only from bind. bind has already checked every
   * argument for null before the call.
   */
  private ItemSearchPosterBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView1,
      @NonNull LinearLayout linearLayout, @NonNull ImageView imageView1, @NonNull View divider,
      @NonNull TextView textView2, @NonNull CardView cardView, @NonNull ImageView imageView2,
      @NonNull Group group1, @NonNull ImageView imageView3, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull Group group2, @NonNull ImageView imageView4,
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
    this.textView1 = textView1;
    this.linearLayout = linearLayout;
    this.imageView1 = imageView1;
    this.divider = divider;
    this.textView2 = textView2;
    this.cardView = cardView;
    this.imageView2 = imageView2;
    this.group1 = group1;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.group2 = group2;
    this.imageView4 = imageView4;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build the root's layout params.
    // The view is added to parent just below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_search_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPosterBinding bind(@NonNull View rootView) {
    // id is set before each lookup and keeps the value of the lookup that failed. After an early
    // exit from the labeled block, it names the missing view.
    int id;
    // Every break missingId skips the return and lands on the throw below. The return is reached
    // only when all 22 lookups succeed.
    missingId: {
      id = R.id.item_search_poster_textView1;
      // findChildViewById returns null when no view under rootView has this id. The checks stop at
      // the first null, so later ids are never looked up.
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.imageView_backdrop;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.item_search_poster_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_search_poster_textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_search_poster_imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.group;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.imageView_watch;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.watchCount;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.followCount;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.imageView_follow;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemSearchPosterBinding((RelativeLayout) rootView, textView1, linearLayout,
          imageView1, divider, textView2, cardView, imageView2, group1, imageView3, textView3,
          textView4, group2, imageView4, filmImage, filmTitle, dateTitle, userRate, watchedLayout,
          threeDotsLayout, episodesLayout, unwatchedEpisodeProgress, unwatchedEpisodesCounter);
    }
    // For example, if the first six lookups succeed and item_search_poster_imageView2 is absent,
    // id still holds that value. getResourceName turns it into a name of the form
    // package:id/item_search_poster_imageView2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

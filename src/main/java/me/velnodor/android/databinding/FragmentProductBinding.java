/*
 * Binds the views of the fragment_product layout to typed final fields, so callers reach each
 * child without calling findViewById themselves. A caller can use inflate, which builds the view
 * tree and hands its root to bind. A caller can also pass a root that is already inflated straight
 * to bind. bind looks up twenty-eight children by id in a fixed order. On the first child that is
 * absent, it throws a NullPointerException naming that id, so an instance is only ever built with
 * every reference non-null. The root must be a CoordinatorLayout, and it is exposed both by
 * getRoot and by the coordinatorLayout field.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds one final reference per bound child. Each is set once in the private constructor and never
 * reassigned, so the holder keeps the whole view tree reachable for as long as the holder itself
 * is referenced.
 */
public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final ImageView imageSecondary;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View overlayView;

  /**
   * This is the same object as rootView, not a separately found child: bind casts the root itself
   * into this field, so the two references always agree.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeContent;

  @NonNull
  public final ImageView imageBadge;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility or elevation applies to
   * the views whose ids it references, so hiding it can also hide views held in other fields here.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final TextView userRate;

  @NonNull
  public final View threeDotsLayout;

  @NonNull
  public final LinearLayout episodesLayout;

  @NonNull
  public final ImageView unwatchedEpisodeProgress;

  @NonNull
  public final TextView unwatchedEpisodesCounter;

  @NonNull
  public final View watchedLayout;

  /**
   * Private, so only bind can create an instance, and bind calls it only after every lookup has
   * returned non-null.
   */
  private FragmentProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageMain,
      @NonNull LinearLayout linearContent, @NonNull ImageView imageSecondary,
      @NonNull View dividerView, @NonNull TextView titleText, @NonNull FrameLayout frameSecond,
      @NonNull FrameLayout frameThird, @NonNull CardView cardView, @NonNull View overlayView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeContent,
      @NonNull ImageView imageBadge, @NonNull Group groupFirst, @NonNull View separatorView,
      @NonNull ImageView imageIcon, @NonNull TextView textPrimary, @NonNull TextView textSecondary,
      @NonNull Group groupSecond, @NonNull ImageView imageAction,
      @NonNull TextView playButton,
      @NonNull TextView userRate,
      @NonNull View threeDotsLayout,
      @NonNull LinearLayout episodesLayout,
      @NonNull ImageView unwatchedEpisodeProgress,
      @NonNull TextView unwatchedEpisodesCounter,
      @NonNull View watchedLayout) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imageMain = imageMain;
    this.linearContent = linearContent;
    this.imageSecondary = imageSecondary;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.cardView = cardView;
    this.overlayView = overlayView;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.relativeContent = relativeContent;
    this.imageBadge = imageBadge;
    this.groupFirst = groupFirst;
    this.separatorView = separatorView;
    this.imageIcon = imageIcon;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.groupSecond = groupSecond;
    this.imageAction = imageAction;
    this.playButton = playButton;
    this.userRate = userRate;
    this.threeDotsLayout = threeDotsLayout;
    this.episodesLayout = episodesLayout;
    this.unwatchedEpisodeProgress = unwatchedEpisodeProgress;
    this.unwatchedEpisodesCounter = unwatchedEpisodesCounter;
    this.watchedLayout = watchedLayout;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the layout's root
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_product and binds it in one step. For example, inflate(inflater, container,
   * false) returns a holder whose root has layout params built for container but is not yet added
   * to it. Passing true adds the root to parent straight away.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent while leaving the tree detached. Attaching, if requested, happens on the next
    // line.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, parent may be null, and the root then gets no parent-derived
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a layout missing a required id throws only after the root
    // has already been attached to parent.
    return bind(root);
  }

  /**
   * Binds a root that already exists. rootView must be a CoordinatorLayout, or the cast further
   * down throws ClassCastException. Every listed id must resolve under it, or a
   * NullPointerException naming the first missing id is thrown and no instance is made.
   */
  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The label and the String declared after the block are both spelled missingId, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      // id is written before each lookup so that, after a break, it still holds the id that
      // failed. For example, if frame_container is found but image_main is not, the break leaves
      // id equal to R.id.image_main, and that name goes into the message.
      id = R.id.frame_container;
      // findChildViewById returns a generic type inferred from the assignment. A child that has
      // this id but is not a FrameLayout therefore throws ClassCastException here instead of
      // yielding null.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.image_main;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.image_secondary;
      ImageView imageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondary == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.frame_second;
      FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      id = R.id.frame_third;
      FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
      if (frameThird == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast. Because this cast comes after ten
      // lookups, a layout that both lacks one of those ids and has a different root type reports
      // the missing id rather than the cast failure.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relative_content;
      RelativeLayout relativeContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeContent == null) {
        break missingId;
      }

      id = R.id.image_badge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.group_first;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.group_second;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.image_action;
      ImageView imageAction = ViewBindings.findChildViewById(rootView, id);
      if (imageAction == null) {
        break missingId;
      }

      id = R.id.playButton;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.userRate;
      TextView userRate = ViewBindings.findChildViewById(rootView, id);
      if (userRate == null) {
        break missingId;
      }

      id = R.id.threeDotsLayout;
      View threeDotsLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.watchedLayout;
      View watchedLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchedLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast again and passed alongside
      // the coordinatorLayout local, which refers to the same object.
      return new FragmentProductBinding((CoordinatorLayout) rootView, frameContainer, imageMain,
          linearContent, imageSecondary, dividerView, titleText, frameSecond, frameThird, cardView,
          overlayView, coordinatorLayout, recyclerView, progressBar, relativeContent, imageBadge,
          groupFirst, separatorView, imageIcon, textPrimary, textSecondary, groupSecond,
          imageAction, playButton, userRate, threeDotsLayout, episodesLayout,
          unwatchedEpisodeProgress, unwatchedEpisodesCounter, watchedLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g.
    // "me.velnodor.android:id/image_main", so the message points at the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For a missing image_main, the message is the fixed prefix
    // followed by a resource name ending in id/image_main.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

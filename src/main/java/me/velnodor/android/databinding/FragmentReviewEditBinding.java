/*
 * Collects the 42 child views of R.layout.fragment_review_edit into one object, so callers reach
 * them as typed fields instead of by id. inflate creates the layout from a LayoutInflater and
 * hands its root to bind, and bind can also wrap a root that was inflated elsewhere. bind looks
 * the views up one by one in a fixed order and stops at the first one it cannot find, throwing
 * with that view's resource name, so a binding is only built with every view present. The private
 * constructor stores what bind found, and getRoot returns the root frame.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;
import me.velnodor.android.app.ui.widget.SwitcherToggle;
import me.velnodor.android.app.ui.widget.ToggleGroup;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class FragmentReviewEditBinding implements ViewBinding {
  /**
   * The layout root itself, which is not looked up by id; bind casts the view it receives to
   * FrameLayout before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.header; headerText below is a separate TextView taken from R.id.headerText,
   * so the two are set independently.
   */
  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView ivPoster;

  /**
   * Declared as a plain View, so any widget class carrying R.id.line passes the typed assignment
   * in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView action;

  @NonNull
  public final RelativeLayout footer;

  /**
   * bind requires a ToggleGroup under R.id.group; the toggleGroup field further down comes from
   * the different id R.id.toggleGroup.
   */
  @NonNull
  public final ToggleGroup group;

  @NonNull
  public final HorizontalScrollView groupScroll;

  /**
   * The text field from R.id.input_comment; reviewInput further down is a second EditText from
   * R.id.reviewInput.
   */
  @NonNull
  public final EditText inputComment;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final ProgressBar inputProgress;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final LinearLayout rowOptions;

  @NonNull
  public final TextView title;

  /**
   * Starts a run of fifteen SwitcherToggle fields read from the snake_case ids toggle_pin through
   * toggle_sharing; four more toggles (subtitleToggle, captionToggle, sharingToggle, ratingToggle)
   * come later from camelCase ids.
   */
  @NonNull
  public final SwitcherToggle togglePin;

  @NonNull
  public final SwitcherToggle toggleShare;

  @NonNull
  public final SwitcherToggle toggleHide;

  @NonNull
  public final SwitcherToggle toggleMute;

  @NonNull
  public final SwitcherToggle toggleFavorite;

  @NonNull
  public final SwitcherToggle toggleWatched;

  @NonNull
  public final SwitcherToggle toggleReminder;

  @NonNull
  public final SwitcherToggle toggleComment;

  @NonNull
  public final SwitcherToggle toggleSpoiler;

  @NonNull
  public final SwitcherToggle toggleAutoPlay;

  @NonNull
  public final SwitcherToggle toggleDarkMode;

  @NonNull
  public final SwitcherToggle toggleSubtitle;

  @NonNull
  public final SwitcherToggle toggleCaption;

  @NonNull
  public final SwitcherToggle toggleRating;

  @NonNull
  public final SwitcherToggle toggleSharing;

  /**
   * From here on, fields are filled from camelCase ids such as R.id.closeIcon, unlike the
   * snake_case ids used for the fields above.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final HorizontalScrollView chipScroller;

  @NonNull
  public final ToggleGroup toggleGroup;

  @NonNull
  public final EditText reviewInput;

  @NonNull
  public final SwitcherToggle subtitleToggle;

  @NonNull
  public final SwitcherToggle captionToggle;

  @NonNull
  public final SwitcherToggle sharingToggle;

  @NonNull
  public final SwitcherToggle ratingToggle;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView textSave;

  @NonNull
  public final ProgressBar saveProgress;

  private FragmentReviewEditBinding(@NonNull FrameLayout rootView, @NonNull TextView header,
      @NonNull ImageView ivPoster, @NonNull View line, @NonNull ImageView close,
      @NonNull ImageView action, @NonNull RelativeLayout footer, @NonNull ToggleGroup group,
      @NonNull HorizontalScrollView groupScroll, @NonNull EditText inputComment,
      @NonNull FrameLayout inputContainer, @NonNull ProgressBar inputProgress,
      @NonNull TextView remainingText, @NonNull LinearLayout rowOptions,
      @NonNull TextView title, @NonNull SwitcherToggle togglePin,
      @NonNull SwitcherToggle toggleShare, @NonNull SwitcherToggle toggleHide,
      @NonNull SwitcherToggle toggleMute, @NonNull SwitcherToggle toggleFavorite,
      @NonNull SwitcherToggle toggleWatched, @NonNull SwitcherToggle toggleReminder,
      @NonNull SwitcherToggle toggleComment, @NonNull SwitcherToggle toggleSpoiler,
      @NonNull SwitcherToggle toggleAutoPlay, @NonNull SwitcherToggle toggleDarkMode,
      @NonNull SwitcherToggle toggleSubtitle, @NonNull SwitcherToggle toggleCaption,
      @NonNull SwitcherToggle toggleRating, @NonNull SwitcherToggle toggleSharing,
      @NonNull ImageView closeIcon,
      @NonNull TextView headerText,
      @NonNull TextView footerText,
      @NonNull HorizontalScrollView chipScroller,
      @NonNull ToggleGroup toggleGroup,
      @NonNull EditText reviewInput,
      @NonNull SwitcherToggle subtitleToggle,
      @NonNull SwitcherToggle captionToggle,
      @NonNull SwitcherToggle sharingToggle,
      @NonNull SwitcherToggle ratingToggle,
      @NonNull ImageView shareIcon,
      @NonNull TextView textSave,
      @NonNull ProgressBar saveProgress) {
    // The parameters are positional and many share a type, so swapping two TextView or
    // SwitcherToggle arguments in bind would still compile but wire the wrong view to a field.
    // Adding a view means adding a field, a parameter, an assignment, a lookup and an argument,
    // all in matching position.
    this.rootView = rootView;
    this.header = header;
    this.ivPoster = ivPoster;
    this.line = line;
    this.close = close;
    this.action = action;
    this.footer = footer;
    this.group = group;
    this.groupScroll = groupScroll;
    this.inputComment = inputComment;
    this.inputContainer = inputContainer;
    this.inputProgress = inputProgress;
    this.remainingText = remainingText;
    this.rowOptions = rowOptions;
    this.title = title;
    this.togglePin = togglePin;
    this.toggleShare = toggleShare;
    this.toggleHide = toggleHide;
    this.toggleMute = toggleMute;
    this.toggleFavorite = toggleFavorite;
    this.toggleWatched = toggleWatched;
    this.toggleReminder = toggleReminder;
    this.toggleComment = toggleComment;
    this.toggleSpoiler = toggleSpoiler;
    this.toggleAutoPlay = toggleAutoPlay;
    this.toggleDarkMode = toggleDarkMode;
    this.toggleSubtitle = toggleSubtitle;
    this.toggleCaption = toggleCaption;
    this.toggleRating = toggleRating;
    this.toggleSharing = toggleSharing;
    this.closeIcon = closeIcon;
    this.headerText = headerText;
    this.footerText = footerText;
    this.chipScroller = chipScroller;
    this.toggleGroup = toggleGroup;
    this.reviewInput = reviewInput;
    this.subtitleToggle = subtitleToggle;
    this.captionToggle = captionToggle;
    this.sharingToggle = sharingToggle;
    this.ratingToggle = ratingToggle;
    this.shareIcon = shareIcon;
    this.textSave = textSave;
    this.saveProgress = saveProgress;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout and returns the same root
   * that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentReviewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still shapes the layout params the root gets.
    View root = inflater.inflate(R.layout.fragment_review_edit, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the
      // inflated root has already been placed in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, whether inflated by inflate or elsewhere. It throws NullPointerException
   * naming the first required view it cannot find, and ClassCastException if a found view or the
   * root has an unexpected class.
   */
  @NonNull
  public static FragmentReviewEditBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after the labeled block it holds the id whose lookup
    // returned null; its value is read only on that path.
    int id;
    // Each lookup breaks out of this block with the id of the first missing view.
    missingId: {
      // Order decides the error message. If both R.id.title and R.id.toggle_mute were absent, the
      // message would name title, because title is looked up first and the break skips every later
      // check.
      id = R.id.header;
      // findChildViewById is generic, so the assignment to TextView inserts a cast; a view of
      // another class under this id throws ClassCastException here rather than taking the
      // missing-view path.
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.group;
      // Must resolve to a ToggleGroup; a view of any other class carrying R.id.group fails the
      // cast at this assignment.
      ToggleGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_scroll;
      HorizontalScrollView groupScroll = ViewBindings.findChildViewById(rootView, id);
      if (groupScroll == null) {
        break missingId;
      }

      id = R.id.input_comment;
      EditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.input_container;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_progress;
      ProgressBar inputProgress = ViewBindings.findChildViewById(rootView, id);
      if (inputProgress == null) {
        break missingId;
      }

      id = R.id.remaining_text;
      TextView remainingText = ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.row_options;
      LinearLayout rowOptions = ViewBindings.findChildViewById(rootView, id);
      if (rowOptions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Each of the fifteen toggle_* lookups needs its own id in the layout; one absent toggle
      // aborts the whole binding, not just that field.
      id = R.id.toggle_pin;
      SwitcherToggle togglePin = ViewBindings.findChildViewById(rootView, id);
      if (togglePin == null) {
        break missingId;
      }

      id = R.id.toggle_share;
      SwitcherToggle toggleShare = ViewBindings.findChildViewById(rootView, id);
      if (toggleShare == null) {
        break missingId;
      }

      id = R.id.toggle_hide;
      SwitcherToggle toggleHide = ViewBindings.findChildViewById(rootView, id);
      if (toggleHide == null) {
        break missingId;
      }

      id = R.id.toggle_mute;
      SwitcherToggle toggleMute = ViewBindings.findChildViewById(rootView, id);
      if (toggleMute == null) {
        break missingId;
      }

      id = R.id.toggle_favorite;
      SwitcherToggle toggleFavorite = ViewBindings.findChildViewById(rootView, id);
      if (toggleFavorite == null) {
        break missingId;
      }

      id = R.id.toggle_watched;
      SwitcherToggle toggleWatched = ViewBindings.findChildViewById(rootView, id);
      if (toggleWatched == null) {
        break missingId;
      }

      id = R.id.toggle_reminder;
      SwitcherToggle toggleReminder = ViewBindings.findChildViewById(rootView, id);
      if (toggleReminder == null) {
        break missingId;
      }

      id = R.id.toggle_comment;
      SwitcherToggle toggleComment = ViewBindings.findChildViewById(rootView, id);
      if (toggleComment == null) {
        break missingId;
      }

      id = R.id.toggle_spoiler;
      SwitcherToggle toggleSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (toggleSpoiler == null) {
        break missingId;
      }

      id = R.id.toggle_auto_play;
      SwitcherToggle toggleAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (toggleAutoPlay == null) {
        break missingId;
      }

      id = R.id.toggle_dark_mode;
      SwitcherToggle toggleDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (toggleDarkMode == null) {
        break missingId;
      }

      id = R.id.toggle_subtitle;
      SwitcherToggle toggleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toggleSubtitle == null) {
        break missingId;
      }

      id = R.id.toggle_caption;
      SwitcherToggle toggleCaption = ViewBindings.findChildViewById(rootView, id);
      if (toggleCaption == null) {
        break missingId;
      }

      id = R.id.toggle_rating;
      SwitcherToggle toggleRating = ViewBindings.findChildViewById(rootView, id);
      if (toggleRating == null) {
        break missingId;
      }

      id = R.id.toggle_sharing;
      SwitcherToggle toggleSharing = ViewBindings.findChildViewById(rootView, id);
      if (toggleSharing == null) {
        break missingId;
      }

      // camelCase ids start here. They are separate resources from the snake_case ones above, so
      // R.id.closeIcon and R.id.close must both be in the layout.
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.chipScroller;
      HorizontalScrollView chipScroller = ViewBindings.findChildViewById(rootView, id);
      if (chipScroller == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      ToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.reviewInput;
      EditText reviewInput = ViewBindings.findChildViewById(rootView, id);
      if (reviewInput == null) {
        break missingId;
      }

      id = R.id.subtitleToggle;
      SwitcherToggle subtitleToggle = ViewBindings.findChildViewById(rootView, id);
      if (subtitleToggle == null) {
        break missingId;
      }

      id = R.id.captionToggle;
      SwitcherToggle captionToggle = ViewBindings.findChildViewById(rootView, id);
      if (captionToggle == null) {
        break missingId;
      }

      id = R.id.sharingToggle;
      SwitcherToggle sharingToggle = ViewBindings.findChildViewById(rootView, id);
      if (sharingToggle == null) {
        break missingId;
      }

      id = R.id.ratingToggle;
      SwitcherToggle ratingToggle = ViewBindings.findChildViewById(rootView, id);
      if (ratingToggle == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.textSave;
      TextView textSave = ViewBindings.findChildViewById(rootView, id);
      if (textSave == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below means all 42 views were found.
      id = R.id.saveProgress;
      ProgressBar saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      // Only now is rootView cast to FrameLayout, so a root of another class throws
      // ClassCastException even after every lookup has succeeded.
      return new FragmentReviewEditBinding((FrameLayout) rootView, header, ivPoster, line, close,
          action, footer, group, groupScroll, inputComment, inputContainer, inputProgress,
          remainingText, rowOptions, title, togglePin, toggleShare, toggleHide, toggleMute,
          toggleFavorite, toggleWatched, toggleReminder, toggleComment, toggleSpoiler,
          toggleAutoPlay, toggleDarkMode, toggleSubtitle, toggleCaption, toggleRating,
          toggleSharing, closeIcon, headerText, footerText, chipScroller, toggleGroup, reviewInput,
          subtitleToggle, captionToggle, sharingToggle, ratingToggle, shareIcon, textSave,
          saveProgress);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing header yields a
    // message ending in id/header; it throws Resources.NotFoundException instead if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException in every missing-view case, so callers can tell
    // which view was absent only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

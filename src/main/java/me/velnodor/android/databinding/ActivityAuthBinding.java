/*
 * Turns the activity_auth layout into a typed holder of its views. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by id and stops at the first one
 * it cannot find; if it finds them all, it hands them to the private constructor. The result keeps
 * the root for getRoot and exposes each child as a public final field, so callers reach views
 * without their own findViewById calls.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the root ConstraintLayout and twenty-three child views of activity_auth. Every field is
 * non-null once bind returns.
 */
public final class ActivityAuthBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline only positions other views inside the ConstraintLayout, but it is bound like any
   * other child and must be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final FrameLayout thirdContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final TextView fourthTitle;

  @NonNull
  public final TextView fifthTitle;

  @NonNull
  public final TextView sixthTitle;

  @NonNull
  public final ProgressBar thirdProgress;

  @NonNull
  public final TextView seventhTitle;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ProgressBar phoneProgress;

  @NonNull
  public final TextView facebookText;

  @NonNull
  public final ProgressBar facebookProgress;

  @NonNull
  public final TextView twitterText;

  @NonNull
  public final ProgressBar twitterProgress;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * lets each field carry NonNull.
   */
  private ActivityAuthBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull TextView firstTitle,
      @NonNull ProgressBar firstProgress, @NonNull TextView secondTitle,
      @NonNull FrameLayout firstContainer, @NonNull FrameLayout secondContainer,
      @NonNull FrameLayout thirdContainer, @NonNull ImageView logoImage,
      @NonNull TextView thirdTitle, @NonNull ProgressBar secondProgress,
      @NonNull TextView fourthTitle, @NonNull TextView fifthTitle, @NonNull TextView sixthTitle,
      @NonNull ProgressBar thirdProgress, @NonNull TextView seventhTitle,
      @NonNull TextView phoneText,
      @NonNull ProgressBar phoneProgress,
      @NonNull TextView facebookText,
      @NonNull ProgressBar facebookProgress,
      @NonNull TextView twitterText,
      @NonNull ProgressBar twitterProgress) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstTitle = firstTitle;
    this.firstProgress = firstProgress;
    this.secondTitle = secondTitle;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.logoImage = logoImage;
    this.thirdTitle = thirdTitle;
    this.secondProgress = secondProgress;
    this.fourthTitle = fourthTitle;
    this.fifthTitle = fifthTitle;
    this.sixthTitle = sixthTitle;
    this.thirdProgress = thirdProgress;
    this.seventhTitle = seventhTitle;
    this.phoneText = phoneText;
    this.phoneProgress = phoneProgress;
    this.facebookText = facebookText;
    this.facebookProgress = facebookProgress;
    this.twitterText = twitterText;
    this.twitterProgress = twitterProgress;
  }

  /**
   * Returns the exact view handed to bind, so an activity can pass it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // With attachToParent true, the root becomes the parent's last child before bind runs, so bind
    // sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout holding all twenty-three ids. Nothing is cached, so
   * every call repeats all the lookups.
   */
  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; at the jump, id
    // always holds the id that was being looked for.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup, so in that case this first lookup already fails.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent: if both firstTitle
      // and twitterProgress are gone, the message names firstTitle because it is tried first.
      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      // The lookup returns whatever type the local variable declares, so an id that exists on a
      // different widget class passes the null check and then fails with ClassCastException at
      // this assignment rather than with the missing-view error.
      id = R.id.firstProgress;
      ProgressBar firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.thirdContainer;
      FrameLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.thirdTitle;
      TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      id = R.id.secondProgress;
      ProgressBar secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }

      id = R.id.fourthTitle;
      TextView fourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthTitle == null) {
        break missingId;
      }

      id = R.id.fifthTitle;
      TextView fifthTitle = ViewBindings.findChildViewById(rootView, id);
      if (fifthTitle == null) {
        break missingId;
      }

      id = R.id.sixthTitle;
      TextView sixthTitle = ViewBindings.findChildViewById(rootView, id);
      if (sixthTitle == null) {
        break missingId;
      }

      id = R.id.thirdProgress;
      ProgressBar thirdProgress = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgress == null) {
        break missingId;
      }

      id = R.id.seventhTitle;
      TextView seventhTitle = ViewBindings.findChildViewById(rootView, id);
      if (seventhTitle == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.phoneProgress;
      ProgressBar phoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (phoneProgress == null) {
        break missingId;
      }

      id = R.id.facebookText;
      TextView facebookText = ViewBindings.findChildViewById(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.facebookProgress;
      ProgressBar facebookProgress = ViewBindings.findChildViewById(rootView, id);
      if (facebookProgress == null) {
        break missingId;
      }

      id = R.id.twitterText;
      TextView twitterText = ViewBindings.findChildViewById(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      // twitterProgress is the last check; getting past it means every child field will be
      // non-null.
      id = R.id.twitterProgress;
      ProgressBar twitterProgress = ViewBindings.findChildViewById(rootView, id);
      if (twitterProgress == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityAuthBinding((ConstraintLayout) rootView, guideline, firstGroup,
          secondGroup, firstTitle, firstProgress, secondTitle, firstContainer, secondContainer,
          thirdContainer, logoImage, thirdTitle, secondProgress, fourthTitle, fifthTitle
          , sixthTitle, thirdProgress, seventhTitle, phoneText, phoneProgress, facebookText,
          facebookProgress, twitterText, twitterProgress);
    }
    // getResourceName turns the numeric id into a package:type/name string, so a missing guideline
    // reads me.velnodor.android:id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

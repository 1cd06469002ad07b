/*
 * Gives typed, final access to the views of layout item_product_header. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up each required id under
 * that root in a fixed order, casts the root to ConstraintLayout, and passes every reference to
 * the private constructor, which only stores them. If any lookup returns null, bind stops there
 * and throws a NullPointerException naming that id, so a binding object is only ever built with
 * every view present. The class keeps no state beyond these final fields, each set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;
import android.widget.FrameLayout;

/**
 * Unused-member warnings are suppressed for the whole class, so a public field that no caller
 * reads raises no warning.
 */
@SuppressWarnings("unused")
public final class ItemProductHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. When built by bind it is the same object as constraintLayout2, since bind
   * passes one cast reference for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Typed as RelativeLayout, so the view with this id must be a RelativeLayout or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ImageView imageView11;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of every view it
   * references. Hiding it can therefore hide views that other fields here also point to.
   */
  @NonNull
  public final Group group7;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView6;

  /**
   * Guidelines only position constraints and are not drawn, yet each is required like any other
   * view: removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  /**
   * Typed as plain View, so bind checks only that some view with this id exists; any view class
   * satisfies the type.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final View view10;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView13;

  /**
   * Not found by a child lookup; it is the root itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final Group group9;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final Group group8;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final View view1;

  @NonNull
  public final Group group5;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final View view2;

  @NonNull
  public final Group group32;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final View view3;

  @NonNull
  public final Group group6;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Group group31;

  @NonNull
  public final View view4;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final Group group1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Group group2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView productStatus;

  /**
   * Typed as TextView, so the view with id streamingButton must be a TextView or a subclass.
   * Button qualifies, since it extends TextView.
   */
  @NonNull
  public final TextView streamingButton;

  @NonNull
  public final LinearLayout streamingsLayout;

  @NonNull
  public final ImageView firstStreamingImage;

  /**
   * Found by its own id, separately from secondStreamingImage. bind does not check that the image
   * actually sits inside this frame.
   */
  @NonNull
  public final FrameLayout secondStreamingHolderLayout;

  @NonNull
  public final ImageView secondStreamingImage;

  @NonNull
  public final FrameLayout thirdStreamingHolderLayout;

  @NonNull
  public final ImageView thirdStreamingImage;

  /**
   * Declared as TextView despite its name, so the view carrying id ticketLayout must be a TextView
   * or subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ticketLayout;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final Group group3;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout changeStatusLayout;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView activeButton;

  @NonNull
  public final TextView textView15;

  private ItemProductHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView20, @NonNull LinearLayout linearLayout3,
      @NonNull RelativeLayout relativeLayout3, @NonNull ImageView imageView11,
      @NonNull Group group7, @NonNull TextView textView18, @NonNull ImageView imageView9,
      @NonNull ImageView imageView6, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull View view11,
      @NonNull View view10, @NonNull TextView textView16, @NonNull ImageView imageView8,
      @NonNull ImageView imageView13, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView textView8, @NonNull TextView textView10, @NonNull Group group9,
      @NonNull TextView textView7, @NonNull TextView textView12, @NonNull Group group8,
      @NonNull TextView textView11, @NonNull View view1, @NonNull Group group5,
      @NonNull ImageView imageView5, @NonNull ImageView imageView10,
      @NonNull ImageView imageView4, @NonNull ImageView imageView2, @NonNull View view2,
      @NonNull Group group32, @NonNull TextView textView9, @NonNull TextView textView19,
      @NonNull View view3, @NonNull Group group6, @NonNull ImageView imageView1,
      @NonNull ImageView imageView3, @NonNull Group group31, @NonNull View view4,
      @NonNull ImageView imageView7, @NonNull ImageView imageView12,
      @NonNull TextView textView5, @NonNull TextView textView1, @NonNull Group group1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull Group group2, @NonNull TextView textView6,
      @NonNull TextView productStatus,
      @NonNull TextView streamingButton,
      @NonNull LinearLayout streamingsLayout,
      @NonNull ImageView firstStreamingImage,
      @NonNull FrameLayout secondStreamingHolderLayout,
      @NonNull ImageView secondStreamingImage,
      @NonNull FrameLayout thirdStreamingHolderLayout,
      @NonNull ImageView thirdStreamingImage,
      @NonNull TextView ticketLayout,
      @NonNull TextView textView14,
      @NonNull Group group3,
      @NonNull LinearLayout buttonsLayout,
      @NonNull LinearLayout changeStatusLayout,
      @NonNull ImageView checkImage,
      @NonNull TextView activeButton,
      @NonNull TextView textView15) {
    // Plain assignments with no copying or checks. Each field keeps the exact view instance from
    // the inflated tree, so a change made through a field shows on screen.
    this.rootView = rootView;
    this.textView20 = textView20;
    this.linearLayout3 = linearLayout3;
    this.relativeLayout3 = relativeLayout3;
    this.imageView11 = imageView11;
    this.group7 = group7;
    this.textView18 = textView18;
    this.imageView9 = imageView9;
    this.imageView6 = imageView6;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.view11 = view11;
    this.view10 = view10;
    this.textView16 = textView16;
    this.imageView8 = imageView8;
    this.imageView13 = imageView13;
    // Receives the same reference as rootView when the object is built by bind.
    this.constraintLayout2 = constraintLayout2;
    this.textView8 = textView8;
    this.textView10 = textView10;
    this.group9 = group9;
    this.textView7 = textView7;
    this.textView12 = textView12;
    this.group8 = group8;
    this.textView11 = textView11;
    this.view1 = view1;
    this.group5 = group5;
    this.imageView5 = imageView5;
    this.imageView10 = imageView10;
    this.imageView4 = imageView4;
    this.imageView2 = imageView2;
    this.view2 = view2;
    this.group32 = group32;
    this.textView9 = textView9;
    this.textView19 = textView19;
    this.view3 = view3;
    this.group6 = group6;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.group31 = group31;
    this.view4 = view4;
    this.imageView7 = imageView7;
    this.imageView12 = imageView12;
    this.textView5 = textView5;
    this.textView1 = textView1;
    this.group1 = group1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.group2 = group2;
    this.textView6 = textView6;
    this.productStatus = productStatus;
    this.streamingButton = streamingButton;
    this.streamingsLayout = streamingsLayout;
    this.firstStreamingImage = firstStreamingImage;
    this.secondStreamingHolderLayout = secondStreamingHolderLayout;
    this.secondStreamingImage = secondStreamingImage;
    this.thirdStreamingHolderLayout = thirdStreamingHolderLayout;
    this.thirdStreamingImage = thirdStreamingImage;
    this.ticketLayout = ticketLayout;
    this.textView14 = textView14;
    this.group3 = group3;
    this.buttonsLayout = buttonsLayout;
    this.changeStatusLayout = changeStatusLayout;
    this.checkImage = checkImage;
    this.activeButton = activeButton;
    this.textView15 = textView15;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts any already-inflated root, not only one from inflate. The root must be a
   * ConstraintLayout, and the 65 ids looked up below must all exist beneath it.
   */
  @NonNull
  public static ItemProductHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the throw after it, and only a run in which
    // all lookups succeed reaches the return. A partly built binding therefore never escapes.
    missingId: {
      id = R.id.textView20;
      // findChildViewById searches below the root and returns null when no view has the id. Its
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException before the null check runs.
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.group7;
      Group group7 = ViewBindings.findChildViewById(rootView, id);
      if (group7 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      // The cast comes after sixteen lookups, so a missing earlier view is reported before a root
      // of the wrong class. A root of the wrong class throws ClassCastException, not the
      // missing-view error.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // For example, if the layout lacks group9, the textView8 and textView10 lookups succeed, id
      // becomes R.id.group9, and the null check breaks out. The error then names group9, and no
      // later id is checked.
      id = R.id.group9;
      Group group9 = ViewBindings.findChildViewById(rootView, id);
      if (group9 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.group8;
      Group group8 = ViewBindings.findChildViewById(rootView, id);
      if (group8 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.group5;
      Group group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The field imageView2 is filled from id item_product_header_imageView2, so renaming the
      // layout id requires changing this lookup, not the field.
      id = R.id.item_product_header_imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.group32;
      Group group32 = ViewBindings.findChildViewById(rootView, id);
      if (group32 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.group6;
      Group group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.group31;
      Group group31 = ViewBindings.findChildViewById(rootView, id);
      if (group31 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      // The field textView5 is read from id item_product_header_textView5; the field name and the
      // id differ.
      id = R.id.item_product_header_textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The field textView1 is filled from id fragment_change_status_product_textThird, not from
      // an id named textView1. R ids share one namespace across the app, so this layout must
      // declare that exact id.
      id = R.id.fragment_change_status_product_textThird;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      // textView2, textView3 and textView4 all come from ids carrying the item_product_header_
      // prefix, unlike most other lookups in this method.
      id = R.id.item_product_header_textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.item_product_header_textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.item_product_header_textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.productStatus;
      TextView productStatus = ViewBindings.findChildViewById(rootView, id);
      if (productStatus == null) {
        break missingId;
      }

      id = R.id.streamingButton;
      TextView streamingButton = ViewBindings.findChildViewById(rootView, id);
      if (streamingButton == null) {
        break missingId;
      }

      id = R.id.streamingsLayout;
      LinearLayout streamingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamingsLayout == null) {
        break missingId;
      }

      id = R.id.firstStreamingImage;
      ImageView firstStreamingImage = ViewBindings.findChildViewById(rootView, id);
      if (firstStreamingImage == null) {
        break missingId;
      }

      // The holder frames and their images are looked up independently by id. Their nesting in the
      // layout is not checked here.
      id = R.id.secondStreamingHolderLayout;
      FrameLayout secondStreamingHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondStreamingHolderLayout == null) {
        break missingId;
      }

      id = R.id.secondStreamingImage;
      ImageView secondStreamingImage = ViewBindings.findChildViewById(rootView, id);
      if (secondStreamingImage == null) {
        break missingId;
      }

      id = R.id.thirdStreamingHolderLayout;
      FrameLayout thirdStreamingHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdStreamingHolderLayout == null) {
        break missingId;
      }

      id = R.id.thirdStreamingImage;
      ImageView thirdStreamingImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdStreamingImage == null) {
        break missingId;
      }

      id = R.id.ticketLayout;
      TextView ticketLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.group3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.changeStatusLayout;
      LinearLayout changeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeStatusLayout == null) {
        break missingId;
      }

      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.activeButton;
      TextView activeButton = ViewBindings.findChildViewById(rootView, id);
      if (activeButton == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // constraintLayout2 appears twice because the constructor takes the root both as rootView
      // and as the public constraintLayout2 field. The argument order must match the constructor's
      // parameter order exactly.
      return new ItemProductHeaderBinding(constraintLayout2, textView20, linearLayout3,
          relativeLayout3, imageView11, group7, textView18, imageView9, imageView6, guideline10,
          guideline11, guideline12, view11, view10, textView16, imageView8, imageView13,
          constraintLayout2, textView8, textView10, group9, textView7, textView12, group8,
          textView11, view1, group5, imageView5, imageView10, imageView4, imageView2, view2,
          group32, textView9, textView19, view3, group6, imageView1, imageView3, group31, view4,
          imageView7, imageView12, textView5, textView1, group1, textView2, textView3, textView4,
          group2, textView6, productStatus, streamingButton, streamingsLayout, firstStreamingImage,
          secondStreamingHolderLayout, secondStreamingImage, thirdStreamingHolderLayout,
          thirdStreamingImage, ticketLayout, textView14, group3, buttonsLayout, changeStatusLayout,
          checkImage, activeButton, textView15);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // int into its package:type/entry name, so the message shows the id's name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a binding with a missing view.
    // The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent serves only to generate layout parameters, because the inflater is told not to attach.
   * parent must be non-null when attachToParent is true, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ItemProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, on the newly inflated root, and the returned binding's getRoot()
    // is that same root.
    return bind(root);
  }
}

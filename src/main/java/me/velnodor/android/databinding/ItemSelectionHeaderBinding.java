/*
 * Converts an item_selection_header tree into typed fields, much like the item_selection binding
 * but with more children. inflate builds the tree from R.layout.item_selection_header and passes
 * it to bind. bind walks the ids in a fixed order and stops at the first absent one, reporting
 * only that id in a NullPointerException. Several fields are bound from ids whose names do not
 * match the field, so the id, not the field name, is what the layout must contain.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;
import me.velnodor.android.app.ui.widget.SwitcherToggle;

/**
 * Binding for item_selection_header: nineteen required child views, among them a SwitcherToggle and
 * three Guidelines, under a ConstraintLayout root.
 */
public final class ItemSelectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final View divider1;

  /**
   * This field is found by R.id.fragment_deprecated_textFirst.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final EmojiAppCompatTextView emojiTextView;

  /**
   * The lookup is typed to SwitcherToggle, so the layout must place that widget class under
   * R.id.switcherToggle.
   */
  @NonNull
  public final SwitcherToggle switcherToggle;

  /**
   * Guidelines are looked up like every other child. A layout that lacks any of the three fails to
   * bind, even though guidelines take no part in drawing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView;

  /**
   * This field is found by R.id.item_selection_textView4. The textView4 field below uses
   * R.id.item_selection_header_textView4 instead.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView link;

  /**
   * The constructor is private and receives only views that bind has already checked for null.
   */
  private ItemSelectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1, @NonNull View divider1, @NonNull TextView textView2,
      @NonNull EmojiAppCompatTextView emojiTextView, @NonNull SwitcherToggle switcherToggle,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView imageView, @NonNull TextView textView3,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView4, @NonNull View divider2,
      @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView emoji,
      @NonNull ImageView image,
      @NonNull TextView description,
      @NonNull TextView link) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.divider1 = divider1;
    this.textView2 = textView2;
    this.emojiTextView = emojiTextView;
    this.switcherToggle = switcherToggle;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView = imageView;
    this.textView3 = textView3;
    this.linearLayout = linearLayout;
    this.textView4 = textView4;
    this.divider2 = divider2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.emoji = emoji;
    this.image = image;
    this.description = description;
    this.link = link;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params until addView runs below.
    View root = inflater.inflate(R.layout.item_selection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionHeaderBinding bind(@NonNull View rootView) {
    // id tracks the id currently being looked up, so the throw can name it after a break.
    int id;
    missingId: {
      // The lookups run in this order, and the first null ends the search.
      id = R.id.item_selection_header_textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.fragment_deprecated_textFirst;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.emojiTextView;
      EmojiAppCompatTextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextView == null) {
        break missingId;
      }

      id = R.id.switcherToggle;
      SwitcherToggle switcherToggle = ViewBindings.findChildViewById(rootView, id);
      if (switcherToggle == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.item_selection_header_imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_selection_textView4;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.item_selection_header_linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.item_selection_header_textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.item_selection_header_textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.emoji;
      TextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemSelectionHeaderBinding((ConstraintLayout) rootView, textView1, divider1,
          textView2, emojiTextView, switcherToggle, guideline1, guideline2, guideline3, imageView,
          textView3, linearLayout, textView4, divider2, textView5, textView6, emoji, image,
          description, link);
    }
    // For example, if only the three guidelines are absent, the lookups from textView1 through
    // switcherToggle succeed and guideline1 is the first to fail. Only R.id.guideline1 is
    // reported, even though two more ids are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

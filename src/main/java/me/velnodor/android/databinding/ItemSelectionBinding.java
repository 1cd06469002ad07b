/*
 * Turns an item_selection view tree into a set of typed references. inflate creates the tree from
 * R.layout.item_selection, adds it to the parent if asked, and passes it to bind. bind resolves
 * the ids one at a time in field order and stops at the first one it cannot find. It then throws a
 * NullPointerException with that id's resource name, so only a full match reaches the private
 * constructor.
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
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Binding for item_selection with a ConstraintLayout root. All eleven child views are required,
 * including the emoji-capable text view.
 */
public final class ItemSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View divider;

  /**
   * ItemSelectionHeaderBinding also looks up R.id.emojiTextView, so both layouts use the same id
   * name for this view.
   */
  @NonNull
  public final EmojiAppCompatTextView emojiTextView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView5;

  /**
   * This is a plain TextView found by R.id.emoji. It is separate from the emoji-capable view
   * above.
   */
  @NonNull
  public final TextView emoji;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ItemSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull View divider, @NonNull EmojiAppCompatTextView emojiTextView,
      @NonNull TextView textView4, @NonNull LinearLayout linearLayout, @NonNull TextView textView5,
      @NonNull TextView emoji,
      @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.divider = divider;
    this.emojiTextView = emojiTextView;
    this.textView4 = textView4;
    this.linearLayout = linearLayout;
    this.textView5 = textView5;
    this.emoji = emoji;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The view is attached in the next step, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionBinding bind(@NonNull View rootView) {
    // id is set before each lookup and is read only on the failure path.
    int id;
    missingId: {
      id = R.id.item_selection_imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_selection_textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.item_selection_textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.item_selection_textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.item_selection_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emojiTextView;
      // findChildViewById is generic, so the variable's declared type sets the cast. A view of
      // another class under this id would throw ClassCastException here instead of the
      // NullPointerException below.
      EmojiAppCompatTextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextView == null) {
        break missingId;
      }

      id = R.id.item_selection_textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.item_selection_linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.item_selection_textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.emoji;
      TextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSelectionBinding((ConstraintLayout) rootView, imageView, textView1, textView2,
          textView3, divider, emojiTextView, textView4, linearLayout, textView5, emoji,
          backgroundImage);
    }
    // For example, if the image and the three texts are found but item_selection_divider is not,
    // id holds R.id.item_selection_divider. The message then ends with that entry name, and none
    // of the later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

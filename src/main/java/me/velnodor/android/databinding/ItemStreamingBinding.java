/*
 * Binds an item_streaming tree into four typed view references. inflate creates the tree from
 * R.layout.item_streaming and passes it to bind. bind finds each id in order and builds the
 * binding only when all four are present; otherwise it throws a NullPointerException that names
 * the missing id.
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

/**
 * Binding for item_streaming: one ImageView and three TextViews, all required, under a
 * ConstraintLayout root.
 */
public final class ItemStreamingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView streamingSubtitle;

  /**
   * Only bind constructs this class, after confirming every argument is non-null.
   */
  private ItemStreamingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView streamingSubtitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.streamingSubtitle = streamingSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent helps build layout params but is not attached to until the step below, and only on
    // request.
    View root = inflater.inflate(R.layout.item_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamingBinding bind(@NonNull View rootView) {
    // Lookups run image first, then the three texts. The first one missing ends the search, and its
    // id is reported.
    int id;
    missingId: {
      // The image is found by R.id.item_product_header_imageView2, so the item_streaming layout
      // must use that id for its image.
      id = R.id.item_product_header_imageView2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_streaming_textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.item_streaming_textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.streamingSubtitle;
      TextView streamingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (streamingSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemStreamingBinding((ConstraintLayout) rootView, imageView, textView1, textView2,
          streamingSubtitle);
    }
    // For example, if the image and both numbered texts are found but streamingSubtitle is not, id
    // holds R.id.streamingSubtitle. That entry's name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.fragment_review_shows: inflate creates the layout and passes its root to bind,
 * which looks up seven child views in order and stops at the first absent one. One of them,
 * R.id.commentEditLayout, is wrapped in its own LayoutCommentEditBinding. The root is kept as a
 * plain View, so no cast is made on it.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.fragment_review_shows that its users read. Every field is non-null
 * once bind returns, because bind throws instead of returning a partial binding.
 */
public final class FragmentReviewShowsBinding implements ViewBinding {
  /**
   * Stored without a cast, so bind accepts a root of any View class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView mentionsList;

  /**
   * A nested binding rather than a view; commentInput, sendButton and sendProgress are looked up
   * from rootView directly and stored here, not read from this nested binding.
   */
  @NonNull
  public final LayoutCommentEditBinding commentEditLayout;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final ProgressBar sendProgress;

  private FragmentReviewShowsBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView mentionsList,
      @NonNull LayoutCommentEditBinding commentEditLayout, @NonNull EditText commentInput,
      @NonNull TextView sendButton, @NonNull ProgressBar sendProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.mentionsList = mentionsList;
    this.commentEditLayout = commentEditLayout;
    this.commentInput = commentInput;
    this.sendButton = sendButton;
    this.sendProgress = sendProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from one.
   */
  @NonNull
  public static FragmentReviewShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_review_shows, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewShowsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mentionsList;
      RecyclerView mentionsList = ViewBindings.findChildViewById(rootView, id);
      if (mentionsList == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only handed to LayoutCommentEditBinding.bind and
      // is not stored itself.
      id = R.id.commentEditLayout;
      View commentEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentEditLayout == null) {
        break missingId;
      }
      // Runs before commentInput is checked, so an exception from the nested bind propagates out
      // of this method ahead of any later missing-view error.
      LayoutCommentEditBinding binding_commentEditLayout = LayoutCommentEditBinding.bind(commentEditLayout);

      id = R.id.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw commentEditLayout view, in the fifth position.
      return new FragmentReviewShowsBinding(rootView, progressBar, recyclerView, mentionsList,
          binding_commentEditLayout, commentInput, sendButton, sendProgress);
    }
    // Reached only through a break; the message carries the full resource name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

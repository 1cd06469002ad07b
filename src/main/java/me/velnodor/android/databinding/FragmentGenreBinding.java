/*
 * Gives typed access to R.layout.fragment_genre, rooted at a CoordinatorLayout with a
 * RecyclerView, a ProgressBar and two views of any type. inflate creates the tree and passes it to
 * bind. bind finds all four children by id in order and only then builds the binding. Any missing
 * child ends in a NullPointerException naming its id.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class FragmentGenreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so the child with id constraint_layout may be any view class. Callers
   * must cast it themselves to use methods specific to a layout class.
   */
  @NonNull
  public final View constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Also a plain View, looked up by R.id.content_view after the progress bar.
   */
  @NonNull
  public final View contentView;

  private FragmentGenreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View constraintLayout, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar, @NonNull View contentView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.constraint_layout;
      View constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.genre_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs last. A wrong root type is therefore reported as
      // ClassCastException only after all four children are found.
      return new FragmentGenreBinding((CoordinatorLayout) rootView, constraintLayout, recyclerView,
          progressBar, contentView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

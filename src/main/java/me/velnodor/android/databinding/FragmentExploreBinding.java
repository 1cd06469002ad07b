/*
 * Holds the views of the fragment_explore layout: a ConstraintLayout root with a RecyclerView, a
 * TextView and a SwipeRefreshLayout, all required. inflate builds the view tree and passes the
 * root to bind. bind looks up the three children in order and throws, naming the first missing id.
 * Otherwise it returns a binding whose fields are all non-null.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import me.velnodor.android.R;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root; the optional addView afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if every child is absent the message names
      // fragment_explore_recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.fragment_explore_recyclerView);
      if (recyclerView == null) {
        id = R.id.fragment_explore_recyclerView;
        break missingId;
      }

      TextView textView = ViewBindings.findChildViewById(rootView, R.id.fragment_explore_textView);
      if (textView == null) {
        id = R.id.fragment_explore_textView;
        break missingId;
      }

      // Unlike the two prefixed ids above, swipeRefresh is an unprefixed id that
      // FragmentExploreShowsBinding also looks up. Each binding searches only beneath its own
      // root, so it finds only its own view.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
      if (swipeRefresh == null) {
        id = R.id.swipeRefresh;
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new FragmentExploreBinding((ConstraintLayout) rootView, recyclerView, textView,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the fragment_explore_shows layout: a ConstraintLayout root with a
 * RecyclerView, a TextView and a SwipeRefreshLayout, all required. Its shape matches
 * FragmentExploreBinding, but it inflates its own layout and uses its own prefixed ids for the
 * first two children. bind looks up the children in order and throws, naming the first missing id.
 * Otherwise it builds the binding around the cast root.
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

public final class FragmentExploreShowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentExploreShowsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentExploreShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root rather than parent; when attachToParent is true, addView
    // attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_explore_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreShowsBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    missingId: {
      // The RecyclerView and TextView ids carry the fragment_explore_shows prefix, so views laid
      // out with the fragment_explore ids are not found here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.fragment_explore_shows_recyclerView);
      if (recyclerView == null) {
        id = R.id.fragment_explore_shows_recyclerView;
        break missingId;
      }

      TextView textView = ViewBindings.findChildViewById(rootView, R.id.fragment_explore_shows_textView);
      if (textView == null) {
        id = R.id.fragment_explore_shows_textView;
        break missingId;
      }

      // R.id.swipeRefresh is the same unprefixed id that FragmentExploreBinding uses; the search
      // covers only this binding's root.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
      if (swipeRefresh == null) {
        id = R.id.swipeRefresh;
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentExploreShowsBinding((ConstraintLayout) rootView, recyclerView, textView,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

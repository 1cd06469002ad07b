/*
 * Gives typed access to the views of R.layout.fragment_feed_social, whose root is a FrameLayout
 * holding a RecyclerView, two text views and a SwipeRefreshLayout. inflate creates the tree and
 * passes it to bind. bind looks the children up by id in a fixed order and builds the binding only
 * when all four exist. Otherwise it throws a NullPointerException naming the first id not found.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class FragmentFeedSocialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView message;

  private FragmentFeedSocialBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.refreshLayout = refreshLayout;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_feed_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedSocialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The list and the refresh layout use their own ids here, social_recycler and
      // social_refresh_layout, while text_view and message use the same ids as the products feed.
      id = R.id.social_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.social_refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup succeeds. A root of another
      // type therefore fails with ClassCastException instead of the missing-view error.
      return new FragmentFeedSocialBinding((FrameLayout) rootView, recyclerView, textView,
          refreshLayout, message);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

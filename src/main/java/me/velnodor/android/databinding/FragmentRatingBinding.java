/*
 * Binds the views of the fragment_rating layout, whose root is a ConstraintLayout, to typed final
 * fields. bind looks up sixteen children by id in a fixed order. Four of them are passed to
 * ItemRatingTopBinding.bind and stored as nested bindings rather than views. A missing id ends
 * binding with a NullPointerException naming that id. inflate builds the tree, optionally adds it
 * to a parent, and then calls bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;
import android.widget.ProgressBar;

/**
 * Unlike a CoordinatorLayout-rooted holder, no public field duplicates the root here: it is
 * reachable only through getRoot.
 */
public final class FragmentRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final TextView textTitle;

  /**
   * One of four ItemRatingTopBinding fields. Each wraps a separate included view with its own id
   * (item_top_first to item_top_fourth), so the four hold independent sets of children.
   */
  @NonNull
  public final ItemRatingTopBinding itemTopFirst;

  @NonNull
  public final View dividerView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final ItemRatingTopBinding itemTopSecond;

  @NonNull
  public final ItemRatingTopBinding itemTopThird;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ItemRatingTopBinding itemTopFourth;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView dots;

  @NonNull
  public final ProgressBar loadingHolder;

  /**
   * Private and positional. Adjacent parameters of the same type, such as the ItemRatingTopBinding
   * group or the TextView ones, would still compile if swapped in bind's call.
   */
  private FragmentRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageTop,
      @NonNull ImageView imageBottom, @NonNull TextView textTitle,
      @NonNull ItemRatingTopBinding itemTopFirst, @NonNull View dividerView,
      @NonNull NestedScrollView scrollContent, @NonNull ItemRatingTopBinding itemTopSecond,
      @NonNull ItemRatingTopBinding itemTopThird, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ItemRatingTopBinding itemTopFourth, @NonNull TextView textSubtitle,
      @NonNull View emptyView, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyMessage,
      @NonNull TextView dots,
      @NonNull ProgressBar loadingHolder) {
    this.rootView = rootView;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.textTitle = textTitle;
    this.itemTopFirst = itemTopFirst;
    this.dividerView = dividerView;
    this.scrollContent = scrollContent;
    this.itemTopSecond = itemTopSecond;
    this.itemTopThird = itemTopThird;
    this.refreshLayout = refreshLayout;
    this.itemTopFourth = itemTopFourth;
    this.textSubtitle = textSubtitle;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.emptyMessage = emptyMessage;
    this.dots = dots;
    this.loadingHolder = loadingHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_rating and binds it. Passing attachToParent true requires a non-null parent,
   * since addView is called on it unconditionally.
   */
  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing root. The root must be a ConstraintLayout, and that cast is only checked in
   * the final return. A wrong root type therefore surfaces only after all sixteen lookups have
   * passed.
   */
  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block turns each failed lookup into a jump past the return, with id holding the
    // failing resource id.
    missingId: {
      id = R.id.image_avatar;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.image_bottom;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.item_top_first;
      View itemTopFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemTopFirst == null) {
        break missingId;
      }
      // Run immediately after the included view is found. A later missing id still discards this
      // nested binding, since the method then throws instead of returning.
      ItemRatingTopBinding binding_itemTopFirst = ItemRatingTopBinding.bind(itemTopFirst);

      id = R.id.rating_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.item_top_second;
      View itemTopSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemTopSecond == null) {
        break missingId;
      }
      ItemRatingTopBinding binding_itemTopSecond = ItemRatingTopBinding.bind(itemTopSecond);

      id = R.id.item_top_third;
      View itemTopThird = ViewBindings.findChildViewById(rootView, id);
      if (itemTopThird == null) {
        break missingId;
      }
      ItemRatingTopBinding binding_itemTopThird = ItemRatingTopBinding.bind(itemTopThird);

      // The refreshLayout field comes from the view with id rating_refresh.
      id = R.id.rating_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.item_top_fourth;
      View itemTopFourth = ViewBindings.findChildViewById(rootView, id);
      if (itemTopFourth == null) {
        break missingId;
      }
      ItemRatingTopBinding binding_itemTopFourth = ItemRatingTopBinding.bind(itemTopFourth);

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.divider_view_2;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The recyclerView field comes from the view with id rating_list.
      id = R.id.rating_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.dots;
      TextView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ProgressBar loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      // The only place the root is cast. A root of another class throws ClassCastException here,
      // even though every child was found.
      return new FragmentRatingBinding((ConstraintLayout) rootView, imageTop, imageBottom, textTitle,
          binding_itemTopFirst, dividerView, scrollContent, binding_itemTopSecond,
          binding_itemTopThird, refreshLayout, binding_itemTopFourth, textSubtitle, emptyView,
          recyclerView, emptyMessage, dots, loadingHolder);
    }
    // Converts the failing integer id into its resource name for the exception message. For
    // example, a missing dots view yields a name ending in id/dots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.fragment_selection: inflate creates the layout and hands its root to bind, which
 * looks up eleven ids in order and throws for the first absent one. Three of these views are found
 * as plain Views and immediately wrapped by a nested binding's bind. Those nested binds therefore
 * run in the middle of the lookup sequence, and whatever they throw leaves this bind early.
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
import me.velnodor.android.app.utils.RoundedConstraint;

/**
 * The root is a CoordinatorLayout. filterBadge, reference and referenceItem are exposed as nested
 * bindings of included layouts rather than as plain views.
 */
public final class FragmentSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutFilterBadgeBinding filterBadge;

  /**
   * Typed as a plain View, as are constraintContainer and filterShadow, so any widget class with
   * these ids is accepted.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final ProgressBar progress;

  /**
   * The view under R.id.item must be a RoundedConstraint, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedConstraint item;

  @NonNull
  public final RecyclerView selectionRecyclerview;

  /**
   * reference and referenceItem use the same binding class but come from different ids, so each
   * wraps a different view.
   */
  @NonNull
  public final ItemSelectionReferenceBinding reference;

  @NonNull
  public final View constraintContainer;

  @NonNull
  public final RecyclerView selectionList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ItemSelectionReferenceBinding referenceItem;

  @NonNull
  public final View filterShadow;

  /**
   * Arguments are positional. reference and referenceItem share a type, as do the two
   * RecyclerViews and the two ProgressBars, so swapping such a pair would compile but cross the
   * fields.
   */
  private FragmentSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutFilterBadgeBinding filterBadge, @NonNull View dragHandle,
      @NonNull ProgressBar progress, @NonNull RoundedConstraint item,
      @NonNull RecyclerView selectionRecyclerview,
      @NonNull ItemSelectionReferenceBinding reference,
      @NonNull View constraintContainer,
      @NonNull RecyclerView selectionList,
      @NonNull ProgressBar progressBar,
      @NonNull ItemSelectionReferenceBinding referenceItem,
      @NonNull View filterShadow) {
    this.rootView = rootView;
    this.filterBadge = filterBadge;
    this.dragHandle = dragHandle;
    this.progress = progress;
    this.item = item;
    this.selectionRecyclerview = selectionRecyclerview;
    this.reference = reference;
    this.constraintContainer = constraintContainer;
    this.selectionList = selectionList;
    this.progressBar = progressBar;
    this.referenceItem = referenceItem;
    this.filterShadow = filterShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own root, which bind
    // then casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block with the id of the first missing view.
    missingId: {
      id = R.id.filter_badge;
      View filterBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }
      // Wraps the badge view right away; an exception from the nested bind leaves this method
      // before drag_handle is checked.
      LayoutFilterBadgeBinding binding_filterBadge = LayoutFilterBadgeBinding.bind(filterBadge);

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.item;
      // The assignment casts to RoundedConstraint, so a view of another class here throws
      // ClassCastException rather than being reported as missing.
      RoundedConstraint item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.selection_recyclerview;
      RecyclerView selectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (selectionRecyclerview == null) {
        break missingId;
      }

      id = R.id.reference;
      View reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }
      // Bound after the views above, so a failure inside this nested binding surfaces only after
      // they were found.
      ItemSelectionReferenceBinding binding_reference = ItemSelectionReferenceBinding.bind(reference);

      id = R.id.constraintContainer;
      View constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.selectionList;
      RecyclerView selectionList = ViewBindings.findChildViewById(rootView, id);
      if (selectionList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referenceItem;
      View referenceItem = ViewBindings.findChildViewById(rootView, id);
      if (referenceItem == null) {
        break missingId;
      }
      // A second instance of the same binding class, built over the referenceItem view instead of
      // reference.
      ItemSelectionReferenceBinding binding_referenceItem = ItemSelectionReferenceBinding.bind(referenceItem);

      id = R.id.filterShadow;
      View filterShadow = ViewBindings.findChildViewById(rootView, id);
      if (filterShadow == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all eleven lookups succeed; a root of
      // another class throws ClassCastException here.
      return new FragmentSelectionBinding((CoordinatorLayout) rootView, binding_filterBadge,
          dragHandle, progress, item, selectionRecyclerview, binding_reference,
          constraintContainer, selectionList, progressBar, binding_referenceItem, filterShadow);
    }
    // The full resource name of the first missing id goes into the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to layout item_product_related. inflate builds the view tree, and bind
 * validates it: the root is cast to ConstraintLayout before any child lookup, then each id is
 * looked up in a fixed order. bind passes the results to the private constructor, which stores
 * them unchanged. The first lookup returning null ends bind with a NullPointerException naming
 * that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;
import android.widget.LinearLayout;

/**
 * Binding for item_product_related. clParent is the root itself, and rvRelated, textView29,
 * relatedLayout and recyclerView must all be present.
 */
@SuppressWarnings("unused")
public final class ItemProductRelatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRelated;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final LinearLayout relatedLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters are positional, and rvRelated and recyclerView share the type RecyclerView, so
   * swapping them compiles silently. The argument order in bind must match.
   */
  private ItemProductRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull RecyclerView rvRelated,
      @NonNull TextView textView29,
      @NonNull LinearLayout relatedLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rvRelated = rvRelated;
    this.clParent = clParent;
    this.textView29 = textView29;
    this.relatedLayout = relatedLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRelatedBinding bind(@NonNull View rootView) {
    // Cast before the lookups: a root that is not a ConstraintLayout throws ClassCastException
    // even when every child id is present.
    ConstraintLayout clParent = (ConstraintLayout) rootView;

    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvRelated;
      // The lookup returns null when no view below the root has this id. A view with the id but
      // not a RecyclerView throws ClassCastException on assignment instead.
      RecyclerView rvRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvRelated == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // For example, if relatedLayout is missing, rvRelated and textView29 are found first, then
      // id becomes R.id.relatedLayout and the break sends that id to the error.
      id = R.id.relatedLayout;
      LinearLayout relatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // clParent is passed twice, once as rootView and once for the clParent field, so both refer
      // to the same root.
      return new ItemProductRelatedBinding(clParent, clParent, rvRelated, textView29,
          relatedLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProductRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_product_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

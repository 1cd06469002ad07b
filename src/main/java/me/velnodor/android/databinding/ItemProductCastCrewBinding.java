/*
 * Binds the item_product_cast_crew layout, whose root serves both as the private root and as the
 * public contentLayout field. inflate builds the view tree and calls bind; bind casts the root
 * once, looks up the recycler view, text view and linear layout by their castCrew-prefixed ids,
 * and throws naming the first one that is absent.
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

public final class ItemProductCastCrewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the very same object as rootView, because bind derives it by casting the root; it is not
   * a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * castCrewLayout is the only field here whose name matches its layout id; the other two fields
   * drop the castCrew prefix.
   */
  @NonNull
  public final LinearLayout castCrewLayout;

  private ItemProductCastCrewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView,
      @NonNull LinearLayout castCrewLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.castCrewLayout = castCrewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCastCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately by addView when
    // requested.
    View root = inflater.inflate(R.layout.item_product_cast_crew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCastCrewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast sits before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all three children exist, and no missing-view message is
      // produced.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The lookup depends on the castCrew-prefixed layout id, not the field name. The recycler
      // view is checked first, so it is the one reported if several views are absent.
      id = R.id.castCrewRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.castCrewTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.castCrewLayout;
      LinearLayout castCrewLayout = ViewBindings.findChildViewById(rootView, id);
      if (castCrewLayout == null) {
        break missingId;
      }

      return new ItemProductCastCrewBinding((ConstraintLayout) rootView, contentLayout, recyclerView, textView, castCrewLayout);
    }
    // id still holds the last value assigned before the break; getResourceName expands it into the
    // full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

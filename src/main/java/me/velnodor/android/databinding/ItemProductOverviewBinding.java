package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;
import android.widget.LinearLayout;

/**
 * Binding for item_product_overview. All three text views and overviewLayout must exist under the
 * root, or bind throws.
 */
@SuppressWarnings("unused")
public final class ItemProductOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView43;

  /**
   * The root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final LinearLayout overviewLayout;

  @NonNull
  public final TextView textView1;

  private ItemProductOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView43, @NonNull ConstraintLayout constraintLayout6,
      @NonNull TextView textView39,
      @NonNull LinearLayout overviewLayout,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.textView43 = textView43;
    this.constraintLayout6 = constraintLayout6;
    this.textView39 = textView39;
    this.overviewLayout = overviewLayout;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOverviewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      // The cast sits between the first two lookups. A missing textView43 is reported before a root of
      // the wrong class, but a root of the wrong class is reported before a missing textView39.
      ConstraintLayout constraintLayout6 = (ConstraintLayout) rootView;

      id = R.id.item_product_overview_textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.overviewLayout;
      LinearLayout overviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new ItemProductOverviewBinding(constraintLayout6, textView43, constraintLayout6,
          textView39, overviewLayout, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProductOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

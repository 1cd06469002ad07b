package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import me.velnodor.android.R;

/**
 * Binding for item_product_seasons. tabHost and tabLayout are looked up; the root is held as
 * rootView alone.
 */
@SuppressWarnings("unused")
public final class ItemProductSeasonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabHost;

  @NonNull
  public final TabLayout tabLayout;

  private ItemProductSeasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabHost,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabHost = tabHost;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSeasonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabHost;
      TabLayout tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast only after tabHost and tabLayout were found. A missing tab view is reported
      // before a root of the wrong class is detected.
      return new ItemProductSeasonsBinding((ConstraintLayout) rootView, tabHost, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProductSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

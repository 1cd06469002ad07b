/*
 * inflate builds the view tree from the layout and hands its root to bind; bind resolves the
 * children in a fixed order and constructs the binding only if each one is present, casting the
 * root to ConstraintLayout at that point.
 */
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

/**
 * Binds item_product_episodes_dropdown with two required text views.
 */
public final class ItemProductEpisodesDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id episodesDropdownTextView, not an id matching the field name, while title
   * uses the plain id title.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  private ItemProductEpisodesDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductEpisodesDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching happens through addView.
    View root = inflater.inflate(R.layout.item_product_episodes_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductEpisodesDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the absent view; if both are
      // missing, the message names episodesDropdownTextView, since it is checked first.
      id = R.id.episodesDropdownTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both lookups have passed; the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemProductEpisodesDropdownBinding((ConstraintLayout) rootView, textView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

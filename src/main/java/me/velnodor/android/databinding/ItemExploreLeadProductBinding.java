/*
 * Binds the lead product item layout to an image, a price, a description and a user rating text
 * under a LinearLayout root. The inflate overloads inflate the layout and call bind. bind looks up
 * the four children in order and builds the binding only when all are present. Otherwise it throws
 * with the name of the first missing id.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.item_explore_lead_product that its users read. Every field is non-
 * null once bind returns, because bind throws instead of returning a partial binding.
 */
public final class ItemExploreLeadProductBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filmImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView userRate;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private ItemExploreLeadProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filmImage, @NonNull TextView priceText, @NonNull TextView description,
      @NonNull TextView userRate) {
    this.rootView = rootView;
    this.filmImage = filmImage;
    this.priceText = priceText;
    this.description = description;
    this.userRate = userRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreLeadProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreLeadProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.item_explore_lead_product, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreLeadProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.filmImage;
      ImageView filmImage = ViewBindings.findChildViewById(rootView, id);
      if (filmImage == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.userRate;
      TextView userRate = ViewBindings.findChildViewById(rootView, id);
      if (userRate == null) {
        break missingId;
      }

      // Runs after all four lookups succeed. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ItemExploreLeadProductBinding((LinearLayout) rootView, filmImage, priceText,
          description, userRate);
    }
    // id still holds the id that was not found. For example, if filmImage is found but priceText
    // is not, the message names R.id.priceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

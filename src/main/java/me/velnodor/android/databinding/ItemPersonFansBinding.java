/*
 * Gives typed access to the eight views of the item_person_fans layout, which sit under a
 * LinearLayout root. A caller either uses inflate, which builds the layout and passes its root to
 * bind, or hands bind a root that is already inflated. bind looks up each view by id in
 * declaration order and calls the private constructor only when all of them are found. getRoot
 * then returns that root so it can be added to a parent or a list holder.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.item_person_fans that its users read. Every field is non-null once
 * bind returns, because bind throws instead of returning a partial binding.
 */
public final class ItemPersonFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final ImageView badgeOne;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final ImageView firstUser;

  @NonNull
  public final ImageView secondUser;

  @NonNull
  public final ImageView thirdUser;

  @NonNull
  public final FrameLayout counterBackground;

  @NonNull
  public final TextView userCounter;

  /**
   * The constructor is private, so each instance comes from bind and has passed every lookup; it
   * only stores the views it is given.
   */
  private ItemPersonFansBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout separator,
      @NonNull ImageView badgeOne, @NonNull TextView fansCount, @NonNull ImageView firstUser,
      @NonNull ImageView secondUser, @NonNull ImageView thirdUser,
      @NonNull FrameLayout counterBackground, @NonNull TextView userCounter) {
    this.rootView = rootView;
    this.separator = separator;
    this.badgeOne = badgeOne;
    this.fansCount = fansCount;
    this.firstUser = firstUser;
    this.secondUser = secondUser;
    this.thirdUser = thirdUser;
    this.counterBackground = counterBackground;
    this.userCounter = userCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonFansBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.item_person_fans, parent, false);
    // Because addView runs after inflation, the root becomes the last child of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonFansBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The break carries id out of the block. For example, if firstUser is missing, id is
    // R.id.firstUser and the three views found before it are dropped.
    missingId: {
      id = R.id.separator;
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.badgeOne;
      ImageView badgeOne = ViewBindings.findChildViewById(rootView, id);
      if (badgeOne == null) {
        break missingId;
      }

      id = R.id.fansCount;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.firstUser;
      ImageView firstUser = ViewBindings.findChildViewById(rootView, id);
      if (firstUser == null) {
        break missingId;
      }

      id = R.id.secondUser;
      ImageView secondUser = ViewBindings.findChildViewById(rootView, id);
      if (secondUser == null) {
        break missingId;
      }

      id = R.id.thirdUser;
      ImageView thirdUser = ViewBindings.findChildViewById(rootView, id);
      if (thirdUser == null) {
        break missingId;
      }

      id = R.id.counterBackground;
      FrameLayout counterBackground = ViewBindings.findChildViewById(rootView, id);
      if (counterBackground == null) {
        break missingId;
      }

      id = R.id.userCounter;
      TextView userCounter = ViewBindings.findChildViewById(rootView, id);
      if (userCounter == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, so binding a root of another type fails here with a
      // ClassCastException, after all eight lookups have passed.
      return new ItemPersonFansBinding((LinearLayout) rootView, separator, badgeOne, fansCount,
          firstUser, secondUser, thirdUser, counterBackground, userCounter);
    }
    // Turns the numeric id into its resource name, so the message names the view that the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

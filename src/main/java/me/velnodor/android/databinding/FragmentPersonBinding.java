/*
 * Wraps a view tree inflated from R.layout.fragment_person and gives typed access to twelve views
 * below its CoordinatorLayout root. Callers either use inflate, which inflates the layout and
 * passes the root to bind, or call bind on a root they already hold. bind finds the views in a
 * fixed order, and only when all are found does it call the private constructor, which just stores
 * them.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.fragment_person that its users read. Every field is non-null once
 * bind returns, because bind throws instead of returning a partial binding.
 */
public final class FragmentPersonBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, only cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so the view with this id may be of any class. The same holds for
   * itemLayout.
   */
  @NonNull
  public final View darkSPace;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View itemLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Arguments are positional and many share a type. Swapping two TextViews in the call from bind,
   * such as nameText and countText, still compiles and binds the wrong view to each field.
   */
  private FragmentPersonBinding(@NonNull CoordinatorLayout rootView, @NonNull View darkSPace,
      @NonNull LinearLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull TextView statusText, @NonNull ImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView countText, @NonNull TextView detailText, @NonNull TextView emptyText,
      @NonNull View itemLayout, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.darkSPace = darkSPace;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.countText = countText;
    this.detailText = detailText;
    this.emptyText = emptyText;
    this.itemLayout = itemLayout;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    // attachToParent set to true needs a non-null parent. Otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups search the whole subtree under rootView, not only its direct children. When several
    // views are missing, the first one in this order is reported: with statusText and nameText
    // both absent, the message names statusText.
    missingId: {
      id = R.id.darkSPace;
      View darkSPace = ViewBindings.findChildViewById(rootView, id);
      if (darkSPace == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      View itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The declared type is checked on assignment. A view with this id that is not a RecyclerView
      // throws ClassCastException here instead of being reported as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast of the root runs only after all twelve lookups succeed. A missing view is
      // therefore reported before a root of the wrong class, which fails here with
      // ClassCastException.
      return new FragmentPersonBinding((CoordinatorLayout) rootView, darkSPace, containerLayout,
          iconImage, statusText, avatarImage, nameText, countText, detailText, emptyText,
          itemLayout, recyclerView, progressBar);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // me.velnodor.android:id/progressBar when progressBar was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves the views of the users layout into typed final fields under a LinearLayout root. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up seven children
 * one after another, stops at the first absent id and reports it in an exception. Only when every
 * lookup succeeds does the private constructor run, so a returned binding has no null field.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.fragment_users that its users read. Every field is non-null once bind
 * returns, because bind throws instead of returning a partial binding.
 */
public final class FragmentUsersBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to it; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView emptyText;

  /**
   * Typed as TextView, so the view with this id must be a text view in this layout.
   */
  @NonNull
  public final TextView avatarView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so a binding can only come from bind once every required view has been found.
   */
  private FragmentUsersBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull EditText searchInput, @NonNull TextView titleView, @NonNull TextView emptyText,
      @NonNull TextView avatarView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.countText = countText;
    this.searchInput = searchInput;
    this.titleView = titleView;
    this.emptyText = emptyText;
    this.avatarView = avatarView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The lookups run in this order, so when several views are absent the exception names the
    // earliest one.
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.avatarView;
      TextView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs after all seven views are found. If the root is not a LinearLayout, it
      // throws ClassCastException.
      return new FragmentUsersBinding((LinearLayout) rootView, countText, searchInput, titleView,
          emptyText, avatarView, progressBar, recyclerView);
    }
    // id still holds the id that failed. For example, with countText, searchInput and titleView
    // present but emptyText absent, the message names R.id.emptyText. getResourceName gives the
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

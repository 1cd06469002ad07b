/*
 * Gives typed access to the views of the fragment_must_match layout. inflate builds the view tree
 * and passes its root to bind. bind looks up eleven child views by id and hands them, with the
 * root, to the private constructor. Users keep the returned object and read its public fields.
 * getRoot returns the top LinearLayout, which a fragment returns as its view.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.fragment_must_match that its users read. Every field is non-null once
 * bind returns, because bind throws instead of returning a partial binding.
 */
public final class FragmentMustMatchBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout matchLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final View matchDivider;

  @NonNull
  public final LinearLayout imdbLayout;

  @NonNull
  public final LinearLayout tomatoesLayout;

  @NonNull
  public final TextView badgeText;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private FragmentMustMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull View divider, @NonNull LinearLayout matchLayout, @NonNull TextView labelText,
      @NonNull TextView hintText, @NonNull TextView footerText, @NonNull View buttonDivider,
      @NonNull View matchDivider, @NonNull LinearLayout imdbLayout,
      @NonNull LinearLayout tomatoesLayout, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.matchLayout = matchLayout;
    this.labelText = labelText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.buttonDivider = buttonDivider;
    this.matchDivider = matchDivider;
    this.imdbLayout = imdbLayout;
    this.tomatoesLayout = tomatoesLayout;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMustMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMustMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_must_match, parent, false);
    // A parent must be passed when attachToParent is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMustMatchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The dividers are looked up as plain View, so a view of any type with the id passes the
      // check.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.matchLayout;
      LinearLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.buttonDivider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.matchDivider;
      View matchDivider = ViewBindings.findChildViewById(rootView, id);
      if (matchDivider == null) {
        break missingId;
      }

      id = R.id.imdbLayout;
      LinearLayout imdbLayout = ViewBindings.findChildViewById(rootView, id);
      if (imdbLayout == null) {
        break missingId;
      }

      id = R.id.tomatoesLayout;
      LinearLayout tomatoesLayout = ViewBindings.findChildViewById(rootView, id);
      if (tomatoesLayout == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new FragmentMustMatchBinding((LinearLayout) rootView, titleText, divider, matchLayout,
          labelText, hintText, footerText, buttonDivider, matchDivider, imdbLayout, tomatoesLayout,
          badgeText);
    }
    // id still holds the id that failed. getResourceName turns it into a name of the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the class's guarantee that every field is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the fragment_enter_uri layout: a ConstraintLayout root and eight required
 * children, among them an EditText, a Button, a plain divider View and an AppCompat Toolbar.
 * inflate creates the view tree and passes its root to bind. bind looks up each child in the order
 * the fields are declared, throwing on the first id it cannot find. Only when all eight are
 * present does it cast the root and build the binding.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import me.velnodor.android.R;

public final class FragmentEnterUriBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEnterUriBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textFirst,
      @NonNull EditText editText, @NonNull View divider, @NonNull TextView textSecond,
      @NonNull ImageView imageView, @NonNull Button button, @NonNull TextView textThird,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.editText = editText;
    this.divider = divider;
    this.textSecond = textSecond;
    this.imageView = imageView;
    this.button = button;
    this.textThird = textThird;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterUriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach, so it returns the layout
    // root; addView attaches it only on request, with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_uri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterUriBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    missingId: {
      TextView textFirst = ViewBindings.findChildViewById(rootView, R.id.fragment_enter_uri_textFirst);
      if (textFirst == null) {
        id = R.id.fragment_enter_uri_textFirst;
        break missingId;
      }

      // The EditText is matched by the unprefixed id editText, and the result is cast to EditText
      // at this assignment.
      EditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
      if (editText == null) {
        id = R.id.editText;
        break missingId;
      }

      // divider is typed as plain View, so any view class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, R.id.fragment_enter_uri_divider);
      if (divider == null) {
        id = R.id.fragment_enter_uri_divider;
        break missingId;
      }

      TextView textSecond = ViewBindings.findChildViewById(rootView, R.id.fragment_enter_uri_textSecond);
      if (textSecond == null) {
        id = R.id.fragment_enter_uri_textSecond;
        break missingId;
      }

      // The imageView field is filled from R.id.imageSecond, and a missing view here is reported
      // under imageSecond.
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageSecond);
      if (imageView == null) {
        id = R.id.imageSecond;
        break missingId;
      }

      // The result is cast to Button at this assignment; a view of another class under R.id.button
      // throws ClassCastException.
      Button button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        id = R.id.button;
        break missingId;
      }

      TextView textThird = ViewBindings.findChildViewById(rootView, R.id.fragment_enter_uri_textThird);
      if (textThird == null) {
        id = R.id.fragment_enter_uri_textThird;
        break missingId;
      }

      // This Toolbar is the AppCompat class, so the view under this id must be
      // androidx.appcompat.widget.Toolbar or a subclass; a platform android.widget.Toolbar fails
      // the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new FragmentEnterUriBinding((ConstraintLayout) rootView, textFirst, editText, divider,
          textSecond, imageView, button, textThird, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

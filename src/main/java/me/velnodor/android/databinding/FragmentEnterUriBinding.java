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

/**
 * Binding for a ConstraintLayout root holding eight required views, including an EditText, a
 * Button and a Toolbar.
 */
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
    // The root is inflated with parent for layout params but not attached; addView below attaches
    // it and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(2131558468, parent, false);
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
      // Each check stores its id before breaking, so the exception names only the first missing
      // view in this order.
      TextView textFirst = ViewBindings.findChildViewById(rootView, 2131361966);
      if (textFirst == null) {
        id = 2131361966;
        break missingId;
      }

      EditText editText = ViewBindings.findChildViewById(rootView, 2131362092);
      if (editText == null) {
        id = 2131362092;
        break missingId;
      }

      // divider is typed as a plain View, so any view with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, 2131362116);
      if (divider == null) {
        id = 2131362116;
        break missingId;
      }

      TextView textSecond = ViewBindings.findChildViewById(rootView, 2131362117);
      if (textSecond == null) {
        id = 2131362117;
        break missingId;
      }

      ImageView imageView = ViewBindings.findChildViewById(rootView, 2131362310);
      if (imageView == null) {
        id = 2131362310;
        break missingId;
      }

      Button button = ViewBindings.findChildViewById(rootView, 2131362415);
      if (button == null) {
        id = 2131362415;
        break missingId;
      }

      TextView textThird = ViewBindings.findChildViewById(rootView, 2131362506);
      if (textThird == null) {
        id = 2131362506;
        break missingId;
      }

      // The androidx Toolbar class is expected here; a view of another class with this id fails
      // the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131362812);
      if (toolbar == null) {
        id = 2131362812;
        break missingId;
      }

      // The root cast runs last, after every child lookup succeeded.
      return new FragmentEnterUriBinding((ConstraintLayout) rootView, textFirst, editText, divider,
          textSecond, imageView, button, textThird, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

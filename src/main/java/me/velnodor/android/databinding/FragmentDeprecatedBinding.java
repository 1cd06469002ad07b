/*
 * Holds the views of the fragment_deprecated layout. inflate builds the view tree and passes its
 * root to bind. bind looks up seven children in a fixed order and then casts the root to
 * RelativeLayout. That order decides which id the exception names when several children are
 * absent.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import me.velnodor.android.R;

/**
 * Binding for a RelativeLayout root with two ImageViews, four TextViews and a close view, all
 * required; bind fails on the first one absent.
 */
public final class FragmentDeprecatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final View closeDialog;

  private FragmentDeprecatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageFirst, @NonNull TextView textFirst, @NonNull ImageView imageSecond,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull View closeDialog) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.textFirst = textFirst;
    this.imageSecond = imageSecond;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.closeDialog = closeDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root with params from parent; the manual addView
    // runs only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_deprecated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeprecatedBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    missingId: {
      // Lookups alternate images and texts: imageFirst, textFirst, imageSecond, textSecond,
      // textThird, textFourth, closeDialog. For example, if imageFirst and textSecond are both
      // absent, the message names imageFirst.
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, R.id.imageFirst);
      if (imageFirst == null) {
        id = R.id.imageFirst;
        break missingId;
      }

      TextView textFirst = ViewBindings.findChildViewById(rootView, R.id.fragment_deprecated_textFirst);
      if (textFirst == null) {
        id = R.id.fragment_deprecated_textFirst;
        break missingId;
      }

      ImageView imageSecond = ViewBindings.findChildViewById(rootView, R.id.imageSecond);
      if (imageSecond == null) {
        id = R.id.imageSecond;
        break missingId;
      }

      TextView textSecond = ViewBindings.findChildViewById(rootView, R.id.fragment_deprecated_textSecond);
      if (textSecond == null) {
        id = R.id.fragment_deprecated_textSecond;
        break missingId;
      }

      TextView textThird = ViewBindings.findChildViewById(rootView, R.id.fragment_deprecated_textThird);
      if (textThird == null) {
        id = R.id.fragment_deprecated_textThird;
        break missingId;
      }

      TextView textFourth = ViewBindings.findChildViewById(rootView, R.id.fragment_deprecated_textFourth);
      if (textFourth == null) {
        id = R.id.fragment_deprecated_textFourth;
        break missingId;
      }

      // closeDialog is typed as plain View, so any view class under this id satisfies the lookup;
      // only its absence fails.
      id = R.id.closeDialog;
      View closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentDeprecatedBinding((RelativeLayout) rootView, imageFirst, textFirst,
          imageSecond, textSecond, textThird, textFourth, closeDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the fragment_change_status_product layout. inflate builds the view tree from
 * the layout and passes its root to bind. bind first casts the root, then looks up four text views
 * followed by four button views, and stops at the first one it cannot find. It throws in that
 * case, naming the missing id; otherwise every field of the returned binding is non-null.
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
 * Binding for a LinearLayout root; content is that same root, and eight TextViews must be found
 * beneath it.
 */
public final class FragmentChangeStatusProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView wantButton;

  @NonNull
  public final TextView watchButton;

  @NonNull
  public final TextView editReviewButton;

  @NonNull
  public final TextView removeButton;

  private FragmentChangeStatusProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull TextView wantButton,
      @NonNull TextView watchButton,
      @NonNull TextView editReviewButton,
      @NonNull TextView removeButton) {
    this.rootView = rootView;
    this.content = content;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.wantButton = wantButton;
    this.watchButton = watchButton;
    this.editReviewButton = editReviewButton;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeStatusProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and returns the layout root. Attaching, when
    // requested, is a separate addView that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_change_status_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeStatusProductBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    missingId: {
      // The cast comes first, inside the labelled block, so a root that is not a LinearLayout
      // throws ClassCastException before any child is looked up.
      LinearLayout content = (LinearLayout) rootView;

      // Lookups run textFirst, textSecond, textThird, textFourth, then wantButton, watchButton,
      // editReviewButton, removeButton. For example, if textThird and removeButton are both
      // absent, the message names fragment_change_status_product_textThird.
      TextView textFirst = ViewBindings.findChildViewById(rootView, R.id.fragment_change_status_product_textFirst);
      if (textFirst == null) {
        id = R.id.fragment_change_status_product_textFirst;
        break missingId;
      }

      TextView textSecond = ViewBindings.findChildViewById(rootView, R.id.fragment_change_status_product_textSecond);
      if (textSecond == null) {
        id = R.id.fragment_change_status_product_textSecond;
        break missingId;
      }

      TextView textThird = ViewBindings.findChildViewById(rootView, R.id.fragment_change_status_product_textThird);
      if (textThird == null) {
        id = R.id.fragment_change_status_product_textThird;
        break missingId;
      }

      TextView textFourth = ViewBindings.findChildViewById(rootView, R.id.fragment_change_status_product_textFourth);
      if (textFourth == null) {
        id = R.id.fragment_change_status_product_textFourth;
        break missingId;
      }

      // The four button views are typed as TextView, so their ids may point at a TextView or any
      // subclass such as Button. A view of any other class fails the cast at this assignment.
      id = R.id.wantButton;
      TextView wantButton = ViewBindings.findChildViewById(rootView, id);
      if (wantButton == null) {
        break missingId;
      }

      id = R.id.watchButton;
      TextView watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      id = R.id.editReviewButton;
      TextView editReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (editReviewButton == null) {
        break missingId;
      }

      id = R.id.removeButton;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // rootView is cast again here. Because content and the first argument are the same object,
      // getRoot and content return one view.
      return new FragmentChangeStatusProductBinding((LinearLayout) rootView, content, textFirst,
          textSecond, textThird, textFourth, wantButton, watchButton, editReviewButton,
          removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds typed references to the views of the tab fragment layout so callers can reach them
 * without repeated id lookups. Both inflate overloads end in bind, which finds each required child
 * by id in a fixed order and only then calls the private constructor. The instance holds no other
 * state. Its fields are final and set once, so a binding stays tied to the view tree it was built
 * from.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.fragment_tab that its users read. Every field is non-null once bind
 * returns, because bind throws instead of returning a partial binding.
 */
public final class FragmentTabBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, and getRoot returns this
   * narrower type instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * Declared as plain View, so a caller must cast it before using methods of any subclass.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its lookup.
   */
  private FragmentTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not added to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentTabBinding((LinearLayout) rootView, container, imageView, imageView2,
          imageView3, imageView4, imageView5, view);
    }
    // Reached only through a break, so id still holds the first id whose lookup failed.
    // getResourceName turns it into a readable resource name for the message. For example, if
    // container is found but imageView is not, the exception names R.id.imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the fragment_article_teletype layout: a FrameLayout root with a WebView, an
 * ImageView, a RoundedConstraint from the app's utils package and a ProgressBar, all required.
 * inflate turns the layout into views and hands the root to bind. bind resolves the four children
 * in the order they are declared and either returns the binding or throws, naming the first id it
 * could not find. The fields are public and final, so callers reach the views directly once the
 * binding exists.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;
import me.velnodor.android.app.utils.RoundedConstraint;

public final class FragmentArticleTeletypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedConstraint roundedConstraint;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentArticleTeletypeBinding(@NonNull FrameLayout rootView, @NonNull WebView webView,
      @NonNull ImageView imageView, @NonNull RoundedConstraint roundedConstraint,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.imageView = imageView;
    this.roundedConstraint = roundedConstraint;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleTeletypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; the optional
    // addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_article_teletype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleTeletypeBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    missingId: {
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.fragment_article_teletype_webView);
      if (webView == null) {
        id = R.id.fragment_article_teletype_webView;
        break missingId;
      }

      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.fragment_article_teletype_imageView);
      if (imageView == null) {
        id = R.id.fragment_article_teletype_imageView;
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to RoundedConstraint at this
      // assignment. A view under this id of another class throws ClassCastException instead of
      // being reported as missing.
      RoundedConstraint roundedConstraint = ViewBindings.findChildViewById(rootView, R.id.roundedConstraint);
      if (roundedConstraint == null) {
        id = R.id.roundedConstraint;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a FrameLayout fails this
      // cast.
      return new FragmentArticleTeletypeBinding((FrameLayout) rootView, webView, imageView,
          roundedConstraint, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

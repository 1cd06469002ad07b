/*
 * Holds the views of the activity_video layout: a LinearLayout root, also exposed as container,
 * and three required children, which are two WebViews and a FrameLayout. A caller either inflates
 * the layout through one of the two inflate overloads, each of which passes the new root to bind,
 * or hands an existing root straight to bind. bind looks the children up in a fixed order and
 * throws on the first one it cannot find, so a binding that is returned holds non-null views in
 * every field.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import me.velnodor.android.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout baseLayout;

  @NonNull
  public final WebView youtubeWebView;

  private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull WebView webView,
      @NonNull FrameLayout baseLayout,
      @NonNull WebView youtubeWebView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
    this.baseLayout = baseLayout;
    this.youtubeWebView = youtubeWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root rather than parent. Attaching is then a separate addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    missingId: {
      // container is the root itself, cast once. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.activity_video_webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.baseLayout;
      FrameLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.youtubeWebView;
      WebView youtubeWebView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeWebView == null) {
        break missingId;
      }

      return new ActivityVideoBinding((LinearLayout) rootView, container, webView, baseLayout,
          youtubeWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

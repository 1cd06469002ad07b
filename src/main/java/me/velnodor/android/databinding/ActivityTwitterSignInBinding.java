/*
 * Binds the activity_twitter_sign_in layout. bind treats the LinearLayout root itself as the
 * content layout, then finds a logo ImageView and a WebView by id and throws on the first one
 * missing.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class ActivityTwitterSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as the root, since bind fills it by casting rootView rather than by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final WebView webView;

  private ActivityTwitterSignInBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView logoImage,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwitterSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwitterSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_twitter_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwitterSignInBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // This cast needs no id and cannot reach the missing-view path; a root that is not a
      // LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The logoImage field is filled from the id twitterLogoImage.
      id = R.id.twitterLogoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTwitterSignInBinding((LinearLayout) rootView, contentLayout, logoImage,
          webView);
    }
    // Only the two lookups after the cast can lead here, so the reported id is either
    // twitterLogoImage or webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

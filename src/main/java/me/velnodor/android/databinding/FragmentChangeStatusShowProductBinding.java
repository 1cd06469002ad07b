/*
 * Holds the views of the fragment_change_status_show_product layout: a LinearLayout root, also
 * exposed as content, and one required RecyclerView. inflate creates the views and calls bind,
 * which casts the root and then looks up the RecyclerView. bind throws, naming that id, when the
 * RecyclerView is absent.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import me.velnodor.android.R;

public final class FragmentChangeStatusShowProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentChangeStatusShowProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeStatusShowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; addView attaches it only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_status_show_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeStatusShowProductBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root of the wrong class throws ClassCastException
      // even if the RecyclerView is present.
      LinearLayout content = (LinearLayout) rootView;

      // The RecyclerView is the only required child, so its absence is the only case that reaches
      // the throw. Its id is set before the lookup so that the break can report it.
      id = R.id.fragment_change_status_show_product_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // content and the first argument are the same cast root, so getRoot and content return one
      // object.
      return new FragmentChangeStatusShowProductBinding((LinearLayout) rootView, content,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

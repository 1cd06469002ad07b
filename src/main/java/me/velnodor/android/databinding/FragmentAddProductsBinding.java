/*
 * Holds the views of the fragment_add_products layout, a LinearLayout root with two required
 * TextViews. inflate builds the view tree and passes its root to bind, which looks up both
 * TextViews and returns a binding only when both are found. Otherwise bind throws, naming the
 * missing id.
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

public final class FragmentAddProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  private FragmentAddProductsBinding(@NonNull LinearLayout rootView, @NonNull TextView textFirst,
      @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the layout root back, with params from
    // parent. When attaching is asked for, it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProductsBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    missingId: {
      // textFirst is checked before textSecond, so when both are absent the exception names
      // fragment_add_products_textFirst.
      TextView textFirst = ViewBindings.findChildViewById(rootView, R.id.fragment_add_products_textFirst);
      if (textFirst == null) {
        id = R.id.fragment_add_products_textFirst;
        break missingId;
      }

      TextView textSecond = ViewBindings.findChildViewById(rootView, R.id.fragment_add_products_textSecond);
      if (textSecond == null) {
        id = R.id.fragment_add_products_textSecond;
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new FragmentAddProductsBinding((LinearLayout) rootView, textFirst, textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

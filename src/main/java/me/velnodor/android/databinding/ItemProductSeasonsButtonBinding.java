package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;
import android.widget.LinearLayout;

/**
 * Binding for item_product_seasons_button. The groups, the two layouts and all six text views are
 * required, so a layout without any of them fails in bind instead of leaving a null field.
 */
@SuppressWarnings("unused")
public final class ItemProductSeasonsButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupSeasonsEpisodes;

  @NonNull
  public final Group groupEpisodes;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final LinearLayout allWatchedLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout allUnwatchedLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView1;

  /**
   * The Groups, LinearLayouts and TextViews are positional and share types, so a swapped pair compiles
   * silently. Keep this order in step with the return in bind.
   */
  private ItemProductSeasonsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSeasonsEpisodes, @NonNull Group groupEpisodes,
      @NonNull TextView textView39, @NonNull TextView textView38, @NonNull TextView textView36,
      @NonNull LinearLayout allWatchedLayout,
      @NonNull TextView textView2,
      @NonNull LinearLayout allUnwatchedLayout,
      @NonNull TextView textView3,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.groupSeasonsEpisodes = groupSeasonsEpisodes;
    this.groupEpisodes = groupEpisodes;
    this.textView39 = textView39;
    this.textView38 = textView38;
    this.textView36 = textView36;
    this.allWatchedLayout = allWatchedLayout;
    this.textView2 = textView2;
    this.allUnwatchedLayout = allUnwatchedLayout;
    this.textView3 = textView3;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSeasonsButtonBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.groupSeasonsEpisodes;
      Group groupSeasonsEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (groupSeasonsEpisodes == null) {
        break missingId;
      }

      id = R.id.groupEpisodes;
      Group groupEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (groupEpisodes == null) {
        break missingId;
      }

      id = R.id.item_product_seasons_button_textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.allWatchedLayout;
      LinearLayout allWatchedLayout = ViewBindings.findChildViewById(rootView, id);
      if (allWatchedLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.allUnwatchedLayout;
      LinearLayout allUnwatchedLayout = ViewBindings.findChildViewById(rootView, id);
      if (allUnwatchedLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so any missing view is reported
      // first. The root gets no field other than rootView.
      return new ItemProductSeasonsButtonBinding((ConstraintLayout) rootView,
          groupSeasonsEpisodes, groupEpisodes, textView39, textView38, textView36,
          allWatchedLayout, textView2, allUnwatchedLayout, textView3, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProductSeasonsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_seasons_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

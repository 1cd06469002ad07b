/*
 * Binds R.layout.fragment_search, whose root is a LinearLayout. inflate creates the layout and
 * passes its root to bind, which finds seventeen child views in a fixed order and throws for the
 * first absent one, naming it. Otherwise bind builds the binding from those views and the root
 * cast to LinearLayout. The two tab strips are Material Components TabLayout widgets.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import me.velnodor.android.R;

/**
 * All fields are final and set only by the private constructor, which bind calls after every
 * lookup succeeds.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView count;

  @NonNull
  public final ProgressBar progress;

  /**
   * results and media are FrameLayouts, as is progressLayout below; each comes from its own id.
   */
  @NonNull
  public final FrameLayout results;

  @NonNull
  public final EditText inputSearch;

  /**
   * mediaRecyclerview and resultsList are two RecyclerViews, read from the ids media_recyclerview
   * and resultsList.
   */
  @NonNull
  public final RecyclerView mediaRecyclerview;

  @NonNull
  public final FrameLayout media;

  @NonNull
  public final TabLayout tabMediaType;

  @NonNull
  public final TextView title;

  /**
   * A second EditText, separate from inputSearch, read from R.id.queryText.
   */
  @NonNull
  public final EditText queryText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * Distinct from progress above: progress comes from R.id.progress and this field from
   * R.id.progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView emptyText;

  /**
   * Arguments are positional and several share a type (five TextViews, and two each of EditText,
   * TabLayout, ProgressBar and RecyclerView), so a swapped argument would compile and bind the
   * wrong view.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull TextView count, @NonNull ProgressBar progress,
      @NonNull FrameLayout results, @NonNull EditText inputSearch,
      @NonNull RecyclerView mediaRecyclerview, @NonNull FrameLayout media,
      @NonNull TabLayout tabMediaType, @NonNull TextView title,
      @NonNull EditText queryText,
      @NonNull TextView cancelText,
      @NonNull TabLayout tabLayout,
      @NonNull FrameLayout progressLayout,
      @NonNull ProgressBar progressBar,
      @NonNull TextView titleText,
      @NonNull RecyclerView resultsList,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.clear = clear;
    this.count = count;
    this.progress = progress;
    this.results = results;
    this.inputSearch = inputSearch;
    this.mediaRecyclerview = mediaRecyclerview;
    this.media = media;
    this.tabMediaType = tabMediaType;
    this.title = title;
    this.queryText = queryText;
    this.cancelText = cancelText;
    this.tabLayout = tabLayout;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.resultsList = resultsList;
    this.emptyText = emptyText;
  }

  /**
   * Returns the root as a LinearLayout, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Each lookup breaks out of this block with the id of the first missing view.
    missingId: {
      // Lookups run in field order. With R.id.clear and R.id.emptyText both absent, only clear is
      // reported, since the break skips the rest.
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.results;
      FrameLayout results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.media_recyclerview;
      RecyclerView mediaRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerview == null) {
        break missingId;
      }

      id = R.id.media;
      FrameLayout media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      // TabLayout comes from the Material Components library; a view of another class under this
      // id throws ClassCastException at this assignment.
      id = R.id.tab_media_type;
      TabLayout tabMediaType = ViewBindings.findChildViewById(rootView, id);
      if (tabMediaType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // camelCase ids begin here and are separate resources from the snake_case ones above, so the
      // layout needs both sets.
      id = R.id.queryText;
      EditText queryText = ViewBindings.findChildViewById(rootView, id);
      if (queryText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.resultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seventeen lookups pass, so a wrong root
      // class is the last failure bind can report.
      return new FragmentSearchBinding((LinearLayout) rootView, clear, count, progress, results,
          inputSearch, mediaRecyclerview, media, tabMediaType, title, queryText, cancelText,
          tabLayout, progressLayout, progressBar, titleText, resultsList, emptyText);
    }
    // getResourceName returns the package:type/entry form, for example ending in id/clear, or
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

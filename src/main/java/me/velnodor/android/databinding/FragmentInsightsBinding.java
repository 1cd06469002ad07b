/*
 * Gives typed access to the children of R.layout.fragment_insights: three ConstraintLayout Groups,
 * three RecyclerViews, two LineCharts, three LinearLayouts, two plain views and eleven text views.
 * inflate creates the tree and passes it to bind. bind walks the ids in a fixed order, stops at
 * the first one not found and throws a NullPointerException naming it. bind calls the private
 * constructor only when every lookup succeeds. The fields are final, so a binding stays tied to
 * the tree it was built from.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import me.velnodor.android.R;
import android.widget.LinearLayout;

/**
 * Binds R.layout.fragment_insights, rooted at a NestedScrollView. Twenty-four children are looked up
 * by id and all are required. scrollView is the root itself.
 */
public final class FragmentInsightsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from R.id.avatar_group. A ConstraintLayout Group controls the visibility of the views it
   * references and holds no children of its own.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.card_title, and subtitleText likewise from R.id.card_subtitle.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as plain View, so R.id.card_divider may be any view class. The same holds for separator.
   */
  @NonNull
  public final View divider;

  /**
   * The numbered fields follow lookup order: recyclerView2 comes from R.id.product_recycler and
   * recyclerView3 from R.id.recommendation_recycler.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final Group group2;

  @NonNull
  public final RecyclerView recyclerView3;

  /**
   * valueText, labelText, captionText and hintText are bound from R.id.metric_value, metric_label,
   * metric_caption and metric_hint.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * An MPAndroidChart LineChart bound from R.id.history_chart. lcStatistics is a second chart,
   * bound from R.id.lcStatistics.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * summaryText, detailText and noteText come from R.id.section_summary, section_detail and
   * section_note.
   */
  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final Group group3;

  @NonNull
  public final View separator;

  /**
   * Bound from R.id.comment_link.
   */
  @NonNull
  public final TextView footerText;

  /**
   * This field and the four after it use camelCase ids that match their names, unlike the
   * snake_case ids above.
   */
  @NonNull
  public final LinearLayout profileStats;

  @NonNull
  public final TextView noStatsText;

  @NonNull
  public final LineChart lcStatistics;

  @NonNull
  public final LinearLayout actorsLayout;

  @NonNull
  public final LinearLayout directorsLayout;

  /**
   * Private, so instances come only from bind, which passes only non-null arguments.
   */
  private FragmentInsightsBinding(@NonNull NestedScrollView rootView, @NonNull Group group,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View divider, @NonNull RecyclerView recyclerView2,
      @NonNull Group group2, @NonNull RecyclerView recyclerView3, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull TextView captionText, @NonNull TextView hintText,
      @NonNull NestedScrollView scrollView, @NonNull LineChart lineChart,
      @NonNull TextView summaryText, @NonNull TextView detailText, @NonNull TextView noteText,
      @NonNull Group group3, @NonNull View separator, @NonNull TextView footerText,
      @NonNull LinearLayout profileStats,
      @NonNull TextView noStatsText,
      @NonNull LineChart lcStatistics,
      @NonNull LinearLayout actorsLayout,
      @NonNull LinearLayout directorsLayout) {
    this.rootView = rootView;
    this.group = group;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.recyclerView2 = recyclerView2;
    this.group2 = group2;
    this.recyclerView3 = recyclerView3;
    this.valueText = valueText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.scrollView = scrollView;
    this.lineChart = lineChart;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.group3 = group3;
    this.separator = separator;
    this.footerText = footerText;
    this.profileStats = profileStats;
    this.noStatsText = noStatsText;
    this.lcStatistics = lcStatistics;
    this.actorsLayout = actorsLayout;
    this.directorsLayout = directorsLayout;
  }

  /**
   * Returns the same NestedScrollView that bind received, typed as NestedScrollView rather than
   * View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards only when attachToParent is true. That
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order here decides which id is reported when several are missing. Reordering
      // these blocks changes the error text but not the result on success.
      id = R.id.avatar_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.avatar_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.product_recycler;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recommendation_group;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.recommendation_recycler;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.metric_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.metric_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.metric_caption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.metric_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast here, partway through the sequence. With a root that is not a
      // NestedScrollView, a missing card_title still yields the NullPointerException. Once the
      // first twelve ids are found, the cast throws ClassCastException before history_chart is
      // checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.history_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.section_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.section_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.section_note;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.comment_group;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.comment_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.comment_link;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.profileStats;
      LinearLayout profileStats = ViewBindings.findChildViewById(rootView, id);
      if (profileStats == null) {
        break missingId;
      }

      id = R.id.noStatsText;
      TextView noStatsText = ViewBindings.findChildViewById(rootView, id);
      if (noStatsText == null) {
        break missingId;
      }

      // Found by id like every other child, so a layout lacking either history_chart or
      // lcStatistics fails to bind.
      id = R.id.lcStatistics;
      LineChart lcStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lcStatistics == null) {
        break missingId;
      }

      id = R.id.actorsLayout;
      LinearLayout actorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actorsLayout == null) {
        break missingId;
      }

      id = R.id.directorsLayout;
      LinearLayout directorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (directorsLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as scrollView, so the constructor receives
      // twenty-six arguments: the root plus twenty-five public fields.
      return new FragmentInsightsBinding((NestedScrollView) rootView, group, recyclerView, titleText,
          subtitleText, divider, recyclerView2, group2, recyclerView3, valueText, labelText,
          captionText, hintText, scrollView, lineChart, summaryText, detailText, noteText, group3,
          separator, footerText, profileStats, noStatsText, lcStatistics, actorsLayout,
          directorsLayout);
    }
    // id holds the first id that was not found. If both metric_value and comment_link are missing,
    // only metric_value is named, and the next failure shows only after that one is resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Holds the views of the fragment_feed layout. inflate builds the view tree and hands its root to
 * bind. bind looks up ten children in a fixed order: a ViewPager, text views, two ConstraintLayout
 * Group helpers, a divider and two counter text views. It throws on the first one missing, naming
 * its id, and otherwise casts the root to ConstraintLayout and returns a binding whose fields are
 * all non-null.
 */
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
import androidx.viewpager.widget.ViewPager;
import me.velnodor.android.R;

/**
 * Binding for a ConstraintLayout root with a ViewPager, six TextViews, two Groups and a divider;
 * every one of them is required.
 */
public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView socialCounter;

  @NonNull
  public final TextView productCounter;

  private FragmentFeedBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager viewPager,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull Group group,
      @NonNull TextView textThird, @NonNull Group secondGroup, @NonNull View divider,
      @NonNull TextView textFourth,
      @NonNull TextView socialCounter,
      @NonNull TextView productCounter) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.group = group;
    this.textThird = textThird;
    this.secondGroup = secondGroup;
    this.divider = divider;
    this.textFourth = textFourth;
    this.socialCounter = socialCounter;
    this.productCounter = productCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false gives back the layout root with params from parent; the manual addView
    // runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    missingId: {
      // Order of lookups: viewPager, textFirst, textSecond, group, textThird, secondGroup,
      // divider, textFourth, socialCounter, productCounter. For example, if group and
      // productCounter are both absent, the message names group.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      TextView textFirst = ViewBindings.findChildViewById(rootView, R.id.fragment_feed_textFirst);
      if (textFirst == null) {
        id = R.id.fragment_feed_textFirst;
        break missingId;
      }

      TextView textSecond = ViewBindings.findChildViewById(rootView, R.id.fragment_feed_textSecond);
      if (textSecond == null) {
        id = R.id.fragment_feed_textSecond;
        break missingId;
      }

      // Group is a ConstraintLayout helper, but it is still a View with an id, so the lookup finds
      // it in the same way as the other children.
      Group group = ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
        id = R.id.group;
        break missingId;
      }

      TextView textThird = ViewBindings.findChildViewById(rootView, R.id.fragment_feed_textThird);
      if (textThird == null) {
        id = R.id.fragment_feed_textThird;
        break missingId;
      }

      Group secondGroup = ViewBindings.findChildViewById(rootView, R.id.secondGroup);
      if (secondGroup == null) {
        id = R.id.secondGroup;
        break missingId;
      }

      // divider is typed as plain View, so any view class under fragment_feed_divider is accepted.
      View divider = ViewBindings.findChildViewById(rootView, R.id.fragment_feed_divider);
      if (divider == null) {
        id = R.id.fragment_feed_divider;
        break missingId;
      }

      TextView textFourth = ViewBindings.findChildViewById(rootView, R.id.fragment_feed_textFourth);
      if (textFourth == null) {
        id = R.id.fragment_feed_textFourth;
        break missingId;
      }

      // For the two counters, id is set before the lookup. When break runs, id still holds the id
      // that was just searched, as it does in the earlier branches.
      id = R.id.socialCounter;
      TextView socialCounter = ViewBindings.findChildViewById(rootView, id);
      if (socialCounter == null) {
        break missingId;
      }

      id = R.id.productCounter;
      TextView productCounter = ViewBindings.findChildViewById(rootView, id);
      if (productCounter == null) {
        break missingId;
      }

      // All ten children have been found by this point; the root must be a ConstraintLayout or
      // this cast throws.
      return new FragmentFeedBinding((ConstraintLayout) rootView, viewPager, textFirst, textSecond,
          group, textThird, secondGroup, divider, textFourth, socialCounter, productCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

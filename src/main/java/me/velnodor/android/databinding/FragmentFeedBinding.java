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
    // The root is inflated with parent for layout params but left unattached; addView attaches it
    // and throws when attachToParent is true with a null parent.
    View root = inflater.inflate(2131558471, parent, false);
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
      // Checks run in field order, so the first absent view is the only id that appears in the
      // exception.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, 2131362150);
      if (viewPager == null) {
        id = 2131362150;
        break missingId;
      }

      TextView textFirst = ViewBindings.findChildViewById(rootView, 2131362194);
      if (textFirst == null) {
        id = 2131362194;
        break missingId;
      }

      TextView textSecond = ViewBindings.findChildViewById(rootView, 2131362513);
      if (textSecond == null) {
        id = 2131362513;
        break missingId;
      }

      // A Group is itself a view in the hierarchy, so it is found by id like the others and a
      // missing one fails bind.
      Group group = ViewBindings.findChildViewById(rootView, 2131362518);
      if (group == null) {
        id = 2131362518;
        break missingId;
      }

      TextView textThird = ViewBindings.findChildViewById(rootView, 2131362666);
      if (textThird == null) {
        id = 2131362666;
        break missingId;
      }

      Group secondGroup = ViewBindings.findChildViewById(rootView, 2131362667);
      if (secondGroup == null) {
        id = 2131362667;
        break missingId;
      }

      // divider is typed as a plain View, so any view class with this id matches.
      View divider = ViewBindings.findChildViewById(rootView, 2131362722);
      if (divider == null) {
        id = 2131362722;
        break missingId;
      }

      TextView textFourth = ViewBindings.findChildViewById(rootView, 2131362914);
      if (textFourth == null) {
        id = 2131362914;
        break missingId;
      }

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

      // The root type is checked only by this cast.
      return new FragmentFeedBinding((ConstraintLayout) rootView, viewPager, textFirst, textSecond,
          group, textThird, secondGroup, divider, textFourth, socialCounter, productCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

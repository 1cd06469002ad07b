/*
 * Binds the views of the fragment_profile layout to typed final fields, with a CoordinatorLayout
 * as root. bind looks up forty-nine children by id in a fixed order. The child with id
 * filter_badge is not stored as a view: it is passed to LayoutFilterBadgeBinding.bind and kept as
 * that nested binding. The first id that cannot be found ends the lookups with a
 * NullPointerException naming it, so a returned holder has every field set. inflate builds the
 * tree from the layout, optionally adds it to a parent, then delegates to bind.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import me.velnodor.android.R;
import me.velnodor.android.app.ui.widget.SwitcherToggle;
import android.widget.LinearLayout;

/**
 * Holds plain views alongside one nested binding object. Callers therefore reach the children of
 * the filter_badge layout through filterBadge instead of through fields of their own here.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final HorizontalScrollView scrollFilters;

  /**
   * A LayoutFilterBadgeBinding rather than a View. bind finds the view with id filter_badge, hands
   * it to LayoutFilterBadgeBinding.bind, and stores the result here.
   */
  @NonNull
  public final LayoutFilterBadgeBinding filterBadge;

  @NonNull
  public final SwitcherToggle switcherToggle;

  /**
   * Filled from the view with id profile_divider, so searching the layout for a divider_view id
   * will not lead to this field.
   */
  @NonNull
  public final View dividerView;

  /**
   * A ConstraintLayout Group: changing its visibility or elevation changes those of every view it
   * references. This can include views also exposed through other fields here.
   */
  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final TextView textName;

  @NonNull
  public final ConstraintLayout layoutStats;

  @NonNull
  public final Group groupStats;

  @NonNull
  public final TextView textFollowers;

  @NonNull
  public final ImageView imageFollowers;

  @NonNull
  public final ImageView imageFollowing;

  @NonNull
  public final Group groupFollowing;

  @NonNull
  public final TextView textFollowing;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final ImageView imageRating;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for a
   * child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView imageTabOne;

  @NonNull
  public final ImageView imageTabTwo;

  @NonNull
  public final ImageView imageTabThree;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textTabOne;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final TextView textTabTwo;

  @NonNull
  public final Group groupTabTwo;

  @NonNull
  public final TextView textTabThree;

  @NonNull
  public final TextView textTabFour;

  @NonNull
  public final ImageView imageTabFour;

  @NonNull
  public final TextView textTabFive;

  @NonNull
  public final Group groupTabFive;

  @NonNull
  public final TextView textTabSix;

  @NonNull
  public final TextView textTabSeven;

  @NonNull
  public final Group groupTabSeven;

  @NonNull
  public final TextView textTabEight;

  @NonNull
  public final TextView followText;

  @NonNull
  public final ImageView followSign;

  @NonNull
  public final SwitcherToggle filterButton;

  @NonNull
  public final ImageView verifiedIcon;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView shareProfile;

  @NonNull
  public final View filterShadow;

  @NonNull
  public final ImageView privateImage;

  @NonNull
  public final TextView privateAccountText;

  @NonNull
  public final LinearLayout notSelfLayout;

  /**
   * Private and positional, with fifty-one parameters. Several runs of neighbours share a type
   * (ImageView, TextView, Group), so reordering the arguments in bind would still compile while
   * assigning views to the wrong fields.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageHeader, @NonNull ImageView imageAvatar,
      @NonNull HorizontalScrollView scrollFilters, @NonNull LayoutFilterBadgeBinding filterBadge,
      @NonNull SwitcherToggle switcherToggle, @NonNull View dividerView,
      @NonNull Group groupHeader, @NonNull ImageView imageBanner, @NonNull TextView textName,
      @NonNull ConstraintLayout layoutStats, @NonNull Group groupStats,
      @NonNull TextView textFollowers, @NonNull ImageView imageFollowers,
      @NonNull ImageView imageFollowing, @NonNull Group groupFollowing,
      @NonNull TextView textFollowing, @NonNull TextView textRating,
      @NonNull ImageView imageRating, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager viewPager,
      @NonNull ImageView imageTabOne, @NonNull ImageView imageTabTwo,
      @NonNull ImageView imageTabThree, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView textTabOne, @NonNull View dividerView2,
      @NonNull TextView textTabTwo, @NonNull Group groupTabTwo, @NonNull TextView textTabThree,
      @NonNull TextView textTabFour, @NonNull ImageView imageTabFour, @NonNull TextView textTabFive,
      @NonNull Group groupTabFive, @NonNull TextView textTabSix, @NonNull TextView textTabSeven,
      @NonNull Group groupTabSeven, @NonNull TextView textTabEight,
      @NonNull TextView followText,
      @NonNull ImageView followSign,
      @NonNull SwitcherToggle filterButton,
      @NonNull ImageView verifiedIcon,
      @NonNull TextView settings,
      @NonNull TextView share,
      @NonNull TextView shareProfile,
      @NonNull View filterShadow,
      @NonNull ImageView privateImage,
      @NonNull TextView privateAccountText,
      @NonNull LinearLayout notSelfLayout) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.imageAvatar = imageAvatar;
    this.scrollFilters = scrollFilters;
    this.filterBadge = filterBadge;
    this.switcherToggle = switcherToggle;
    this.dividerView = dividerView;
    this.groupHeader = groupHeader;
    this.imageBanner = imageBanner;
    this.textName = textName;
    this.layoutStats = layoutStats;
    this.groupStats = groupStats;
    this.textFollowers = textFollowers;
    this.imageFollowers = imageFollowers;
    this.imageFollowing = imageFollowing;
    this.groupFollowing = groupFollowing;
    this.textFollowing = textFollowing;
    this.textRating = textRating;
    this.imageRating = imageRating;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.viewPager = viewPager;
    this.imageTabOne = imageTabOne;
    this.imageTabTwo = imageTabTwo;
    this.imageTabThree = imageTabThree;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.textTabOne = textTabOne;
    this.dividerView2 = dividerView2;
    this.textTabTwo = textTabTwo;
    this.groupTabTwo = groupTabTwo;
    this.textTabThree = textTabThree;
    this.textTabFour = textTabFour;
    this.imageTabFour = imageTabFour;
    this.textTabFive = textTabFive;
    this.groupTabFive = groupTabFive;
    this.textTabSix = textTabSix;
    this.textTabSeven = textTabSeven;
    this.groupTabSeven = groupTabSeven;
    this.textTabEight = textTabEight;
    this.followText = followText;
    this.followSign = followSign;
    this.filterButton = filterButton;
    this.verifiedIcon = verifiedIcon;
    this.settings = settings;
    this.share = share;
    this.shareProfile = shareProfile;
    this.filterShadow = filterShadow;
    this.privateImage = privateImage;
    this.privateAccountText = privateAccountText;
    this.notSelfLayout = notSelfLayout;
  }

  /**
   * Returns the root passed to bind, typed as CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_profile and binds it. With attachToParent false, the root stays detached but
   * carries layout params made for parent. With true, it is added to parent before binding.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to LayoutInflater only so it can create layout params of the right type.
    // attachToRoot stays false so that attaching is decided by the next line.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id is only discovered here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Binds an existing root. It fails with ClassCastException if the root is not a
   * CoordinatorLayout or a found child has an unexpected class. It fails with a
   * NullPointerException carrying the resource name if any of the forty-nine ids is absent.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Every break out of this labelled block skips the return and lands on the error path, with id
    // still set to the lookup that failed.
    missingId: {
      // Setting id before every lookup is what lets the error path name the failing view. For
      // example, if image_header is present but image_avatar is not, the thrown message names
      // image_avatar.
      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.scroll_filters;
      HorizontalScrollView scrollFilters = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilters == null) {
        break missingId;
      }

      id = R.id.filter_badge;
      // Only the included layout's root is fetched here, so it is typed as plain View. Its own
      // children are resolved by the nested bind two lines down.
      View filterBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If a later id is then missing, the nested binding made
      // here is discarded along with everything else, because no holder is returned.
      LayoutFilterBadgeBinding binding_filterBadge = LayoutFilterBadgeBinding.bind(filterBadge);

      id = R.id.switcher_toggle;
      SwitcherToggle switcherToggle = ViewBindings.findChildViewById(rootView, id);
      if (switcherToggle == null) {
        break missingId;
      }

      // The field is named dividerView, but the view it comes from has id profile_divider.
      id = R.id.profile_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.group_header;
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.image_banner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.layout_stats;
      ConstraintLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.group_stats;
      Group groupStats = ViewBindings.findChildViewById(rootView, id);
      if (groupStats == null) {
        break missingId;
      }

      id = R.id.text_followers;
      TextView textFollowers = ViewBindings.findChildViewById(rootView, id);
      if (textFollowers == null) {
        break missingId;
      }

      id = R.id.image_followers;
      ImageView imageFollowers = ViewBindings.findChildViewById(rootView, id);
      if (imageFollowers == null) {
        break missingId;
      }

      id = R.id.image_following;
      ImageView imageFollowing = ViewBindings.findChildViewById(rootView, id);
      if (imageFollowing == null) {
        break missingId;
      }

      id = R.id.group_following;
      Group groupFollowing = ViewBindings.findChildViewById(rootView, id);
      if (groupFollowing == null) {
        break missingId;
      }

      id = R.id.text_following;
      TextView textFollowing = ViewBindings.findChildViewById(rootView, id);
      if (textFollowing == null) {
        break missingId;
      }

      id = R.id.text_rating;
      TextView textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.image_rating;
      ImageView imageRating = ViewBindings.findChildViewById(rootView, id);
      if (imageRating == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // A Material AppBarLayout. As with every lookup here, a view with this id but of another
      // class fails the implicit cast rather than producing null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself is cast at this point, after nineteen successful lookups. A missing id
      // among those nineteen is therefore reported before a wrong root type would be.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.image_tab_one;
      ImageView imageTabOne = ViewBindings.findChildViewById(rootView, id);
      if (imageTabOne == null) {
        break missingId;
      }

      id = R.id.image_tab_two;
      ImageView imageTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTabTwo == null) {
        break missingId;
      }

      id = R.id.image_tab_three;
      ImageView imageTabThree = ViewBindings.findChildViewById(rootView, id);
      if (imageTabThree == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_tab_one;
      TextView textTabOne = ViewBindings.findChildViewById(rootView, id);
      if (textTabOne == null) {
        break missingId;
      }

      id = R.id.divider_view_2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.text_tab_two;
      TextView textTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTabTwo == null) {
        break missingId;
      }

      id = R.id.group_tab_two;
      Group groupTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTabTwo == null) {
        break missingId;
      }

      id = R.id.text_tab_three;
      TextView textTabThree = ViewBindings.findChildViewById(rootView, id);
      if (textTabThree == null) {
        break missingId;
      }

      id = R.id.text_tab_four;
      TextView textTabFour = ViewBindings.findChildViewById(rootView, id);
      if (textTabFour == null) {
        break missingId;
      }

      id = R.id.image_tab_four;
      ImageView imageTabFour = ViewBindings.findChildViewById(rootView, id);
      if (imageTabFour == null) {
        break missingId;
      }

      id = R.id.text_tab_five;
      TextView textTabFive = ViewBindings.findChildViewById(rootView, id);
      if (textTabFive == null) {
        break missingId;
      }

      id = R.id.group_tab_five;
      Group groupTabFive = ViewBindings.findChildViewById(rootView, id);
      if (groupTabFive == null) {
        break missingId;
      }

      id = R.id.text_tab_six;
      TextView textTabSix = ViewBindings.findChildViewById(rootView, id);
      if (textTabSix == null) {
        break missingId;
      }

      id = R.id.text_tab_seven;
      TextView textTabSeven = ViewBindings.findChildViewById(rootView, id);
      if (textTabSeven == null) {
        break missingId;
      }

      id = R.id.group_second;
      Group groupTabSeven = ViewBindings.findChildViewById(rootView, id);
      if (groupTabSeven == null) {
        break missingId;
      }

      id = R.id.text_tab_eight;
      TextView textTabEight = ViewBindings.findChildViewById(rootView, id);
      if (textTabEight == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.followSign;
      ImageView followSign = ViewBindings.findChildViewById(rootView, id);
      if (followSign == null) {
        break missingId;
      }

      id = R.id.filterButton;
      SwitcherToggle filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.verifiedIcon;
      ImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareProfile;
      TextView shareProfile = ViewBindings.findChildViewById(rootView, id);
      if (shareProfile == null) {
        break missingId;
      }

      id = R.id.filterShadow;
      View filterShadow = ViewBindings.findChildViewById(rootView, id);
      if (filterShadow == null) {
        break missingId;
      }

      id = R.id.privateImage;
      ImageView privateImage = ViewBindings.findChildViewById(rootView, id);
      if (privateImage == null) {
        break missingId;
      }

      id = R.id.privateAccountText;
      TextView privateAccountText = ViewBindings.findChildViewById(rootView, id);
      if (privateAccountText == null) {
        break missingId;
      }

      id = R.id.notSelfLayout;
      LinearLayout notSelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (notSelfLayout == null) {
        break missingId;
      }

      // Reached only after all forty-nine lookups succeed. binding_filterBadge is passed in place
      // of the raw filter_badge view, and rootView is cast again for the private root field.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, imageHeader, imageAvatar,
          scrollFilters, binding_filterBadge, switcherToggle, dividerView, groupHeader, imageBanner,
          textName, layoutStats, groupStats, textFollowers, imageFollowers, imageFollowing,
          groupFollowing, textFollowing, textRating, imageRating, appBar, coordinatorLayout,
          viewPager, imageTabOne, imageTabTwo, imageTabThree, refreshLayout, tabLayout, textTabOne,
          dividerView2, textTabTwo, groupTabTwo, textTabThree, textTabFour, imageTabFour,
          textTabFive, groupTabFive, textTabSix, textTabSeven, groupTabSeven, textTabEight,
          followText, followSign, filterButton, verifiedIcon, settings, share, shareProfile,
          filterShadow, privateImage, privateAccountText, notSelfLayout);
    }
    // Resources.getResourceName turns the integer id of the failed lookup into its readable
    // package, type and entry name. It throws Resources.NotFoundException if the id is unknown to
    // those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised even though nothing was dereferenced. The message is the
    // fixed prefix joined by concat to the name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_user_suggested layout. inflate creates the tree, and bind resolves its children
 * in a fixed order, handing them to the private constructor only when every lookup succeeds. The
 * first absent child aborts with a NullPointerException carrying its resource name. Several fields
 * have names unlike their IDs, so the ID each field holds is noted on the field.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;
import android.widget.FrameLayout;

/**
 * Binding for R.layout.item_user_suggested. All ten children are required and the root must be a
 * ConstraintLayout.
 */
public final class ItemUserSuggestedBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Holds R.id.suggested_user_divider, typed as plain View.
     */
    public final View divider;

    /**
     * Holds R.id.suggested_user_action_group, a ConstraintLayout Group that sets the visibility of
     * the views it references together.
     */
    public final Group actionGroup;

    /**
     * Holds the view found at R.id.follow_icon.
     */
    public final ImageView avatarImage;

    /**
     * Holds R.id.suggested_user_name.
     */
    public final TextView nameView;

    /**
     * Holds R.id.suggested_user_subtitle.
     */
    public final TextView subtitleView;

    /**
     * Holds the view found at R.id.star.
     */
    public final ImageView badgeImage;

    /**
     * Holds R.id.uriUser.
     */
    public final TextView uriUser;

    /**
     * Holds R.id.followButton as a FrameLayout; a view of another class at that ID makes bind
     * throw ClassCastException.
     */
    public final FrameLayout followButton;

    /**
     * Holds R.id.followBackground, typed as plain View.
     */
    public final View followBackground;

    /**
     * Holds R.id.followSign.
     */
    public final ImageView followSign;

    @NonNull
    public static ItemUserSuggestedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than parent, which is the
        // view bind needs.
        final View rootView = inflater.inflate(R.layout.item_user_suggested, parent, false);
        if (attachToParent) {
            // parent must be non-null here.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemUserSuggestedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order is divider, action group, follow_icon, name, subtitle, star, then
            // uriUser, followButton, followBackground and followSign; when two are missing, the
            // earlier one in this order is reported.
            id = R.id.suggested_user_divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.suggested_user_divider);
            if (divider != null) {
                id = R.id.suggested_user_action_group;
                Group actionGroup = ViewBindings.findChildViewById(rootView, R.id.suggested_user_action_group);
                if (actionGroup != null) {
                    id = R.id.follow_icon;
                    ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.follow_icon);
                    if (avatarImage != null) {
                        id = R.id.suggested_user_name;
                        TextView nameView = ViewBindings.findChildViewById(rootView, R.id.suggested_user_name);
                        if (nameView != null) {
                            id = R.id.suggested_user_subtitle;
                            TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.suggested_user_subtitle);
                            if (subtitleView != null) {
                                id = R.id.star;
                                ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.star);
                                if (badgeImage != null) {
                                    id = R.id.uriUser;
                                    // From here each lookup leaves the block with break on null.
                                    // id is set first so the exception still names the view; for
                                    // example, a missing followBackground gives a message ending
                                    // in id/followBackground.
                                    TextView uriUser = ViewBindings.findChildViewById(rootView, id);
                                    if (uriUser == null) {
                                        break missingId;
                                    }

                                    id = R.id.followButton;
                                    FrameLayout followButton = ViewBindings.findChildViewById(rootView, id);
                                    if (followButton == null) {
                                        break missingId;
                                    }

                                    id = R.id.followBackground;
                                    View followBackground = ViewBindings.findChildViewById(rootView, id);
                                    if (followBackground == null) {
                                        break missingId;
                                    }

                                    id = R.id.followSign;
                                    ImageView followSign = ViewBindings.findChildViewById(rootView, id);
                                    if (followSign == null) {
                                        break missingId;
                                    }

                                    // All ten lookups have succeeded here; a root of another class
                                    // fails this cast with ClassCastException rather than the
                                    // NullPointerException below.
                                    return new ItemUserSuggestedBinding((ConstraintLayout) rootView,
                                        divider, actionGroup, avatarImage, nameView, subtitleView,
                                        badgeImage, uriUser, followButton, followBackground,
                                        followSign);

                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form of the ID, which is appended to the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so only bind can create an instance, after its null checks.
     */
    private ItemUserSuggestedBinding(ConstraintLayout root, View divider, Group actionGroup,
        ImageView avatarImage, TextView nameView, TextView subtitleView, ImageView badgeImage,
        TextView uriUser,
        FrameLayout followButton,
        View followBackground,
        ImageView followSign) {
        this.root = root;
        this.divider = divider;
        this.actionGroup = actionGroup;
        this.avatarImage = avatarImage;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.badgeImage = badgeImage;
        this.uriUser = uriUser;
        this.followButton = followButton;
        this.followBackground = followBackground;
        this.followSign = followSign;
    }

    @NonNull @Override public ConstraintLayout getRoot() {
        return root;
    }

}

/*
 * Wraps the item_suggested_users layout, whose root must be a ConstraintLayout holding four
 * required children. inflate creates the tree without attaching it, optionally adds it to parent,
 * and then calls bind. bind finds divider, suggested_avatar, suggested_name and action in that
 * order, and throws NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class ItemSuggestedUsersBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final View divider;

    public final ImageView avatarImage;

    public final TextView nameView;

    /**
     * Holds R.id.action, typed as plain View, so callers can use only View methods on it without a
     * cast.
     */
    public final View actionView;

    @NonNull
    public static ItemSuggestedUsersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent.
        final View rootView = inflater.inflate(R.layout.item_suggested_users, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemSuggestedUsersBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider != null) {
                id = R.id.suggested_avatar;
                // Holds R.id.suggested_avatar; a found view of a class other than ImageView throws
                // ClassCastException at this assignment.
                ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.suggested_avatar);
                if (avatarImage != null) {
                    id = R.id.suggested_name;
                    TextView nameView = ViewBindings.findChildViewById(rootView, R.id.suggested_name);
                    if (nameView != null) {
                        id = R.id.action;
                        View actionView = ViewBindings.findChildViewById(rootView, R.id.action);
                        if (actionView != null) {
                            // The cast requires the layout root itself to be a ConstraintLayout;
                            // otherwise ClassCastException is thrown instead of the
                            // NullPointerException below.
                            return new ItemSuggestedUsersBinding((ConstraintLayout) rootView, divider, avatarImage, nameView, actionView);
                        }
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemSuggestedUsersBinding(ConstraintLayout root, View divider, ImageView avatarImage,
        TextView nameView, View actionView) {
        this.root = root;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.nameView = nameView;
        this.actionView = actionView;
    }

    @NonNull @Override public ConstraintLayout getRoot() {
        return root;
    }
}

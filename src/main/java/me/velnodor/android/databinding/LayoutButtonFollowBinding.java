/*
 * Gives typed access to an already inflated follow button. bind looks up three children below the
 * given root and passes them, with the root cast to FrameLayout, to the private constructor. The
 * fields are set once in the constructor, and getRoot returns that same FrameLayout.
 */
package me.velnodor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Has no inflate method. Callers must pass a view already inflated from a layout with a
 * FrameLayout root containing follow_icon, follow_label and followSign.
 */
public final class LayoutButtonFollowBinding implements ViewBinding {

    private final FrameLayout root;

    /**
     * Holds the view found at R.id.follow_icon.
     */
    public final ImageView iconImage;

    /**
     * Holds the view found at R.id.follow_label.
     */
    public final TextView labelView;

    public final ImageView followSign;

    /**
     * Throws NullPointerException naming follow_icon, follow_label or followSign, whichever is
     * missing first in that order.
     */
    @NonNull
    public static LayoutButtonFollowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.follow_icon;
            // A found view of a class other than ImageView throws ClassCastException at this
            // assignment, before any null check.
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.follow_icon);
            if (iconImage != null) {
                id = R.id.follow_label;
                TextView labelView = ViewBindings.findChildViewById(rootView, R.id.follow_label);
                if (labelView != null) {

                    id = R.id.followSign;
                    // This lookup leaves the block with break instead of nesting; id already holds
                    // R.id.followSign, so the exception names it.
                    ImageView followSign = ViewBindings.findChildViewById(rootView, id);
                    if (followSign == null) {
                        break missingId;
                    }

                    // The cast throws ClassCastException if rootView is not a FrameLayout.
                    return new LayoutButtonFollowBinding((FrameLayout) rootView, iconImage, labelView, followSign);
                }
            }
        }
        // Converts the failed ID to its full resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private LayoutButtonFollowBinding(FrameLayout root, ImageView iconImage, TextView labelView, ImageView followSign) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelView = labelView;
        this.followSign = followSign;
    }

    @NonNull @Override public FrameLayout getRoot() {
        return root;
    }

}

/*
 * Wraps an already inflated like button whose root is a ConstraintLayout. There is no inflate
 * method, so callers inflate the layout themselves and pass its root to bind. bind resolves four
 * children and either returns them in a binding or throws NullPointerException with the missing
 * ID's resource name.
 */
package me.velnodor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class LayoutButtonLikeBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Holds R.id.background, typed as plain View.
     */
    public final View background;

    /**
     * Holds R.id.label.
     */
    public final TextView labelView;

    /**
     * Holds R.id.personBackground, typed as plain View.
     */
    public final View personBackground;

    /**
     * Holds R.id.personCount.
     */
    public final TextView personCount;

    /**
     * Requires background, label, personBackground and then personCount below rootView; the first
     * one missing is named in the exception.
     */
    @NonNull
    public static LayoutButtonLikeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, R.id.background);
            if (background != null) {
                id = R.id.label;
                TextView labelView = ViewBindings.findChildViewById(rootView, R.id.label);
                if (labelView != null) {
                    id = R.id.personBackground;
                    // From this lookup on, a null result breaks out of the labelled block; id is
                    // assigned first so the message names personBackground or personCount.
                    View personBackground = ViewBindings.findChildViewById(rootView, id);
                    if (personBackground == null) {
                        break missingId;
                    }

                    id = R.id.personCount;
                    TextView personCount = ViewBindings.findChildViewById(rootView, id);
                    if (personCount == null) {
                        break missingId;
                    }

                    // The cast throws ClassCastException if rootView is not a ConstraintLayout,
                    // even when all four children were found.
                    return new LayoutButtonLikeBinding((ConstraintLayout) rootView, background, labelView, personBackground, personCount);
                }
            }
        }
        // Example: a missing label leaves id as R.id.label, and the message ends with id/label.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private LayoutButtonLikeBinding(ConstraintLayout root, View background, TextView labelView, View personBackground, TextView personCount) {
        this.root = root;
        this.background = background;
        this.labelView = labelView;
        this.personBackground = personBackground;
        this.personCount = personCount;
    }

    @NonNull @Override public ConstraintLayout getRoot() {
        return root;
    }
}

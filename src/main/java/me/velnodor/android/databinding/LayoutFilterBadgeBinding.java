package me.velnodor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Wraps an inflated view whose root is a ConstraintLayout. There is no inflate method, only bind.
 */
public final class LayoutFilterBadgeBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final TextView labelView;

    public final TextView countView;

    /**
     * Requires filter_label and then filter_count; the first one absent is named in the thrown
     * NullPointerException.
     */
    @NonNull
    public static LayoutFilterBadgeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.filter_label;
            TextView labelView = ViewBindings.findChildViewById(rootView, R.id.filter_label);
            if (labelView != null) {
                id = R.id.filter_count;
                TextView countView = ViewBindings.findChildViewById(rootView, R.id.filter_count);
                if (countView != null) {
                    return new LayoutFilterBadgeBinding((ConstraintLayout) rootView, labelView, countView);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private LayoutFilterBadgeBinding(ConstraintLayout root, TextView labelView, TextView countView) {
        this.root = root;
        this.labelView = labelView;
        this.countView = countView;
    }

    @NonNull @Override public ConstraintLayout getRoot() {
        return root;
    }
}

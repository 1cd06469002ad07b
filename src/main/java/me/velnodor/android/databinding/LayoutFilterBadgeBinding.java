/*
 * Binds an already inflated filter badge that has a ConstraintLayout root. There is no inflate
 * method, so calling bind on a ready view is the only way to get an instance. bind finds four
 * TextView children, and the private constructor stores them in final fields that callers read
 * directly.
 */
package me.velnodor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class LayoutFilterBadgeBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Holds R.id.filter_label.
     */
    public final TextView labelView;

    /**
     * Holds R.id.filter_count.
     */
    public final TextView countView;

    /**
     * Holds R.id.textView; textCount below holds R.id.textCount.
     */
    public final TextView textView;

    public final TextView textCount;

    /**
     * Requires filter_label, filter_count, textView and then textCount; the first one absent is
     * named in the thrown NullPointerException.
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
                    id = R.id.textView;
                    // Nesting stops here; this lookup and the next leave the block with break,
                    // with id already set so the exception names them.
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView == null) {
                        break missingId;
                    }

                    id = R.id.textCount;
                    TextView textCount = ViewBindings.findChildViewById(rootView, id);
                    if (textCount == null) {
                        break missingId;
                    }

                    // The cast requires the root itself to be a ConstraintLayout; otherwise
                    // ClassCastException is thrown.
                    return new LayoutFilterBadgeBinding((ConstraintLayout) rootView, labelView, countView, textView, textCount);
                }
            }
        }
        // For example, a missing filter_count leaves id as R.id.filter_count, and the message ends
        // with id/filter_count.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private LayoutFilterBadgeBinding(ConstraintLayout root, TextView labelView, TextView countView, TextView textView, TextView textCount) {
        this.root = root;
        this.labelView = labelView;
        this.countView = countView;
        this.textView = textView;
        this.textCount = textCount;
    }

    @NonNull @Override public ConstraintLayout getRoot() {
        return root;
    }
}

/*
 * Binds the item_widget layout: a LinearLayout root holding a RecyclerView at R.id.list and a
 * TextView at R.id.widget_title. inflate creates the tree, attaches it if asked, and then calls
 * bind. bind looks up list first and widget_title second, and throws NullPointerException naming
 * whichever is missing first.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class ItemWidgetBinding implements ViewBinding {

    private final LinearLayout root;

    public final RecyclerView listView;

    public final TextView titleView;

    @NonNull
    public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the item_widget root, not parent.
        final View rootView = inflater.inflate(R.layout.item_widget, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.list;
            // A view at R.id.list that is not a RecyclerView throws ClassCastException at this
            // assignment.
            RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.list);
            if (listView != null) {
                id = R.id.widget_title;
                TextView titleView = ViewBindings.findChildViewById(rootView, R.id.widget_title);
                if (titleView != null) {

                    // The root must be a LinearLayout or this cast throws ClassCastException.
                    return new ItemWidgetBinding((LinearLayout) rootView, listView, titleView);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemWidgetBinding(LinearLayout root, RecyclerView listView, TextView titleView) {
        this.root = root;
        this.listView = listView;
        this.titleView = titleView;
    }

    @NonNull @Override public LinearLayout getRoot() {
        return root;
    }

}

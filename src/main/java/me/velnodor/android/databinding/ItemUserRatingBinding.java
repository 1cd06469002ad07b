/*
 * Gives typed access to the item_user_rating views. inflate produces the view tree and passes its
 * root to bind, which is the only place lookups happen. bind fills all five fields or throws, so
 * no partially bound instance exists. Callers that already hold an inflated item_user_rating view
 * can call bind directly.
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

/**
 * Binding for R.layout.item_user_rating: a ConstraintLayout root with five required children.
 */
public final class ItemUserRatingBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Holds the view found at R.id.name.
     */
    public final TextView ratingView;

    /**
     * Holds R.id.rating_title.
     */
    public final TextView titleView;

    /**
     * Holds the view found at R.id.subtitle.
     */
    public final TextView valueView;

    /**
     * Holds R.id.star.
     */
    public final ImageView starImage;

    /**
     * Holds R.id.uriText.
     */
    public final TextView uriText;

    @NonNull
    public static ItemUserRatingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true, inflate would return parent; passing false keeps rootView as the
        // inflated root that bind searches.
        final View rootView = inflater.inflate(R.layout.item_user_rating, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, since addView is called on it directly.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * The lookup order name, rating_title, subtitle, star, uriText decides which ID the exception
     * reports when several are missing.
     */
    @NonNull
    public static ItemUserRatingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.name;
            TextView ratingView = ViewBindings.findChildViewById(rootView, R.id.name);
            if (ratingView != null) {
                id = R.id.rating_title;
                TextView titleView = ViewBindings.findChildViewById(rootView, R.id.rating_title);
                if (titleView != null) {
                    id = R.id.subtitle;
                    TextView valueView = ViewBindings.findChildViewById(rootView, R.id.subtitle);
                    if (valueView != null) {
                        id = R.id.star;
                        ImageView starImage = ViewBindings.findChildViewById(rootView, R.id.star);
                        if (starImage != null) {
                            id = R.id.uriText;
                            // Unlike the nested checks above, this lookup leaves the block with
                            // break; id already holds R.id.uriText, so the message names it.
                            TextView uriText = ViewBindings.findChildViewById(rootView, id);
                            if (uriText == null) {
                                break missingId;
                            }

                            // The cast throws ClassCastException if the root is not a
                            // ConstraintLayout, even when all five children were found.
                            return new ItemUserRatingBinding((ConstraintLayout) rootView, ratingView, titleView, valueView, starImage, uriText);

                        }
                    }
                }
            }
        }
        // Resolves the numeric ID to its resource name; for example, a missing star yields a
        // message ending in id/star.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemUserRatingBinding(ConstraintLayout root, TextView ratingView, TextView titleView, TextView valueView,
        ImageView starImage,
        TextView uriText) {
        this.root = root;
        this.ratingView = ratingView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.starImage = starImage;
        this.uriText = uriText;
    }

    @NonNull @Override public ConstraintLayout getRoot() {
        return root;
    }

}

/*
 * Wraps a rating-top row that was inflated elsewhere and exposes its ConstraintLayout root and
 * twelve children as typed final fields. The static bind walks the tree once and resolves each
 * child id in a fixed order. It throws at the first child that is absent or of the wrong type, and
 * only then passes all references to the private constructor. Nothing changes after construction,
 * so an instance stays tied to the one view tree it was bound from.
 */
package me.velnodor.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds typed references to the twelve child views of a rating-top row and to its root. Every field
 * is non-null once constructed, and bind is the only way to get an instance.
 */
public final class ItemRatingTopBinding implements ViewBinding {

    /**
     * Returned by getRoot; kept private so the root is reached only through that typed accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed ImageView, so the firstImage entry in the layout must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Typed as plain View, so whatever widget carries the divider id is accepted without a cast
     * failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageBadge;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textPoints;

    @NonNull
    public final TextView textDays;

    /**
     * Also a plain View; like divider, any widget type with this id satisfies the lookup.
     */
    @NonNull
    public final View lineProgress;

    /**
     * Stores the references without checks. The non-null guarantee comes entirely from the lookups
     * in bind, which calls this with its arguments in field order.
     */
    private ItemRatingTopBinding(@NonNull final ConstraintLayout rootView,
                                 @NonNull final ImageView firstImage,
                                 @NonNull final ImageView secondImage,
                                 @NonNull final TextView firstText,
                                 @NonNull final TextView secondText,
                                 @NonNull final View divider,
                                 @NonNull final TextView thirdText,
                                 @NonNull final ImageView image,
                                 @NonNull final ImageView imageBadge,
                                 @NonNull final TextView textName,
                                 @NonNull final TextView textPoints,
                                 @NonNull final TextView textDays,
                                 @NonNull final View lineProgress) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
        this.thirdText = thirdText;
        this.image = image;
        this.imageBadge = imageBadge;
        this.textName = textName;
        this.textPoints = textPoints;
        this.textDays = textDays;
        this.lineProgress = lineProgress;
    }

    @NonNull
    public static ItemRatingTopBinding bind(@NonNull final View view) {
        // Holds the id of the lookup in progress and is assigned inside each call, so any
        // exception message names exactly the view that failed rather than an earlier one.
        int id;
        // findChildViewById is generic, so assigning its result to ImageView inserts a cast. A
        // view with this id but another type throws ClassCastException here, not the
        // NullPointerException below.
        final ImageView firstImage = ViewBindings.findChildViewById(view, id = R.id.firstImage);
        if (firstImage == null) {
            // getResourceName renders id in package:type/entry form, so the message identifies the
            // missing layout entry, e.g. one ending in id/firstImage.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } else {
            final ImageView secondImage = ViewBindings.findChildViewById(view, id = R.id.secondImage);
            if (secondImage == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            } else {
                final TextView firstText = ViewBindings.findChildViewById(view, id = R.id.firstText);
                if (firstText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                } else {
                    final TextView secondText = ViewBindings.findChildViewById(view, id = R.id.secondText);
                    if (secondText == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                    } else {
                        // Looked up as ratingDivider although the field is divider. On failure the
                        // message names ratingDivider, and renaming that id in the layout breaks
                        // this binding.
                        final View divider = ViewBindings.findChildViewById(view, id = R.id.ratingDivider);
                        if (divider == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        } else {
                            final TextView thirdText = ViewBindings.findChildViewById(view, id = R.id.thirdText);
                            if (thirdText == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                            } else {
                                // From here the checks are flat ifs instead of nested else
                                // branches. Each throw leaves the method, so the order and the
                                // outcome are the same as above.
                                final ImageView image = ViewBindings.findChildViewById(view, id = R.id.image);
                                if (image == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                }
                                final ImageView imageBadge = ViewBindings.findChildViewById(view, id = R.id.imageBadge);
                                if (imageBadge == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                }
                                final TextView textName = ViewBindings.findChildViewById(view, id = R.id.textName);
                                if (textName == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                }
                                final TextView textPoints = ViewBindings.findChildViewById(view, id = R.id.textPoints);
                                if (textPoints == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                }
                                final TextView textDays = ViewBindings.findChildViewById(view, id = R.id.textDays);
                                if (textDays == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                }
                                // The last child checked; getting past this point means every
                                // required id was present with a compatible type.
                                final View lineProgress = ViewBindings.findChildViewById(view, id = R.id.lineProgress);
                                if (lineProgress == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                }
                                // The root is cast only after all twelve children are found. A root
                                // that is not a ConstraintLayout fails here with
                                // ClassCastException.
                                return new ItemRatingTopBinding((ConstraintLayout) view, firstImage, secondImage, firstText, secondText, divider, thirdText, image, imageBadge, textName, textPoints, textDays, lineProgress);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout and returns the same object bind
     * received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds item_review_header_product, a ConstraintLayout root with a title, guideline, divider,
 * price text and product image, to final typed fields. inflate creates the tree, may attach it,
 * and calls bind. bind resolves the five children in order, throws at the first one missing and
 * casts the root last.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Shares the startGuideline and divider lookups with ItemReviewHeaderBinding but finds its title
 * under productTitleText instead.
 */
public final class ItemReviewHeaderProductBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.productTitleText, so a layout that uses headerTitleText or titleText for
     * this view fails bind.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Guideline startGuideline;

    /**
     * A plain View, so any widget type under R.id.divider passes the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView priceText;

    /**
     * ImageView reference; the view under R.id.productImage must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView productImage;

    private ItemReviewHeaderProductBinding(@NonNull final ConstraintLayout rootView,
                                           @NonNull final TextView titleText,
                                           @NonNull final Guideline startGuideline,
                                           @NonNull final View divider,
                                           @NonNull final TextView priceText,
                                           @NonNull final ImageView productImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.divider = divider;
        this.priceText = priceText;
        this.productImage = productImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it before
     * bind runs.
     */
    @NonNull
    public static ItemReviewHeaderProductBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent,
                                                         final boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root itself rather than parent.
        final View root = inflater.inflate(R.layout.item_review_header_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewHeaderProductBinding bind(@NonNull final View rootView) {
        // Reassigned inside each lookup, so the failure message names the id being resolved.
        int id;
        // The generic lookup result is cast to TextView here; a missing view instead reaches the
        // null check and its message.
        final TextView titleText = ViewBindings.findChildViewById(rootView, id = R.id.productTitleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            // The same headerGuideline id as in ItemReviewHeaderBinding, stored here as
            // startGuideline.
            final Guideline startGuideline = ViewBindings.findChildViewById(rootView, id = R.id.headerGuideline);
            if (startGuideline == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                final View divider = ViewBindings.findChildViewById(rootView, id = R.id.divider);
                if (divider == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    final TextView priceText = ViewBindings.findChildViewById(rootView, id = R.id.priceText);
                    if (priceText == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        final ImageView productImage = ViewBindings.findChildViewById(rootView, id = R.id.productImage);
                        if (productImage == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            // The root cast is the final step, after all five children were found;
                            // a non-ConstraintLayout root throws ClassCastException here.
                            return new ItemReviewHeaderProductBinding(((ConstraintLayout) rootView), titleText, startGuideline, divider, priceText, productImage);
                        }
                    }
                }
            }
        }
    }
}

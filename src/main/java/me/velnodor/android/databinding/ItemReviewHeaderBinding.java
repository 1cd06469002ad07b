/*
 * Binds item_review_header, a ConstraintLayout root with a DiscreteScrollView carousel, a
 * guideline, a divider and two text views, to final typed fields. inflate creates the tree and
 * calls bind. bind looks up the five children in order, throws at the first one missing and casts
 * the root last.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import me.velnodor.android.R;

/**
 * Two fields are bound from ids unlike their names: startGuideline from headerGuideline, and
 * titleText from headerTitleText.
 */
public final class ItemReviewHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as DiscreteScrollView from the discretescrollview library, so the view under
     * R.id.carousel must be that class or a subclass.
     */
    @NonNull
    public final DiscreteScrollView carousel;

    @NonNull
    public final Guideline startGuideline;

    /**
     * A plain View, so any widget with R.id.divider is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The last parameter is named subtextText but is stored in subtitleText; bind passes the view
     * found under R.id.subtitleText.
     */
    private ItemReviewHeaderBinding(@NonNull final ConstraintLayout rootView,
                                    @NonNull final DiscreteScrollView carousel,
                                    @NonNull final Guideline startGuideline,
                                    @NonNull final View divider,
                                    @NonNull final TextView titleText,
                                    @NonNull final TextView subtextText) {
        this.rootView = rootView;
        this.carousel = carousel;
        this.startGuideline = startGuideline;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtextText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it; the root
     * is attached before bind runs.
     */
    @NonNull
    public static ItemReviewHeaderBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent,
                                                  final boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root, and parent is used only for
        // layout params.
        final View root = inflater.inflate(R.layout.item_review_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewHeaderBinding bind(@NonNull final View rootView) {
        // Set within each lookup, so a failure message names the id that just failed.
        int id;
        // First lookup; its generic result is cast to DiscreteScrollView on assignment.
        final DiscreteScrollView carousel = ViewBindings.findChildViewById(rootView, id = R.id.carousel);
        if (carousel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            // headerGuideline is also the id that ItemReviewHeaderProductBinding uses for its
            // startGuideline.
            final Guideline startGuideline = ViewBindings.findChildViewById(rootView, id = R.id.headerGuideline);
            if (startGuideline == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                final View divider = ViewBindings.findChildViewById(rootView, id = R.id.divider);
                if (divider == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    final TextView titleText = ViewBindings.findChildViewById(rootView, id = R.id.headerTitleText);
                    if (titleText == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        final TextView subtextText = ViewBindings.findChildViewById(rootView, id = R.id.subtitleText);
                        if (subtextText == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            // The root is cast only after all five lookups succeed; a
                            // non-ConstraintLayout root throws ClassCastException here.
                            return new ItemReviewHeaderBinding(((ConstraintLayout) rootView), carousel, startGuideline, divider, titleText, subtextText);
                        }
                    }
                }
            }
        }
    }
}

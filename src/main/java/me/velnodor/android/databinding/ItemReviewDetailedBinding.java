/*
 * Binds the item_review_detailed layout, a RelativeLayout root holding an avatar, name, date,
 * rating bar and two text views, to final typed fields. inflate creates the tree and calls bind.
 * bind resolves the six children by id in order and hands them, with the cast root, to the private
 * constructor.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Binding for item_review_detailed: a RelativeLayout root with six required children.
 */
public final class ItemReviewDetailedBinding implements ViewBinding {

    /**
     * Unlike most rows here, the root is a RelativeLayout, and getRoot returns that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    /**
     * Platform RatingBar; the view under R.id.ratingBar must be a RatingBar or a subclass.
     */
    @NonNull
    public final RatingBar ratingBar;

    /**
     * Typed as the emoji-aware text view, so the layout element it is bound from must be an
     * EmojiAppCompatTextView or a subclass.
     */
    @NonNull
    public final EmojiAppCompatTextView commentText;

    @NonNull
    public final TextView reviewText;

    /**
     * Stores the references unchecked and in argument order; bind's final call must list them in
     * the same order.
     */
    private ItemReviewDetailedBinding(@NonNull final RelativeLayout rootView,
                                      @NonNull final ImageView avatar,
                                      @NonNull final TextView nameText,
                                      @NonNull final TextView dateText,
                                      @NonNull final RatingBar ratingBar,
                                      @NonNull final EmojiAppCompatTextView commentText,
                                      @NonNull final TextView reviewText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.dateText = dateText;
        this.ratingBar = ratingBar;
        this.commentText = commentText;
        this.reviewText = reviewText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, as addView is called on it directly.
     */
    @NonNull
    public static ItemReviewDetailedBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup parent,
                                                    final boolean attachToParent) {
        // attachToRoot false returns the inflated root itself; parent, if given, only supplies
        // layout params.
        final View root = inflater.inflate(R.layout.item_review_detailed, parent, false);
        if (attachToParent) {
            // The root is attached before bind, so a bind failure leaves it in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up six children in order and stops at the first missing one with a
     * NullPointerException that names its resource.
     */
    @NonNull
    public static ItemReviewDetailedBinding bind(@NonNull final View rootView) {
        // Set inside every lookup, so the exception message names the view whose lookup failed.
        int id;
        // The generic result is cast on assignment; a non-ImageView under R.id.avatar throws
        // ClassCastException instead.
        final ImageView avatar = ViewBindings.findChildViewById(rootView, id = R.id.avatar);
        if (avatar == null) {
            // getResourceName gives the package:type/entry name of id, which is appended to the
            // fixed prefix.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            final TextView nameText = ViewBindings.findChildViewById(rootView, id = R.id.nameText);
            if (nameText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                final TextView dateText = ViewBindings.findChildViewById(rootView, id = R.id.dateText);
                if (dateText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    final RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id = R.id.ratingBar);
                    if (ratingBar == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        // Looks up R.id.titleText for the commentText field; on failure the
                        // message names titleText, not commentText.
                        final EmojiAppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id = R.id.titleText);
                        if (commentText == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            // The last lookup, checked with a flat if; the throw exits the method
                            // just as the nested branches would.
                            final TextView reviewText = ViewBindings.findChildViewById(rootView, id = R.id.reviewText);
                            if (reviewText == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                            }
                            // The root is cast to RelativeLayout only after all six lookups
                            // succeed. A root of any other type throws ClassCastException here.
                            return new ItemReviewDetailedBinding(((RelativeLayout) rootView), avatar, nameText, dateText, ratingBar, commentText, reviewText);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Binds the item_review_comment layout, whose root is a ConstraintLayout, to typed fields for the
 * root and its children. inflate creates the tree and passes its root to bind. bind casts the root
 * first, then looks up the remaining views by id and stops at the first one that is absent. The
 * root object ends up stored twice, as rootView and as contentLayout.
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
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Binding for item_review_comment: the root plus six required children.
 */
public final class ItemReviewCommentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView: bind assigns the cast root here instead of looking up
     * a child, so contentLayout == getRoot() holds for every instance.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView authorText;

    /**
     * Filled from R.id.commentAvatar, not R.id.avatar; a layout that gives this view the id avatar
     * fails bind.
     */
    @NonNull
    public final ImageView avatar;

    /**
     * Emoji-aware text view; the view under R.id.bodyText must be of this class, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final EmojiAppCompatTextView bodyText;

    @NonNull
    public final ImageView reviewCommentAvatar;

    @NonNull
    public final TextView rating;

    @NonNull
    public final TextView reviewCommentText;

    private ItemReviewCommentBinding(@NonNull final ConstraintLayout rootView,
                                     @NonNull final ConstraintLayout contentLayout,
                                     @NonNull final TextView authorText,
                                     @NonNull final ImageView avatar,
                                     @NonNull final EmojiAppCompatTextView bodyText,
                                     @NonNull final ImageView reviewCommentAvatar,
                                     @NonNull final TextView rating,
                                     @NonNull final TextView reviewCommentText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.authorText = authorText;
        this.avatar = avatar;
        this.bodyText = bodyText;
        this.reviewCommentAvatar = reviewCommentAvatar;
        this.rating = rating;
        this.reviewCommentText = reviewCommentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; the
     * root is added before bind runs.
     */
    @NonNull
    public static ItemReviewCommentBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent,
                                                   final boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root rather than parent.
        final View root = inflater.inflate(R.layout.item_review_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewCommentBinding bind(@NonNull final View rootView) {
        // Assigned inside each lookup, so the failure message names the lookup that just failed.
        int id;
        // This cast runs before any lookup, unlike the final-step casts in the other bindings. A
        // non-ConstraintLayout root therefore throws ClassCastException before any child is
        // searched.
        final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        final TextView authorText = ViewBindings.findChildViewById(rootView, id = R.id.authorText);
        if (authorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            final ImageView avatar = ViewBindings.findChildViewById(rootView, id = R.id.commentAvatar);
            if (avatar == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                final EmojiAppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id = R.id.bodyText);
                if (bodyText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    // The last three checks are flat ifs; each throw exits the method, so order
                    // and outcome match the nested branches.
                    final ImageView reviewCommentAvatar = ViewBindings.findChildViewById(rootView, id = R.id.reviewCommentAvatar);
                    if (reviewCommentAvatar == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    }
                    final TextView rating = ViewBindings.findChildViewById(rootView, id = R.id.rating);
                    if (rating == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    }
                    final TextView reviewCommentText = ViewBindings.findChildViewById(rootView, id = R.id.reviewCommentText);
                    if (reviewCommentText == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    }
                    // Arguments follow the constructor's order; authorText through
                    // reviewCommentText must stay aligned with the field list.
                    return new ItemReviewCommentBinding(((ConstraintLayout) rootView), contentLayout, authorText, avatar, bodyText, reviewCommentAvatar, rating, reviewCommentText);
                }
            }
        }
    }
}

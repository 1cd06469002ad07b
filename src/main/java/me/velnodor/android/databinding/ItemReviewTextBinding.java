/*
 * Gives typed access to the item_review_text layout: a ConstraintLayout root and fourteen
 * children, including two guidelines, a rating bar and emoji-aware text views. inflate builds the
 * tree from the layout resource, may add it to a parent, and passes the root to bind. bind
 * resolves each child by id in field order and throws on the first absence or type mismatch. Only
 * then does it call the private constructor, so every field is final and non-null once an instance
 * exists.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Binding for item_review_text. Its first ten fields and their lookup ids match ItemReviewBinding,
 * but it inflates item_review_text.
 */
public final class ItemReviewTextBinding implements ViewBinding {

    /**
     * Private root, reached through getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    /**
     * A ConstraintLayout Guideline draws nothing; views constrained to it follow its position when
     * it is moved through this reference.
     */
    @NonNull
    public final Guideline startGuideline;

    /**
     * EmojiAppCompatTextView renders emoji through EmojiCompat; the view under R.id.commentText
     * must be this class or a subclass.
     */
    @NonNull
    public final EmojiAppCompatTextView commentText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView likesText;

    /**
     * Platform RatingBar; the layout view with R.id.ratingBar must be a RatingBar or a subclass.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final EmojiAppCompatTextView titleText;

    @NonNull
    public final TextView countText;

    /**
     * Second guideline, resolved separately from startGuideline.
     */
    @NonNull
    public final Guideline endGuideline;

    /**
     * avatarReviewImage and nameReviewText appear only in this binding; ItemReviewBinding has
     * seasonText and likeButton in their place.
     */
    @NonNull
    public final ImageView avatarReviewImage;

    @NonNull
    public final TextView nameReviewText;

    /**
     * reviewText and likeCounter share names and R.id constants with ItemReviewBinding, so the
     * same id names serve both layouts.
     */
    @NonNull
    public final TextView reviewText;

    @NonNull
    public final TextView likeCounter;

    /**
     * Argument order must match bind's final call; swapping two TextView arguments there would
     * compile and silently wire the wrong views.
     */
    private ItemReviewTextBinding(@NonNull final ConstraintLayout rootView,
                                  @NonNull final ImageView avatar,
                                  @NonNull final TextView nameText,
                                  @NonNull final Guideline startGuideline,
                                  @NonNull final EmojiAppCompatTextView commentText,
                                  @NonNull final TextView dateText,
                                  @NonNull final TextView likesText,
                                  @NonNull final RatingBar ratingBar,
                                  @NonNull final EmojiAppCompatTextView titleText,
                                  @NonNull final TextView countText,
                                  @NonNull final Guideline endGuideline,
                                  @NonNull final ImageView avatarReviewImage,
                                  @NonNull final TextView nameReviewText,
                                  @NonNull final TextView reviewText,
                                  @NonNull final TextView likeCounter) {
        // Assignments only; all the null checks happen before this, in bind.
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.startGuideline = startGuideline;
        this.commentText = commentText;
        this.dateText = dateText;
        this.likesText = likesText;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.countText = countText;
        this.endGuideline = endGuideline;
        this.avatarReviewImage = avatarReviewImage;
        this.nameReviewText = nameReviewText;
        this.reviewText = reviewText;
        this.likeCounter = likeCounter;
    }

    /**
     * Returns the stored ConstraintLayout, the same object bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it; with
     * false, null is accepted.
     */
    @NonNull
    public static ItemReviewTextBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent,
                                                final boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root instead of parent, while
        // parent still supplies layout params.
        final View root = inflater.inflate(R.layout.item_review_text, parent, false);
        if (attachToParent) {
            // The root joins parent before bind runs, so a bind failure leaves it attached.
            parent.addView(root);
        }
        // bind looks only below root, so attachment does not change its result.
        return bind(root);
    }

    /**
     * Resolves fourteen children in field order. The first missing id throws NullPointerException
     * naming it; for example, if avatar is absent, the other thirteen are never looked up.
     */
    @NonNull
    public static ItemReviewTextBinding bind(@NonNull final View rootView) {
        // Set inside every lookup call, so the message always names the lookup that failed.
        int id;
        // Assigning the generic result to ImageView performs the cast; a view of another type
        // under R.id.avatar throws ClassCastException before the null check.
        final ImageView avatar = ViewBindings.findChildViewById(rootView, id = R.id.avatar);
        if (avatar == null) {
            // getResourceName gives the package:type/entry form of id, which is appended to the
            // fixed message prefix.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            final TextView nameText = ViewBindings.findChildViewById(rootView, id = R.id.nameText);
            if (nameText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                final Guideline startGuideline = ViewBindings.findChildViewById(rootView, id = R.id.startGuideline);
                if (startGuideline == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    final EmojiAppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id = R.id.commentText);
                    if (commentText == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        final TextView dateText = ViewBindings.findChildViewById(rootView, id = R.id.dateText);
                        if (dateText == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            final TextView likesText = ViewBindings.findChildViewById(rootView, id = R.id.likesText);
                            if (likesText == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                            } else {
                                // RatingBar lookup; the cast on assignment rejects any other
                                // widget type under this id.
                                final RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id = R.id.ratingBar);
                                if (ratingBar == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                } else {
                                    // titleText is the second emoji-aware lookup; a plain TextView
                                    // under R.id.titleText fails the cast here.
                                    final EmojiAppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id = R.id.titleText);
                                    if (titleText == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                    } else {
                                        final TextView countText = ViewBindings.findChildViewById(rootView, id = R.id.countText);
                                        if (countText == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                        } else {
                                            final Guideline endGuideline = ViewBindings.findChildViewById(rootView, id = R.id.endGuideline);
                                            if (endGuideline == null) {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                            } else {
                                                // From avatarReviewImage on, the checks are flat
                                                // ifs. Each throw still exits the method, so order
                                                // and outcome match the nested branches.
                                                final ImageView avatarReviewImage = ViewBindings.findChildViewById(rootView, id = R.id.avatarReviewImage);
                                                if (avatarReviewImage == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                }
                                                final TextView nameReviewText = ViewBindings.findChildViewById(rootView, id = R.id.nameReviewText);
                                                if (nameReviewText == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                }
                                                // reviewText is resolved before likeCounter; if both
                                                // are missing, only reviewText is reported.
                                                final TextView reviewText = ViewBindings.findChildViewById(rootView, id = R.id.reviewText);
                                                if (reviewText == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                }
                                                // The final child lookup; after it, only the root
                                                // cast can still fail.
                                                final TextView likeCounter = ViewBindings.findChildViewById(rootView, id = R.id.likeCounter);
                                                if (likeCounter == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                }
                                                // The root cast is the final step. A
                                                // non-ConstraintLayout root throws
                                                // ClassCastException only after all fourteen children
                                                // were found.
                                                return new ItemReviewTextBinding(((ConstraintLayout) rootView), avatar, nameText, startGuideline, commentText, dateText, likesText, ratingBar, titleText, countText, endGuideline, avatarReviewImage, nameReviewText, reviewText, likeCounter);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

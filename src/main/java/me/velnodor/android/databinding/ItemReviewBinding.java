/*
 * Gives typed access to the item_review layout: a ConstraintLayout root and fourteen children that
 * mix text, emoji text, image, rating and guideline views. inflate creates the tree from the
 * layout resource, may add it to a parent, and then hands the root to bind. bind resolves each
 * child by id and fails on the first absence or type mismatch; only then does the private
 * constructor store the references. All fields are final, so an instance reflects only the tree it
 * was bound to.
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
 * Binding for item_review: fourteen required children under a ConstraintLayout root. Its first
 * ten fields and their lookup ids match ItemReviewTextBinding, but it inflates a different layout.
 */
public final class ItemReviewBinding implements ViewBinding {

    /**
     * Private root reference, exposed through getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    /**
     * A Guideline is a ConstraintLayout helper that draws nothing. Views constrained to it move
     * when its position is changed through this reference.
     */
    @NonNull
    public final Guideline startGuideline;

    /**
     * EmojiAppCompatTextView from androidx.emoji renders emoji through EmojiCompat; the layout
     * entry for commentText must be this class or a subclass.
     */
    @NonNull
    public final EmojiAppCompatTextView commentText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView likesText;

    /**
     * A platform RatingBar; the layout view under R.id.ratingBar must be a RatingBar or a
     * subclass.
     */
    @NonNull
    public final RatingBar ratingBar;

    /**
     * Also an emoji-aware text view, so titleText follows the same type rule as commentText.
     */
    @NonNull
    public final EmojiAppCompatTextView titleText;

    @NonNull
    public final TextView countText;

    /**
     * Second Guideline; startGuideline and endGuideline are separate lookups, and neither stands
     * in for the other.
     */
    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView reviewText;

    /**
     * seasonText and likeButton exist only in this binding. reviewText and likeCounter, though
     * past the first ten fields, are also present in ItemReviewTextBinding.
     */
    @NonNull
    public final TextView seasonText;

    /**
     * Typed TextView, so a Button under R.id.likeButton still binds, as Button extends TextView.
     */
    @NonNull
    public final TextView likeButton;

    @NonNull
    public final TextView likeCounter;

    /**
     * Argument order must match the call at the end of bind; swapping two TextView arguments there
     * would compile and wire the wrong views.
     */
    private ItemReviewBinding(@NonNull final ConstraintLayout rootView,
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
                              @NonNull final TextView reviewText,
                              @NonNull final TextView seasonText,
                              @NonNull final TextView likeButton,
                              @NonNull final TextView likeCounter) {
        // Stores each reference unchecked; all the null checks live in bind.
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
        this.reviewText = reviewText;
        this.seasonText = seasonText;
        this.likeButton = likeButton;
        this.likeCounter = likeCounter;
    }

    /**
     * Returns the ConstraintLayout stored at construction, the same object that was passed to
     * bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it; with
     * false, null is accepted.
     */
    @NonNull
    public static ItemReviewBinding inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup parent,
                                            final boolean attachToParent) {
        // attachToRoot is false, so the call returns the inflated root rather than parent, while
        // parent still supplies layout params for it.
        final View root = inflater.inflate(R.layout.item_review, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a bind failure leaves the root already added to
            // parent.
            parent.addView(root);
        }
        // bind searches below root, so the result is the same whether or not the root was
        // attached.
        return bind(root);
    }

    /**
     * Looks up the fourteen children in field order. A missing id throws NullPointerException with the
     * resource name. A view of the wrong type throws ClassCastException at its assignment, because
     * the generic result is cast there.
     */
    @NonNull
    public static ItemReviewBinding bind(@NonNull final View rootView) {
        // Updated inside every lookup call, so the failure message always names the lookup that
        // just failed.
        int id;
        // With avatar missing, the message names the avatar id and none of the other thirteen
        // children is searched.
        final ImageView avatar = ViewBindings.findChildViewById(rootView, id = R.id.avatar);
        if (avatar == null) {
            // getResourceName returns the package:type/entry form of id, which is appended to the
            // fixed prefix.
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
                                // The seventh lookup; reaching it means the six children before it
                                // were all found.
                                final RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id = R.id.ratingBar);
                                if (ratingBar == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                } else {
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
                                                // From reviewText on, the checks are flat ifs. Each
                                                // throw exits the method, so the order and outcome
                                                // match the nested form above.
                                                final TextView reviewText = ViewBindings.findChildViewById(rootView, id = R.id.reviewText);
                                                if (reviewText == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                }
                                                final TextView seasonText = ViewBindings.findChildViewById(rootView, id = R.id.seasonText);
                                                if (seasonText == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                }
                                                // likeButton is resolved before likeCounter; if both
                                                // are missing, only likeButton is reported.
                                                final TextView likeButton = ViewBindings.findChildViewById(rootView, id = R.id.likeButton);
                                                if (likeButton == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                }
                                                // The last child lookup; after it, only the root
                                                // cast at the return can still fail.
                                                final TextView likeCounter = ViewBindings.findChildViewById(rootView, id = R.id.likeCounter);
                                                if (likeCounter == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                }
                                                // The root cast comes last. A non-ConstraintLayout
                                                // root fails only after all fourteen children were found.
                                                return new ItemReviewBinding(((ConstraintLayout) rootView), avatar, nameText, startGuideline, commentText, dateText, likesText, ratingBar, titleText, countText, endGuideline, reviewText, seasonText, likeButton, likeCounter);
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

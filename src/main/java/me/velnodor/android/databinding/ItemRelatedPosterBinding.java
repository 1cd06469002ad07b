/*
 * Turns the item_related_poster layout into a typed holder whose CardView root and twenty-four
 * child references are fixed at construction. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and then passes the root to bind. bind resolves each
 * child by id in one fixed order and calls the private constructor only after all lookups succeed.
 * Any failure in bind ends in an exception, so a caller never receives a partly filled instance,
 * and the instance keeps no state beyond these references.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Binding for item_related_poster: a CardView root with twenty-four required child references. A
 * layout variant lacking any one of them cannot be bound.
 */
public final class ItemRelatedPosterBinding implements ViewBinding {

    /**
     * Private and exposed through getRoot as a CardView; bind casts the incoming view to this type
     * only as its final step.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Typed TextView, so the view found under R.id.title must be a TextView or a subclass such as
     * Button, or bind fails with ClassCastException.
     */
    @NonNull
    public final TextView title;

    /**
     * A LinearLayout reference; replacing that element in the layout with another container type
     * makes bind throw ClassCastException at this lookup.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ImageView posterImage;

    /**
     * Held as plain View, so any widget with this id passes the lookup; only a missing id can make
     * it fail.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView playIcon;

    /**
     * A ConstraintLayout Group, which draws nothing itself. Visibility set on it is applied to
     * every view it references in the layout, so the referenced views show or hide together.
     */
    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final ImageView cover;

    /**
     * TextView found under R.id.label; like the other text fields, it accepts any TextView
     * subclass from the layout.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView yearText;

    /**
     * Another Group. Its referenced ids are listed in the layout, not in this class, so changing
     * what it toggles needs no change here.
     */
    @NonNull
    public final Group extraGroup;

    @NonNull
    public final Group footerGroup;

    @NonNull
    public final ImageView arrowImage;

    /**
     * First field whose lookup in bind uses the flat if form; its place in the lookup order is
     * unchanged by that.
     */
    @NonNull
    public final ImageView filmImage;

    @NonNull
    public final TextView filmTitle;

    @NonNull
    public final TextView dateTitle;

    @NonNull
    public final TextView userRate;

    /**
     * Although this is a Group and not a ViewGroup, it is bound from R.id.watchedLayout. Turning
     * that element into a real container makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final Group watchedLayout;

    /**
     * Same rule as watchedLayout: the element behind R.id.threeDotsLayout must be a Group.
     */
    @NonNull
    public final Group threeDotsLayout;

    /**
     * A LinearLayout, unlike the Group fields above, so it is an actual container with its own
     * children.
     */
    @NonNull
    public final LinearLayout episodesLayout;

    /**
     * ImageView-typed; a ProgressBar under this id would throw ClassCastException in bind, as
     * ProgressBar does not extend ImageView.
     */
    @NonNull
    public final ImageView unwatchedEpisodeProgress;

    /**
     * The last reference resolved by bind and the last constructor argument. Adding a field means
     * extending both the lookups and that argument list in the same order.
     */
    @NonNull
    public final TextView unwatchedEpisodesCounter;

    /**
     * Argument order must match the call at the end of bind. Two adjacent arguments of the same
     * type, such as two TextViews, would still compile if swapped and would wire the wrong views.
     */
    private ItemRelatedPosterBinding(@NonNull final CardView rootView,
                                     @NonNull final TextView title,
                                     @NonNull final LinearLayout infoLayout,
                                     @NonNull final ImageView posterImage,
                                     @NonNull final View overlay,
                                     @NonNull final TextView subtitle,
                                     @NonNull final ImageView thumbnail,
                                     @NonNull final ImageView playIcon,
                                     @NonNull final Group detailsGroup,
                                     @NonNull final ImageView cover,
                                     @NonNull final TextView label,
                                     @NonNull final TextView ratingText,
                                     @NonNull final TextView yearText,
                                     @NonNull final Group extraGroup,
                                     @NonNull final Group footerGroup,
                                     @NonNull final ImageView arrowImage,
                                     @NonNull final ImageView filmImage,
                                     @NonNull final TextView filmTitle,
                                     @NonNull final TextView dateTitle,
                                     @NonNull final TextView userRate,
                                     @NonNull final Group watchedLayout,
                                     @NonNull final Group threeDotsLayout,
                                     @NonNull final LinearLayout episodesLayout,
                                     @NonNull final ImageView unwatchedEpisodeProgress,
                                     @NonNull final TextView unwatchedEpisodesCounter) {
        // Plain assignments with no checks; bind has already checked every argument for null.
        this.rootView = rootView;
        this.title = title;
        this.infoLayout = infoLayout;
        this.posterImage = posterImage;
        this.overlay = overlay;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
        this.playIcon = playIcon;
        this.detailsGroup = detailsGroup;
        this.cover = cover;
        this.label = label;
        this.ratingText = ratingText;
        this.yearText = yearText;
        this.extraGroup = extraGroup;
        this.footerGroup = footerGroup;
        this.arrowImage = arrowImage;
        this.filmImage = filmImage;
        this.filmTitle = filmTitle;
        this.dateTitle = dateTitle;
        this.userRate = userRate;
        this.watchedLayout = watchedLayout;
        this.threeDotsLayout = threeDotsLayout;
        this.episodesLayout = episodesLayout;
        this.unwatchedEpisodeProgress = unwatchedEpisodeProgress;
        this.unwatchedEpisodesCounter = unwatchedEpisodesCounter;
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the cast CardView, so callers need no
     * cast of their own.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the stored root, the same object on every call.
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly; with false, parent may be null.
     */
    @NonNull
    public static ItemRelatedPosterBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent,
                                                   final boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. LayoutInflater then uses parent
        // only to build layout params from the root's layout attributes, and returns the inflated
        // root itself rather than parent, which is what bind needs.
        final View root = inflater.inflate(R.layout.item_related_poster, parent, false);
        if (attachToParent) {
            // Adds the root before bind runs, so if bind throws, the view is already a child of
            // parent.
            parent.addView(root);
        }
        // Attachment does not affect the result, since bind searches only below root.
        return bind(root);
    }

    /**
     * Resolves the twenty-four children in declaration order. The first absent one ends the walk
     * with a NullPointerException carrying its resource name; for example, if title is missing, the
     * other twenty-three are never looked up.
     */
    @NonNull
    public static ItemRelatedPosterBinding bind(@NonNull final View rootView) {
        // Reassigned inside each lookup call, so when a check fails it still holds that lookup's
        // id for the message.
        int id;
        // The generic result is cast by this assignment; a view under R.id.title that is not a
        // TextView throws ClassCastException before the null check.
        final TextView title = ViewBindings.findChildViewById(rootView, id = R.id.title);
        if (title == null) {
            // getResourceName gives the package:type/entry form of the id, so the message points
            // at the exact layout entry that is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            final LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id = R.id.infoLayout);
            if (infoLayout == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                final ImageView posterImage = ViewBindings.findChildViewById(rootView, id = R.id.posterImage);
                if (posterImage == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    // This is a View-typed lookup, so the assignment has no narrowing cast that
                    // could fail.
                    final View overlay = ViewBindings.findChildViewById(rootView, id = R.id.overlay);
                    if (overlay == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        final TextView subtitle = ViewBindings.findChildViewById(rootView, id = R.id.subtitle);
                        if (subtitle == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            final ImageView thumbnail = ViewBindings.findChildViewById(rootView, id = R.id.thumbnail);
                            if (thumbnail == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                            } else {
                                final ImageView playIcon = ViewBindings.findChildViewById(rootView, id = R.id.playIcon);
                                if (playIcon == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                } else {
                                    // A Group is looked up like any other view; findChildViewById
                                    // does not treat helpers differently from drawn widgets.
                                    final Group detailsGroup = ViewBindings.findChildViewById(rootView, id = R.id.detailsGroup);
                                    if (detailsGroup == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                    } else {
                                        final ImageView cover = ViewBindings.findChildViewById(rootView, id = R.id.cover);
                                        if (cover == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                        } else {
                                            final TextView label = ViewBindings.findChildViewById(rootView, id = R.id.label);
                                            if (label == null) {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                            } else {
                                                final TextView ratingText = ViewBindings.findChildViewById(rootView, id = R.id.ratingText);
                                                if (ratingText == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                } else {
                                                    final TextView yearText = ViewBindings.findChildViewById(rootView, id = R.id.yearText);
                                                    if (yearText == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                    } else {
                                                        // extraGroup and footerGroup are resolved one after
                                                        // the other; if both are absent, only extraGroup
                                                        // appears in the message.
                                                        final Group extraGroup = ViewBindings.findChildViewById(rootView, id = R.id.extraGroup);
                                                        if (extraGroup == null) {
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                        } else {
                                                            final Group footerGroup = ViewBindings.findChildViewById(rootView, id = R.id.footerGroup);
                                                            if (footerGroup == null) {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                            } else {
                                                                final ImageView arrowImage = ViewBindings.findChildViewById(rootView, id = R.id.arrowImage);
                                                                if (arrowImage == null) {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                } else {
                                                                    // From filmImage on, the checks are flat ifs instead
                                                                    // of nested else branches. Each throw still leaves
                                                                    // the method, so order and outcome are unchanged.
                                                                    final ImageView filmImage = ViewBindings.findChildViewById(rootView, id = R.id.filmImage);
                                                                    if (filmImage == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                    }
                                                                    final TextView filmTitle = ViewBindings.findChildViewById(rootView, id = R.id.filmTitle);
                                                                    if (filmTitle == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                    }
                                                                    final TextView dateTitle = ViewBindings.findChildViewById(rootView, id = R.id.dateTitle);
                                                                    if (dateTitle == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                    }
                                                                    final TextView userRate = ViewBindings.findChildViewById(rootView, id = R.id.userRate);
                                                                    if (userRate == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                    }
                                                                    final Group watchedLayout = ViewBindings.findChildViewById(rootView, id = R.id.watchedLayout);
                                                                    if (watchedLayout == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                    }
                                                                    final Group threeDotsLayout = ViewBindings.findChildViewById(rootView, id = R.id.threeDotsLayout);
                                                                    if (threeDotsLayout == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                    }
                                                                    // A LinearLayout lookup; the view with this id must
                                                                    // be a LinearLayout or a subclass.
                                                                    final LinearLayout episodesLayout = ViewBindings.findChildViewById(rootView, id = R.id.episodesLayout);
                                                                    if (episodesLayout == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                    }
                                                                    final ImageView unwatchedEpisodeProgress = ViewBindings.findChildViewById(rootView, id = R.id.unwatchedEpisodeProgress);
                                                                    if (unwatchedEpisodeProgress == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                    }
                                                                    // The final lookup; passing it means all twenty-four
                                                                    // ids resolved with compatible types.
                                                                    final TextView unwatchedEpisodesCounter = ViewBindings.findChildViewById(rootView, id = R.id.unwatchedEpisodesCounter);
                                                                    if (unwatchedEpisodesCounter == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                    }
                                                                    // The CardView cast is the last step, so a root of
                                                                    // another type throws ClassCastException only after
                                                                    // all twenty-four children were found. The arguments
                                                                    // follow the constructor's order.
                                                                    return new ItemRelatedPosterBinding((CardView) rootView, title, infoLayout, posterImage, overlay, subtitle, thumbnail, playIcon, detailsGroup, cover, label, ratingText, yearText, extraGroup, footerGroup, arrowImage, filmImage, filmTitle, dateTitle, userRate, watchedLayout, threeDotsLayout, episodesLayout, unwatchedEpisodeProgress, unwatchedEpisodesCounter);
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
                }
            }
        }
    }
}

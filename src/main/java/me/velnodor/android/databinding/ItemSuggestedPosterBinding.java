/*
 * Gives typed access to the views of the item_suggested_poster layout. inflate creates the view
 * tree and hands its root to bind, which looks up every required child by ID and passes them to
 * the private constructor only when all are found. bind is the only place lookups happen, so a
 * caller that already holds an inflated view can call it directly and skip inflate. A missing
 * child stops construction with a NullPointerException naming that child's resource.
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
 * Holds the root CardView and twenty-four child views of R.layout.item_suggested_poster, all looked
 * up once in bind. Every field is final and non-null once constructed.
 */
public final class ItemSuggestedPosterBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type from
     * View to CardView.
     */
    private final CardView root;

    /**
     * Holds the view found at R.id.title.
     */
    public final TextView titleView;

    /**
     * Holds the view found at R.id.info; the layout has no ID named container.
     */
    public final LinearLayout container;

    /**
     * Holds R.id.poster.
     */
    public final ImageView posterImage;

    /**
     * Holds R.id.ui_overlay_view, typed as plain View, so only View methods are available on it
     * without a cast.
     */
    public final View overlay;

    /**
     * Holds R.id.poster_subtitle.
     */
    public final TextView subtitleView;

    /**
     * Holds R.id.cover.
     */
    public final ImageView coverImage;

    /**
     * Holds R.id.poster_avatar.
     */
    public final ImageView avatarImage;

    /**
     * Holds R.id.action_group, a ConstraintLayout Group, which applies a visibility change to all
     * the views it references in one call.
     */
    public final Group actionGroup;

    /**
     * Holds R.id.badge.
     */
    public final ImageView badgeImage;

    /**
     * Holds R.id.poster_name.
     */
    public final TextView nameView;

    /**
     * Holds R.id.count.
     */
    public final TextView countView;

    /**
     * Holds R.id.status.
     */
    public final TextView statusView;

    /**
     * Holds R.id.stats_group, another Group.
     */
    public final Group statsGroup;

    /**
     * Holds R.id.extra_group, another Group.
     */
    public final Group extraGroup;

    /**
     * Holds R.id.icon.
     */
    public final ImageView iconImage;

    /**
     * Holds R.id.filmImage.
     */
    public final ImageView filmImage;

    /**
     * Holds R.id.filmTitle.
     */
    public final TextView filmTitle;

    /**
     * Holds R.id.dateTitle.
     */
    public final TextView dateTitle;

    /**
     * Holds R.id.userRate.
     */
    public final TextView userRate;

    /**
     * Holds R.id.watchedLayout, which is a ConstraintLayout Group rather than a container, so it
     * has no children of its own.
     */
    public final Group watchedLayout;

    /**
     * Holds R.id.threeDotsLayout, also a Group, not a container.
     */
    public final Group threeDotsLayout;

    /**
     * Holds R.id.episodesLayout, which is a real LinearLayout container.
     */
    public final LinearLayout episodesLayout;

    /**
     * Holds R.id.unwatchedEpisodeProgress.
     */
    public final ImageView unwatchedEpisodeProgress;

    /**
     * Holds R.id.unwatchedEpisodesCounter.
     */
    public final TextView unwatchedEpisodesCounter;

    @NonNull
    public static ItemSuggestedPosterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true, inflate would return parent instead of the new view; passing
        // false keeps rootView as the inflated root that bind must search, and a non-null parent
        // then only shapes its layout params.
        final View rootView = inflater.inflate(R.layout.item_suggested_poster, parent, false);
        // Attachment is done by hand after inflation; parent must be non-null whenever
        // attachToParent is true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs after any attachment, so if a child is missing the exception is thrown while
        // the view is already added to parent.
        return bind(rootView);
    }

    @NonNull public static ItemSuggestedPosterBinding bind(@NonNull View rootView) {
        // Set to the ID of each lookup just before it runs, so that when control leaves the
        // labelled block, id names the view that was not found.
        int id;
        // The success path returns from inside this block, so falling out of it, whether through a
        // failed null check or a break, always means some lookup failed.
        missingId:
        {
            id = R.id.title;
            // findChildViewById searches the views below rootView and is generic in its return
            // type, so this assignment compiles as TextView but throws ClassCastException if the
            // view with that ID is of another class.
            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title);
            if (titleView != null) {
                id = R.id.info;
                // The order of these lookups fixes which ID is reported when several are missing;
                // for example, with both info and cover absent, the message names info.
                LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.info);
                if (container != null) {
                    id = R.id.poster;
                    ImageView posterImage = ViewBindings.findChildViewById(rootView, R.id.poster);
                    if (posterImage != null) {
                        id = R.id.ui_overlay_view;
                        // Example: a layout lacking ui_overlay_view passes the first three checks,
                        // leaves id as R.id.ui_overlay_view, and throws naming ui_overlay_view.
                        View overlay = ViewBindings.findChildViewById(rootView, R.id.ui_overlay_view);
                        if (overlay != null) {
                            id = R.id.poster_subtitle;
                            TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.poster_subtitle);
                            if (subtitleView != null) {
                                id = R.id.cover;
                                ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.cover);
                                if (coverImage != null) {
                                    id = R.id.poster_avatar;
                                    ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.poster_avatar);
                                    if (avatarImage != null) {
                                        id = R.id.action_group;
                                        Group actionGroup = ViewBindings.findChildViewById(rootView, R.id.action_group);
                                        if (actionGroup != null) {
                                            id = R.id.badge;
                                            ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.badge);
                                            if (badgeImage != null) {
                                                id = R.id.poster_name;
                                                TextView nameView = ViewBindings.findChildViewById(rootView, R.id.poster_name);
                                                if (nameView != null) {
                                                    id = R.id.count;
                                                    TextView countView = ViewBindings.findChildViewById(rootView, R.id.count);
                                                    if (countView != null) {
                                                        id = R.id.status;
                                                        TextView statusView = ViewBindings.findChildViewById(rootView, R.id.status);
                                                        if (statusView != null) {
                                                            id = R.id.stats_group;
                                                            Group statsGroup = ViewBindings.findChildViewById(rootView, R.id.stats_group);
                                                            if (statsGroup != null) {
                                                                id = R.id.extra_group;
                                                                Group extraGroup = ViewBindings.findChildViewById(rootView, R.id.extra_group);
                                                                if (extraGroup != null) {
                                                                    id = R.id.icon;
                                                                    ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.icon);
                                                                    if (iconImage != null) {
                                                                        id = R.id.filmImage;
                                                                        // From here on, the lookups use early breaks instead
                                                                        // of nested ifs. The behaviour is the same, because
                                                                        // id is still assigned before each lookup and break
                                                                        // leaves the block carrying that id.
                                                                        ImageView filmImage = ViewBindings.findChildViewById(rootView, id);
                                                                        // If R.id.filmImage is absent, id stays
                                                                        // R.id.filmImage and the exception message ends with
                                                                        // id/filmImage.
                                                                        if (filmImage == null) {
                                                                            break missingId;
                                                                        }

                                                                        id = R.id.filmTitle;
                                                                        TextView filmTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (filmTitle == null) {
                                                                            break missingId;
                                                                        }

                                                                        id = R.id.dateTitle;
                                                                        TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (dateTitle == null) {
                                                                            break missingId;
                                                                        }

                                                                        id = R.id.userRate;
                                                                        TextView userRate = ViewBindings.findChildViewById(rootView, id);
                                                                        if (userRate == null) {
                                                                            break missingId;
                                                                        }

                                                                        id = R.id.watchedLayout;
                                                                        Group watchedLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (watchedLayout == null) {
                                                                            break missingId;
                                                                        }

                                                                        id = R.id.threeDotsLayout;
                                                                        Group threeDotsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (threeDotsLayout == null) {
                                                                            break missingId;
                                                                        }

                                                                        id = R.id.episodesLayout;
                                                                        LinearLayout episodesLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (episodesLayout == null) {
                                                                            break missingId;
                                                                        }

                                                                        id = R.id.unwatchedEpisodeProgress;
                                                                        ImageView unwatchedEpisodeProgress = ViewBindings.findChildViewById(rootView, id);
                                                                        if (unwatchedEpisodeProgress == null) {
                                                                            break missingId;
                                                                        }

                                                                        id = R.id.unwatchedEpisodesCounter;
                                                                        TextView unwatchedEpisodesCounter = ViewBindings.findChildViewById(rootView, id);
                                                                        if (unwatchedEpisodesCounter == null) {
                                                                            break missingId;
                                                                        }

                                                                        // Reached only when all twenty-four lookups succeeded;
                                                                        // the cast throws ClassCastException if the layout
                                                                        // root is not a CardView.
                                                                        return new ItemSuggestedPosterBinding((CardView) rootView, titleView, container, posterImage, overlay, subtitleView, coverImage, avatarImage, actionGroup, badgeImage, nameView, countView, statusView, statsGroup, extraGroup, iconImage, filmImage, filmTitle, dateTitle, userRate, watchedLayout, threeDotsLayout, episodesLayout, unwatchedEpisodeProgress, unwatchedEpisodesCounter);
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
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message shows a readable resource name rather than a bare integer.
        final String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a binding with a null field, which is what the
        // NonNull annotations promise.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind, which has already null-checked every argument and
     * cast the root.
     */
    private ItemSuggestedPosterBinding(CardView root, TextView titleView, LinearLayout container,
        ImageView posterImage, View overlay, TextView subtitleView, ImageView coverImage,
        ImageView avatarImage, Group actionGroup, ImageView badgeImage, TextView nameView,
        TextView countView, TextView statusView, Group statsGroup, Group extraGroup,
        ImageView iconImage,
        ImageView filmImage,
        TextView filmTitle,
        TextView dateTitle,
        TextView userRate,
        Group watchedLayout,
        Group threeDotsLayout,
        LinearLayout episodesLayout,
        ImageView unwatchedEpisodeProgress,
        TextView unwatchedEpisodesCounter) {
        this.root = root;
        this.titleView = titleView;
        this.container = container;
        this.posterImage = posterImage;
        this.overlay = overlay;
        this.subtitleView = subtitleView;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.actionGroup = actionGroup;
        this.badgeImage = badgeImage;
        this.nameView = nameView;
        this.countView = countView;
        this.statusView = statusView;
        this.statsGroup = statsGroup;
        this.extraGroup = extraGroup;
        this.iconImage = iconImage;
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
     * Returns the same CardView that bind received, typed as CardView rather than View.
     */
    @NonNull @Override public CardView getRoot() {
        return root;
    }
}

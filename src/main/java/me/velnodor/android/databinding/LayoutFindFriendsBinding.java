/*
 * Gives typed access to the layout_find_friends views: a CardView root holding an icon and two
 * parallel sets of switch, title, subtitle and Group. inflate creates the tree, attaches it to
 * parent only when asked, and passes its root to bind, which looks up all nine children and hands
 * them to the private constructor. Any missing child aborts with a NullPointerException naming its
 * resource, so a returned binding has every field set. Callers that already hold an inflated view
 * can call bind directly.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class LayoutFindFriendsBinding implements ViewBinding {

    private final CardView root;

    /**
     * Holds R.id.find_friends_icon.
     */
    public final ImageView iconImage;

    /**
     * Holds R.id.first_switch as an android.widget.Switch; a view of another class at that ID
     * makes bind throw ClassCastException.
     */
    public final Switch firstSwitch;

    /**
     * Holds the view found at R.id.first.
     */
    public final TextView firstTitle;

    /**
     * Holds R.id.first_group, a ConstraintLayout Group that applies a visibility change to the
     * views it references.
     */
    public final Group firstGroup;

    /**
     * Holds R.id.second_switch.
     */
    public final Switch secondSwitch;

    /**
     * Holds the view found at R.id.second.
     */
    public final TextView secondTitle;

    /**
     * Holds R.id.second_group.
     */
    public final Group secondGroup;

    /**
     * Holds R.id.first_subtitle; it is looked up after both groups, so it is reported missing only
     * when all earlier IDs were found.
     */
    public final TextView firstSubtitle;

    /**
     * Holds R.id.second_subtitle, the last ID checked.
     */
    public final TextView secondSubtitle;

    @NonNull
    public static LayoutFindFriendsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout_find_friends root instead of parent.
        final View rootView = inflater.inflate(R.layout.layout_find_friends, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull public static LayoutFindFriendsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order find_friends_icon, first_switch, first, first_group,
            // second_switch, second, second_group, first_subtitle, second_subtitle; if both first
            // and second_group are missing, the message names first.
            id = R.id.find_friends_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.find_friends_icon);
            if (iconImage != null) {
                id = R.id.first_switch;
                Switch firstSwitch = ViewBindings.findChildViewById(rootView, R.id.first_switch);
                if (firstSwitch != null) {
                    id = R.id.first;
                    TextView firstTitle = ViewBindings.findChildViewById(rootView, R.id.first);
                    if (firstTitle != null) {
                        id = R.id.first_group;
                        Group firstGroup = ViewBindings.findChildViewById(rootView, R.id.first_group);
                        if (firstGroup != null) {
                            id = R.id.second_switch;
                            Switch secondSwitch = ViewBindings.findChildViewById(rootView, R.id.second_switch);
                            if (secondSwitch != null) {
                                id = R.id.second;
                                TextView secondTitle = ViewBindings.findChildViewById(rootView, R.id.second);
                                if (secondTitle != null) {
                                    id = R.id.second_group;
                                    Group secondGroup = ViewBindings.findChildViewById(rootView, R.id.second_group);
                                    if (secondGroup != null) {
                                        id = R.id.first_subtitle;
                                        TextView firstSubtitle = ViewBindings.findChildViewById(rootView, R.id.first_subtitle);
                                        if (firstSubtitle != null) {
                                            id = R.id.second_subtitle;
                                            TextView secondSubtitle = ViewBindings.findChildViewById(rootView, R.id.second_subtitle);
                                            if (secondSubtitle != null) {
                                                // All nine lookups have succeeded here; the cast
                                                // throws ClassCastException if the root is not a
                                                // CardView.
                                                return new LayoutFindFriendsBinding((CardView) rootView, iconImage, firstSwitch, firstTitle, firstGroup, secondSwitch, secondTitle, secondGroup, firstSubtitle, secondSubtitle);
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
        // getResourceName gives the package:type/entry name; for example, a missing second switch
        // produces a message ending in id/second_switch.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances exist only through bind, with every argument already checked non-null.
     */
    private LayoutFindFriendsBinding(CardView root, ImageView iconImage, Switch firstSwitch,
        TextView firstTitle, Group firstGroup, Switch secondSwitch, TextView secondTitle,
        Group secondGroup, TextView firstSubtitle, TextView secondSubtitle) {
        this.root = root;
        this.iconImage = iconImage;
        this.firstSwitch = firstSwitch;
        this.firstTitle = firstTitle;
        this.firstGroup = firstGroup;
        this.secondSwitch = secondSwitch;
        this.secondTitle = secondTitle;
        this.secondGroup = secondGroup;
        this.firstSubtitle = firstSubtitle;
        this.secondSubtitle = secondSubtitle;
    }

    @NonNull @Override public CardView getRoot() {
        return root;
    }
}

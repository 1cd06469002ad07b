/*
 * Binds the item_user layout: a RelativeLayout root with avatar, name and subtitle children,
 * looked up in that order. inflate calls bind after any attachment. bind either returns a complete
 * binding or throws NullPointerException naming the first missing ID.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class ItemUserBinding implements ViewBinding {

    private final RelativeLayout root;

    public final ImageView avatarImage;

    public final TextView nameView;

    public final TextView subtitleView;

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the item_user root; parent, if given, only
        // shapes its layout params.
        final View rootView = inflater.inflate(R.layout.item_user, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, since addView is called on it directly.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull public static ItemUserBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that, when the block is left, it names the lookup
            // that failed; for example, a missing name leaves id as R.id.name.
            id = R.id.avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatarImage != null) {
                id = R.id.name;
                TextView nameView = ViewBindings.findChildViewById(rootView, R.id.name);
                if (nameView != null) {
                    id = R.id.subtitle;
                    TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitle);
                    if (subtitleView != null) {

                        // Reached only when all three lookups succeed; the root must be a
                        // RelativeLayout or the cast throws ClassCastException.
                        return new ItemUserBinding((RelativeLayout) rootView, avatarImage, nameView, subtitleView);
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemUserBinding(RelativeLayout root, ImageView avatarImage, TextView nameView,
        TextView subtitleView) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
    }

    @NonNull @Override public RelativeLayout getRoot() {
        return root;
    }

}

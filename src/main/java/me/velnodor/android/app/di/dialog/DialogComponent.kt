/*
 * Dagger subcomponent under DialogScope that injects six fragments with presenters built by
 * DialogModule. Callers get it through the no-argument Builder and then call the inject method
 * that matches the fragment's type.
 */
package me.velnodor.android.app.di.dialog

import dagger.Subcomponent
import me.velnodor.android.app.di.scopes.DialogScope
import me.velnodor.android.app.ui.fragment.ChangeStatusFragment
import me.velnodor.android.app.ui.fragment.ChangeStatusShowFragment
import me.velnodor.android.app.ui.fragment.DeprecatedMessageFragment
import me.velnodor.android.app.ui.fragment.FollowUserFragment
import me.velnodor.android.app.ui.fragment.ReviewEditFragment
import me.velnodor.android.app.ui.fragment.ShareProfileFragment

@DialogScope
@Subcomponent(modules = [DialogModule::class])
interface DialogComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): DialogComponent
    }

    /**
     * Members injection is generated per parameter type, so each fragment must be passed to its
     * own method.
     */
    fun injectShareProfileFragment(fragment: ShareProfileFragment)

    fun injectChangeStatusShowFragment(fragment: ChangeStatusShowFragment)

    fun injectFollowUserFragment(fragment: FollowUserFragment)

    fun injectDeprecatedMessageFragment(fragment: DeprecatedMessageFragment)

    fun injectReviewEditFragment(fragment: ReviewEditFragment)

    fun injectChangeStatusFragment(fragment: ChangeStatusFragment)
}

package me.velnodor.android.app.di.userlist

import dagger.Subcomponent
import me.velnodor.android.app.ui.fragment.UserListFragment

/**
 * No scope declared; its bindings come from UsersModule and the parent component.
 */
@Subcomponent(modules = [UsersModule::class])
interface UsersComponent {
    fun inject(fragment: UserListFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): UsersComponent
    }
}

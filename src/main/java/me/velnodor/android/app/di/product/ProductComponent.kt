/*
 * Dagger subcomponent under ProductScope, built only from ProductModule by an input-free builder,
 * whose single inject method fills ProductFragment.
 */
package me.velnodor.android.app.di.product

import dagger.Subcomponent
import me.velnodor.android.app.di.scopes.ProductScope
import me.velnodor.android.app.ui.fragment.ProductFragment

@ProductScope
@Subcomponent(modules = [ProductModule::class])
interface ProductComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): ProductComponent
    }

    fun inject(fragment: ProductFragment)
}

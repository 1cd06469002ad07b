/*
 * Declares the subcomponent that injects ArticleTeletypeFragment, using bindings from
 * ArticleTeletypeModule plus everything the parent graph provides.
 */
package me.velnodor.android.app.di.article

import dagger.Subcomponent

import me.velnodor.android.app.di.scopes.ArticleScope
import me.velnodor.android.app.ui.fragment.ArticleTeletypeFragment

@ArticleScope
@Subcomponent(
    modules = [ArticleTeletypeModule::class]
)
interface ArticleComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): ArticleComponent
    }

    fun inject(fragment: ArticleTeletypeFragment)

}

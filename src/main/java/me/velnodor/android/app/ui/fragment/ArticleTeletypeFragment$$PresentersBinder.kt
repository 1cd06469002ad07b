/*
 * Binds an ArticleTeletypePresenter into ArticleTeletypeFragment through Moxy: initPresenter on
 * the fragment builds the presenter, and bind stores it in articlePresenter.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.ArticleTeletypePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for ArticleTeletypeFragment, with a single presenter field.
 */
class `ArticleTeletypeFragment$$PresentersBinder` : PresenterBinder<ArticleTeletypeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ArticleTeletypeFragment>> {
        return mutableListOf(ArticlePresenterBinder())
    }

    /**
     * The name must match the property articlePresenter in the fragment.
     */
    inner class ArticlePresenterBinder : PresenterField<ArticleTeletypeFragment>("articlePresenter", null, ArticleTeletypePresenter::class.java) {
        override fun bind(target: ArticleTeletypeFragment, presenter: MvpPresenter<*>) {
            // Casting to ArticleTeletypePresenter throws ClassCastException when the provided
            // presenter has another type.
            target.articlePresenter = presenter as ArticleTeletypePresenter
        }

        override fun providePresenter(delegateTag: ArticleTeletypeFragment): MvpPresenter<*> {
            // The fragment's method here is initPresenter, not providePresenter, so renaming it on
            // the fragment needs the same change here.
            return delegateTag.initPresenter()
        }
    }

}

/*
 * Tells Moxy that GenreFragment has one presenter field: tag "genrePresenter", no presenterId,
 * type GenrePresenter. providePresenter defers to the fragment, so the injected instance is first
 * set up from the fragment's arguments. bind writes whichever presenter Moxy hands over back into
 * the fragment's field.
 */
package me.velnodor.android.app.ui.fragment

import java.util.ArrayList
import me.velnodor.android.app.presentation.presenter.GenrePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `GenreFragment$$PresentersBinder` : PresenterBinder<GenreFragment>() {
    override fun getPresenterFields(): List<PresenterField<in GenreFragment>> {
        return ArrayList<PresenterField<in GenreFragment>>(1).apply {
            add(GenrePresenterBinder())
        }
    }

    inner class GenrePresenterBinder : PresenterField<GenreFragment>(
        "genrePresenter",  // tag
        null,  // presenterId
        GenrePresenter::class.java
    ) {
        override fun bind(target: GenreFragment, presenter: MvpPresenter<*>) {
            target.genrePresenter = presenter as GenrePresenter
        }

        override fun providePresenter(delegateTag: GenreFragment): MvpPresenter<*> {
            return delegateTag.providePresenterWithArgs()
        }
    }
}

/*
 * Reacts to a successful add-many response by showing a message, setting moviesWatched to the
 * selection's element count, emitting true on auth events, then reloading the collection.
 */
package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.data.entities.responses.AddToWantManyResponse

class AddCollectionResponseHandler : (AddToWantManyResponse) -> Unit {
    /**
     * Must be assigned before invoke runs, or the lateinit access throws.
     */
    lateinit var presenter: CollectionPresenter
    override fun invoke(response: AddToWantManyResponse) {
        presenter.viewState.showMessage()
        presenter.selection?.let {
            it.elements?.let {
                presenter.selection?.moviesWatched = it.size
            }
        }
        presenter.getAuthInteractor().authEvents.accept(true)
        presenter.getCollection()
    }

}

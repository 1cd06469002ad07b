package me.velnodor.android.app.presentation.interactors

import io.reactivex.Single

interface IDataInteractor {
    /**
     * All results arrive together in one emission.
     */
    fun fetchByIds(ids: List<Long>): Single<List<MustEntity>>
}

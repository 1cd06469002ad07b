package me.velnodor.android.app.presentation.interactors

import io.reactivex.Single

interface ITeletypeInteractor {
    /**
     * Emits the response for the posted teletype.
     */
    fun postTeletype(name: String, description: String): Single<TeletypeResponse>

    fun getTeletype(id: Long): Single<TeletypeResponse>
}

package me.velnodor.android.app.data

import io.reactivex.subjects.Subject

import javax.inject.Inject

import okhttp3.Response

import timber.log.Timber

/**
 * Logs failed responses with their code and message through Timber, and does nothing else. It has
 * no status subject: getErrorSubject throws, so callers must not ask it for one.
 */
class ErrorImageDownloadHandler @Inject constructor() : IErrorHandler {
    override fun getErrorSubject(): Subject<Any> {
        throw UnsupportedOperationException()
    }

    override fun handleResponse(response: Response) {
        if (!response.isSuccessful) {
            Timber.e("Error downloading image: ${response.code()} - ${response.message()}")
        }
    }
}

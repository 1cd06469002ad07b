package me.velnodor.android.app.data

import io.reactivex.subjects.PublishSubject

import okhttp3.Response

interface IErrorHandler {
    /**
     * Emits Deprecated or Unsupported instances, hence the Any type.
     */
    fun getErrorSubject(): PublishSubject<Any>
    fun handleResponse(response: Response)
}

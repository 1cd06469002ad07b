/*
 * Receives HTTP responses and exposes a subject for the status objects they trigger.
 */
package me.velnodor.android.app.data

import io.reactivex.subjects.Subject

import okhttp3.Response

interface IErrorHandler {
    fun getErrorSubject(): Subject<Any>
    fun handleResponse(response: Response)
}

/*
 * A single shared ChangeEvent instance that carries no data.
 */
package me.velnodor.android.app.domain.interactors

object ChangeFromGallery : ChangeEvent

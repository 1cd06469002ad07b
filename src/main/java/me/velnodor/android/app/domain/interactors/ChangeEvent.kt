/*
 * A marker interface with no members; ChangeFromGallery implements it.
 */
package me.velnodor.android.app.domain.interactors

interface ChangeEvent

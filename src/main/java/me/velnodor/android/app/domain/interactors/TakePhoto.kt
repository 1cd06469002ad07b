/*
 * Stateless ChangeEvent singleton, one avatar choice the settings avatar relay can carry.
 */
package me.velnodor.android.app.domain.interactors

object TakePhoto : ChangeEvent

/*
 * Declares no members, so implementing it adds only a type.
 */
package me.velnodor.android.app.domain.interactors

interface ChangePhone

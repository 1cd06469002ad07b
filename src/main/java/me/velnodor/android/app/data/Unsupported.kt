/*
 * Memberless StatusClient subclass, so a when over StatusClient can match it by type.
 */
package me.velnodor.android.app.data

class Unsupported: StatusClient()

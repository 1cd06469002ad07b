/*
 * Marker interface with no members, implemented by ViewedContent and ViewedSocial so both share
 * one type.
 */
package me.velnodor.android.app.data.entities.requests

interface Viewed

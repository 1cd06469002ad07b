/*
 * CommentPopup and FilterPopup implement this memberless marker interface.
 */
package me.velnodor.android.app.ui.popup

interface PopupInterface

/*
 * Moxy view contract: show a nullable status with a description, or close the dialog.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView

interface ChangeStatusView : MvpView {
    fun setStatus(status: String?, description: String)

    fun closeDialog()
}

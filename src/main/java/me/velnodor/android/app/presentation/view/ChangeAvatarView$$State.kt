/*
 * View state for ChangeAvatarView; with no methods it queues no commands.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState

open class `ChangeAvatarView$$State` : MvpViewState<ChangeAvatarView>(), ChangeAvatarView

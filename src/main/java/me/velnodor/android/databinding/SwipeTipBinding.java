package me.velnodor.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, no root and no bind method.
 */
public final class SwipeTipBinding implements ViewBinding {
}

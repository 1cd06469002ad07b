package me.velnodor.android.app.presentation.interactors

import android.net.Uri
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single

interface IProfileInteractor {
    /**
     * Holds the latest profile and may be null.
     */
    val profileRelay: BehaviorRelay<ProfileResponse?>
    val profileStateRelay: BehaviorRelay<ShowState<Boolean>>


    /**
     * The id is nullable here.
     */
    fun setProfileFollowed(id: Long?, to: Boolean): Single<ProfileFollowedResponse>

    fun getProfileByName(name: String, force: Boolean): Single<ProfileResponse>

    fun updateProfile(
        id: Long,
        firstName: String,
        lastName: String,
        avatarPhotoIds: Map<String, Uri?>,
    ): Single<UserInfoByIdResponse>
}

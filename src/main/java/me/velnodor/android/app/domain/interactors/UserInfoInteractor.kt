/*
 * Serves user profile, user list, leaderboard and profile-sharing calls by delegating each one to
 * the user-info, account or settings repository. Calls that need the signed-in account read
 * accountRepository at call time, so they use whatever id or uri that repository holds at that
 * moment. Both sharing calls first fetch a base link from settings, then append "/@" and the
 * user's uri. No call here depends on another having run first.
 */
package me.velnodor.android.app.domain.interactors

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import me.velnodor.android.app.data.entities.responses.LeaderboardResponse
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductList
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.domain.repositories.IAccountRepository
import me.velnodor.android.app.domain.repositories.ISettingsRepository
import me.velnodor.android.app.domain.repositories.IUserInfoRepository
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor

/**
 * Resolves a user id of 0 to the signed-in account's id before calling the repositories; any other
 * id passes through unchanged.
 */
class UserInfoInteractor(
    private val userInfoRepository: IUserInfoRepository,
    private var accountRepository: IAccountRepository,
    private val settingsRepository: ISettingsRepository
) : IUserInfoInteractor {

    override fun getProductInfoSelf(
        productId: Long,
        refresh: Boolean
    ): Single<ProductInfoResponse> = userInfoRepository.getProductInfoSelf(productId, refresh)

    private val infoRelay: BehaviorRelay<Any> = BehaviorRelay.create<Any>()

    private val statusRelay: BehaviorRelay<Any> = BehaviorRelay.create<Any>()

    // An id of 0 stands for the signed-in account
    override fun getUserList(
        id: Long,
        list: String,
        sortBy: String,
        filters: Map<String, Boolean>
    ): Single<ProductList> = userInfoRepository.getUserList(
        if (id == 0L) accountRepository.id else id,
        list,
        sortBy,
        filters
    )

    // An id of 0 stands for the signed-in account
    override fun getUserInfoById(
        id: Long?,
        value: Boolean
    ): Single<UserInfoResponse> = userInfoRepository.getUserInfoById(
        if (id == null || id == 0.toLong()) {
            // A null id is handled like 0 and also resolves to the signed-in account's id, which
            // is sent as a string.
            accountRepository.id.toString()
        } else {
            // Any other id is passed on as its string form.
            id.toString()
        }
    )

    /**
     * A null name falls back to the signed-in account's uri, so null loads the user's own profile
     * by uri rather than by id.
     */
    override fun getUserByName(
        name: String?,
        value: Boolean
    ): Single<UserInfoResponse> = userInfoRepository.getUserInfoByUri(name ?: accountRepository.uri)

    /**
     * Delegates to getUserInfoById, so a null or 0 id here also resolves to the signed-in account.
     */
    override fun getUserById(
        id: Long?
    ): Single<UserInfoResponse> = getUserInfoById(
        id = id,
        value = true
    )

    override fun getProfileShareText(uri: String): Single<String> = settingsRepository
        .getSocialSharingUri()
        .flatMap { link ->
            Single.just("$link/@$uri")
        }

    /**
     * This is a getter, so each read builds a new Single for the account id that is current at
     * that moment.
     */
    override val currentLeaderboard: Single<LeaderboardResponse> get() = userInfoRepository.getLeaderboard(accountRepository.id)

    /**
     * The clipboard call comes after observeOn, so it is made on the main thread, and the returned
     * Completable finishes when the copy does.
     */
    override fun copyProfileLink(
        uri: String
    ): Completable = settingsRepository
        .getSocialSharingUri()
        .observeOn(AndroidSchedulers.mainThread())
        .flatMapCompletable { link ->
            settingsRepository.copyToClipboard("$link/@$uri")
        }
}

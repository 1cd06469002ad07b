/*
 * Reads social data from MustApiService. Most methods forward their arguments directly.
 * getUserList differs: once the Single succeeds, it sets isSelf on each returned user by comparing
 * that user's id with the id stored in SharedPrefs under shared_user_id. This happens before
 * downstream subscribers receive the result.
 */
package me.velnodor.android.app.repositories

import io.reactivex.Single
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.SharedPrefs
import me.velnodor.android.app.data.entities.requests.FeedViewedRequest
import me.velnodor.android.app.data.entities.requests.UserListRequest
import me.velnodor.android.app.data.entities.requests.UsersRequest
import me.velnodor.android.app.data.entities.responses.UserResponse
import me.velnodor.android.app.domain.repositories.ISocialRepository

class SocialRepositoryImpl(
    private val mustApiService: MustApiService,
    private val sharedPrefs: SharedPrefs
) : ISocialRepository {

    override fun getRecommendedUsers() = mustApiService.getUserSuggestions()

    override fun getSocialFeed() = mustApiService.getActivityUpdates()

    /**
     * Null from, till or count values are passed on unchanged, here and in getContentActivity.
     */
    override fun getSocialActivity(from: Long?, till: Long?, count: Int?) =
        mustApiService.getSocialActivity(from, till, count)

    override fun getContentActivity(from: Long?, till: Long?, count: Int?) =
        mustApiService.getContentActivity(from, till, count)

    override fun getUserList(request: UserListRequest): Single<UserResponse> {
        val single = mustApiService.createUserList(request)

        // Flag the entry that belongs to the signed-in user
        return single.doOnSuccess {
            for (result in it.users) {
                // The stored id is read again for every user, and 0 is the default when nothing is
                // stored. For example, a stored id of 42 sets isSelf true for user 42 and false
                // for every other user.
                result.isSelf = result.id == sharedPrefs.preferences.getLong("shared_user_id", 0L)
            }
        }
    }

    override fun markFeedViewed(feedViewedRequest: FeedViewedRequest) =
        mustApiService.markFeedViewed(feedViewedRequest)

    override fun getUsers(usersSearchRequest: UsersRequest) = mustApiService.searchUsers(usersSearchRequest)
}

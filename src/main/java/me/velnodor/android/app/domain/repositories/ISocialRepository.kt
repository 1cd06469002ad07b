package me.velnodor.android.app.domain.repositories

import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.FeedViewedRequest
import me.velnodor.android.app.data.entities.requests.UserListRequest
import me.velnodor.android.app.data.entities.requests.UsersRequest

interface ISocialRepository {
    fun getSocialFeed(): Single<*>

    fun getUsers(listIds: UsersRequest): Single<*>

    /**
     * userId, sortType and limit are nullable. sortType is a Long here, unlike the String sortType
     * in getDiscussions.
     */
    fun getFollowers(userId: Long?, sortType: Long?, limit: Int?): Single<*>

    fun getUserList(request: UserListRequest): Single<*>

    fun getRecommendedUsers(): Single<*>

    fun getFollowing(userId: Long?, sortType: Long?, limit: Int?): Single<*>

    fun markFeedViewed(feedIds: FeedViewedRequest): Single<*>
}

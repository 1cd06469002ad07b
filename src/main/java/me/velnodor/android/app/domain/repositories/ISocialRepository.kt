package me.velnodor.android.app.domain.repositories

import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.FeedViewedRequest
import me.velnodor.android.app.data.entities.requests.UserListRequest
import me.velnodor.android.app.data.entities.requests.UsersRequest
import me.velnodor.android.app.data.entities.responses.ProductEventResponse
import me.velnodor.android.app.data.entities.responses.SocialEventResponse
import me.velnodor.android.app.data.entities.responses.UpdateInfo
import me.velnodor.android.app.data.entities.responses.UserResponse
import me.velnodor.android.app.data.entities.responses.UserSearchResponse
import me.velnodor.android.app.data.entities.responses.UserSuggestionsResponse

interface ISocialRepository {
    fun getSocialFeed(): Single<UpdateInfo>

    fun getUsers(listIds: UsersRequest): Single<UserSearchResponse>

    /**
     * userId, sortType and limit are nullable. sortType is a Long here, unlike the String sortType
     * in getDiscussions.
     */
    fun getFollowers(userId: Long?, sortType: Long?, limit: Int?): Single<SocialEventResponse>

    fun getUserList(request: UserListRequest): Single<UserResponse>

    fun getRecommendedUsers(): Single<UserSuggestionsResponse>

    fun getFollowing(userId: Long?, sortType: Long?, limit: Int?): Single<ProductEventResponse>

    fun markFeedViewed(feedIds: FeedViewedRequest): Single<UpdateInfo>
}

/*
 * Declares social calls: the feed's update info, user search and lists, recommended users, and
 * paged social and content activity. markFeedViewed sends a FeedViewedRequest and emits an
 * UpdateInfo, the same type getSocialFeed emits, and all seven methods return a Single.
 */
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

    fun getUsers(request: UsersRequest): Single<UserSearchResponse>

    /**
     * from, till and count are nullable, so any bound of the page may be left out.
     */
    fun getSocialActivity(from: Long?, till: Long?, count: Int?): Single<SocialEventResponse>

    fun getUserList(request: UserListRequest): Single<UserResponse>

    fun getRecommendedUsers(): Single<UserSuggestionsResponse>

    /**
     * Takes the same optional from, till and count bounds as getSocialActivity but emits a
     * ProductEventResponse instead.
     */
    fun getContentActivity(from: Long?, till: Long?, count: Int?): Single<ProductEventResponse>

    fun markFeedViewed(request: FeedViewedRequest): Single<UpdateInfo>
}

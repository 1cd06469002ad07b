/*
 * Declares the social side of the app: the update feed and marking it viewed, user lists, user
 * search and suggestions, and pages of social and content activity. Each call emits its response
 * once as a Single. socialEvents carries UpdateInfo values as an ongoing stream.
 */
package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.PublishRelay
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

interface ISocialInteractor {

    /**
     * PublishRelay: events before subscription are not replayed. Fed by getSocialFeed and
     * markFeedViewed.
     */
    val socialEvents: PublishRelay<UpdateInfo>

    fun getSocialFeed(): Single<UpdateInfo>

    fun markFeedViewed(request: FeedViewedRequest): Single<UpdateInfo>

    /**
     * Takes its arguments as one UserListRequest object rather than as separate parameters.
     */
    fun getUserList(request: UserListRequest): Single<UserResponse>

    /**
     * from, till and count are nullable for optional paging.
     */
    fun getSocialActivity(from: Long?, till: Long?, count: Int?): Single<SocialEventResponse>

    /**
     * Pages the same way as getSocialActivity but emits content events as a ProductEventResponse.
     */
    fun getContentActivity(from: Long?, till: Long?, count: Int?): Single<ProductEventResponse>

    fun getUsers(request: UsersRequest): Single<UserSearchResponse>

    fun getSuggestedUsers(): Single<UserSuggestionsResponse>
}

package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.FeedViewedRequest
import me.velnodor.android.app.data.entities.requests.UserListRequest
import me.velnodor.android.app.data.entities.requests.UsersRequest

interface ISocialInteractor {

    /**
     * PublishRelay: events before subscription are not replayed.
     */
    val socialEvents: PublishRelay<SocialEvent>

    fun getSocialFeed(): Single<FeedResponse>

    fun markFeedViewed(request: FeedViewedRequest): Single<FeedViewResponse>

    fun getUserList(request: UserListRequest): Single<UserListResponse>

    /**
     * after and first are nullable for optional paging. The result is non-null, unlike
     * getFollowing.
     */
    fun getFollowers(toId: Long?, after: Long?, first: Int?): Single<UserListResponse>

    /**
     * The result type is nullable here.
     */
    fun getFollowing(fromId: Long?, after: Long?, first: Int?): Single<UserListResponse?>

    fun getUsers(request: UsersRequest): Single<UsersResponse>
}

/*
 * Forwards feed, user-list, activity-page and suggestion requests to ISocialRepository, mostly
 * unchanged. Its one piece of state is the unseen-count relay, which the feed fetch and the
 * mark-viewed call feed as side effects. Those pushes sit in doOnSuccess, so they happen only when
 * the returned Single is subscribed and succeeds. A Single that is never subscribed sends no
 * request and pushes nothing.
 */
package me.velnodor.android.app.domain.interactors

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
import me.velnodor.android.app.domain.repositories.ISocialRepository
import me.velnodor.android.app.presentation.interactors.ISocialInteractor

class SocialInteractor(
    private val socialRepository: ISocialRepository
) : ISocialInteractor {

    /**
     * Every fresh count of unseen feed items is pushed here, whether it was fetched or came back
     * from marking the feed viewed.
     */
    private val updatesRelay: PublishRelay<UpdateInfo> = PublishRelay.create()

    /**
     * Hands out the relay itself, so callers can also push into it. A PublishRelay keeps no last
     * value, so a subscriber added late misses counts that were already sent.
     */
    override val socialEvents: PublishRelay<UpdateInfo> get() = updatesRelay

    /**
     * Each subscription makes its own request and its own push. Subscribing twice sends the count
     * twice.
     */
    override fun getSocialFeed(): Single<UpdateInfo> =
        socialRepository.getSocialFeed()
            .doOnSuccess { updatesRelay.accept(it) }

    /**
     * A failure skips doOnSuccess, so listeners keep the last count they received.
     */
    override fun markFeedViewed(request: FeedViewedRequest): Single<UpdateInfo> =
        socialRepository.markFeedViewed(request)
            .doOnSuccess { updatesRelay.accept(it) }

    override fun getUserList(request: UserListRequest): Single<UserResponse> =
        socialRepository.getUserList(request)

    /**
     * The friends' social activity, one page from the given bounds.
     */
    override fun getSocialActivity(from: Long?, till: Long?, count: Int?): Single<SocialEventResponse> =
        socialRepository.getSocialActivity(from, till, count)

    /**
     * The friends' content activity, one page from the given bounds.
     */
    override fun getContentActivity(from: Long?, till: Long?, count: Int?): Single<ProductEventResponse> =
        socialRepository.getContentActivity(from, till, count)

    override fun getUsers(request: UsersRequest): Single<UserSearchResponse> =
        socialRepository.getUsers(request)

    /**
     * Maps to the repository's getRecommendedUsers, which has a different name.
     */
    override fun getSuggestedUsers(): Single<UserSuggestionsResponse> =
        socialRepository.getRecommendedUsers()
}

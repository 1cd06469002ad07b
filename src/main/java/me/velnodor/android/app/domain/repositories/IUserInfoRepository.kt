package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.ReviewRequest

interface IUserInfoRepository {
    fun getUserWanted(userId: Long, exclude: Boolean?): Single<*>

    /**
     * exclude is non-null here and in getUserRatings, while the other list getters take Boolean?.
     */
    fun getUserReviews(userId: Long, exclude: Boolean): Single<*>

    fun getUserLists(userId: Long, showFilter: Boolean?): Single<*>

    fun resolveUserLink(link: String): Single<*>

    fun getUserWatched(userId: Long, exclude: Boolean?): Single<*>

    fun getUsersByIds(exclude: Long, userId: List<Long>): Single<*>

    fun getUserInfo(userId: Long): Single<*>

    fun getUserFeedItems(onlyWatched: Boolean, userId: Long, idToken: List<String>): Single<*>

    fun getUserActivity(userId: Long): Single<*>

    /**
     * Unlike publishReview, this returns nothing, so callers get no completion or error signal.
     */
    fun saveReview(idToken: Long, type: Int?, includeSpoilers: Boolean?, request: ReviewRequest)

    fun getUserShows(userId: Long, searchQuery: Boolean?): Single<*>

    fun updateUserInfo(id: Long, name: String?, bio: String?, recs: Map<String, String>): Single<*>

    fun getUserByName(username: String): Single<*>

    fun blockUser(userId: Long, returnTo: Long): Completable

    fun getUserComments(userId: Long, exclude: Boolean?): Single<*>

    fun getUserMovies(userId: Long, showHidden: Boolean?): Single<*>

    fun getUserRatings(idToken: Long, exclude: Boolean): Single<*>

    fun publishReview(idToken: Long, type: Int?, includeSpoilers: Boolean?, request: ReviewRequest): Single<Any>
}

package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.ChangeLanguagesRequest
import me.velnodor.android.app.data.entities.responses.User

/**
 * Account state is exposed as synchronous properties, while every change or fetch goes through an
 * Rx Single or Completable.
 */
interface IAccountRepository {
    val id: Long
    val token: String?
    val user: User?
    val language: String?
    val country: String
    val isAdult: Boolean
    val isProfileComplete: Boolean
    val isFirstLaunch: Boolean

    fun changePassword(newPassword: String): Single<Any>

    fun setNotificationsEnabled(enabled: Boolean)

    /**
     * Returns Single<*>, so callers get an untyped value and must cast whatever they read from it.
     */
    fun fetchAccount(): Single<*>

    fun logout(): Completable

    fun removeCollection(id: Long): Completable

    fun sendVerificationCode(email: String): Single<*>

    fun selectCollection(id: Long): Completable

    fun changeLanguages(request: ChangeLanguagesRequest): Completable

    fun deleteAccount(): Completable

    fun refreshAccount(): Completable

    fun setSpoilersHidden(hidden: Boolean)

    fun updateName(name: String): Completable

    fun updateEmail(email: String): Completable

    fun changePhone(phone: String): Completable
}

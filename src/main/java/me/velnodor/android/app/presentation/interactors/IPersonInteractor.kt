package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Single

interface IPersonInteractor {
    /**
     * Holds the latest person and may hold null.
     */
    val personRelay: BehaviorRelay<PersonInfoResponse?>

    /**
     * refresh is passed through on every call and has no default.
     */
    fun getPerson(id: Long, refresh: Boolean): Single<PersonInfoResponse>

    fun subscribePerson(id: Long): Completable

    fun unsubscribePerson(id: Long): Completable

    fun getPersonStats(id: Long): Single<MustStatsResponse>

    fun searchPersonContent(id: Long, after: Int?, limit: Int?, lang: String): Single<SearchResponse?>
}

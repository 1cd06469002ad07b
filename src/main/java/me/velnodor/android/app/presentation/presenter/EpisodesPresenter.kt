/*
 * Builds the season and episode lists for a product screen. Each emission of screenStateRelay
 * gives seasons with their episode ids. The ids are gathered, their summaries fetched in batches,
 * and the episodes grouped by season id. The view then gets the season items and, if there is a
 * season, the episodes of the first one. The three public collections are filled on the io thread
 * and read on the main thread by showSeason.
 */
package me.velnodor.android.app.presentation.presenter

import android.util.LongSparseArray
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductScreenInteractor
import me.velnodor.android.app.presentation.view.SeasonsView
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class EpisodesPresenter(private val productScreenInteractor: IProductScreenInteractor,
                        private val router: AppRouter) : MvpPresenter<SeasonsView>() {
    private val disposables = CompositeDisposable()

    /**
     * Season ids kept in relay order; showSeason takes a position in this list.
     */
    var seasonIds = arrayListOf<Long>()
    /**
     * Maps an episode id to its season id; episodes of a season with a null id get no entry.
     */
    var episodeSeasons = LongSparseArray<Long>()
    /**
     * Maps a season id to its episode summaries, filled as batches arrive in getProducts.
     */
    var episodesBySeason = LongSparseArray<ArrayList<ProductInfoResponse>>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val subscription = productScreenInteractor.screenStateRelay
                .flatMap { seasons ->
                    val itemIds = arrayListOf<Long>()

                    // A season with a null id is left out of seasonIds, but its episodes are
                    // still requested.
                    seasons.forEach { season ->
                        season.seasonId?.toLong()?.let { seasonId ->
                            itemIds.add(seasonId)
                            seasonIds.add(seasonId)
                        }
                        season.episodes?.forEach { episodeId ->
                            episodeId.toLong().apply {
                                season.seasonId?.toLong()?.let { seasonId ->
                                    episodeSeasons.put(this, seasonId)
                                }
                                itemIds.add(this)
                            }
                        }
                    }

                    // Season and episode ids are fetched together in one batched request set for
                    // each relay emission.
                    return@flatMap getProducts(itemIds).toObservable()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    viewState.setSeasons(list.filter { responseItem ->
                        responseItem.product?.type == "season"
                    }) // Initial setup of seasons
                    // This guard is needed because showSeason(0) would fail on an empty seasonIds.
                    if (seasonIds.isNotEmpty()) showSeason(0) // Initial show of first season
                }, { e -> Timber.e(e) })

        disposables.add(subscription)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun getProducts(list: List<Long>): Single<ArrayList<ProductInfoResponse>> {
        val result = arrayListOf<ProductInfoResponse>()
        val requests = arrayListOf<Single<List<ProductInfoResponse>>>()
        // Splits the ids into batches of at most 100; for 250 ids, i takes the values 0, 100 and
        // 200, giving sublists [0,100), [100,200) and [200,250).
        for (i in (0..list.size step 100)) {
            val endIndex = if (list.size - i > 100) i + 100 else list.size
            requests.add(productScreenInteractor.getProductsSummary(list.subList(i, endIndex)))
        }

        // merge runs all batches, so products arrive in completion order, not id order. toList
        // waits for every batch before the result is emitted.
        return Single.merge(requests)
                .doOnNext { products ->
                    products.forEach { responseItem ->
                        if (responseItem.product?.type == "episode" && episodeSeasons[responseItem.userProductInfo.productId] != null) {
                            if (episodesBySeason[episodeSeasons[responseItem.userProductInfo.productId]] != null) {
                                episodesBySeason[episodeSeasons[responseItem.userProductInfo.productId]].add(responseItem)
                            }
                            else {
                                episodesBySeason.put(episodeSeasons[responseItem.userProductInfo.productId], arrayListOf())
                                episodesBySeason[episodeSeasons[responseItem.userProductInfo.productId]].add(responseItem)
                            }
                        }
                    }
                    // Every product, whatever its type, goes into result; the caller keeps only
                    // seasons for setSeasons.
                    result.addAll(products)
                }
                .doOnError { e -> Timber.e(e) }
                .toList()
                .map { result }
    }

    /**
     * seasonIds is indexed directly, so a number outside 0 until seasonIds.size throws
     * IndexOutOfBoundsException.
     */
    fun showSeason(number: Int) {
        // number is a position in seasonIds, not a season id. A season with no grouped
        // episodes leaves the view unchanged.
        val episodes = episodesBySeason[seasonIds[number]]
        if (episodes != null) {
            viewState.setSeries(episodes)
        }
    }
}

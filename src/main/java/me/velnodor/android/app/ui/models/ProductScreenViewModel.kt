/*
 * Defines the item models for a product screen, mostly data classes that implement ProductView and
 * carry an integer type naming their kind. Most hold optional response entities such as reviews,
 * genres, people, related products or seasons. The episode-related kinds also implement the marker
 * interface IEpisodeProductView. Only the header can combine two instances, through merge.
 */
package me.velnodor.android.app.ui.models

import me.velnodor.android.app.data.entities.responses.Genre
import me.velnodor.android.app.data.entities.responses.PersonInfo
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.Streaming
import me.velnodor.android.app.data.entities.responses.UserReview

class ProductScreenViewModel {

	companion object

	/**
	 * Every header field is nullable, so a partial header can be built from one response and then
	 * combined with an earlier header; here null means unknown, not cleared.
	 */
	data class HeaderProductView(override val type: Int = 1,
								 val title: String? = null,
								 val productType: String? = null,
								 val releaseDate: String? = null,
								 val finishDate: String? = null,
								 val showTicketLink: Boolean? = null,
								 val wantCount: Long? = null,
								 val watchedCount: Long? = null,
								 val reviewCount: Long? = null,
								 val rateMust: String? = null,
								 val rateImdb: Float? = null,
								 val rateTomatoes: Int? = null,
								 val status: String? = null,
								 val productStatus: String? = null,
								 val streamings: ArrayList<Streaming>? = null) : ProductView {

		object Status

		object ProductStatus

		/**
		 * In merge, a non-null new value always wins, so merge can never reset a field to null.
		 * For example, a previous wantCount of 3 and a new null gives 3, while a new 5 gives 5. If
		 * previous is null, the result equals newHeader, except that type is forced to 1.
		 */
		companion object {
			// Takes each field from newHeader, falling back to the previous header
			fun merge(previous: HeaderProductView?, newHeader: HeaderProductView) =
				HeaderProductView(1, newHeader.title ?: previous?.title, newHeader.productType
					?: previous?.productType, newHeader.releaseDate
					?: previous?.releaseDate, newHeader.finishDate ?: previous?.finishDate, newHeader.showTicketLink
					?: previous?.showTicketLink, newHeader.wantCount ?: previous?.wantCount, newHeader.watchedCount
					?: previous?.watchedCount, newHeader.reviewCount ?: previous?.reviewCount, newHeader.rateMust
					?: previous?.rateMust, newHeader.rateImdb ?: previous?.rateImdb, newHeader.rateTomatoes
					?: previous?.rateTomatoes, newHeader.status ?: previous?.status, newHeader.productStatus
					?: previous?.productStatus, newHeader.streamings ?: previous?.streamings)
		}
	}

	data class ReviewProductView(override val type: Int = 2,
								 val reviews: List<UserReview>? = null) : ProductView {
		companion object
	}

	data class RatingProductView(override val type: Int = 3,
								 val ratings: List<UserReview>? = null) : ProductView {
		companion object
	}

	data class OverviewProductView(override val type: Int = 4,
								   val overview: String? = null) : ProductView {
		companion object
	}

	data class GenresProductView(override val type: Int = 5,
								 val genres: List<Genre>? = null) : ProductView {
		companion object
	}

	data class CastCrewProductView(override val type: Int = 6,
								   val persons: List<PersonInfo>? = null) : ProductView {
		companion object
	}

	data class RelatedProductView(override val type: Int = 7,
								  val products: List<ProductInfoResponse>? = null) : ProductView {
		companion object
	}

	data class SeasonsProductView(override val type: Int = 8,
								  val seasons: List<ProductInfoResponse>? = null,
								  val choosedSeason: Int? = null) : ProductView {
		companion object
	}

	/**
	 * By default only the bottom header is visible and the position is 0.
	 */
	data class EpisodeProductView(override val type: Int = 9,
								  val episode: ProductInfoResponse? = null,
								  val topHeaderVisible: Boolean = false,
								  val bottomHeaderVisible: Boolean = true,
								  val position: Int = 0) : IEpisodeProductView {
		companion object
	}

	/**
	 * Shares IEpisodeProductView with the episode and dropdown views, so code that matches on that
	 * interface also receives empty seasons.
	 */
	data class EmptySeasonProductView(override val type: Int = 10,
									  val episode: ProductInfoResponse? = null,
									  val position: Int = 0) : IEpisodeProductView

	/**
	 * season is the only constructor value here without a default, so a button cannot be built
	 * without a season.
	 */
	data class SeasonButtonProductView(override val type: Int = 11,
									   val season: ProductInfoResponse) : ProductView {
		companion object
	}

	data class SeasonDropdownProductView(override val type: Int = 12,
										 val counter: Int = 0) : IEpisodeProductView {
		companion object
	}

	/**
	 * This is the only kind that is not a data class, so instances compare by identity. Its type
	 * stays 0 because the private setter blocks outside changes.
	 */
	class DefaultProductView : ProductView {
		override var type = 0
			private set
	}

	interface IEpisodeProductView : ProductView

	/**
	 * The default type values 0 to 12 are distinct. In the data classes, however, type is a
	 * constructor parameter, so a caller can pass another value.
	 */
	interface ProductView {

		val type: Int
	}
}

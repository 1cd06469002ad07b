/*
 * Runs a review-editing screen. It loads the user's existing review of a product, fills the view
 * with the title, subtitle, poster, body and rate, then saves the edit and steps through the share
 * targets the user picked. initialize must run first, because it sets the product and review ids
 * that every request uses. saveReview also needs productType, which is only set once the loaded
 * product response has been handled. After a successful save, the chosen share actions go onto a
 * stack and showNextShare pops them one at a time, finishing the screen once the stack is empty.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Stack
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.requests.ReviewRequest
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.domain.repositories.IFilesRepository
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.view.ReviewEditView
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.extractYear
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class ReviewEditPresenter(
  private val productInteractor: IProductInteractor,
  private val settingsInteractor: ISettingsInteractor,
  private val accountInteractor: IAccountInteractor,
  private val filesRepository: IFilesRepository,
  private val router: AppRouter,
  private val analyticManager: IAnalyticManager
) : MvpPresenter<ReviewEditView>() {

  private var productId: Long = 0
  private var reviewId: Long = 0
  private var productTitle: String? = null
  private var productYear: String? = null
  private var productType: String? = null
  private var reviewText: String? = null
  private var reviewStatus: String? = null
  private var uploadedImageUrl: String? = null
  private var rate: Int? = null
  private var facebookAppEnabled: Boolean = false
  private var facebookEnabled: Boolean = false
  private var isReviewed: Boolean = false
  private val disposables = CompositeDisposable()
  /**
   * Last in, first out: saveReview pushes stories, instagram, facebook, other in that order, so
   * showNextShare offers other first, then facebook, instagram and stories last.
   */
  private val shareStack = Stack<Share>()

  private fun handleProductResponse(productInfoResponse: ProductInfoResponse) {
    // A title passed to initialize wins; the response title is used only when none was given.
    if (productTitle == null) {
      productInfoResponse.product?.title?.let {
        productTitle = it
        viewState.setName(it)
      }
    }
    // A missing type is tracked as "movie"; the tracker maps only "show" to series.
    trackReviewComposerShown(productInfoResponse.product?.type ?: "movie")
    productInfoResponse.product?.releaseDate?.let {
      productYear = it.extractYear()
      productInfoResponse.product?.type?.let { type ->
        val subtitle =
          if (type == "season") (productInfoResponse.product?.title + " (" + productYear + ")") else productYear
        subtitle?.let { viewState.setSubtitle(it) }
      }
    }
    // Both values are kept for saveReview, which sends the status back and skips saving entirely
    // while productType is null.
    reviewStatus = productInfoResponse.userProductInfo.status
    productType = productInfoResponse.product?.type

    viewState.setBodyReview(productInfoResponse.userProductInfo.review?.body ?: "")
    viewState.setRate(productInfoResponse.userProductInfo.rate ?: 0)

    // The poster URL is the returned base followed directly by posterPath, with no separator
    // added.
    settingsInteractor.getMoviePosterUri(0.1f)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ baseUrl ->
          productInfoResponse.product?.posterPath?.let {
            viewState.setPosterImage("$baseUrl$it")
          }
        }) { error -> Timber.e(error) }.also {
          disposables.add(it)
        }
  }

  private fun loadProduct(productId: Long) {
    productInteractor.getSelfReview(productId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ product ->
          handleProductResponse(product)
        }, { error ->
          Timber.e(error)
        }).also {
          disposables.add(it)
        }
  }

  private fun trackReviewComposerShown(productType: String) {
    // Only "show" counts as series; "season", "movie" and anything else are tracked as movie.
    val eventType = if (productType == "show") "series" else "movie"
    analyticManager.trackEvent(

        Event(
            category = "reviewcomposer.$eventType",
            action = "show"
        )
    )
  }

  private fun trackReviewSave() {

    val eventType = if (productType == "show") "series" else "movie"
    // The params come from the fields set by setRate and setReviewText, not from the arguments
    // given to saveReview, so they can differ from what is actually saved.
    analyticManager.trackEvent(
        Event(
            category = "reviewcomposer.$eventType",
            action = "tap_save",
            params = mutableListOf(
                EventParam("product_id", paramNumber = productId),
                EventParam("rate", paramNumber = rate),
                EventParam("review_text", paramString = reviewText)
            )
        )
    )
  }

  fun setFacebookAppEnabled(enabled: Boolean) {
    facebookAppEnabled = enabled
  }

  fun setFacebookEnabled(enabled: Boolean) {
    facebookEnabled = enabled
  }

  /**
   * Must be called before saveReview or any share, because those read productId and reviewId from
   * here.
   */
  fun initialize(productId: Long, reviewId: Long, productTitle: String?) {
    this.productId = productId
    this.reviewId = reviewId
    productTitle?.let {
      this.productTitle = productTitle
      viewState.setName(productTitle)
    }
    loadProduct(productId)
  }

  fun saveReview(
    review: String?,
    rate: Int?,
    publishOnFacebook: Boolean?,
    facebook: Boolean,
    instagram: Boolean,
    stories: Boolean,
    other: Boolean
  ) {

    trackReviewSave()
    // A null or empty text sends no body at all rather than an empty one.
    val body: ReviewRequest? = if (review.isNullOrEmpty()) null else ReviewRequest(review)
    // Until the product load has set productType, this call does nothing: no request and no
    // loading indicator.
    productType?.let {
      productInteractor.updateReview(productId, reviewId, rate, publishOnFacebook, reviewStatus, it, body)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          // loading state is shown while the request runs
          .doOnSubscribe { viewState.showLoading(true) }
          .doAfterTerminate { viewState.showLoading(false) }
          .subscribe(
              {
                if (stories) {
                  shareStack.push(ShareStories(review, rate))
                }
                if (instagram) {
                  shareStack.push(ShareInstagram(review, rate))
                }
                if (facebook) {
                  shareStack.push(ShareFb(review, rate))
                }
                if (other) {
                  shareStack.push(ShareOther(review, rate))
                }
                // Marks the review as stored so publishReview will not post it a second time.
                isReviewed = true
                showNextShare()

              },
              { error ->
                Timber.e(error)
              }
          )?.let {
            disposables.add(it)
          }
    }
  }

  private fun shareFacebookReview(review: String?, rate: Int?) {
    // The sharing image carries the rate as a query parameter; for productId 42 and rate 8 the
    // query ends "?type=default&rate=8", and with no rate it stops at "type=default".
    var image: String? = "https://films.example/api/products/${productId}/sharing_image?type=default"
    rate?.let { image += "&rate=$it" }
    // Removing "/api" from the API base leaves the site root, which is shared as the link.
    val url: String = "https://films.example/api/".replace(
        "/api",
        ""
    )

    when {
      // The native app path needs both flags and an uploaded image. Facebook alone falls back to a
      // web link share, and neither flag gives the plain web share.
      facebookEnabled && facebookAppEnabled -> {
        // The let block returns Unit, so the elvis operator fetches a new image only when no
        // uploaded URL is cached yet; a fetched URL is stored for reuse.
        uploadedImageUrl?.let {
          viewState.shareFacebookApp("", url, image!!, review ?: "", it)
        } ?: filesRepository.getSharingImage(productId, type = "default", rate = rate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { fileUrl ->
                  uploadedImageUrl = fileUrl
                  viewState.shareFacebookApp("", url, image!!, review ?: "", fileUrl)
                }, { error ->
              Timber.e(error)
            })
            .let {
              disposables.add(it)
            }
      }
      facebookEnabled -> {
        viewState.shareFacebookWebLink("", url, image!!, review ?: "")
      }
      else -> {
        viewState.shareFacebookWeb("", url, image!!, review ?: "")
      }
    }
  }

  private fun shareInstagramReview(rate: Int?) {
    // Reuses an image URL that an earlier Facebook-app share stored. A URL fetched here is not
    // cached.
    uploadedImageUrl?.let {
      viewState.shareInstagram(it)
    } ?: filesRepository.getSharingImage(productId, type = "default", rate = rate)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { fileUrl ->
              viewState.shareInstagram(fileUrl)
            }, { error ->
          Timber.e(error)
        })
        .let {
          disposables.add(it)
        }
  }

  private fun shareOtherReview(rate: Int?) {
    // productYear is passed through extractYear a second time before going into the text.
    var text = "$productTitle (${productYear?.let { it.extractYear() }}), "
    if (rate != null) {
      text += "$rate/10 "
      // With rate 3 this builds "3/10 ★★★☆☆☆☆☆☆☆": three filled stars, then stars 4 to 10 empty.
      // With rate 10 the second range 11..10 is empty, and with rate 0 all ten stars are empty.
      for (i in 1..rate) {
        text += "★"
      }
      for (i in (rate + 1)..10) {
        text += "☆"
      }
      text += ",\n"
    }
    text += "https://films.example/api/".replace("/api", "")
    viewState.shareOther(text)
  }

  private fun shareStoriesReview(rate: Int?) {
    val url: String = "https://films.example/api/".replace(
        "/api",
        ""
    )

    // Stories always ask for a fresh "stories" image; the cached default image is never used here.
    filesRepository.getSharingImage(productId, type = "stories", rate = rate)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { fileUrl ->
              viewState.shareStories(fileUrl, url)
            }, { error ->
          Timber.e(error)
        })
        .let {
          disposables.add(it)
        }
  }

  override fun onDestroy() {
    // Disposing the pending subscriptions keeps their callbacks from reaching the view after the
    // presenter is gone.
    disposables.clearDisposables()
    super.onDestroy()
  }

  override fun onFirstViewAttach() {
    analyticManager.trackScreen("reviewcomposer")
  }

  fun setRate(rate: Int) {
    this.rate = rate
  }

  fun setReviewText(review: String) {
    reviewText = review
  }

  fun publishReview() {
    // Posts only when saveReview has not already succeeded, always with the Facebook flag off.
    if (!isReviewed) {
      val payload = (if (reviewText != null) ReviewRequest(reviewText!!) else null)
      productInteractor.postReview(productId, rate, false, payload)
    }
  }

  fun showNextShare() {
    // An empty stack also covers a save where no share target was chosen, so the screen closes
    // right away.
    if (shareStack.empty()) viewState.finishEditReview()
    else {
      val item = shareStack.pop()
      when (item) {
        is ShareFb -> shareFacebookReview(item.review, item.rate)
        is ShareOther -> shareOtherReview(item.rate)
        is ShareInstagram -> shareInstagramReview(item.rate)
        is ShareStories -> shareStoriesReview(item.rate)
      }
    }
  }
}

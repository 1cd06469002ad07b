/*
 * Shows a bottom-sheet dialog where the user writes a review, picks a rating and turns on sharing
 * targets. The presenter drives the view through the setter and share methods, and the fragment
 * sends user input back to it. Arguments from newInstance are read in onCreate after injection, so
 * the presenter is initialized before any view exists. Toggle listeners link storage-permission
 * requests to the Instagram check or to the presenter's Facebook flag. Typed text reaches the
 * presenter through a debounced stream. Dismissing the dialog triggers publishReview, and view
 * teardown drops the binding and the text subscription.
 */
package me.velnodor.android.app.ui.fragment

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.velnodor.android.R
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.ReviewEditPresenter
import me.velnodor.android.app.presentation.view.ReviewEditView
import me.velnodor.android.app.utils.MvpAppCompatBottomSheetDialogFragment
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.extractYear
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.pxToDp
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentReviewEditBinding

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import timber.log.Timber

class ReviewEditFragment : MvpAppCompatBottomSheetDialogFragment(), ReviewEditView {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentReviewEditBinding? = null

    /**
     * Set first by the injection in onCreate, then written again by Moxy's binder, which takes the
     * instance from providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var mReviewEditPresenter: ReviewEditPresenter
    /**
     * Holds the text-change subscription; it is cleared in onDestroyView and cleared again in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()


    /**
     * Moxy calls this to get the presenter, so it returns the injected instance instead of
     * building a new one.
     */
    @ProvidePresenter
    fun providePresenter() = mReviewEditPresenter

    private fun getBinding() = binding!!

    companion object {
        /**
         * The bundle should carry the PRODUCT_ID and product_parent_id longs read in onCreate; the
         * review product name may be absent.
         */
        fun newInstance(args: Bundle): ReviewEditFragment {
            val fragment = ReviewEditFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that mReviewEditPresenter is set before the
        // superclass can reach providePresenter.
        componentManager().dialogComponent.componentInstance.injectReviewEditFragment(this)

        super.onCreate(savedInstanceState)
        setupBottomSheet()

        // getLong returns 0 for a missing key, and the !! throws only when the whole arguments
        // bundle is null.
        mReviewEditPresenter.initialize(
            arguments!!.getLong("PRODUCT_ID"),
            arguments!!.getLong("product_parent_id"),
            arguments?.getString("REVIEW_PRODUCT_NAME")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog fragment adds the returned root itself.
        binding = FragmentReviewEditBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists only once the dialog is shown; 0.9
        // darkens the content behind it almost fully.
        dialog?.window?.setDimAmount(0.9f)
    }

    override fun setPosterImage(link: String) {
        Glide.with(requireContext())
            .load(link)
            .into(getBinding().closeIcon)
    }

    override fun setRate(rate: Int) {
        getBinding().toggleGroup.setActiveToggle(rate)
    }

    /**
     * Setting the text also fires the textChanges stream, so after the debounce the presenter gets
     * this value back through setReviewText.
     */
    override fun setBodyReview(review: String) {
        getBinding().reviewInput.setText(review, TextView.BufferType.EDITABLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checked on each view creation, so the presenter knows whether an app share is possible.
        mReviewEditPresenter.setFacebookAppEnabled(isFacebookInstalled())
        // Null when no activity is attached; every permission request below is then skipped by the
        // safe calls.
        val permissions = activity?.let { RxPermissions(it) }

        with(getBinding()) {

            // State 1 means switched on; switching off needs no permission and does nothing here.
            captionToggle.onStateChanged = { _, state ->
                if (state == 1) {
                    permissions?.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )?.apply {
                        // The request emits true only if both storage permissions are granted; a
                        // refusal switches this toggle back off.
                        subscribe(
                            Consumer {

                                if (it == true) {
                                    checkInstagram()
                                } else if (it == false) {
                                    captionToggle.setInactive()
                                }
                            },
                            Consumer {
                                Timber.e(it)
                            }
                        )
                    }
                }
            }

            // Unlike the other two toggles, this one passes the permission result to the presenter
            // as the Facebook flag and shows a toast on refusal, but leaves the toggle itself on.
            subtitleToggle.onStateChanged = { _, state ->
                if (state == 1) {
                    permissions?.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )?.apply {
                        subscribe(
                            Consumer {

                                if (it == true) {
                                    mReviewEditPresenter.setFacebookEnabled(true)
                                } else if (it == false) {
                                    Toast.makeText(
                                        context,
                                        context?.getString(R.string.allow_access),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    mReviewEditPresenter.setFacebookEnabled(false)
                                }
                            },
                            Consumer {
                                Timber.e(it)
                            }
                        )
                    }
                }
            }

            // The selected position is the rating; it updates both the presenter and the share
            // preview image.
            toggleGroup.onStateChanged = { _, position ->
                mReviewEditPresenter.setRate(position)
                setToggleImage(position)
            }

            // Same permission flow as captionToggle; if Instagram is missing, checkInstagram
            // switches off both Instagram toggles.
            sharingToggle.onStateChanged = { _, state ->
                if (state == 1) {
                    permissions?.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )?.apply {
                        subscribe(
                            Consumer {
                                if (it == true) {
                                    checkInstagram()
                                } else if (it == false) {
                                    sharingToggle.setInactive()
                                }
                            },
                            Consumer {
                                Timber.e(it)
                            }
                        )
                    }

                }
            }

            chipScroller.viewTreeObserver.addOnScrollChangedListener {

                // Every 40dp of scroll selects the next rating toggle
                val value = chipScroller?.scrollX?.pxToDp(resources.displayMetrics)?.div(40)

                // After the first step the mapping runs backwards: 0 to 39 dp gives 0, 40 to 79 dp
                // gives 10, and 400 to 439 dp gives 1; for example, 130 dp divides to 3 and
                // selects 8. Values above 10, or a null scroller, change nothing.
                when (value) {
                    0 -> toggleGroup.setActiveToggle(0)
                    1 -> toggleGroup.setActiveToggle(10)
                    2 -> toggleGroup.setActiveToggle(9)
                    3 -> toggleGroup.setActiveToggle(8)
                    4 -> toggleGroup.setActiveToggle(7)
                    5 -> toggleGroup.setActiveToggle(6)
                    6 -> toggleGroup.setActiveToggle(5)
                    7 -> toggleGroup.setActiveToggle(4)
                    8 -> toggleGroup.setActiveToggle(3)
                    9 -> toggleGroup.setActiveToggle(2)
                    10 -> toggleGroup.setActiveToggle(1)

                }

            }

            inputContainer.setOnClickListener {
                // A selectedValue of 0 means no rating, which is sent to the presenter as null.
                val rating =
                    if (toggleGroup.selectedValue != 0) toggleGroup.selectedValue else null
                // The flags follow the order subtitle, caption, sharing and rating toggle, each
                // true only when its toggle is in state 1.
                mReviewEditPresenter.saveReview(
                    reviewInput.text.toString(),
                    rating, null,
                    subtitleToggle.state == 1,
                    captionToggle.state == 1,
                    sharingToggle.state == 1,
                    ratingToggle.state == 1
                )

            }

            // Stops the parent scroll container from taking the gesture while the finger is on the
            // input, and hands control back on release; returning false lets the input still
            // handle the touch.
            reviewInput.setOnTouchListener { v: View, event: MotionEvent ->

                v.parent.requestDisallowInterceptTouchEvent(true);
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent
                        .requestDisallowInterceptTouchEvent(false);

                }
                false
            }

            // Held in disposables and cleared with the view.
            disposables.add(
                RxTextView.textChanges(reviewInput)
                .map { it.toString() }
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        // debounce emits only after typing pauses for 100 ms, and it emits on a
                        // computation thread, which is why observeOn returns the value to the main
                        // thread first.
                        mReviewEditPresenter.setReviewText(it)
                    }, Consumer { Timber.e(it) }))
            }
    }

    override fun setSubtitle(subtitle: String) {
        getBinding().headerText.text = subtitle
    }

    override fun finishEditReview() {
        if (dialog?.window != null) {
            dismiss()
        }
    }

    override fun setName(name: String) {
        getBinding().footerText.text = name
    }

    override fun setDate(date: String) {
        // Writes to the same headerText as setSubtitle, so whichever call comes last wins; only
        // the year taken from date is shown.
        getBinding().headerText.text = date.extractYear()
    }

    override fun storiesLoading(loading: Boolean) {
        // Passing false restores the active state, the same as storiesLoaded.
        if (loading) {
            getBinding().sharingToggle.setLoading()
        } else {
            getBinding().sharingToggle.setActive()
        }
    }

    override fun storiesLoaded() {
        getBinding().sharingToggle.setActive()
    }

    override fun shareInstagram(path: String) {
        // The file is exposed through the app's FileProvider authority as a content URI, and
        // Instagram is then granted read access to that URI.
        val uri: Uri? = context?.let {
            FileProvider.getUriForFile(it, "me.velnodor.android.provider", File(path))
        }
        val intent = Intent("com.instagram.share.ADD_TO_FEED")
        intent.type = "image/jpeg"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        activity?.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The intent starts only if some activity resolves it, but the presenter moves to the next
        // share either way.
        val resolveInfo = activity?.packageManager?.resolveActivity(intent, 0)
        if (resolveInfo != null) {
            activity?.startActivity(intent)
        }
        mReviewEditPresenter.showNextShare()
    }

    override fun shareStories(path: String, link: String) {
        val uri: Uri? = context?.let {
            FileProvider.getUriForFile(it, "me.velnodor.android.provider", File(path))
        }
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        intent.type = "image/jpeg"
        // Stories take the image as an interactive asset with a content link instead of as
        // EXTRA_STREAM.
        intent.putExtra("interactive_asset_uri", uri)
        intent.putExtra("content_url", link)

        activity?.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        val resolveInfo = activity?.packageManager?.resolveActivity(intent, 0)
        if (resolveInfo != null) {
            activity?.startActivity(intent)
        }

        mReviewEditPresenter.showNextShare()
    }

    override fun shareFacebookApp(
        title: String,
        url: String,
        imageUrl: String,
        text: String,
        localPath: String
    ) {

        val mediaUri: Uri? = context?.let {
            FileProvider.getUriForFile(it, "me.velnodor.android.provider", File(localPath))
        }

        // Sent straight to the Facebook app package, with the read grant carried as an intent flag
        // instead of a grantUriPermission call.
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, title)
        intent.putExtra(Intent.EXTRA_STREAM, mediaUri)

        intent.setPackage("com.facebook.katana")
        intent.type = "image/jpeg"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val resolveInfo = activity?.packageManager?.resolveActivity(intent, 0)

        if (resolveInfo != null) {
            activity?.startActivity(intent)
        }
        mReviewEditPresenter.showNextShare()
    }

    override fun shareFacebookWebLink(
        title: String,
        url: String,
        imageUrl: String,
        text: String
    ) {

        // Builds a link post from url and lets the SDK's ShareDialog choose how to present it.
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(url))
            .build()

        // Unlike the other share methods, this one does not call showNextShare.
        ShareDialog.show(this, content)
    }

    override fun shareOther(text: String) {
        // A plain-text send, handled by whichever app the system picks for ACTION_SEND.
        val shareIntent = Intent(Intent.ACTION_SEND)

        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        startActivity(shareIntent)
        mReviewEditPresenter.showNextShare()
    }

    override fun shareFacebookWeb(
        title: String,
        url: String,
        imageUrl: String,
        text: String
    ) {

        // The photo is given by a remote URL rather than a local file, so no FileProvider URI is
        // needed.
        val uri = Uri.parse(imageUrl)

        val photo = SharePhoto.Builder().setImageUrl(uri).build()
        val content = SharePhotoContent.Builder()
            .addPhoto(photo)
            .build()

        ShareDialog.show(this, content)
        mReviewEditPresenter.showNextShare()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, keeps the CompositeDisposable usable for the subscription made
        // when the view is created again.
        disposables.clear()
        // Dropping the binding releases the destroyed view hierarchy; getBinding throws until the
        // next onCreateView.
        binding = null
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        // Pairs with the injection in onCreate, which used the same dialog component.
        componentManager().dialogComponent.clear()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal, including the one from finishEditReview, asks the presenter to publish
        // before the superclass handles it.
        mReviewEditPresenter.publishReview()
        super.onDismiss(dialog)
    }

    override fun showLoading(show: Boolean) {
        // While saving, a progress indicator replaces the save label and the container is disabled
        // so repeat taps cannot start a second save.
        if (show) {
            getBinding().textSave.gone()
            getBinding().saveProgress.visible()
            getBinding().inputContainer.isEnabled = false
        } else {
            getBinding().textSave.visible()
            getBinding().saveProgress.gone()
            getBinding().inputContainer.isEnabled = true
        }
    }

    /**
     * Queries the activities that accept an image ACTION_SEND and reports whether any of them
     * belongs to a package whose name contains the Facebook app id.
     */
    private fun isFacebookInstalled(): Boolean {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
        }

        val resInfoList = context?.packageManager?.queryIntentActivities(
            shareIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return resInfoList!!.any {
            it.activityInfo.packageName.contains("com.facebook.katana")
        }
    }

    /**
     * Uses the same query as isFacebookInstalled; when Instagram is absent, both Instagram toggles
     * are switched off and a toast explains why.
     */
    private fun checkInstagram(): Boolean {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
        }

        val resInfoList = context?.packageManager?.queryIntentActivities(
            shareIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        val isInstagramInstalled = resInfoList!!.any {
            it.activityInfo.packageName.contains("com.instagram.android")
        }

        if (isInstagramInstalled) {
            Toast.makeText(context, R.string.checking, Toast.LENGTH_SHORT).show()
        } else {
            getBinding().captionToggle.setInactive()
            getBinding().sharingToggle.setInactive()
            Toast.makeText(
                context,
                R.string.instagram_not_installed,
                Toast.LENGTH_SHORT
            ).show()
        }

        return isInstagramInstalled

    }

    // Drawable resource ids for the selected rating
    private fun setToggleImage(position: Int) {
        // Positions outside 1 to 10, including 0 for no rating, show the empty image.
        when (position) {
            1 -> getBinding().shareIcon.setImageResource(R.drawable.ic_share_rating_1)
            2 -> getBinding().shareIcon.setImageResource(R.drawable.ic_share_rating_2)
            3 -> getBinding().shareIcon.setImageResource(R.drawable.ic_share_rating_3)
            4 -> getBinding().shareIcon.setImageResource(R.drawable.ic_share_rating_4)
            5 -> getBinding().shareIcon.setImageResource(R.drawable.ic_share_rating_5)
            6 -> getBinding().shareIcon.setImageResource(R.drawable.ic_share_rating_6)
            7 -> getBinding().shareIcon.setImageResource(R.drawable.ic_share_rating_7)
            8 -> getBinding().shareIcon.setImageResource(R.drawable.ic_share_rating_8)
            9 -> getBinding().shareIcon.setImageResource(R.drawable.ic_share_rating_9)
            10 -> getBinding().shareIcon.setImageResource(R.drawable.ic_share_rating_10)
            else -> getBinding().shareIcon.setImageResource(R.drawable.ic_share_rating_none)
        }
    }
}

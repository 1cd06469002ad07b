package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject
import me.velnodor.android.app.data.entities.responses.Comment
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.ReviewShowsPresenter
import me.velnodor.android.app.presentation.view.ReviewShowsView
import me.velnodor.android.app.ui.adapter.MentionAdapter
import me.velnodor.android.app.ui.adapter.screens.ReviewScreenAdapter
import me.velnodor.android.app.ui.models.ReviewViewModel
import me.velnodor.android.app.ui.popup.CommentPopup
import me.velnodor.android.app.utils.MvpAppCompatBottomSheetDialogFragment
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.invisible
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentReviewShowsBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Bottom sheet with one user's review of a product and the discussion under it. Comments are sent
 * from the input at the bottom, and typing "@" lists users to mention.
 */
class ReviewShowsFragment : MvpAppCompatBottomSheetDialogFragment(), ReviewShowsView {

    private var binding: FragmentReviewShowsBinding? = null

    @Inject
    @InjectPresenter
    lateinit var reviewShowsPresenter: ReviewShowsPresenter

    @Inject
    lateinit var reviewScreenAdapter: ReviewScreenAdapter

    @Inject
    lateinit var mentionAdapter: MentionAdapter

    private val disposables = CompositeDisposable()

    private var commentPopup: CommentPopup? = null

    /**
     * The comment view that was long-pressed last; the comment popup opens below it.
     */
    private var commentView: View? = null

    @ProvidePresenter
    fun providePresenter() = reviewShowsPresenter

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window binding is null and
     * this throws.
     */
    private fun getBinding() = binding!!

    companion object {
        fun newInstance(args: Bundle): ReviewShowsFragment {
            val fragment = ReviewShowsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because Moxy asks providePresenter for the
        // presenter there.
        componentManager().reviewComponent.componentInstance.inject(this)
        super.onCreate(savedInstanceState)
        setupBottomSheet()

        // getLong gives 0 for a missing key; a review without a season passes season 0. A
        // profile_uri, when given, names the review's author.
        arguments?.let {
            reviewShowsPresenter.setReviewData(
                it.getLong("REVIEW_PRODUCT_ID"),
                it.getLong("profile_id"),
                it.getLong("REVIEW_SEASON_ID"),
                it.getString("profile_uri")
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReviewShowsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getBinding()) {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = reviewScreenAdapter
            mentionsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mentionsList.adapter = mentionAdapter

            sendButton.setOnClickListener {
                reviewShowsPresenter.sendMessage(commentInput.text.toString(), null)
            }

            // Shown for a comment that failed to send: send it again, drop it, or keep it.
            commentEditLayout.retryText.setOnClickListener { reviewShowsPresenter.retrySendComment() }
            commentEditLayout.deleteText.setOnClickListener { reviewShowsPresenter.deleteSelectedFailedComment() }
            commentEditLayout.cancelText.setOnClickListener { reviewShowsPresenter.clearSelectedComment() }

            // Every edit goes to the presenter, which looks up mentions after an "@".
            disposables.add(
                RxTextView.textChanges(commentInput)
                    .skipInitialValue()
                    .map { it.toString() }
                    .subscribe { reviewShowsPresenter.textChanged(it) }
            )
        }

        // value1 and value2 carry what each action reports (see ReviewScreenAdapter's ACTION_
        // constants). Leaving for another screen closes the sheet.
        reviewScreenAdapter.setActionListener { action, value1, value2 ->
            when (action) {
                ReviewScreenAdapter.ACTION_LIKE_BUTTON -> reviewShowsPresenter.toggleLike()
                ReviewScreenAdapter.ACTION_USER_AVATAR -> (value1 as Long?)?.let {
                    reviewShowsPresenter.openProfile(it)
                    dismiss()
                }
                ReviewScreenAdapter.ACTION_COMMENT_MENTION -> {
                    reviewShowsPresenter.openMention(value1 as String)
                    dismiss()
                }
                ReviewScreenAdapter.ACTION_FAILED_COMMENT -> reviewShowsPresenter.selectComment(value1 as Comment)
                ReviewScreenAdapter.ACTION_COMMENT -> {
                    commentView = value2 as View?
                    reviewShowsPresenter.onCommentClicked(value1 as Comment)
                }
                // The product opens from the poster only when the review was not opened from that
                // product's own screen.
                ReviewScreenAdapter.ACTION_POSTER_SEASON -> {
                    if (arguments?.getBoolean("open_product_from_review") == true) {
                        reviewShowsPresenter.openProductScreen()
                        dismiss()
                    }
                }
            }
        }
        reviewScreenAdapter.setOnItemSelectedListener { reviewShowsPresenter.onSeasonSelected(it as Int) }
        reviewScreenAdapter.setOnEndReachedListener { reviewShowsPresenter.onCommentsEndReached() }

        mentionAdapter.userClickListener = { user, _ -> reviewShowsPresenter.onUserMentioned(user) }
        mentionAdapter.lastItemBoundListener = { reviewShowsPresenter.onMentionLoadMore() }
    }

    override fun onDestroyView() {
        commentPopup?.dismiss()
        commentView = null
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        componentManager().reviewComponent.clear()
        super.onDestroy()
    }

    override fun setReviewModel(review: List<ReviewViewModel.ReviewView>) {
        reviewScreenAdapter.updateItems(review)
    }

    override fun addComment(commentView: ReviewViewModel.CommentReviewView) {
        reviewScreenAdapter.addComment(commentView)
    }

    override fun addViews(reviewModels: ArrayList<ReviewViewModel.CommentReviewView>) {
        reviewScreenAdapter.addComments(reviewModels)
    }

    override fun updateItem(comment: Comment) {
        reviewScreenAdapter.updateComment(comment)
    }

    override fun scrollToBottom() {
        if (reviewScreenAdapter.itemCount > 0) {
            getBinding().recyclerView.smoothScrollToPosition(reviewScreenAdapter.itemCount - 1)
        }
    }

    override fun setEnterField(text: String) {
        getBinding().commentInput.setText(text, TextView.BufferType.EDITABLE)
        getBinding().commentInput.setSelection(text.length)
    }

    override fun addText(text: String) {
        getBinding().commentInput.append(text)
    }

    override fun clearField() {
        getBinding().commentInput.text.clear()
    }

    /**
     * An empty list hides the suggestions.
     */
    override fun setMentions(mentions: List<User>) {
        mentionAdapter.replaceUsers(mentions)
        if (mentions.isEmpty()) getBinding().mentionsList.gone() else getBinding().mentionsList.visible()
    }

    override fun addMentions(mentions: List<User>) {
        mentionAdapter.appendUsers(mentions)
    }

    /**
     * The popup is built once and reused. Its own comments get the owner options.
     */
    override fun showEditPopup(comment: Comment, isEditing: Boolean) {
        commentPopup?.dismiss()
        if (commentPopup == null) {
            commentPopup = CommentPopup(requireContext()).apply {
                init()
                setOnReportListener {
                    reviewShowsPresenter.onReplyToComment(it)
                    dismiss()
                }
                // The comment's body is the text shown in its row, so that is what gets copied.
                setOnEditListener {
                    reviewShowsPresenter.copyComment(it.body ?: "")
                    dismiss()
                }
                setOnDeleteListener {
                    reviewShowsPresenter.deleteMessage(it.commentId)
                    dismiss()
                }
            }
        }
        commentPopup?.apply {
            setComment(comment)
            setOwnerMode(isEditing)
            showAsDropDown(commentView ?: getBinding().recyclerView)
        }
    }

    override fun showEditCommentLayout(isShowed: Boolean) {
        if (isShowed) getBinding().commentEditLayout.root.visible() else getBinding().commentEditLayout.root.gone()
    }

    override fun showProgress(show: Boolean) {
        if (show) getBinding().progressBar.visible() else getBinding().progressBar.gone()
    }

    /**
     * The send button is hidden while a comment is being sent, so it cannot be sent twice.
     */
    override fun showMessageProgress(show: Boolean) {
        if (show) {
            getBinding().sendButton.invisible()
            getBinding().sendProgress.visible()
        } else {
            getBinding().sendButton.visible()
            getBinding().sendProgress.gone()
        }
    }
}

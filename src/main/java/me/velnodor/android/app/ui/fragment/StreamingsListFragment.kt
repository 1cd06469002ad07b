/*
 * Bottom sheet listing streaming offers for one product. The injected presenter supplies items
 * through setData and calls back into openLink or openGp when the user picks one. Product id and
 * name come from the arguments and reach the presenter each time the view is created. The fragment
 * keeps its LinearLayoutManager so onStop can report the last visible row, and it releases the
 * streamings component in onDestroy, mirroring the injection in onCreate.
 */
package me.velnodor.android.app.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import me.velnodor.android.app.data.entities.responses.Streaming
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.StreamingsPresenter
import me.velnodor.android.app.presentation.view.StreamingsListView
import me.velnodor.android.app.ui.adapter.StreamingAdapter
import me.velnodor.android.app.utils.MvpAppCompatBottomSheetDialogFragment
import me.velnodor.android.databinding.FragmentStreamingsListBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class StreamingsListFragment : MvpAppCompatBottomSheetDialogFragment(), StreamingsListView {

    @Inject
    @InjectPresenter
    lateinit var streamingsPresenter: StreamingsPresenter

    @Suppress("unused")
    @ProvidePresenter
    fun createPresenter(): StreamingsPresenter = streamingsPresenter

    lateinit var streamingsAdapter: StreamingAdapter
    /**
     * Stays null until onViewCreated, and while it is null onStop skips the scroll report.
     */
    private var layoutManager: LinearLayoutManager? = null

    private var binding: FragmentStreamingsListBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val b get() = binding!!

    companion object {
        fun newInstance(bundle: Bundle): StreamingsListFragment {
            val fragment = StreamingsListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Tries the market scheme first and, on ActivityNotFoundException, falls back to the web
     * search, which openLink starts only if some activity resolves it. Uri.encode turns "Star
     * Wars" into "Star%20Wars".
     */
    override fun openGp(name: String) {
        val link = "market://search?c=movies&q=${Uri.encode(name)}"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openLink("https://play.google.com/store/search?c=movies&q=${Uri.encode(name)}")
        }
    }

    override fun openLink(streamingLink: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(streamingLink)
        // If no activity can handle the link, the tap does nothing. A detached fragment makes
        // `context?.packageManager!!` throw.
        if (intent.resolveActivity(context?.packageManager!!) != null) {
            startActivity(intent)
        }
    }

    override fun setData(streamings: List<Streaming>) {
        streamingsAdapter.updateItems(streamings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager().streamingsComponent.componentInstance.inject(this)
        super.onCreate(savedInstanceState)
        setupBottomSheet()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentStreamingsListBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroy() {
        componentManager().streamingsComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Reports how far the list was scrolled each time the sheet stops, for example position 4 when
     * the fifth row is the last one visible.
     */
    override fun onStop() {
        super.onStop()
        layoutManager?.let { manager ->
            streamingsPresenter.trackScroll(manager.findLastVisibleItemPosition())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getLong returns 0 for a missing key, so productId is null only when the whole arguments
        // bundle is null.
        val productId = arguments?.getLong("PRODUCT_ID")
        val productName = arguments?.getString("PRODUCT_NAME")
        streamingsPresenter.setProductData(productId, productName)

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        b.recyclerView.apply {
            // The qualifier is needed because inside apply a bare layoutManager names the
            // RecyclerView's own property.
            layoutManager = this@StreamingsListFragment.layoutManager
            adapter = streamingsAdapter
        }
        // Only "link" and the literal store-URL event type are handled, and any other type is
        // ignored. data must be a String, or the cast throws.
        streamingsAdapter.clickListener = { eventType, data, _, position ->
            if (eventType == "link") streamingsPresenter.openStreaming(data as String, position)
            else if (eventType == "https://play.google.com/store/apps/details?id=") streamingsPresenter.copyStreamingLink(data as String)
        }
    }
}

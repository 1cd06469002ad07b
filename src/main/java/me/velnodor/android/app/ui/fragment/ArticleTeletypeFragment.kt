/*
 * Displays an article by filling an HTML template from a raw resource with the title, formatted
 * date and text, then loading the result into a WebView. The Moxy presenter is the Dagger-injected
 * instance, which initPresenter hands over after giving it the "teletype_id" argument. After each
 * render the fragment calls markAsViewed, and onStop reports the WebView's load progress.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.velnodor.android.R
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.ArticleTeletypePresenter
import me.velnodor.android.app.presentation.view.ArticleTeletypeView
import me.velnodor.android.app.ui.widget.StatusBarListener
import me.velnodor.android.app.utils.formatIsoDateTime
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentArticleTeletypeBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import okio.BufferedSource
import okio.Okio
import timber.log.Timber
import java.io.InputStream
import javax.inject.Inject

class ArticleTeletypeFragment : MvpAppCompatFragment(), ArticleTeletypeView {

    @Inject
    @InjectPresenter
    lateinit var articlePresenter: ArticleTeletypePresenter

    private var binding: FragmentArticleTeletypeBinding? = null

    private fun getBinding() = binding!!

    @ProvidePresenter
    fun initPresenter(): ArticleTeletypePresenter {
        // If arguments is null or lacks the key, the presenter receives a null path.
        articlePresenter.setArticlePath(arguments?.getString("teletype_id"))
        return articlePresenter
    }

    fun readStream(inputStream: InputStream): String {
        val source: BufferedSource = Okio.buffer(Okio.source(inputStream))
        // use closes the source, and with it the raw stream, even if reading throws.
        return source.use { it.readUtf8() }
    }

    override fun setArticle(title: String, dateCreated: String, text: String) {
        // The template is read again from the resource on every call, so each render starts from
        // unfilled placeholders.
        var text_data = readStream(resources.openRawResource(R.raw.mustpp))

        // Each replace swaps every occurrence of its placeholder, and the values go in as given.
        text_data = text_data.replace("{created_at}", dateCreated.formatIsoDateTime());
        text_data = text_data.replace("{title}", title);
        text_data = text_data.replace("{text}", text);

        getBinding().webView.loadDataWithBaseURL(null, text_data, "text/html", "UTF-8", null)

        articlePresenter.markAsViewed()
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            getBinding().progressBar.visible()
        } else {
            getBinding().progressBar.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, because Moxy may request the presenter there
        // through initPresenter, which reads the lateinit articlePresenter.
        componentManager().articleComponent.componentInstance.inject(this)
        super.onCreate(savedInstanceState)
        // If the host does not implement StatusBarListener, the failed cast is caught and logged,
        // and the fragment carries on.
        try {
            (context as StatusBarListener).updateStatusBarStyle()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentArticleTeletypeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().imageView.setOnClickListener {
            onRetryClick()
        }
    }

    override fun onStop() {
        // WebView.progress is the page load progress from 0 to 100. The view still exists here
        // because onDestroyView has not run yet.
        articlePresenter.trackReadProgress(getBinding().webView.progress)
        super.onStop()
    }

    /**
     * Despite its name, this only calls the presenter's goBack and reloads nothing.
     */
    private fun onRetryClick() {
        articlePresenter.goBack()
    }

    companion object {

        fun newInstance(args: Bundle): ArticleTeletypeFragment {
            val fragment = ArticleTeletypeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

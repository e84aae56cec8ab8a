package com.torberio.scoop.presentation.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.ReaderPublication
import com.telnetro.readingsystem.base.ReaderPublicationNavigationData
import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.databinding.ActivityReaderBinding
import com.torberio.scoop.presentation.reader.fragment.tab.ReaderTabFragment
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The reader screen for EPUB and PDF items. It is started with the extras that
 * [Companion.start], the item detail and the library put on its intent; ReaderCoreViewModel reads
 * them from its SavedStateHandle.
 */
@AndroidEntryPoint
class ReaderActivity : Hilt_ReaderActivity() {
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager
    @Inject lateinit var internalAnalyticsManager: InternalAnalyticsManager
    @Inject lateinit var trackingService: TrackingServiceOld

    lateinit var binding: ActivityReaderBinding
    val coreViewModel: ReaderCoreViewModel by viewModels()

    /** The tab fragment (contents, bookmarks, highlights) is created on first use. */
    @JvmField
    var tabFragment: ReaderTabFragment? = null

    val publication: ReaderPublication get() = coreViewModel.readerPublication
    var publicationNavigation: ReaderPublicationNavigationData? = null

    val productName: Lazy<String> = lazy { intent.getStringExtra("productName").orEmpty() }
    val productAuthor: Lazy<String> = lazy { intent.getStringExtra("productAuthor").orEmpty() }
    val productUrl: Lazy<String> = lazy { intent.getStringExtra("productUrl").orEmpty() }
    val imageUrl: Lazy<String> = lazy { intent.getStringExtra("imageUrl").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model posts a finish event when the item id extra is absent.
        coreViewModel.finishEvents.observe(this) { event ->
            if (event?.getContentIfNotHandled() != null) finish()
        }
        // A highlight or note chosen in the tabs moves the reader to its place.
        coreViewModel.navigateEvents.observe(this) { target ->
            if (target is SimpleLocatorData) lifecycleScope.launch { coreViewModel.getReaderView().goTo(target) }
        }
        binding.ivPageNext.setOnClickListener { lifecycleScope.launch { coreViewModel.getReaderView().next() } }
        binding.ivPagePrevious.setOnClickListener { lifecycleScope.launch { coreViewModel.getReaderView().previous() } }
        binding.tvMenuListOfContent.setOnClickListener { showTabs() }
        binding.tvMenuBookmark.setOnClickListener { showTabs() }
        binding.tvMenuHighlight.setOnClickListener { showTabs() }
        binding.tvMenuNotes.setOnClickListener { showTabs() }
    }

    private fun showTabs() {
        val fragment = tabFragment ?: ReaderTabFragment().also { tabFragment = it }
        if (!fragment.isAdded) fragment.show(supportFragmentManager, ReaderTabFragment::class.java.simpleName)
    }

    /** A preview file may not use the reader's full features; then [action] does not run. */
    fun runIfNotPreview(action: () -> Unit) {
        if (!coreViewModel.isPreviewFile) action()
    }

    companion object {
        fun start(
            context: Context,
            id: Int,
            contentType: String,
            urlDirectoryData: String?,
            isComical: Boolean,
            title: String?,
            productUrl: String?,
            image: String?,
            publicationKey: String = "",
        ) {
            context.startActivity(
                Intent(context, ReaderActivity::class.java)
                    .putExtra("key_reader_item_id", id)
                    .putExtra("key_reader_file_type", contentType)
                    .putExtra("key_reader_file_path", urlDirectoryData)
                    .putExtra("key_reader_is_comic_or_manga", isComical)
                    .putExtra("productName", title)
                    .putExtra("productUrl", productUrl)
                    .putExtra("imageUrl", image)
                    .putExtra("key_reader_pdf_password", publicationKey)
            )
        }
    }
}

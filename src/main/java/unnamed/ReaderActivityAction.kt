/*
 * Runs one of many reader-screen actions, chosen by an integer id, so a single Function0 class can
 * serve as each callback the ReaderActivity needs. invoke() picks the branch from actionId and
 * returns what that branch yields. That is a built object (binding, listener, creation extras), an
 * intent extra with a fallback, or the result of a side effect such as showing a dialog, toggling
 * a bookmark or leaving the screen. Branch 15 builds another instance with id 21 and hands it to
 * runIfNotPreview. The selection branches read the current selection event from coreViewModel.
 */
package unnamed

import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.databinding.ActivityReaderBinding
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.HighlightAndNoteDialogFragment
import com.torberio.scoop.presentation.reader.fragment.search.ReaderSearchFragment
import com.torberio.scoop.presentation.share.ShareQuoteDialog
import com.torberio.scoop.presentation.uikit.extension.hideDialog
import com.telnetro.readingsystem.base.SelectionChangedEngineEventData
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * actionId picks the branch in invoke(); any id without its own branch falls to the last branch,
 * which closes the activity.
 */
class ReaderActivityAction(private val activity: ReaderActivity, private val actionId: Int) :
    Function0<Any?> {
    /**
     * The return type is Any? because branches yield unrelated types, so a caller must cast the
     * result to what its id produces.
     */
    override fun invoke(): Any? =
        when (actionId) {
            // Ids 0, 1 and 2 all forward to the back-press dispatcher, so enabled back callbacks
            // run before any default back handling.
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.onBackPressedDispatcher.onBackPressed()
            2 -> activity.onBackPressedDispatcher.onBackPressed()
            // Attaches a ReaderActivityCallback built with id 7 to the default creation extras and
            // returns the extras that carry it.
            3 -> activity.defaultViewModelCreationExtras.withCreationCallback(
                ReaderActivityCallback(activity, 7),
            )
            4 -> ReaderActivityListener(activity)
            5 -> ActivityReaderBinding.inflate(activity.layoutInflater)
            // A missing extra falls back to CommonUtils.emptyString() here and in ids 8 and 9,
            // while id 7 falls back to a literal "".
            6 -> activity.intent.getStringExtra("productName") ?: CommonUtils.emptyString()
            7 -> activity.intent.getStringExtra("productAuthor") ?: ""
            8 -> activity.intent.getStringExtra("productUrl") ?: CommonUtils.emptyString()
            9 -> activity.intent.getStringExtra("imageUrl") ?: CommonUtils.emptyString()
            // A missing price yields 0, and a missing item id in id 12 yields -1.
            10 -> activity.intent.getIntExtra("price", 0)
            11 -> activity.intent?.extras?.let {
                // On API 34 and up, the typed getParcelable is used. Older versions use the
                // untyped call with a safe cast, so a value of another type gives null instead of
                // throwing. A null intent or extras bundle also gives null.
                if (Build.VERSION.SDK_INT >= 34) {
                    it.getParcelable("locationInfo", InitialLocationModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("locationInfo") as? InitialLocationModel
                }
            }

            12 -> activity.intent.getIntExtra("key_reader_item_id", -1)
            13 -> {
                // The preview-to-purchase event is logged before the back press, so it is recorded
                // while the screen is still open.
                PreferenceStore.insiderLog(activity.trackingService, "preview_to_purchase")
                activity.onBackPressedDispatcher.onBackPressed()
            }
            14 -> {
                // Preview-only readers get the access dialog instead of search. Otherwise the
                // toolbar is toggled and then the search sheet is shown.
                if (!activity.coreViewModel.isPreviewOnly) {
                    activity.toggleToolbar()
                    with(ReaderSearchFragment()) {
                        show(activity.supportFragmentManager, this.tag)
                    }
                } else {
                    activity.showPreviewAccessDialog(
                        title = StringResources.preview_access_title,
                        description = StringResources.preview_access_desc,
                        startActivity = null,
                    )
                }
                // Ending in Unit makes invoke() return Unit whichever path ran.
                Unit
            }

            15 -> {
                // Wraps the bookmark toggle (id 21) in a new action and passes it to
                // runIfNotPreview, which decides whether to run it.
                activity.runIfNotPreview(ReaderActivityAction(activity, 21))
                Unit
            }
            16 -> {
                // Ids 16, 17 and 18 open the same dialog under the same tag and differ only in the
                // item type: Highlight, HighlightAndNote or Edit. Each casts selectionEvent.value
                // to SelectionChangedEngineEventData and productId.value to String, so a null or
                // different value throws ClassCastException or NullPointerException. A null
                // selection text becomes "".
                HighlightAndNoteDialogFragment.newInstance(
                    openBook = "reader",
                    item = Highlight(
                        url = (activity.coreViewModel.selectionEvent.value as SelectionChangedEngineEventData).locator.sourceUrl,
                        selectors = (activity.coreViewModel.selectionEvent.value as SelectionChangedEngineEventData).locator.selectors,
                        text = (activity.coreViewModel.selectionEvent.value as SelectionChangedEngineEventData).selectionText
                            ?: "",
                        colorScheme = activity.getColorScheme(),
                    ),
                    productId = activity.coreViewModel.productId.value as String,
                ).show(activity.supportFragmentManager, "HightlightAndNoteBottomSheet")
            }

            17 -> {
                // Same as id 16, but the item is a HighlightAndNote built from the current
                // selection.
                HighlightAndNoteDialogFragment.newInstance(
                    openBook = "reader",
                    item = HighlightAndNote(
                        url = (activity.coreViewModel.selectionEvent.value as SelectionChangedEngineEventData).locator.sourceUrl,
                        selectors = (activity.coreViewModel.selectionEvent.value as SelectionChangedEngineEventData).locator.selectors,
                        text = (activity.coreViewModel.selectionEvent.value as SelectionChangedEngineEventData).selectionText
                            ?: "",
                        colorScheme = activity.getColorScheme(),
                    ),
                    productId = activity.coreViewModel.productId.value as String,
                ).show(activity.supportFragmentManager, "HightlightAndNoteBottomSheet")
            }

            18 -> {
                // Same as id 16, but the item is an Edit built from the current selection.
                HighlightAndNoteDialogFragment.newInstance(
                    openBook = "reader",
                    item = Edit(
                        url = (activity.coreViewModel.selectionEvent.value as SelectionChangedEngineEventData).locator.sourceUrl,
                        selectors = (activity.coreViewModel.selectionEvent.value as SelectionChangedEngineEventData).locator.selectors,
                        text = (activity.coreViewModel.selectionEvent.value as SelectionChangedEngineEventData).selectionText
                            ?: "",
                        colorScheme = activity.getColorScheme(),
                    ),
                    productId = activity.coreViewModel.productId.value as String,
                ).show(
                    activity.supportFragmentManager,
                    "HightlightAndNoteBottomSheet",
                )
            }

            19 -> {
                // The quote is trimmed before it reaches the dialog. Every book field is cast to
                // String, so any null value throws before the dialog is built.
                val quote = (activity.coreViewModel.selectionEvent.value as SelectionChangedEngineEventData).selectionText ?: ""
                val bookImage = activity.coreViewModel.productImageUrl.value as String
                val title = activity.productName.value as String
                val author = activity.productTitle.value as String
                val bookUrl = activity.productUrl.value as String

                with(
                    ShareQuoteDialog.newInstance(
                        quote = quote.trim(),
                        title = title,
                        author = author,
                        image = bookImage,
                        url = bookUrl,
                    ),
                ) {
                    // The result of hideDialog("quoteDialog") is used as the fragment manager, and
                    // the same tag names the new dialog.
                    show(
                        activity.hideDialog("quoteDialog"),
                        "quoteDialog",
                    )
                }
            }

            20 -> {
                // The main screen is started first, then the reader finishes, so the reader does
                // not stay underneath it.
                MainActivity.start(activity)
                activity.finish()
            }
            21 -> {
                // The current bookmark value decides between remove and add. bookmarkState is set
                // right after launching, outside the coroutine, so it changes before the flow
                // completes and regardless of its outcome.
                if (activity.coreViewModel.isBookmarked.value as Boolean) {
                    activity.lifecycleScope.launch {
                        // collect() drives the flow. The analytics call in onEach runs once per
                        // emitted value and reads productId at that moment.
                        activity.coreViewModel.removeBookmark()
                            .onEach {
                                val productId = activity.coreViewModel.productId.value as String
                                PreferenceStore.insiderReaderRemoveBookmark(
                                    insider = activity.trackingService,
                                    productId = productId,
                                )
                            }.collect()
                    }
                    activity.coreViewModel.bookmarkState.value = false
                } else {
                    activity.lifecycleScope.launch {
                        // Only a ChapterBxDefinition gets a caption from bookmarkCaption, using
                        // online state and preview mode. Any other definition adds the bookmark
                        // with caption "".
                        val definition = activity.coreViewModel.readerState.value.definition
                        when (definition) {
                            is ChapterBxDefinition ->
                                activity.coreViewModel.bookmarkCaption(
                                    definitionItem = definition,
                                    isOnline = AppStateChecker.isOnline(activity.application),
                                    isPreviewMode = (activity.coreViewModel.isPreviewMode.value as Boolean),
                                )

                            else -> ""
                        }.let { caption ->
                            activity.coreViewModel.addBookmark(caption)
                                .onEach {
                                    PreferenceStore.insiderReaderAddBookmark(
                                        insider = activity.trackingService,
                                        productId = activity.coreViewModel.productId.value as String,
                                    )
                                }
                                .collect()
                        }
                    }
                    activity.coreViewModel.bookmarkState.value = true
                }
                Unit
            }

            22 -> {
                // Launches in the activity's lifecycle scope, so loading is cancelled with the
                // activity, and invoke() returns without waiting for it.
                activity.lifecycleScope.launch { activity.coreViewModel.loadNextData() }
                Unit
            }

            else -> {
                // Reached by every id not matched above, including negative ids and ids above 22:
                // it logs the listening exit and then finishes the activity.
                activity.run {
                    logAnalyticsToggleListeningExit()
                    finish()
                }
            }
        }
}

/*
 * Handles the result of looking up a finished download's meta key. On success it hashes a
 * publication key, unzips the file as PDF or EPUB and saves the item to the database. On an error
 * result it shows an error bottom sheet instead. The fragment's bottomSheetDialog is dismissed in
 * every handled case. Context, strings, tracking and the dialog all come from the fragment, so
 * emit must run while the fragment is attached, or requireContext and getString throw.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import com.torberio.scoop.R
import com.torberio.scoop.data.model.LogType
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.library.viewModel.CollectionItem
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.presentation.uikit.extension.extractZipFile
import com.torberio.scoop.presentation.uikit.extension.sha256
import com.torberio.scoop.presentation.utils.appextensions.showGeneralErrorBottomSheet
import com.telnetro.core.publication.base.PublicationType
import com.liulishuo.filedownloader.BaseDownloadTask
import kotlinx.coroutines.flow.FlowCollector

internal class CompletedDownloadCollector(
    private val fragment: LibraryCollectionFragment,
    private val item: CollectionItem,
    private val task: BaseDownloadTask,
) : FlowCollector<ResultState<String>> {
    override suspend fun emit(value: ResultState<String>) {
        // Only Success, Error and NetworkError are handled. Any other ResultState falls to the
        // empty branch, and the dialog stays open.
        when (value) {
            is ResultState.Success -> {
                // A null meta key is hashed as an empty string rather than stopping the
                // extraction.
                val metaKey = value.data ?: ""
                // Publication key is derived from item id, brand id and meta key
                val publicationKey = ("${item.itemId}" + "ZIP_KEY_SALT_PLACEHOLDER" + item.brandId + "&%^)" + metaKey).sha256()
                // The try also covers the save and the unknown-type throw, so any of these
                // failures shows the same processing error.
                try {
                    fragment.requireContext().extractZipFile(
                        itemId = item.itemId,
                        generateZipKey = publicationKey,
                        fileType = when (item.contentType) {
                            // Content type is compared with the lowercased PublicationType values:
                            // PDF maps to PDF, EPUB to EPUB, anything else throws into the catch below.
                            PublicationType.PDF.value.lowercase() -> MetaFileType.PDF
                            PublicationType.EPUB.value.lowercase() -> MetaFileType.EPUB
                            else -> throw IllegalStateException("Unknown file type")
                        }
                    )

                    // The item is saved only after extractZipFile returns without throwing.
                    fragment.saveItemToDatabase(item, task, metaKey)
                } catch (e: Exception) {
                    fragment.showGeneralErrorBottomSheet(
                        title = fragment.getString(R.string.error_download_failed),
                        message = fragment.getString(R.string.error_processing_file),
                        inflater = fragment.layoutInflater
                    )
                    // Logged at ERROR level with the exception attached, after the sheet is shown.
                    fragment.trackingService.firebaseLogEvent(LogType.ERROR, "can't extract zip file", e)
                }
                // Runs after both the success path and the catch, so the dialog closes either way.
                fragment.bottomSheetDialog.dismiss()
            }

            is ResultState.Error -> {
                fragment.showGeneralErrorBottomSheet(
                    title = fragment.getString(R.string.error_download_failed),
                    message = fragment.getString(R.string.error_downloading_file),
                    inflater = fragment.layoutInflater
                )
                // Logs the error payload from the state, with no exception attached.
                fragment.trackingService.firebaseLogEvent(LogType.INFO, value.error)
                fragment.bottomSheetDialog.dismiss()
            }

            // NetworkError is matched as a single value, not by type. It shows a connectivity
            // message and logs nothing.
            ResultState.NetworkError -> {
                fragment.showGeneralErrorBottomSheet(
                    title = fragment.getString(R.string.error_internet_connection),
                    message = fragment.getString(R.string.error_networking),
                    inflater = fragment.layoutInflater
                )
                fragment.bottomSheetDialog.dismiss()
            }

            else -> {}
        }
    }
}

/*
 * Starts opening an item the user may open by requesting a key for its file, choosing the EPUB or
 * PDF helper from its metaFileType. Both helpers run in the fragment's lifecycleScope and take
 * values read by name from the controller's string provider. They also get a DownloadKeyCallback,
 * plus an ErrorCallback tagged 1 for EPUB and 2 for PDF. An exception thrown while starting either
 * request is handled in place. The controller is told the download failed, launchTask gets the
 * reader error strings, and the exception goes to analytics.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.presentation.uikit.extension.newGenerateEpubKey
import com.torberio.scoop.presentation.uikit.extension.newGeneratePdfKey
import timber.log.Timber

@Suppress("ComplexMethod")
internal class OpenFileLambda(
    private val controller: CollectionItemController,
    private val action: CollectionItemAction2.ItemAllowToOpen
) {
    /**
     * Reads item, string provider and fragment once up front, so both branches use the same
     * values.
     */
    operator fun invoke() {
        val item = action.item
        val strings = controller.stringProvider
        val fragment = controller.fragment

        val itemId = item.itemId

        when (item.metaFileType) {
            MetaFileType.EPUB -> try {
                // EPUB passes the id as a String together with editionCode. Its
                // DownloadKeyCallback receives the fragment before itemId, while the PDF branch
                // passes it last.
                newGenerateEpubKey(
                    fragment.lifecycleScope,
                    itemId.toString(),
                    item.editionCode,
                    strings.readStringBlocking("SALT_1"),
                    strings.readStringBlocking("SALT_2"),
                    DownloadKeyCallback(
                        controller,
                        fragment,
                        itemId,
                        item,
                    ),
                    ErrorCallback(
                        controller,
                        1,
                    ),
                )
            } catch (e: Exception) {
                // Marks the download failed first, then logs and launches the error with the
                // reader title and the processing-file message.
                controller.onDownloadFailed()
                Timber.x("DownloadStatus-All")
                Timber.a("Error Cause $e")
                fragment.apply {
                    controller.launchTask(
                        getString(StringResources.error_reader),
                        getString(StringResources.error_processing_file)
                    )
                    // Logs the exception itself and a text message naming the epub file type.
                    Analytics.delegate.logException("unzip file", e)
                    Analytics.logMessageEvent("Open File", "Error unzip epub file $e")
                }
            }
            MetaFileType.PDF -> try {
                // PDF passes itemId unconverted, along with brandId and metaKey, which the EPUB
                // path does not use.
                newGeneratePdfKey(
                    fragment.lifecycleScope,
                    itemId,
                    strings.readStringBlocking("R1"),
                    strings.readStringBlocking("PDF_SALT"),
                    strings.readStringBlocking("R2"),
                    item.brandId,
                    strings.readStringBlocking("R3"),
                    item.metaKey,
                    DownloadKeyCallback(
                        controller,
                        itemId,
                        item,
                        fragment,
                    ),
                    ErrorCallback(
                        controller,
                        2,
                    ),
                )
            } catch (e: Exception) {
                // Same failure steps as the EPUB branch; only the analytics message names pdf
                // instead.
                controller.onDownloadFailed()
                Timber.x("DownloadStatus-All")
                Timber.a("Error Cause $e")
                fragment.apply {
                    controller.launchTask(
                        getString(StringResources.error_reader),
                        getString(StringResources.error_processing_file)
                    )
                    Analytics.delegate.logException("unzip file", e)
                    Analytics.logMessageEvent("Open File", "Error unzip pdf file $e")
                }
            }
        }
    }
}

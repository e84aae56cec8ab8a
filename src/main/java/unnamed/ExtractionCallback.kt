package unnamed

import androidx.fragment.app.Fragment
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.presentation.uikit.extension.extractZipFile

/**
 * Receives the zip key of a downloaded item (kind 2): the item's zip is unpacked with it, then
 * [onComplete] gets the key. An empty key is reported as an error and nothing is unpacked.
 */
class ExtractionCallback(
    private val controller: CollectionItemController,
    private val fragment: Fragment,
    private val itemId: Int,
    private val fileType: MetaFileType,
    private val onComplete: (String) -> Unit,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(zipKey: String) {
        if (kind != 2) return
        if (zipKey.isEmpty()) {
            controller.showError("generate zip key", Exception("generate zip key is empty"))
            return
        }
        fragment.requireContext().extractZipFile(itemId, zipKey, fileType)
        onComplete(zipKey)
    }
}

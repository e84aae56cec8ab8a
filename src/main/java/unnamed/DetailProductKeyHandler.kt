/*
 * Acts as a callback taking a generated key and opening the matching reader for the product in the
 * detail activity. The constructor's callbackType picks the format. Either branch reports an empty
 * key as a security error instead of opening anything. An epub is decrypted first and opened from
 * the decrypted file's path. A pdf is opened from its stored path, with the key passed to the
 * reader.
 */
package unnamed

import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.uikit.extension.decryptEpub
import com.torberio.scoop.presentation.uikit.extension.fileDirectoryInItemId
import com.torberio.scoop.presentation.uikit.extension.filePathItemId
import kotlin.math.roundToInt

/**
 * Handles a generated pdf or epub key by opening the reader.
 */
class DetailProductKeyHandler(
    private val activity: DetailProductActivity,
    private val product: DetailProductUiModel,
    private val onLibrary: Boolean,
    private val callbackType: Int,
) : (String) -> Unit {
    override fun invoke(key: String) {
        when (callbackType) {
            // 0 handles an epub key, any other value a pdf key
            0 -> {
                // An empty key stops here, so the decrypt step below never runs with an empty key.
                if (key.isEmpty()) {
                    activity.handleSecurityError(
                        "generate epub key",
                        Exception("generate epub key is empty")
                    )
                } else {
                    // The epub is decrypted with the product's itemId and the key before opening.
                    // If decryptEpub gives no file, the throw escapes this callback rather than
                    // going through handleSecurityError. The key argument is an empty string
                    // because the file is already decrypted. The price is rounded to the nearest
                    // whole number.
                    activity.openReader(
                        activity.viewModel.readerItem,
                        MetaFileType.EPUB.type,
                        activity.fileDirectoryInItemId(product.id.toInt()).decryptEpub(
                            product.itemId,
                            key,
                            activity
                        )?.path
                            ?: throw Exception("file epub can't be opened cause file has error"),
                        product.isComicOrManga(),
                        product.name,
                        product.author.name,
                        product.productUrl,
                        product.imageNormal,
                        product.priceIdr.roundToInt(),
                        CommonUtils.emptyString(),
                        onLibrary
                    )
                }
            }

            else -> {
                // Unlike the epub branch, the pdf path is passed without decryption and the key
                // itself goes to the reader, so the reader must do the decryption.
                if (key.isEmpty()) activity.handleSecurityError(
                    "generate pdf key",
                    Exception("generate pdf key is empty")
                ) else activity.openReader(
                    activity.viewModel.readerItem,
                    MetaFileType.PDF.type,
                    activity.filePathItemId(product.id.toInt()),
                    product.isComicOrManga(),
                    product.name,
                    product.author.name,
                    product.productUrl,
                    product.imageNormal,
                    product.priceIdr.roundToInt(),
                    key,
                    onLibrary
                )
            }
        }
    }
}

/*
 * Reads the product currently shown by the activity's view model and passes it to the tracking
 * service. Mode 0 records it as the last abandoned product. Any other mode logs a download_book
 * event and stores the last-download attributes. Both branches stop without tracking anything when
 * no product is loaded.
 */
package unnamed

import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import java.util.Date

internal class DetailProductSaveLambda(private val mode: Int, private val activity: DetailProductActivity) {
    suspend fun invokeSuspend() {
        when (mode) {
            0 -> {
                val product = activity.viewModel.detailProduct.value ?: return
                activity.trackingService.apply {
                    // setUserAttribute takes the value first and the attribute key second, as in
                    // every call in this file.
                    setUserAttribute(product.name, "last_abandoned_product_name")
                    setUserAttribute(product.imageNormal, "last_abandoned_product_img")
                    setUserAttribute(product.productUrl, "last_abandoned_product_url")
                }

            }
            else -> {
                val item = activity.viewModel.detailProduct.value ?: return
                activity.trackingService.apply {
                    // download_date comes from CommonUtils.getDateNow(), while last_download_date
                    // below gets its own Date(), so the two times are read separately.
                    trackEvent("download_book", hashMapOf<String, Any>("product_name" to item.name, "download_date" to CommonUtils.getDateNow(), "product_url" to item.productUrl, "product_id" to item.itemId, "product_image_url" to item.imageNormal))
                    setUserAttribute(item.name, "last_download_product_name")
                    setUserAttribute(item.imageNormal, "last_download_product_image")
                    setUserAttribute(item.productUrl, "last_download_product_url")
                    setUserAttribute(Date(), "last_download_date")
                }
            }
        }
    }
}

/*
 * After waiting 500 ms, opens the product detail screen for the intent's slug extra, doing nothing
 * when it is missing or empty.
 */
package unnamed

import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.main.MainActivity

import kotlinx.coroutines.delay

internal suspend fun MainActivity.launchDeepLink() {
    delay(500L)
    val slug = intent.getStringExtra("slugDeeplink") ?: ""
    if (slug.isNotEmpty()) {
        DetailProductActivity.start(this@launchDeepLink, slug)
    }
}

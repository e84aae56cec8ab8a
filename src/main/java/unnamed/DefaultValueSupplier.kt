/*
 * Returns a value chosen by the constructor index: random numbers or UUIDs, adapters, results for
 * missing composition locals, a UI coroutine context, a lookup map, colors, null or Unit. Any
 * index outside 0–28 yields a Long. The selected branch runs again on every call, so cases 0, 1, 3
 * and 10 give a new value each time.
 */
package unnamed

import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.noLocalProvidedFor
import androidx.core.os.HandlerCompat
import androidx.paging.AsyncPagingDataDiffer
import com.torberio.scoop.presentation.library.mycollection.add.AddCollectionBottomSheetDialog
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

// Supplies the value of one of several small factories, selected by index.
class DefaultValueSupplier(private val factory: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (factory) {
      // The result lies in 65536..2147483647, because the bound plus the offset equals 2^31.
      0 -> Random.Default.nextInt(2147418112) + 65536
      1 -> UUID.randomUUID().toString()
      2 -> AddCollectionBottomSheetDialog.createDefaultValue()
      3 -> AllPromoAdapter()
      4 -> noLocalProvidedFor("LocalConfiguration")
      5 -> noLocalProvidedFor("LocalContext")
      6 -> noLocalProvidedFor("LocalImageVectorCache")
      7 -> noLocalProvidedFor("LocalResourceIdCache")
      8 -> noLocalProvidedFor("LocalView")
      9 -> "DEFAULT_TEST_TAG"
      10 -> UUID.randomUUID()
      11 -> {
        // Choreographer instances are per thread, so off the main thread this blocks on
        // Dispatchers.Main to fetch the main thread's instance.
        val dispatcher = AndroidUiDispatcher(
          if (isMainThread()) Choreographer.getInstance()
          else runBlocking(Dispatchers.Main) { Choreographer.getInstance() },
          HandlerCompat.createAsync(Looper.getMainLooper())
        )
        dispatcher + dispatcher.frameClock
      }
      12 -> Unit
      13 -> Unit
      14 -> Unit
      15 -> AsyncPagingDataDiffer.a()
      16, 17 -> null
      18 -> Unit
      19 -> CategoryTopicAdapter()
      // If two entries share a key, the later one wins in the map.
      20 -> EntryType.entries.associateBy { it.key }
      21 -> Unit
      22 -> lightColors()
      23 -> Unit
      24 -> Unit
      25 -> Unit
      26 -> Unit
      27 -> Unit
      28 -> Unit
      else -> 5400000L
    }
  }
}

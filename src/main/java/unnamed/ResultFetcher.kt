/*
 * Builds one of two result objects from three untyped sources, chosen by kind. Kind 0 casts the
 * sources to JsonSource, DaSource and MediaDrmIdSource for a FirstRowsResult. Any other kind casts
 * them to DeviceSpecSource, TrackSource? and DeviceStatusSource for a RowsResult. A source of the
 * wrong type makes its cast throw ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ResultFetcher(
    val firstSource: Any?,
    val secondSource: Any?,
    val thirdSource: Any?,
    val kind: Int // 0 => FirstRowsResult, otherwise RowsResult
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val firstSource = this.firstSource as JsonSource
            val secondSource = this.secondSource as DaSource
            val thirdSource = this.thirdSource as MediaDrmIdSource

            // Each read goes through safeWithTimeout, and a failed result becomes an empty string
            // or a null binary. The binary read uses its own timeout constant.
            FirstRowsResult(
                json = safeWithTimeout { firstSource.getJson() }.getOrElse { "" },
                da = safeWithTimeout { secondSource.getDa() }.getOrElse { "" },
                mediaDrmIdBinary = safeWithTimeout(MEDIA_DRM_ID_TIMEOUT_MS) {
                    thirdSource.getMediaDrmIdBinary()
                }.getOrElse { null }
            )
        }

        else -> {
            val thirdSource = this.thirdSource as DeviceStatusSource
            val firstSource = this.firstSource as DeviceSpecSource
            val secondSource = this.secondSource as TrackSource?

            RowsResult(
                typ = firstSource.getTyp(),
                value = firstSource.getValue(),
                ram = firstSource.getRam(),
                rom = firstSource.getRom(),
                tracks = secondSource?.let {
                    // A null track source and a failed read both give an empty list. The four spec
                    // getters above are not wrapped, so their exceptions reach the caller.
                    safeWithTimeout { it.getTracks() }.getOrElse { emptyList() }
                } ?: emptyList(),
                bat = safeWithTimeout { thirdSource.getBat() }.getOrElse { "" },
                sound = safeWithTimeout { thirdSource.getSound() }.getOrElse { emptyList() },
            )
        }
    }
}

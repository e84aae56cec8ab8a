/*
 * Decodes an envelope from zipBytes and checks the data source size against it. It then reads the
 * chunk that the envelope's signature selects and builds ZipEntryData for fileIndex. Any Exception
 * along the way is wrapped and returned as an Error result.
 */
package unnamed

import android.util.Log
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.RandomAccessDataSource
import com.telnetro.readingsystem.base.TelnetroReaderFramework
import com.telnetro.readingsystem.base.WebViewLogLevel
import com.telnetro.readingsystem.exception.toTelnetroException
import drm.EnvelopeException

internal class ZipChunkFetcher(
	private val dataSource: RandomAccessDataSource,
	private val zipBytes: ByteArray,
	private val fileIndex: Int,
) {
	fun fetch(): TelnetroResult<ZipEntryData> {
		try {
			val encodedEnvelope = EncodedEnvelope(zipBytes)
			val envelope = encodedEnvelope.decode()

			// A size that differs from the envelope's aborts with SizeMismatch, which the catch
			// turns into an Error.
			if (dataSource.size != envelope.size) {
				throw EnvelopeException.SizeMismatch()
			}

			val info = envelope.info
			// The signature picks the chunk descriptor, and an out-of-range index throws and
			// becomes an Error.
			val fileDescriptor = info.dataChunkDescriptors[info.signature.dataChunkIndex]

			val bytes = dataSource.fetchChunk(fileDescriptor.start, fileDescriptor.end)
			// A length mismatch is only logged and processing continues. For example, start 100
			// and end 350 expect 250 bytes.
			if (bytes.size.toLong() != fileDescriptor.end - fileDescriptor.start) {
				val message = "Expected RandomAccessDataSource.fetchChunk(" +
						"${fileDescriptor.start}, ${fileDescriptor.end}" +
						") to return ${fileDescriptor.end - fileDescriptor.start}" +
						" bytes of data. Actually got ${bytes.size} bytes."
				// The message is logged only when the configured level's ordinal is at or below
				// ERROR's.
				if (TelnetroReaderFramework.webViewLogLevel.ordinal <= WebViewLogLevel.ERROR.ordinal) {
					Log.e("TelnetroReaderFramework", message)
				}
			}

			val zipEntryData = ZipEntryData.create(
				bytes,
				info,
				dataSource,
				fileIndex,
			)

			return TelnetroResult.Success(zipEntryData)
		} catch (exception: Exception) {
			return TelnetroResult.Error(
				EnvelopeException.Wrapped(exception).toTelnetroException()
			)
		}
	}
}

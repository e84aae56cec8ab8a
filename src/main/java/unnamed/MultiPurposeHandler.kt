/*
 * Bundles many unrelated behaviours into one class. The integer kind records which constructor
 * built an instance, and the untyped fields target, source and extra hold that constructor's
 * objects; each method casts them back, so each method expects an instance built by the
 * constructor that stored the objects it casts. One barcode path strips the region borders from a
 * module grid and reads eight-module codewords, marking each visited module in a second grid.
 * Another turns a bit stream into text by switching between numeric, alphanumeric and ISO/IEC 646
 * modes, keeping its cursor and mode in a shared state object across calls. The other kinds adapt
 * callbacks: upload results, emoji span scanning, floating action button sizing, search text
 * events, task completion and throttled telemetry.
 */
package unnamed

import android.content.Context
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.databinding.ActivityPremiumPackageBinding
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.presentation.premiums.SearchPackageItemViewModel
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class MultiPurposeHandler : StreamPair, FabSize, OnCompleteListener, StringAccessChecker, ClientCall,
    CallbackContract, ListenerContract, LogWriter, UploadResultCallback {

    /**
     * Every constructor sets it once. handleUploadResult and onComplete branch on it, and it tells
     * which meaning the three untyped fields carry.
     */
    @JvmField
    val kind: Int

    /**
     * Its meaning depends on kind: the version found for the grid size in kind 0, the last-report
     * time in kind 18, the output builder in kind 8 and the button for the sizing methods.
     */
    @JvmField
    var target: Any? = null

    /**
     * Also depends on kind: the border-stripped grid in kind 0, the socket in kind 1, the bit
     * stream in kind 8 and the activity for the search callbacks.
     */
    @JvmField
    var source: Any? = null

    /**
     * Also depends on kind: the grid of visited modules in kind 0, the source-side buffer in kind
     * 1, the mode state in kind 8 and the metadata repository in kind 4.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Stores the four values as given; the inner flag is accepted but not read.
     */
    constructor(kind: Int, target: Any?, source: Any?, extra: Any?, inner: Boolean) {
        this.kind = kind
        this.target = target
        this.source = source
        this.extra = extra
    }

    /**
     * Sets the same fields as the first constructor, but takes source first and kind last, so
     * argument order matters when choosing between the two.
     */
    constructor(source: Any?, extra: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.extra = extra
        this.target = target
    }

    /**
     * Leaves target, source and extra null, so methods that cast them need the public fields
     * assigned first.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Builds the kind 0 reader. target gets the version chosen from the grid size, and source gets
     * the data modules with each region's one-module border removed. extra gets an empty grid of
     * the same size that getModuleBit fills as modules are read.
     */
    constructor(bitMatrix: BitMatrix) {
        kind = 0
        val numRows = bitMatrix.height
        // Only an even height from 8 to 144 is accepted, so a 9-row or a 146-row grid raises
        // FormatException before the version lookup.
        if (numRows < 8 || numRows > 144 || (numRows and 0x01) != 0) {
            throw FormatException.getFormatInstance()
        }
        val version = QrVersion.getVersionForDimensions(numRows, bitMatrix.width)
        target = version
        val symbolSizeRows = version.symbolSizeRows
        val symbolSizeColumns = version.symbolSizeColumns
        // Only the height is compared with the version's symbol rows; the width has already been
        // used to pick the version.
        if (bitMatrix.height != symbolSizeRows) ErrorReporter.rejectArgument("Dimension of bitMatrix must match the version size")
        val dataRegionSizeRows = version.dataRegionSizeRows
        val dataRegionSizeColumns = version.dataRegionSizeColumns
        // The number of regions along each axis comes from integer division of the symbol size by
        // the region size.
        val numDataRegionsRow = symbolSizeRows / dataRegionSizeRows
        val numDataRegionsColumn = symbolSizeColumns / dataRegionSizeColumns
        val mappingBitMatrix = BitMatrix(numDataRegionsColumn * dataRegionSizeColumns, numDataRegionsRow * dataRegionSizeRows)
        for (y in 0 until numDataRegionsRow) {
            val offsetY = y * dataRegionSizeRows
            for (x in 0 until numDataRegionsColumn) {
                val offsetX = x * dataRegionSizeColumns
                for (row in 0 until dataRegionSizeRows) {
                    // Each region spans its size plus two border modules, and the +1 skips its top
                    // border. With 8-row regions, region y=1, row 0 reads grid row 1*10+1 = 11 and
                    // writes row 8.
                    val readRow = y * (dataRegionSizeRows + 2) + 1 + row
                    val writeRow = offsetY + row
                    for (col in 0 until dataRegionSizeColumns) {
                        // Columns use the same spacing, so the two border columns between
                        // neighbouring regions are never copied.
                        val readCol = x * (dataRegionSizeColumns + 2) + 1 + col
                        if (bitMatrix.get(readCol, readRow)) {
                            mappingBitMatrix.set(offsetX + col, writeRow)
                        }
                    }
                }
            }
        }
        source = mappingBitMatrix
        // Starts all clear; getModuleBit sets a module here each time that module is read.
        extra = BitMatrix(mappingBitMatrix.width, mappingBitMatrix.height)
    }

    constructor(context: Context, service: MeasurementService) {
        kind = 18
        // Starts at -1 so that the first reportUsage call always sends.
        target = AtomicLong(-1L)
        val builder = TelemetryOptions.builder()
        builder.api = "measurement:api"
        extra = TelemetryClients.getClient(context, TelemetryOptions(builder.api))
        source = service
    }

    /**
     * Kind 1 wraps the socket's two streams in buffers: extra serves getSource and target serves
     * timeout, while cancel goes to the socket itself.
     */
    constructor(socket: RawSocket) {
        kind = 1
        source = socket
        extra = StreamBuffers.buffer(socket.getSource())
        target = StreamBuffers.buffer(socket.sink())
    }

    /**
     * Kind 8 decoder: the mode state starts at bit 0 in numeric mode, and the builder in target is
     * reused by every decodeSegment call.
     */
    constructor(bits: BitSource) {
        kind = 8
        val state = ModeState(0).apply {
            position = 0
            encoding = ModeKind.NUMERIC
        }
        extra = state
        target = StringBuilder()
        source = bits
    }

    /**
     * Kind 14 holds a new location state together with the context and the location manager.
     */
    constructor(context: Context, locationManager: LocationManager) {
        kind = 14
        target = LocationState()
        source = context
        extra = locationManager
    }

    /**
     * The kind 2 constructors differ in which of source (bytes) and extra (uri) they fill. This
     * one leaves the uri null, and the uri form leaves the bytes null.
     */
    constructor(data: ByteArray, options: LoadOptions) {
        kind = 2
        source = data
        extra = null
        target = options
    }

    constructor(uri: Uri, options: LoadOptions) {
        kind = 2
        source = null
        extra = uri
        target = options
    }

    /**
     * Takes both the artwork bytes and the artwork uri from the media info, so both fields can be
     * set at once.
     */
    constructor(info: MediaInfo, options: LoadOptions) {
        kind = 2
        source = info.artworkData
        extra = info.artworkUri
        target = options
    }

    /**
     * Kind 4 emoji scanner: extra supplies the lookup tree's root, target the glyph checker used
     * by shouldSkipSpan, and source the span factory.
     */
    constructor(repo: EmojiMetadataRepo, spanFactory: SpanFactory, glyphChecker: GlyphChecker, set: Set<IntArray>) {
        kind = 4
        source = spanFactory
        extra = repo
        target = glyphChecker

        // Run each code point sequence of the set through the emoji lookup
        if (!set.isEmpty()) {
            for (codePoints in set) {
                // Each int array is read as code points and turned into a string.
                // processEmojiSegments then runs with a limit of one emoji and isRequested true,
                // so shouldSkipSpan is never consulted in this pass.
                val text = String(codePoints, 0, codePoints.size)
                val callback = PrecacheCallback(text, 1)
                processEmojiSegments(text, 0, text.length, 1, true, callback)
            }
        }
    }

    constructor(player: androidx.media3.exoplayer.a, context: Context) {
        kind = 6
        target = player
        // Kind 6 holds the context only weakly, while the registered listener holds this instance.
        source = WeakReference(context)
        val listener = DeviceIdListener(this)
        extra = listener
        val clock = player.v
        val looper = player.t
        // The listener's executor wraps a handler created from the player's clock on the looper
        // taken from the player, so callbacks run on that looper.
        val handler = (clock as DefaultMediaClock).createHandler(looper, null)
        context.registerDeviceIdChangeListener(HandlerExecutor(handler, 0), listener)
    }

    /**
     * Handles the result of uploading one row. A status of 200, 204 or 304 with no throwable
     * counts as success; otherwise the outcome is BACKOFF or FAILURE. The status is then written
     * through the upload client and published in the AtomicReference held in extra.
     */
    override fun log(status: Int, throwable: Throwable?, body: ByteArray?) {
        val component = source as UploadComponent
        component.checkOnWorkerThread()
        val row = target as UploadRow
        val resultStatus: ResultStatus
        val isSuccess = status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NO_CONTENT
                || status == HttpURLConnection.HTTP_NOT_MODIFIED
        if (isSuccess && throwable == null) {
            val logger = (component.service as MeasurementService).logger
            MeasurementService.ensureInitialized(logger)
            logger.verboseLog.logWithArg("[sgtm] Upload succeeded for row_id", row.rowId)
            resultStatus = ResultStatus.SUCCESS
        } else {
            val logger = (component.service as MeasurementService).logger
            MeasurementService.ensureInitialized(logger)
            logger.errorLog.logWithThreeArgs("[sgtm] Upload failed for row_id. response, exception",
                row.rowId, status, throwable)
            // The flag is a comma-separated list of status codes compared as text. If it held
            // "429,503", status 503 would give BACKOFF and 404 FAILURE; a throwable with status
            // 200 also ends up here.
            resultStatus =
                if ((MeasurementFlags.backoffStatusCodes.get(null) as String).split(",").contains(status.toString()))
                    ResultStatus.BACKOFF
                else ResultStatus.FAILURE
        }
        val statusRef = extra as AtomicReference<Any?>
        val client = (component.service as MeasurementService).uploadClient()
        val rowId = row.rowId
        val update = UploadStatusUpdate(rowId, resultStatus.getCode(), row.payloadInfo)
        client.checkOnWorkerThread()
        client.checkInitialized()
        // The app info must be non-null before the status update is queued as a service task.
        val appInfo = client.getAppInfo(true)
        NullChecks.checkNotNull(appInfo)
        client.runOnService(ServiceTask(12, client, appInfo, update, false))
        val logger = (component.service as MeasurementService).logger
        MeasurementService.ensureInitialized(logger)
        logger.verboseLog.logWithTwoArgs(rowId, "[sgtm] Updated status for row_id", resultStatus)
        // notifyAll requires holding statusRef's monitor, so the set and the wake-up happen in one
        // synchronized block, and a woken waiter sees the new status.
        synchronized(statusRef) {
            statusRef.set(resultStatus)
            (statusRef as java.lang.Object).notifyAll()
        }
    }

    /**
     * Writes the string from extra and a binder wrapping the listener and the registration into a
     * parcel obtained from the client's service. It then passes the parcel to transact with code
     * 28.
     */
    override fun accept(client: Any?, completion: Any?) {
        val service: BaseProxy = (client as RemoteClient).getService() as RemoteService
        val callback = CallbackStub(
            source as ClientListener?,
            target as ListenerRegistration?
        )
        val text = extra as String?
        val parcel = service.obtainParcel()
        parcel.writeString(text)
        ParcelHelper.writeBinder(parcel, callback)
        service.transact(28, parcel)
    }

    /**
     * Kind 21 forwards everything to handleUploadResponse, with the app id and the list taken from
     * source and extra. Every other kind treats the call as the result of uploading one queued
     * batch.
     */
    override fun handleUploadResult(s: String?, errorCode: Int, throwable: Throwable?, requestBody: ByteArray?, map: Map<*, *>?) {
        when (kind) {
            21 -> {
                (target as UploadManager).handleUploadResponse(
                    true,
                    errorCode,
                    throwable,
                    requestBody,
                    source as String?,
                    extra as ArrayList<*>?,
                    map
                )
            }
            else -> {
                val batchId = (extra as QueuedBatch).id
                // Resolved before the try, because the finally block needs the manager.
                val manager = target as UploadManager
                val appId = source as String?
                manager.worker().checkOnWorkerThread()
                manager.checkReady()
                try {
                    // A null body becomes empty so that the failure path can still build its
                    // excerpt.
                    val body = requestBody ?: ByteArray(0)
                    // Only 200 and 204 with no throwable count as success here; unlike in log, 304
                    // is a failure.
                    if ((errorCode == HttpURLConnection.HTTP_OK || errorCode == HttpURLConnection.HTTP_NO_CONTENT)
                            && throwable == null
                    ) {
                        val store = manager.queueStore
                        UploadManager.requireInitialized(store)
                        store.deleteBatch(batchId)
                        manager.logger().verboseLog.logWithTwoArgs(appId, "Successfully uploaded batch from upload queue. appId, status", errorCode)
                        val network = manager.network
                        UploadManager.requireInitialized(network)
                        // When the network is connected and more batches wait for the same app,
                        // uploading continues at once and the scheduler is skipped.
                        if (network.isConnected()) {
                            val pendingStore = manager.queueStore
                            UploadManager.requireInitialized(pendingStore)
                            if (pendingStore.hasQueuedBatches(appId)) {
                                manager.uploadForApp(appId)
                                return
                            }
                        }
                        manager.scheduleNextUpload()
                        return
                    }
                    val responseText = String(body, StandardCharsets.UTF_8)
                    // At most the first 32 characters of the body are logged, and only when there
                    // is no throwable to report instead.
                    val excerpt = responseText.substring(0, min(32, responseText.length))
                    manager.logger().warningLog.logWithThreeArgs("Network upload failed. Will retry later. appId, status, error", appId, errorCode,
                            if (throwable == null) excerpt else throwable)
                    val store = manager.queueStore
                    UploadManager.requireInitialized(store)
                    // A failed batch is kept and marked for retry rather than deleted.
                    store.markBatchForRetry(batchId)
                    manager.scheduleNextUpload()
                } finally {
                    // Runs after the early returns and after exceptions as well, so the uploading
                    // flag is cleared on every path.
                    manager.uploading = false
                    manager.finishUpload()
                }
            }
        }
    }

    /**
     * In kind 1, target holds the buffered sink made in the socket constructor.
     */
    override fun timeout(): Sink = target as BufferedSink

    /**
     * Cancelling goes straight to the underlying socket, not to the buffers.
     */
    @Throws(IOException::class)
    override fun cancel() { (source as RawSocket).cancel() }

    /**
     * Runs for each search text change. It cancels the job kept in the holder, launches a new
     * search task with the latest text in the activity's lifecycle scope, and stores that job. An
     * older query's task is therefore cancelled whenever a newer one starts.
     */
    override fun isReadable(s: String?): Boolean {
        val activity = source as PremiumPackageActivity
        val holder = target as JobHolder
        val previousJob = holder.job as Job?
        if (previousJob != null) {
            previousJob.cancel()
        }
        holder.job = activity.lifecycleScope.launch(
            block = SearchQueryTask(extra as ActivityPremiumPackageBinding?, activity, s, null, 5)
        )
        return true
    }

    /**
     * Decodes segments one after another from start and appends each parsed field text to result.
     * A leftover digit is carried into the next segment, and decoding stops when a segment makes
     * no progress.
     */
    @Throws(FormatException::class, NotFoundException::class)
    fun decodeAll(start: Int, result: StringBuilder): String {
        var end: DecodeResult
        var leftoverChars: String? = null
        var oldPosition: Int

        oldPosition = start
        do {
            end = decodeSegment(oldPosition, leftoverChars)!!
            Checks.parseFields(end.text)?.let { result.append(it) }
            // A pending digit from one segment is prepended to the next segment's text by
            // decodeSegment.
            if (end.hasRemaining) leftoverChars = end.remainingValue.toString() else leftoverChars = null
            // An unchanged position means nothing more was consumed, which ends the loop;
            // otherwise decoding resumes at the new position.
            if (oldPosition == end.newPosition) break
            oldPosition = end.newPosition
        } while (true)

        return result.toString()
    }

    // Decodes one segment, switching between numeric, alphanumeric and ISO/IEC 646 modes
    @Throws(FormatException::class)
    fun decodeSegment(start: Int, leftoverChars: String?): DecodeResult? {
        // Decodes from start until a block finishes or the cursor stops moving, using the shared
        // mode state and builder. The mode left in state.encoding carries over to the next call.
        // The result holds the new position, the text, and a remaining digit when the last numeric
        // block ended with one.
        val bits = source as BitSource
        val state = extra as ModeState
        val sb = target as StringBuilder
        // The builder is shared across calls, so it is cleared first and then seeded with the
        // leftover characters passed in.
        sb.setLength(0)
        if (leftoverChars != null) {
            sb.append(leftoverChars)
        }
        state.position = start
        var oldPosition: Int
        lateinit var blockResult: BlockResult
        var finished = false
        var newPosition: Int
        // Each pass decodes one block in the current mode. A block either finishes the segment or
        // switches the mode and returns unfinished.
        do {
            oldPosition = state.position
            val mode = state.encoding as ModeKind
            if (mode == ModeKind.ALPHA) {
                while (true) {
                    val position = state.position
                    var isStillAlpha = false
                    // A character follows when, before the end of the stream, there is a 5-bit
                    // value from 5 to 15 or a 6-bit value from 16 to 62; for example, 5-bit 00101
                    // (value 5) qualifies.
                    if (position + 5 <= bits.size) {
                        val fiveBitValue = readBits(position, 5, bits)
                        if (fiveBitValue >= 5 && fiveBitValue < 16) {
                            isStillAlpha = true
                        } else if (position + 6 <= bits.size) {
                            val sixBitValue = readBits(position, 6, bits)
                            isStillAlpha = sixBitValue >= 16 && sixBitValue < 63
                        }
                    }
                    if (isStillAlpha) {
                        val charPosition = state.position
                        val fiveBitValue = readBits(charPosition, 5, bits)
                        val decodedChar: DecodedChar
                        // Value 15 is the '$' marker: it is not appended, but it ends the segment
                        // just after its five bits.
                        if (fiveBitValue == 15) {
                            decodedChar = DecodedChar('$', charPosition + 5)
                        } else if (fiveBitValue >= 5 && fiveBitValue < 15) {
                            // Values 5 to 14 map by adding 43, so 5 becomes code 48 and 14 becomes
                            // code 57.
                            decodedChar = DecodedChar((fiveBitValue + 43).toChar(), charPosition + 5)
                        } else {
                            val sixBitValue = readBits(charPosition, 6, bits)
                            if (sixBitValue >= 32 && sixBitValue < 58) {
                                // Six-bit values 32 to 57 map by adding 33, so 32 gives code 65.
                                // Values 58 to 62 use the fixed table below, and any other value
                                // is passed to rejectValue before null is returned.
                                decodedChar = DecodedChar((sixBitValue + 33).toChar(), charPosition + 6)
                            } else {
                                val charValue: Int = when (sixBitValue) {
                                    58 -> 42
                                    59 -> 44
                                    60 -> 45
                                    61 -> 46
                                    62 -> 47
                                    else -> {
                                        ErrorReporter.rejectValue("Decoding invalid alphanumeric value: " + sixBitValue)
                                        return null
                                    }
                                }
                                decodedChar = DecodedChar(charValue.toChar(), charPosition + 6)
                            }
                        }
                        val charEnd = decodedChar.newPosition
                        state.position = charEnd
                        val value = decodedChar.value
                        // '$' can only come from the 5-bit value 15 here, since no other branch
                        // yields code 36.
                        if (value == '$') {
                            blockResult = BlockResult(DecodeResult(charEnd, sb.toString()), true)
                            break
                        }
                        sb.append(value)
                        continue
                    }
                    // When no character fits, three zero bits that all lie inside the stream latch
                    // back to numeric mode and consume those three bits.
                    var checkpoint = state.position
                    val numericEnd = checkpoint + 3
                    var latchedNumeric = false
                    if (numericEnd <= bits.size) {
                        while (true) {
                            if (checkpoint >= numericEnd) {
                                state.position += 3
                                state.encoding = ModeKind.NUMERIC
                                latchedNumeric = true
                                break
                            }
                            if (bits.get(checkpoint)) {
                                break
                            }
                            checkpoint++
                        }
                    }
                    // Otherwise a 00100 latch switches to ISO/IEC 646 and skips five bits, never
                    // past the end of the stream. With no latch the position stays the same, which
                    // stops the outer loop.
                    if (!latchedNumeric && isAlphaIsoLatch(state.position)) {
                        val latchPosition = state.position
                        val size = bits.size
                        if (latchPosition + 5 < size) {
                            state.position = latchPosition + 5
                        } else {
                            state.position = size
                        }
                        state.encoding = ModeKind.ISO_IEC_646
                    }
                    // Not finished: after a mode switch, the outer loop decodes the next block.
                    blockResult = BlockResult(null, false)
                    break
                }
                finished = blockResult.finished
            } else if (mode == ModeKind.ISO_IEC_646) {
                while (true) {
                    val position = state.position
                    var isStillIso = false
                    // The character test for this mode is a 5-bit value from 5 to 15, a 7-bit
                    // value from 64 to 115 or an 8-bit value from 232 to 252, each checked only if
                    // enough bits remain.
                    if (position + 5 <= bits.size) {
                        val fiveBitValue = readBits(position, 5, bits)
                        if (fiveBitValue >= 5 && fiveBitValue < 16) {
                            isStillIso = true
                        } else if (position + 7 <= bits.size) {
                            val sevenBitValue = readBits(position, 7, bits)
                            if (sevenBitValue >= 64 && sevenBitValue < 116) {
                                isStillIso = true
                            } else if (position + 8 <= bits.size) {
                                val eightBitValue = readBits(position, 8, bits)
                                isStillIso = eightBitValue >= 232 && eightBitValue < 253
                            }
                        }
                    }
                    if (isStillIso) {
                        val charPosition = state.position
                        val fiveBitValue = readBits(charPosition, 5, bits)
                        val decodedChar: DecodedChar
                        if (fiveBitValue == 15) {
                            decodedChar = DecodedChar('$', charPosition + 5)
                        } else if (fiveBitValue >= 5 && fiveBitValue < 15) {
                            decodedChar = DecodedChar((fiveBitValue + 43).toChar(), charPosition + 5)
                        } else {
                            val sevenBitValue = readBits(charPosition, 7, bits)
                            // Seven-bit values 64 to 89 add 1 (64 gives code 65), and values 90 to
                            // 115 add 7 (90 gives code 97).
                            if (sevenBitValue >= 64 && sevenBitValue < 90) {
                                decodedChar = DecodedChar((sevenBitValue + 1).toChar(), charPosition + 7)
                            } else if (sevenBitValue >= 90 && sevenBitValue < 116) {
                                decodedChar = DecodedChar((sevenBitValue + 7).toChar(), charPosition + 7)
                            } else {
                                // Eight-bit codes missing from this table raise FormatException
                                // rather than returning null.
                                val charValue: Int = when (readBits(charPosition, 8, bits)) {
                                    232 -> 33
                                    233 -> 34
                                    234 -> 37
                                    235 -> 38
                                    236 -> 39
                                    237 -> 40
                                    238 -> 41
                                    239 -> 42
                                    240 -> 43
                                    241 -> 44
                                    242 -> 45
                                    243 -> 46
                                    244 -> 47
                                    245 -> 58
                                    246 -> 59
                                    247 -> 60
                                    248 -> 61
                                    249 -> 62
                                    250 -> 63
                                    251 -> 95
                                    252 -> 32
                                    else -> throw FormatException.getFormatInstance()
                                }
                                decodedChar = DecodedChar(charValue.toChar(), charPosition + 8)
                            }
                        }
                        val charEnd = decodedChar.newPosition
                        state.position = charEnd
                        val value = decodedChar.value
                        // As in alphanumeric mode, only the 5-bit value 15 produces '$', which
                        // ends the segment.
                        if (value == '$') {
                            blockResult = BlockResult(DecodeResult(charEnd, sb.toString()), true)
                            break
                        }
                        sb.append(value)
                        continue
                    }
                    var checkpoint = state.position
                    val numericEnd = checkpoint + 3
                    var latchedNumeric = false
                    if (numericEnd <= bits.size) {
                        while (true) {
                            if (checkpoint >= numericEnd) {
                                state.position += 3
                                state.encoding = ModeKind.NUMERIC
                                latchedNumeric = true
                                break
                            }
                            if (bits.get(checkpoint)) {
                                break
                            }
                            checkpoint++
                        }
                    }
                    // The latch rules match alphanumeric mode, except that the 00100 latch leads
                    // back to alphanumeric.
                    if (!latchedNumeric && isAlphaIsoLatch(state.position)) {
                        val latchPosition = state.position
                        val size = bits.size
                        if (latchPosition + 5 < size) {
                            state.position = latchPosition + 5
                        } else {
                            state.position = size
                        }
                        state.encoding = ModeKind.ALPHA
                    }
                    blockResult = BlockResult(null, false)
                    break
                }
                finished = blockResult.finished
            } else {
                while (true) {
                    val position = state.position
                    val size = bits.size
                    val isStillNumeric: Boolean
                    // With seven or more bits left, a digit pair follows unless the first four
                    // bits are all zero. A set bit among the first three ends the inner loop with
                    // the flag still true; otherwise the fourth bit decides.
                    if (position + 7 <= size) {
                        var index = position
                        var stillNumeric = true
                        while (true) {
                            val lastBit = position + 3
                            if (index >= lastBit) {
                                stillNumeric = bits.get(lastBit)
                                break
                            }
                            if (bits.get(index)) {
                                break
                            }
                            index++
                        }
                        isStillNumeric = stillNumeric
                    } else {
                        // Near the end of the stream, four bits are enough for a final short digit
                        // value.
                        isStillNumeric = position + 4 <= size
                    }
                    val current = state.position
                    val currentSize = bits.size
                    if (isStillNumeric) {
                        val next = current + 7
                        val numeric: DecodedNumeric
                        // Short tail: a 4-bit value v gives first digit v-1 and second digit 10,
                        // while zero gives 10 and 10. The position jumps to the end of the stream.
                        if (next > currentSize) {
                            val numericValue = readBits(current, 4, bits)
                            val sizeNow = bits.size
                            if (numericValue == 0) {
                                numeric = DecodedNumeric(sizeNow, 10, 10)
                            } else {
                                numeric = DecodedNumeric(sizeNow, numericValue - 1, 10)
                            }
                        } else {
                            // Full pair: the 7-bit value minus 8 is split by 11, so raw 45 gives
                            // 37, which is digits 3 and 4. A digit of 10 marks the end of the
                            // numeric data.
                            val numericValue = readBits(current, 7, bits) - 8
                            numeric = DecodedNumeric(next, numericValue / 11, numericValue % 11)
                        }
                        val numericPosition = numeric.newPosition
                        state.position = numericPosition
                        val secondDigit = numeric.secondDigit
                        val firstDigit = numeric.firstDigit
                        // A first digit of 10 ends the segment. A second digit other than 10 is
                        // then kept as the remaining value for the caller.
                        if (firstDigit == 10) {
                            val information = if (secondDigit == 10) DecodeResult(numericPosition, sb.toString())
                            else DecodeResult(numericPosition, sb.toString(), secondDigit)
                            blockResult = BlockResult(information, true)
                        } else {
                            // Digits are appended as numbers. If the second digit is 10, the
                            // segment ends after the first; otherwise the loop reads the next
                            // pair.
                            sb.append(firstDigit)
                            if (secondDigit != 10) {
                                sb.append(secondDigit)
                                continue
                            }
                            blockResult = BlockResult(DecodeResult(state.position, sb.toString()), true)
                        }
                    } else {
                        // Not numeric: four zero bits, where bits past the end count as zero,
                        // switch to alphanumeric mode and advance four. If a set bit is found, the
                        // mode and position stay the same and the outer loop stops for lack of
                        // progress.
                        if (current + 1 <= currentSize) {
                            var i = 0
                            while (true) {
                                if (i < 4) {
                                    val bitIndex = i + current
                                    if (bitIndex < bits.size) {
                                        if (bits.get(bitIndex)) {
                                            break
                                        }
                                        i++
                                        continue
                                    }
                                }
                                state.encoding = ModeKind.ALPHA
                                state.position += 4
                                break
                            }
                        }
                        blockResult = BlockResult(null, false)
                    }
                    finished = blockResult.finished
                    break
                }
            }
            // The loop runs again only when this block moved the position and did not finish.
            newPosition = state.position
        } while ((oldPosition != newPosition || finished) && !finished)

        // The result takes the final position and the full text, and adds the remaining digit when
        // the last block reported one.
        val information = blockResult.information as DecodeResult?
        if (information != null && information.hasRemaining) {
            return DecodeResult(newPosition, sb.toString(), information.remainingValue)
        }
        return DecodeResult(newPosition, sb.toString())
    }

    /**
     * Handles a search submit. It stores the text in the view model (null becomes empty), marks
     * the search as submitted, clears focus from the search field and calls the app bar's d with
     * the flags shown.
     */
    override fun isWritable(s: String?): Boolean {
        val binding = extra as ActivityPremiumPackageBinding
        val model: SearchPackageItemViewModel =
            PremiumPackageActivity.`_access$getSearchViewModel`(source as PremiumPackageActivity)
        model.searchQuery.value = s ?: ""
        model.isSearchSubmitted = true
        binding.searchCollection.clearFocus()
        binding.appbar.d(false, true, true)
        return true
    }

    /**
     * A stored height of -1 falls back to the default size, and 0 or -2 uses the wrapped view's
     * measured height. Any other value is returned as is, so a k0 of 120 returns 120.
     */
    override fun getHeight(): Int {
        val button = target as ExtendedFloatingActionButton
        val height = button.k0
        if (height == -1) return (source as DefaultFabSize).getHeight()
        else {
            return if (height == 0 || height == -2) (extra as FabMeasure).view.getMeasuredHeight()
            else height
        }
    }

    override fun getPaddingEnd(): Int = (target as ExtendedFloatingActionButton).d0

    override fun getPaddingStart(): Int = (target as ExtendedFloatingActionButton).c0

    /**
     * In kind 1, extra holds the buffered source created in the socket constructor.
     */
    override fun getSource(): BufferedSource = extra as RealBufferedSource

    /**
     * Follows the same rules as getHeight for the j0 width, except that the 0 and -2 cases ask
     * FabMeasure for its width.
     */
    override fun getWidth(): Int {
        val button = target as ExtendedFloatingActionButton
        val width = button.j0
        if (width == -1) return (source as DefaultFabSize).getWidth()
        else {
            return if (width == 0 || width == -2) (extra as FabMeasure).getWidth()
            else width
        }
    }

    /**
     * A width or height of 0 becomes -2, which is ViewGroup.LayoutParams.WRAP_CONTENT; every other
     * value, including -1, passes through unchanged.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val button = target as ExtendedFloatingActionButton
        val width = button.j0
        return ViewGroup.LayoutParams(
            if (width == 0) -2 else width,
            when (val h = button.k0) {
                0 -> -2
                else -> h
            },
        )
    }

    /**
     * Checks glyph support once per metadata entry. The low two flag bits start at zero and are
     * set to 2 if the paint can draw the span's text or to 1 if not, while the 4 bit is kept. The
     * result is true only when those two bits hold 2.
     */
    fun shouldSkipSpan(
        fontInfo: CharSequence,
        start: Int,
        end: Int,
        metadata: ByteBufferTable,
    ): Boolean {
        if ((metadata.flags and 3) == 0) {
            val glyphChecker = target as GlyphChecker
            val table = metadata.getTable()
            val offset = table.offset(8)
            if (offset != 0) {
                // the read value is not used
                table.buffer.getShort(offset + table.position)
            }
            // The builder is taken from a shared cache and created on first use, then cleared
            // before the span's characters are copied in.
            val builderCache = GlyphChecker.builderCache
            if (builderCache.get() == null) {
                builderCache.set(StringBuilder())
            }
            val builder = builderCache.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(fontInfo[index])
                index++
            }
            val hasGlyph = PaintCompatHelper.hasGlyph(glyphChecker.paint, builder.toString())
            // For example, flags 4 with a drawable glyph become 6, so later calls skip the check
            // and return true.
            val keptFlags = metadata.flags and 4
            metadata.flags = if (hasGlyph) keptFlags or 2 else keptFlags or 1
        }
        return (metadata.flags and 3) == 2
    }

    /**
     * Tests for the five-bit latch 00100 at position: bit 2 must be set and the rest clear. Bits
     * past the end are not checked, so a stream that ends after 00 or 001 still matches, but at
     * least one bit must be available.
     */
    fun isAlphaIsoLatch(position: Int): Boolean {
        val bits = source as BitSource
        if (position + 1 <= bits.size) {
            for (i in 0 until 5) {
                val index = i + position
                if (index >= bits.size) {
                    break
                }
                if (if (i == 2) !bits.get(position + 2) else bits.get(index)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Walks the text one code point at a time through the emoji tree in extra. Each complete match
     * is reported to the callback as the range from the segment start to the current index.
     * Scanning stops at the end of the range, after maxEmojiLookups reports, or when the callback
     * returns false, and the callback's result is returned.
     */
    fun processEmojiSegments(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiLookups: Int,
        isRequested: Boolean,
        callback: EmojiCallback,
    ): Any? {
        var index = start
        // Between iterations the matcher holds the current node, the match state and count, the
        // last code point and the node to flush.
        val textCacheLookups = SuffixTreeMatcher(
            (extra as EmojiMetadataRepo).rootNode,
        )
        var codePoint = Character.codePointAt(sequence, index)

        var lookups = 0
        var exclude = true

        // Every continue to this label starts a new segment at the current index, so lastIndex
        // always marks where the pending match began.
        lastLoop@ while (true) {
            val lastIndex = index
            while (index < end && lookups < maxEmojiLookups && exclude) {
                val possibleNextPositions =
                    (textCacheLookups.currentNode as EmojiNode).children.get(codePoint) as EmojiNode?
                // 1: no match, restart after the segment start; 2: keep matching; 3: a complete emoji was found
                val action: Int
                // Outside a match (state not 2), a child for the code point starts a match of
                // length one, and no child discards the code point.
                if (textCacheLookups.state != 2) {
                    if (possibleNextPositions == null) {
                        textCacheLookups.reset()
                        action = 1
                    } else {
                        textCacheLookups.state = 2
                        textCacheLookups.currentNode = possibleNextPositions
                        textCacheLookups.matchCount = 1
                        action = 2
                    }
                } else if (possibleNextPositions != null) {
                    textCacheLookups.currentNode = possibleNextPositions
                    textCacheLookups.matchCount++
                    action = 2
                } else if (codePoint == 65038) {
                    textCacheLookups.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = textCacheLookups.currentNode as EmojiNode
                    if (current.metadata != null) {
                        // A match of one code point is reported only when isFlushable allows it,
                        // while longer matches that carry metadata are always reported.
                        if (textCacheLookups.matchCount == 1) {
                            if (!textCacheLookups.isFlushable()) {
                                textCacheLookups.reset()
                                action = 1
                            } else {
                                textCacheLookups.flushNode = textCacheLookups.currentNode as EmojiNode
                                textCacheLookups.reset()
                                action = 3
                            }
                        } else {
                            textCacheLookups.flushNode = current
                            textCacheLookups.reset()
                            action = 3
                        }
                    } else {
                        textCacheLookups.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                textCacheLookups.lastCodepoint = codePoint
                // Action 2 advances past the code point. Action 3 reports without advancing, so
                // the code point that ended the match starts the next segment, and action 1
                // restarts one code point after the segment start.
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // When not requested, spans whose glyph the paint can already draw are
                        // skipped: no callback runs and the limit is not counted.
                        if (!isRequested && shouldSkipSpan(
                                sequence, lastIndex, index, (textCacheLookups.flushNode as EmojiNode).metadata,
                            )
                        ) {
                            continue@lastLoop
                        }
                        // The callback's return value decides whether scanning continues.
                        exclude = callback.handleEmoji(
                            sequence, lastIndex, index, (textCacheLookups.flushNode as EmojiNode).metadata,
                        )
                        lookups++
                        continue@lastLoop
                    }
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // Restarts one code point after the segment start, so matches that begin inside a
                // failed longer match can still be found. For example, a match begun at 0 that
                // fails at 4 resumes at 1, or at 2 after a surrogate pair.
                index = Character.charCount(Character.codePointAt(sequence, lastIndex)) + lastIndex
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@lastLoop
            }

            // handle an emoji still pending when the input ends
            if (textCacheLookups.state == 2 && (textCacheLookups.currentNode as EmojiNode).metadata != null
                && (textCacheLookups.matchCount > 1 || textCacheLookups.isFlushable()) && lookups < maxEmojiLookups && exclude
                && (isRequested || !shouldSkipSpan(
                    sequence, lastIndex, index, (textCacheLookups.currentNode as EmojiNode).metadata,
                ))
            ) {
                // The result of this final report is not used, since nothing follows it.
                callback.handleEmoji(sequence, lastIndex, index, (textCacheLookups.currentNode as EmojiNode).metadata)
            }
            return callback.getResult()
        }
    }

    /**
     * Wraps negative coordinates around the symbol, with an extra shift on the other axis. It
     * records the module as visited in extra and returns its value from source. For example, with
     * numRows 10 a row of -1 becomes 9, and the column shifts by 4 - (14 and 7) = -2.
     */
    fun getModuleBit(row: Int, column: Int, numRows: Int, numColumns: Int): Boolean {
        var row = row
        var column = column
        if (row < 0) {
            row += numRows
            column += 4 - ((numRows + 4) and 7)
        }
        if (column < 0) {
            column += numColumns
            row += 4 - ((numColumns + 4) and 7)
        }
        (extra as BitMatrix).set(column, row)
        return (source as BitMatrix).get(column, row)
    }

    // Reads the eight modules ending at (row, column) into one codeword value
    fun readModuleBits(row: Int, column: Int, numRows: Int, numColumns: Int): Int {
        // Bits are read most significant first, from (row-2, column-2), (row-2, column-1), (row-1,
        // column-2), (row-1, column-1), (row-1, column), (row, column-2), (row, column-1) and
        // (row, column). If only the last module is set the result is 1; if only the first is set
        // it is 128.
        val rowMinus2 = row - 2
        val columnMinus2 = column - 2
        var moduleBits = (if (getModuleBit(rowMinus2, columnMinus2, numRows, numColumns)) 1 else 0) shl 1
        val columnMinus1 = column - 1
        moduleBits = (if (getModuleBit(rowMinus2, columnMinus1, numRows, numColumns)) moduleBits or 1 else moduleBits) shl 1
        val rowMinus1 = row - 1
        moduleBits = (if (getModuleBit(rowMinus1, columnMinus2, numRows, numColumns)) moduleBits or 1 else moduleBits) shl 1
        moduleBits = (if (getModuleBit(rowMinus1, columnMinus1, numRows, numColumns)) moduleBits or 1 else moduleBits) shl 1
        moduleBits = (if (getModuleBit(rowMinus1, column, numRows, numColumns)) moduleBits or 1 else moduleBits) shl 1
        moduleBits = (if (getModuleBit(row, columnMinus2, numRows, numColumns)) moduleBits or 1 else moduleBits) shl 1
        moduleBits = (if (getModuleBit(row, columnMinus1, numRows, numColumns)) moduleBits or 1 else moduleBits) shl 1
        if (getModuleBit(row, column, numRows, numColumns)) {
            return moduleBits or 1
        }
        return moduleBits
    }

    /**
     * Removes target from the list stored under the key in extra. The list is written back only if
     * entries remain, so removing the last listener skips the store call.
     */
    fun removeCallback() {
        val registry = source as ListenerRegistry
        val key = extra as String?
        val list = registry.lookup(key) as MutableList<Any?>?
        if (list != null) {
            list.remove(target as RegisteredListener?)
        }
        if (list != null && !list.isEmpty()) {
            registry.store(key, list)
        }
    }

    /**
     * Kind 15 removes the request key from the tracker's pending map under that map's lock, then
     * cancels the scheduled future without interrupting it. Other kinds clear the handler's queued
     * callbacks and pass the task's outcome on.
     */
    override fun onComplete(task: Task2<*>) {
        when (kind) {
            15 -> {
                val tracker = source as RequestTracker
                val key = extra as String?
                val future = target as ScheduledFuture<*>
                val requests = tracker.pendingRequests
                synchronized(requests) { requests.remove(key) }
                future.cancel(false)
            }
            else -> {
                (source as TaskHandler).removeCallbacksAndMessages(null)
                val completion = extra as CancellationTaskListener
                when {
                    task.isSuccessful() -> completion.setResult(task.getResult())
                    // A cancelled task cancels target's delegate. A failed task passes on its
                    // exception, which requireNonNull rejects if it is absent.
                    task.isCanceled() -> (target as CancelTarget).delegate.setCanceled(null)
                    else -> {
                        val exception = task.getException()
                        completion.setException(Objects.requireNonNull(exception))
                    }
                }
            }
        }
    }

    // reports at most once every 30 minutes
    @Synchronized
    fun reportUsage(domain: Int, domainCode: Long, paramsCode: Long, releaseTrack: Int) {
        // Sends when no report has been recorded yet (-1) or when more than 1800000 ms have
        // passed. The time comes from elapsedRealtime, which keeps counting through sleep, and the
        // failure listener receives this send time.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastReport = target as AtomicLong
        if (lastReport.get() == -1L || elapsedRealtime - lastReport.get() > 1800000L) {
            val client = extra as TelemetryClient
            val record = TelemetryRecord(
                0,
                Arrays.asList(InvocationRecord(36301, domain, 0, domainCode, paramsCode, null, null, 0, releaseTrack))
            )
            (client as TelemetryClientImpl)
                .logTelemetry(record)
                .addFailureListener(TelemetryFailureListener(this, elapsedRealtime))
        }
    }

    companion object {
        @JvmField
        var sInstance: MultiPurposeHandler? = null

        @JvmField
        var sSecondaryInstance: MultiPurposeHandler? = null

        /**
         * Deletes a whole SpanMarker span when a key removes a character at its edge or the caret
         * is inside it. With a span over 3..6, backspace at 3, forward delete at 6 or either key
         * at 4 removes 3..6 and returns true.
         */
        @JvmStatic
        fun handleDeleteKey(
            text: Editable, keyEvent: KeyEvent, isBackspace: Boolean,
        ): Boolean {
            // Only keys with no modifiers and a valid, collapsed selection are handled; everything
            // else returns false.
            if (KeyEvent.metaStateHasNoModifiers(keyEvent.metaState)) {
                val selStart = Selection.getSelectionStart(text)
                val selEnd = Selection.getSelectionEnd(text)
                if (selStart != -1 && selEnd != -1 && selStart == selEnd) {
                    val spans = text.getSpans(selStart, selEnd, SpanMarker::class.java)
                    if (!spans.isNullOrEmpty()) {
                        spans.forEach { span ->
                            val spanStart = text.getSpanStart(span)
                            val spanEnd = text.getSpanEnd(span)
                            if (isBackspace && spanStart == selStart ||
                                !isBackspace && spanEnd == selStart ||
                                selStart > spanStart && selStart < spanEnd
                            ) {
                                text.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * Reads numBits bits from start, with the first bit most significant, so bits 1,0,1,1 give
         * 11.
         */
        @JvmStatic
        fun readBits(start: Int, numBits: Int, bits: BitSource): Int {
            var result = 0
            for (i in 0 until numBits) if (bits.get(start + i)) result = result or (1 shl (numBits - i - 1))
            return result
        }

        /**
         * Throws UnsupportedClassVersionError on API level 29 and above, and returns normally
         * below that.
         */
        @JvmStatic
        fun checkSdkVersion() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }
    }
}

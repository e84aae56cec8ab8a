/*
 * Packs several unrelated callbacks into one class that implements many single-method interfaces.
 * Each method casts the three untyped constructor slots to the types it needs, so a caller must
 * fill them in the order that method expects, or a `ClassCastException` follows. `kind` chooses
 * the branch in `apply`, `resolve` and `call`. The event-store path starts in `execute`, which
 * runs a kind-13 instance inside `store.inTransaction` to insert an event and its payload. Kind 12
 * reads stored events back from a cursor, and the remaining `apply` branch builds a snapshot of
 * drop counts and storage size.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * `first`, `second` and `third` have no fixed type; their meaning depends on which interface
 * method is called and, for some methods, on `kind`.
 */
class SqliteEventStoreTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : ApiCallable, Keyed, TrackFactory, FutureResolver, Listenable, Presenter, CueConsumer, Modifier2, ResultMapper {
    /**
     * Sends `event` through the runtime's dispatcher, with `second` as an optional tag and `third`
     * as optional extras.
     */
    override fun handle(event: Event2) {
        val runtime = first as Runtime
        val tag = second as Tag?
        val extras = third as Bundle?
        val level = Runtime.level
        runtime.dispatcher.dispatch(event, tag, extras)
    }

    /**
     * `sender` must be a `Sender`, and it receives the consumer's source together with the
     * optional args and options.
     */
    override fun accept(sender: Any?) {
        val consumer = first as Consumer3
        val args = second as Args?
        val options = third as Options?
        (sender as Sender).send(consumer.source, args, options)
    }

    /**
     * Kind 12 decodes event rows, kind 13 stores one event, and every other kind builds a storage
     * snapshot; the result is null, a row id, or a snapshot message.
     */
    override fun apply(arg: Any?): Any? = when (kind) {
        12 -> {
            val store = first as EventStore
            val events = second as ArrayList<Any?>
            val destination = third as Destination?
            val cursor = arg as Cursor
            // The cursor columns are read by position: 0 id, 1 name, 2 event time, 3 uptime, 4
            // encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous id,
            // 10 clear blob, 11 encrypted blob.
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val isInline = cursor.getInt(7) != 0
                val builder = LogEvent.builder().setName(cursor.getString(1))
                builder.eventMillis = cursor.getLong(2)
                builder.uptimeMillis = cursor.getLong(3)
                if (isInline) {
                    val encodingName = cursor.getString(4)
                    // A null encoding column falls back to the store's default encoding.
                    val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding.of(encodingName)
                    val bytes = cursor.getBlob(5)
                    builder.payload = EncodedPayload(encoding, bytes)
                } else {
                    val encodingName = cursor.getString(4)
                    val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding.of(encodingName)
                    // Payloads not stored inline are split into ordered chunks; join them back together.
                    val chunkCursor = store.getDatabase().query(
                        "event_payloads",
                        arrayOf("bytes"),
                        "event_id = ?",
                        arrayOf(id.toString()),
                        null,
                        null,
                        "sequence_num"
                    )
                    // The chunks are first collected and summed so that the result array can be
                    // allocated once at its exact size. For example, chunks of 1000, 1000 and 500
                    // bytes give a 2500-byte array that is filled at offsets 0, 1000 and 2000.
                    val bytes = try {
                        val chunks = ArrayList<ByteArray>()
                        var totalSize = 0
                        while (chunkCursor.moveToNext()) {
                            val chunk = chunkCursor.getBlob(0)
                            chunks.add(chunk)
                            totalSize += chunk.size
                        }
                        val joined = ByteArray(totalSize)
                        var offset = 0
                        for (index in 0 until chunks.size) {
                            val chunk = chunks[index]
                            System.arraycopy(chunk, 0, joined, offset, chunk.size)
                            offset += chunk.size
                        }
                        joined
                    } finally {
                        // The chunk cursor is closed even if reading a blob throws.
                        chunkCursor.close()
                    }
                    builder.payload = EncodedPayload(encoding, bytes)
                }
                // Each optional column is set only when it is non-null, so nulls leave the
                // builder's defaults in place.
                if (!cursor.isNull(6)) {
                    builder.code = cursor.getInt(6)
                }
                if (!cursor.isNull(8)) {
                    builder.productId = cursor.getInt(8)
                }
                if (!cursor.isNull(9)) {
                    builder.pseudonymousId = cursor.getString(9)
                }
                if (!cursor.isNull(10)) {
                    builder.clearBlob = cursor.getBlob(10)
                }
                if (!cursor.isNull(11)) {
                    builder.encryptedBlob = cursor.getBlob(11)
                }
                // Each event is appended to the caller's list and tagged with its row id and the
                // shared destination.
                events.add(TimedResult.create(id, destination, builder.build()))
            }
            null
        }

        // This branch runs inside the transaction opened by `execute`, and `arg` is that
        // transaction's database.
        13 -> {
            val store = first as EventStore
            val event = second as LogEvent
            val destination = third as Destination
            val database = arg as SQLiteDatabase
            val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
            // The database size is page size times page count; for example, 4096 bytes times 2500
            // pages gives 10,240,000 bytes.
            val byteSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            val config = store.config as EventStoreConfig
            // The event is dropped once the database has reached its size limit.
            if (byteSize >= config.maxStorageBytes) {
                // One dropped event is recorded under the backend name, and -1 is returned so that
                // `execute` sees no valid row id.
                store.recordDropped(
                    1L,
                    DropReason.CACHE_FULL,
                    event.backendName
                )
                -1L
            } else {
                // An existing transport context for this destination is reused; otherwise a new
                // row is inserted, and `insert` returns its row id.
                val existingId = EventStore.findContextId(database, destination)
                val contextId = if (existingId != null)
                    existingId
                else {
                    val values = ContentValues()
                    values.put("backend_name", destination.getBackendName())
                    values.put("priority", PriorityMapping.toInt(destination.getPriority()))
                    values.put("next_request_ms", 0)
                    if (destination.getExtras() != null) {
                        // Extras bytes are stored as Base64 text using the default flags.
                        values.put(
                            "extras",
                            Base64.encodeToString(destination.getExtras(), 0)
                        )
                    }

                    database.insert("transport_contexts", null, values)
                }

                val maxBlobSize = config.maxBlobSize
                val payloadBytes = event.encodedPayload.bytes
                // Small payloads go into the events row; larger ones into event_payloads chunks.
                val storeInline = payloadBytes.size <= maxBlobSize
                // When the payload is not stored inline, the `payload` column gets an empty array
                // and the bytes go to `event_payloads` after the event row exists, because each
                // chunk needs the new row id.
                val values = ContentValues()
                values.put("context_id", contextId)
                values.put("transport_name", event.backendName)
                values.put("timestamp_ms", event.eventMillis)
                values.put("uptime_ms", event.uptimeMillis)
                values.put("payload_encoding", event.encodedPayload.encoding.name)
                values.put("code", event.priority)
                values.put("num_attempts", 0)
                values.put("inline", storeInline)
                values.put("payload", if (storeInline) payloadBytes else ByteArray(0))
                values.put("product_id", event.productId)
                values.put("pseudonymous_id", event.transportName)
                values.put("experiment_ids_clear_blob", event.payloadBytes)
                values.put("experiment_ids_encrypted_blob", event.extraBytes)
                val insert = database.insert("events", null, values)
                if (!storeInline) {
                    // For example, with a 2500-byte payload and a blob limit of 1000, the count is
                    // ceil(2.5) = 3. The chunks cover the ranges 0–1000, 1000–2000 and 2000–2500
                    // and get sequence numbers 1 to 3, the order in which kind 12 joins them back.
                    val chunkCount = Math.ceil(payloadBytes.size.toDouble() / maxBlobSize).toInt()
                    for (sequence in 1..chunkCount) {
                        val chunk = Arrays.copyOfRange(
                            payloadBytes,
                            (sequence - 1) * maxBlobSize,
                            Math.min(sequence * maxBlobSize, payloadBytes.size)
                        )
                        val chunkValues = ContentValues()
                        chunkValues.put("event_id", insert)
                        chunkValues.put("sequence_num", sequence)
                        chunkValues.put("bytes", chunk)
                        database.insert("event_payloads", null, chunkValues)
                    }
                }

                // Each extras entry becomes one `event_metadata` row, and both key and value are
                // cast to `String`.
                for (entry in Collections.unmodifiableMap(event.getExtras()).entries) {
                    val metadataValues = ContentValues()
                    metadataValues.put("event_id", insert)
                    metadataValues.put("name", entry.key as String)
                    metadataValues.put("value", entry.value as String)
                    database.insert("event_metadata", null, metadataValues)
                }

                // The new event row id is what `execute` receives from `inTransaction`.
                insert
            }
        }

        else -> {
            // `groupsByName` is supplied by the caller, so any groups it already holds are emitted
            // along with the ones built from this cursor.
            val store = first as EventStore
            val groupsByName = second as HashMap<String, Any?>
            val snapshot = third as Snapshot
            val cursor = arg as Cursor
            while (cursor.moveToNext()) {
                val name = cursor.getString(0)
                val reasonNumber = cursor.getInt(1)
                // The stored reason number is matched against each known drop reason in turn. An
                // unmatched number is logged and mapped to `REASON_UNKNOWN`.
                val reason = if (reasonNumber != DropReason.REASON_UNKNOWN.number) {
                    if (reasonNumber != DropReason.MESSAGE_TOO_OLD.number) {
                        if (reasonNumber != DropReason.CACHE_FULL.number) {
                            if (reasonNumber != DropReason.PAYLOAD_TOO_BIG.number) {
                                if (reasonNumber != DropReason.MAX_RETRIES_REACHED.number) {
                                    if (reasonNumber != DropReason.INVALID_PAYLOD.number) {
                                        if (reasonNumber != DropReason.SERVER_ERROR.number) {
                                            Logger4.debug(
                                                "SQLiteEventStore",
                                                "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                reasonNumber
                                            )

                                            DropReason.REASON_UNKNOWN
                                        } else
                                            DropReason.SERVER_ERROR
                                    } else
                                        DropReason.INVALID_PAYLOD
                                } else
                                    DropReason.MAX_RETRIES_REACHED
                            } else
                                DropReason.PAYLOAD_TOO_BIG
                        } else
                            DropReason.CACHE_FULL
                    } else
                        DropReason.MESSAGE_TOO_OLD
                } else
                    DropReason.REASON_UNKNOWN
                val count = cursor.getLong(2)
                // Several rows with the same name add to one list, so a name that appears with two
                // reasons gets two records.
                if (!groupsByName.containsKey(name))
                    groupsByName.put(name, ArrayList<Any?>())
                val records = groupsByName[name] as MutableList<Any?>
                val recordBuilder = ReasonRecord.newBuilder()
                recordBuilder.reason = reason
                recordBuilder.count = count
                records.add(ReasonRecord(recordBuilder.count, recordBuilder.reason))
            }

            // Each name group becomes a message holding an unmodifiable view of its records, added
            // to the snapshot's group list.
            for (entry in groupsByName.entries) {
                val groupBuilder: MetadataGroupBuilder = ProtoMessage.newBuilder()
                groupBuilder.name = entry.key
                groupBuilder.items = entry.value as List<Any?>
                val group = ProtoMessage(groupBuilder.name, Collections.unmodifiableList(groupBuilder.items))
                snapshot.groups.add(group)
            }

            // The snapshot state comes from a transaction action seeded with the store clock's
            // current time.
            snapshot.state = store.inTransaction(TimestampAction(store.clock.getTime())) as SnapshotState
            val configBuilder: ConfigBuilder = Config.newBuilder()
            val valueBuilder: ConfigValueBuilder = ConfigValue.newBuilder()
            val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
            val byteSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            // The current database size, computed as in kind 13, is paired with the default
            // storage limit.
            val configValue = ConfigValue(
                byteSize,
                EventStoreConfigBase.DEFAULT.maxStorageBytes
            )
            snapshot.config = Config(configValue)
            snapshot.name = store.nameProvider.get() as String
            // The assembled state, groups, config and name are returned as the final snapshot
            // message.
            ProtoMessage2(
                snapshot.state,
                Collections.unmodifiableList(snapshot.groups),
                snapshot.config,
                snapshot.name
            )
        }
    }

    /**
     * Builds a track-group element for `index`, passing through the optional info and the two
     * optional text strings held in the slots.
     */
    override fun create(format: Format?, support: IntArray?, index: Int): ImmutableElementList? {
        val info = first as TrackGroupInfo?
        val primaryText = second as String?
        val secondaryText = third as String?
        val order = TrackGroupFactories.defaultOrder
        return TrackGroupFactories.trackGroupFactory.createForTrackGroup(
            index,
            format,
            info,
            support,
            primaryText,
            secondaryText
        )
    }

    /**
     * Logs the store request and then inserts the event through a kind-13 instance inside one
     * transaction, so the size check, context lookup, event row, chunks and metadata are committed
     * together.
     */
    override fun execute(): Any? {
        val task = first as WriteTask
        val destination = second as Destination
        val event = third as LogEvent
        val logger: Logger = WriteTask.logger
        val store = task.eventStore as EventStore
        val args = arrayOfNulls<Any>(3)
        args[0] = destination.getPriority()
        args[1] = event.backendName
        args[2] = destination.getBackendName()
        Logger4.debug(
            "SQLiteEventStore",
            "Storing event with priority=%s, name=%s for destination %s",
            *args
        )
        val rowId = store.inTransaction(
            SqliteEventStoreTask(
                store,
                event,
                destination,
                13
            )
        ) as Long
        // A row id below 1 means the store was full and the event was dropped.
        if (rowId >= 1L)
            TimedResult.create(rowId, destination, event)

        (task.sink as EventSink).record(destination, 1, false)
        return null
    }

    /**
     * Both branches register a listener on `completer.c`, when it is non-null, using an inline
     * executor, and then start the work.
     */
    override fun resolve(completer: androidx.concurrent.futures.b): Any? {
        when (kind) {
            // The `cancelled` flag is shared by the listener and the runnable passed to
            // `executor`. The returned tag is the value the completer protocol uses to describe
            // the future.
            6 -> {
                val executor = first as Executor
                val tag = second as String?
                val supplier = third as Supplier2?
                val cancelled = AtomicBoolean(false)
                val flagSetter = FlagSetterRunnable(cancelled, 0)
                val inlineExecutor = InlineExecutor.INSTANCE
                val cancellationFuture = completer.c
                if (cancellationFuture != null) {
                    cancellationFuture.addListener(flagSetter, inlineExecutor)
                }
                executor.execute(ExecutionRunnable(cancelled, completer, supplier, 0))
                return tag
            }

            else -> {
                // The listener is built from the context's `Job`, which may be absent. The
                // returned value is the launched `Job` itself.
                val context = first as CoroutineContext
                val start = second as CoroutineStart
                val call = third as SuspendCall?
                val job = context[Job]
                val jobCanceller = TaskRunnable(job, 29)
                val inlineExecutor = InlineExecutor.INSTANCE
                val cancellationFuture = completer.c
                if (cancellationFuture != null) {
                    cancellationFuture.addListener(jobCanceller, inlineExecutor)
                }
                return CoroutineScope(context).launch(
                    start = start,
                    block = SuspendBlock(call, completer, null, 29)
                )
            }
        }
    }

    /**
     * Reports the targets of both holders' current states, plus the optional value, to the
     * listener.
     */
    override fun invoke(listener: Any?) {
        val firstHolder = first as StateTracker.Holder
        val secondHolder = second as StateTracker.Holder
        val value = third as Int?
        val targetsListener = listener as TargetsListener
        val firstTarget = firstHolder.state.info.target
        val secondTarget = secondHolder.state.info.target
        targetsListener.onTargetsChanged(value, firstTarget, secondTarget)
    }

    /**
     * Kinds 1 and 0 delegate to the helpers of their own library. Any other kind falls through to
     * the remote-config helper, passing `task` as the last argument.
     */
    override fun call(task: Task2): Any? {
        when (kind) {
            1 -> {
                val listener = first as CancellationTaskListener?
                val flag = second as AtomicBoolean?
                val source = third as CancellationSource?
                return CrashlyticsTasks.a(listener, flag, source, task)
            }

            0 -> {
                val client = first as ConfigRealtimeHttpClient?
                val firstTask = second as Task2?
                val secondTask = third as Task2?
                return ConfigRealtimeHttpClient.b(
                    client,
                    firstTask,
                    secondTask,
                    task
                )
            }
        }

        val remoteConfig = first as FirebaseRemoteConfig?
        val firstTask = second as Task2?
        val secondTask = third as Task2?
        return FirebaseRemoteConfig.i(
            remoteConfig,
            firstTask,
            secondTask,
            task
        )
    }

    /**
     * Passes the handler, task, subscriber and the result, cast to a config container, to the
     * subscriptions handler's static helper.
     */
    override fun onSuccess(result: Any?) {
        val handler = first as RolloutsStateSubscriptionsHandler?
        val task = second as Task2?
        val subscriber = third as RolloutsStateSubscriber?
        RolloutsStateSubscriptionsHandler.a(
            handler,
            task,
            subscriber,
            result as ConfigContainer?
        )
    }
}

package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.location.LocationRequest;

import java.io.UnsupportedEncodingException;
import java.net.IDN;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;

/**
 * One holder for many unrelated roles, chosen by kind. The types in first and second depend on the
 * constructor used, and each interface method casts them to what its own kind stored. Calling a
 * method that belongs to another kind fails with a ClassCastException.
 */
public final class MultiTypeHolder
implements TimestampSeeker,
HighlightConfig,
ScopedInvoker,
PagerHost,
PagerCount,
LongMapper,
InsetsApplyListener,
SizedCollection,
TaskCompleteListener,
FailureListener,
SuccessListener,
BillingActions,
CancelListener,
Resettable,
ResultContinuation,
ApiCallable {
    public Object first;
    public final int kind;
    public Object second;

    /**
     * Kind 21 billing logger: first is the base LogEvent context and second is the recorder.
     * Transport setup failures set disabled instead of propagating, so construction does not fail
     * from here.
     */
    public MultiTypeHolder(Context context, LogEvent logEvent) {
        this.kind = 21;
        MessageRecorder mr = new MessageRecorder();
        try {
            TransportRuntime.initialize(context);
            mr.transport = TransportRuntime.getInstance().newFactory(LogEncoderFactory.INSTANCE)
                    .getTransport("PLAY_BILLING_LIBRARY", Encoding.of("proto"), message -> ((LiteMessage) message).toByteArray());
        }
        catch (Throwable throwable) {
            mr.disabled = true;
        }
        this.second = mr;
        this.first = logEvent;
    }

    /**
     * Percent-encodes one URL component into stringBuilder, walking by code point. A space becomes
     * '+' when toPlusSpaces is set and "%20" otherwise. An existing '%' plus two hex digits is
     * copied unchanged, so encoding twice does not double it, while a lone '%' becomes "%25".
     * ASCII outside the listed characters is copied as is, and everything else is encoded as
     * UTF-8. Example: "a b%2Fc%é" with toPlusSpaces false gives "a%20b%2Fc%25%C3%A9".
     */
    public static void appendEncoded(StringBuilder stringBuilder, String string, boolean toPlusSpaces) throws UnsupportedEncodingException {
        int index;
        int length = string.length();
        for (index = 0; index < length; ++index) {
            char c;
            int codePoint = string.codePointAt(index);
            if (codePoint == 32) {
                stringBuilder.append(toPlusSpaces ? Character.valueOf('+') : "%20");
                continue;
            }
            if (codePoint == 37) {
                // keep an existing percent escape, escape a lone '%'
                if (index < length - 2 && MultiTypeHolder.isHexDigit(string.charAt(index + 1)) && MultiTypeHolder.isHexDigit(string.charAt(index + 2))) {
                    stringBuilder.append('%');
                    stringBuilder.append(string.charAt(index + 1));
                    stringBuilder.append(string.charAt(index + 2));
                    // Skip the two hex digits; the loop increment then moves past the second one.
                    // The index < length - 2 test keeps both reads in range, so a '%' in the last
                    // two positions is always escaped.
                    index += 2;
                    continue;
                }
                stringBuilder.append("%25");
                continue;
            }
            if (codePoint <= 127 && "<>\"{}|\\^[]`".indexOf(codePoint) == -1) {
                c = (char)codePoint;
                stringBuilder.append(c);
                continue;
            }
            // Spaces never reach URLEncoder here, so its '+' for space cannot appear. A listed
            // ASCII character such as '<' becomes "%3C".
            stringBuilder.append(URLEncoder.encode(new String(Character.toChars(codePoint)), CharsetConstants.UTF_8.name()));
            // A supplementary code point takes two chars. Skipping its low surrogate keeps it from
            // being encoded a second time.
            if (Character.charCount(codePoint) != 2) continue;
            ++index;
        }
    }

    public static boolean isHexDigit(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'F' || c >= 'a' && c <= 'f';
    }

    /**
     * Every logging method catches all Throwables and only warns, so logging never throws into its
     * caller.
     */
    public void logFailure(FailureLog failureLog) {
        try {
            logFailure(failureLog, (LogEvent) this.first);
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * The code is stored into the base event in first. It therefore stays on every later record
     * from this holder, not just this one.
     */
    public void logFailure(FailureLog failureLog, int code) {
        try {
            MessageBuilder eventBuilder = (LogEventBuilder) ((LogEvent) this.first).toBuilder();
            eventBuilder.copyOnWrite();
            LogEvent.setCode((LogEvent) eventBuilder.instance, code);
            this.first = (LogEvent) eventBuilder.build();
            logFailure(failureLog);
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * The code persists in first, but a non-zero timestamp applies only to this record. A
     * timestamp of 0 keeps the event's own.
     */
    public void logFailure(FailureLog failureLog, int code, long timestamp) {
        try {
            MessageBuilder eventBuilder = (LogEventBuilder) ((LogEvent) this.first).toBuilder();
            eventBuilder.copyOnWrite();
            LogEvent.setCode((LogEvent) eventBuilder.instance, code);
            LogEvent event = (LogEvent) eventBuilder.build();
            this.first = event;
            if (timestamp != 0L) {
                LogEventBuilder timedBuilder = (LogEventBuilder) event.toBuilder();
                timedBuilder.setTimestamp(timestamp);
                event = (LogEvent) timedBuilder.build();
            }
            logFailure(failureLog, event);
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * failureLog is copied with the flag set in its details, and the caller's message is left
     * unchanged. A null failureLog fails in the first block and only produces a warning. The early
     * return sends nothing when the copy cannot be built.
     */
    public void logFailure(FailureLog failureLog, long timestamp, boolean flag) {
        FailureLog updated;
        try {
            MessageBuilder failureBuilder = (FailureLogBuilder) failureLog.toBuilder();
            MessageBuilder detailsBuilder = (FailureDetailsBuilder) failureLog.getDetails().toBuilder();
            detailsBuilder.copyOnWrite();
            FailureDetails.setFlag((FailureDetails) detailsBuilder.instance, flag);
            failureBuilder.copyOnWrite();
            FailureLog.setDetails((FailureLog) failureBuilder.instance, (FailureDetails) detailsBuilder.build());
            updated = (FailureLog) failureBuilder.build();
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
            return;
        }
        LogEvent event = (LogEvent) this.first;
        try {
            if (timestamp != 0L) {
                LogEventBuilder timedBuilder = (LogEventBuilder) event.toBuilder();
                timedBuilder.setTimestamp(timestamp);
                event = (LogEvent) timedBuilder.build();
            }
            logFailure(updated, event);
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Combines both variants above: the code persists in first, the flag goes on a copy, and the
     * timestamp applies to this record only.
     */
    public void logFailure(FailureLog failureLog, int code, long timestamp, boolean flag) {
        FailureLog updated;
        try {
            MessageBuilder eventBuilder = (LogEventBuilder) ((LogEvent) this.first).toBuilder();
            eventBuilder.copyOnWrite();
            LogEvent.setCode((LogEvent) eventBuilder.instance, code);
            this.first = (LogEvent) eventBuilder.build();
            MessageBuilder failureBuilder = (FailureLogBuilder) failureLog.toBuilder();
            MessageBuilder detailsBuilder = (FailureDetailsBuilder) failureLog.getDetails().toBuilder();
            detailsBuilder.copyOnWrite();
            FailureDetails.setFlag((FailureDetails) detailsBuilder.instance, flag);
            failureBuilder.copyOnWrite();
            FailureLog.setDetails((FailureLog) failureBuilder.instance, (FailureDetails) detailsBuilder.build());
            updated = (FailureLog) failureBuilder.build();
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
            return;
        }
        LogEvent event = (LogEvent) this.first;
        try {
            if (timestamp != 0L) {
                LogEventBuilder timedBuilder = (LogEventBuilder) event.toBuilder();
                timedBuilder.setTimestamp(timestamp);
                event = (LogEvent) timedBuilder.build();
            }
            logFailure(updated, event);
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
        }
    }

    public void logConnection(ConnectionLog connectionLog) {
        try {
            LogRecordBuilder recordBuilder = LogRecord.newBuilder();
            recordBuilder.setContext((LogEvent) this.first);
            recordBuilder.copyOnWrite();
            LogRecord.setConnection((LogRecord) recordBuilder.instance, connectionLog);
            LogRecord record = (LogRecord) recordBuilder.build();
            ((MessageRecorder) this.second).record(record);
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * A null result sends the broadcast without result details.
     */
    public void logResultUpdate(ResultInfo result, long timestamp) {
        MessageBuilder broadcastBuilder;
        LogRecordBuilder recordBuilder;
        try {
            broadcastBuilder = BroadcastLog.newBuilder();
            broadcastBuilder.copyOnWrite();
            BroadcastLog.setType((BroadcastLog) broadcastBuilder.instance, 4);
            BroadcastAction action = BroadcastAction.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            broadcastBuilder.copyOnWrite();
            BroadcastLog.setAction((BroadcastLog) broadcastBuilder.instance, action);
            if (result != null) {
                ResultDetailsBuilder detailsBuilder = ResultDetails.newBuilder();
                detailsBuilder.setResponseCode(result.responseCode);
                String debugMessage = result.debugMessage;
                detailsBuilder.copyOnWrite();
                ResultDetails.setDebugMessage((ResultDetails) detailsBuilder.instance, debugMessage);
                broadcastBuilder.copyOnWrite();
                BroadcastLog.setResult((BroadcastLog) broadcastBuilder.instance, (ResultDetails) detailsBuilder.build());
            }
            recordBuilder = LogRecord.newBuilder();
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
            return;
        }
        LogEvent event = (LogEvent) this.first;
        try {
            if (timestamp != 0L) {
                LogEventBuilder timedBuilder = (LogEventBuilder) event.toBuilder();
                timedBuilder.setTimestamp(timestamp);
                event = (LogEvent) timedBuilder.build();
            }
            recordBuilder.setContext(event);
            recordBuilder.copyOnWrite();
            LogRecord.setBroadcast((LogRecord) recordBuilder.instance, (BroadcastLog) broadcastBuilder.build());
            LogRecord record = (LogRecord) recordBuilder.build();
            ((MessageRecorder) this.second).record(record);
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
        }
    }

    public void logBroadcast(BroadcastDetails details) {
        try {
            LogRecordBuilder recordBuilder = LogRecord.newBuilder();
            recordBuilder.setContext((LogEvent) this.first);
            MessageBuilder broadcastBuilder = BroadcastLog.newBuilder();
            broadcastBuilder.copyOnWrite();
            BroadcastLog.setDefaults((BroadcastLog) broadcastBuilder.instance);
            broadcastBuilder.copyOnWrite();
            BroadcastLog.setType((BroadcastLog) broadcastBuilder.instance, 2);
            broadcastBuilder.copyOnWrite();
            BroadcastLog.setDetails((BroadcastLog) broadcastBuilder.instance, details);
            recordBuilder.copyOnWrite();
            LogRecord.setBroadcast((LogRecord) recordBuilder.instance, (BroadcastLog) broadcastBuilder.build());
            LogRecord record = (LogRecord) recordBuilder.build();
            ((MessageRecorder) this.second).record(record);
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
        }
    }

    public void logClientEvent(ClientEventLog clientEventLog) {
        try {
            MessageRecorder recorder = (MessageRecorder) this.second;
            LogRecordBuilder recordBuilder = LogRecord.newBuilder();
            recordBuilder.setContext((LogEvent) this.first);
            recordBuilder.copyOnWrite();
            LogRecord.setClientEvent((LogRecord) recordBuilder.instance, clientEventLog);
            recorder.record((LogRecord) recordBuilder.build());
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * A null event is dropped silently, with no warning; logFailure and logSuccess below do the
     * same.
     */
    public void logServiceEvent(ServiceEventLog serviceEventLog) {
        if (serviceEventLog == null) {
            return;
        }
        try {
            LogRecordBuilder recordBuilder = LogRecord.newBuilder();
            recordBuilder.setContext((LogEvent) this.first);
            recordBuilder.copyOnWrite();
            LogRecord.setServiceEvent((LogRecord) recordBuilder.instance, serviceEventLog);
            ((MessageRecorder) this.second).record((LogRecord) recordBuilder.build());
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
        }
    }

    public void logFailure(FailureLog failureLog, LogEvent logEvent) {
        if (failureLog == null) {
            return;
        }
        try {
            LogRecordBuilder recordBuilder = LogRecord.newBuilder();
            recordBuilder.setContext(logEvent);
            recordBuilder.copyOnWrite();
            LogRecord.setFailure((LogRecord) recordBuilder.instance, failureLog);
            LogRecord record = (LogRecord) recordBuilder.build();
            ((MessageRecorder) this.second).record(record);
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
        }
    }

    public void logSuccess(SuccessLog successLog, LogEvent logEvent) {
        if (successLog == null) {
            return;
        }
        try {
            LogRecordBuilder recordBuilder = LogRecord.newBuilder();
            recordBuilder.setContext(logEvent);
            recordBuilder.copyOnWrite();
            LogRecord.setSuccess((LogRecord) recordBuilder.instance, successLog);
            ((MessageRecorder) this.second).record((LogRecord) recordBuilder.build());
        } catch (Throwable throwable) {
            BillingLogUtil.logWarning("BillingLogger", "Unable to log.", throwable);
        }
    }

    @Override
    public SeekPoints searchForTimestamp(ExtractorInput extractorInput, long targetTimestamp) {
        long position = extractorInput.getPosition();
        // At most 20000 bytes from the current position are peeked rather than read. Near the end
        // of the input the window shrinks to whatever remains.
        int bytesToSearch = (int)Math.min(20000L, extractorInput.getLength() - position);
        ParsableByteArray buffer = (ParsableByteArray)this.second;
        buffer.reset(bytesToSearch);
        extractorInput.peek(0, buffer.data, bytesToSearch);
        // Offsets below are relative to the start of the peeked window, and results add position
        // to make them absolute. lastPackEnd stays -1 and lastScrTime stays unset until a pack is
        // walked or an SCR is read.
        int lastPackEnd = -1;
        int lastPackStart = -1;
        long lastScrTime = -9223372036854775807L;
        // The scan moves one byte at a time looking for a four-byte start code. Fewer than four
        // bytes left cannot hold one, so the scan ends.
        while (buffer.bytesLeft() >= 4) {
            byte[] data = buffer.data;
            // 442 is the pack start code
            if (PackHeaderReader.peekIntAt(buffer.position, data) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            long scrValue = ScrReader.readScrValueFromPack(buffer);
            // A pack whose SCR could not be read is still skipped below, but it never updates the
            // estimates.
            if (scrValue != -9223372036854775807L) {
                long scrTime = ((Clock)this.first).adjust(scrValue);
                if (scrTime > targetTimestamp) {
                    // The first SCR in the window is already past the target, so the target lies
                    // before this window. This reports an overestimate that points back to the
                    // window start.
                    if (lastScrTime == -9223372036854775807L) {
                        return SeekPoints.overestimatedResult(scrTime, position);
                    }
                    return SeekPoints.targetFoundResult(position + lastPackStart);
                }
                lastPackStart = buffer.position;
                // Stop once a pack is within 100000 of the target in Clock-adjusted units. With
                // target 500000 and SCR 450000, 550000 > 500000, so the seek goes to this pack
                // instead of scanning on.
                if (100000L + scrTime > targetTimestamp) {
                    return SeekPoints.targetFoundResult(position + lastPackStart);
                }
                lastScrTime = scrTime;
            }
            int limit = buffer.limit;
            skipPack: {
                // After the start code the pack header takes 10 more bytes: 9 are skipped, and the
                // low 3 bits of the tenth give 0 to 7 stuffing bytes. A truncated header jumps to
                // the limit, which ends the outer loop.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skipBytes(9);
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            byte[] headerData = buffer.data;
                            // 443 is the system header start code
                            if (PackHeaderReader.peekIntAt(buffer.position, headerData) == 443) {
                                buffer.skipBytes(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skipBytes(headerLength);
                            }
                            // This skips the packets inside the pack. Each starts with the 00 00
                            // 01 prefix followed by a 16-bit length. The walk stops at the next
                            // pack start, at 441, or at any word without that prefix.
                            while (buffer.bytesLeft() >= 4) {
                                byte[] packetData = buffer.data;
                                int startCode = PackHeaderReader.peekIntAt(buffer.position, packetData);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // A length that runs past the window is clamped to the limit
                                // instead of failing.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // This is set even for packs without an SCR, so the underestimate offset points past
            // the last pack walked.
            lastPackEnd = buffer.position;
        }
        // Every SCR seen was more than 100000 below the target. The last one is reported so the
        // caller searches further ahead.
        if (lastScrTime != -9223372036854775807L) {
            return SeekPoints.underestimatedResult(lastScrTime, position + lastPackEnd);
        }
        return SeekPoints.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    /**
     * Runs the remote call chosen by kind. object is the connected client and object2 is the sink
     * that receives the result. Each case writes its arguments in the fixed order the remote
     * method reads them, so reordering the writes changes the call.
     */
    @Override
    public void accept(Object object, Object object2) {
        switch (this.kind) {
            case 17: {
                OnCompleteSink completion = (OnCompleteSink) object2;
                LocationServiceClient client = (LocationServiceClient) object;
                CurrentLocationParams params = (CurrentLocationParams) this.first;
                CancellationHook cancellation = (CancellationHook) this.second;
                // The newest feature is tried first, and each later branch serves clients that
                // lack the newer feature.
                if (client.hasFeature(Features.CURRENT_LOCATION_V2)) {
                    ServiceProxy proxy = (LocationServiceProxy) client.getService();
                    ForwardingCallback callback = new ForwardingCallback(completion);
                    CurrentLocationCallbackHandler handler = new CurrentLocationCallbackHandler(4, null, callback, null, null);
                    Parcel parcel = proxy.obtainParcel();
                    LocationParcelUtil.writeParcelable(parcel, params);
                    LocationParcelUtil.writeParcelable(parcel, handler);
                    Parcel reply = proxy.transactForReply(92, parcel);
                    CancelToken token = CancelTokenStub.asInterface(reply.readStrongBinder());
                    // The reply is recycled only after the cancel token binder has been read from
                    // it.
                    reply.recycle();
                    if (cancellation != null) {
                        cancellation.addCancelListener(new CancelCallback(token, 1));
                    }
                } else if (client.hasFeature(Features.CURRENT_LOCATION)) {
                    ServiceProxy proxy = (LocationServiceProxy) client.getService();
                    ForwardingCallback callback = new ForwardingCallback(completion);
                    Parcel parcel = proxy.obtainParcel();
                    LocationParcelUtil.writeParcelable(parcel, params);
                    LocationParcelUtil.writeBinder(parcel, callback);
                    Parcel reply = proxy.transactForReply(87, parcel);
                    CancelToken token = CancelTokenStub.asInterface(reply.readStrongBinder());
                    reply.recycle();
                    if (cancellation != null) {
                        cancellation.addCancelListener(new CancelCallback(token, 0));
                    }
                } else {
                    // fall back to a one-shot location update request
                    ListenerHandle handle = ListenerFactory.createListenerHolder(new LocationUpdateCallback(client, completion), ExecutorProvider.getExecutor(), "GetCurrentLocation");
                    ListenerKey key = handle.key;
                    Objects.requireNonNull(key);
                    MultiTypeHolder updateCallback = new MultiTypeHolder(client, handle, completion);
                    OnCompleteSink requestCompletion = new OnCompleteSink();
                    // The fallback asks for a single update with no minimum interval. It copies
                    // duration, granularity, max age, bypass, throttling and source from params,
                    // and durationMillis must be above 0.
                    LocationRequest.Builder builder = new LocationRequest.Builder(params.priority, 0L);
                    ArgumentChecks.checkArgument(true,
                            "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL");
                    builder.minUpdateIntervalMillis = 0L;
                    long durationMillis = params.durationMillis;
                    ArgumentChecks.checkArgument(durationMillis > 0L, "durationMillis must be greater than 0");
                    builder.durationMillis = durationMillis;
                    int granularity = params.granularity;
                    GranularityValidator.validate(granularity);
                    builder.granularity = granularity;
                    builder.setMaxUpdateAgeMillis(params.maxUpdateAgeMillis);
                    builder.bypass = params.bypass;
                    int throttleBehavior = params.throttleBehavior;
                    ThrottleBehaviorValidator.validate(throttleBehavior);
                    builder.throttleBehavior = throttleBehavior;
                    builder.singleRequest = true;
                    builder.source = params.source;
                    client.requestLocationUpdates(updateCallback, builder.build(), requestCompletion);
                    requestCompletion.task.addOnCompleteListener(new TaskForwarder(completion));
                    if (cancellation != null) {
                        // Cancelling removes the update listener by its key through the kind 22
                        // holder's onCanceled.
                        cancellation.addCancelListener(new MultiTypeHolder(22, client, key));
                    }
                }
                return;
            }
            case 18: {
                OnCompleteSink completion = (OnCompleteSink) object2;
                LocationServiceClient client = (LocationServiceClient) object;
                client.requestLocationUpdates((LocationCallbackBinding) this.first, (LocationRequest) this.second, completion);
                return;
            }
            case 19: {
                OnCompleteSink completion = (OnCompleteSink) object2;
                LocationServiceClient client = (LocationServiceClient) object;
                PendingIntentRequest request = (PendingIntentRequest) this.first;
                PendingIntent pendingIntent = (PendingIntent) this.second;
                if (client.hasFeature(Features.PENDING_INTENT_CALLBACK)) {
                    ServiceProxy proxy = (LocationServiceProxy) client.getService();
                    CancelCallbackHolder callback = new CancelCallbackHolder(null, completion);
                    Parcel parcel = proxy.obtainParcel();
                    LocationParcelUtil.writeParcelable(parcel, request);
                    LocationParcelUtil.writeParcelable(parcel, pendingIntent);
                    LocationParcelUtil.writeBinder(parcel, callback);
                    proxy.transact(97, parcel);
                } else {
                    ServiceProxy proxy = (LocationServiceProxy) client.getService();
                    WrappedCallback callback = new WrappedCallback(completion);
                    Parcel parcel = proxy.obtainParcel();
                    LocationParcelUtil.writeParcelable(parcel, request);
                    LocationParcelUtil.writeParcelable(parcel, pendingIntent);
                    LocationParcelUtil.writeBinder(parcel, callback);
                    proxy.transact(57, parcel);
                }
                return;
            }
            case 25: {
                AccountHolder accountHolder = (AccountHolder) this.first;
                OnCompleteSink completion = (OnCompleteSink) object2;
                ServiceClient client = (CloudMessagingClient) object;
                CloudMessageCallback callback = new CloudMessageCallback(accountHolder, completion);
                CloudMessagingProxy proxy = (CloudMessagingProxy) client.getService();
                ZipToken zipToken = ZipTokenFactory.create(client.context);
                MessagingRequest request = (MessagingRequest) this.second;
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                MessagingParcelUtil.writeBinder(parcel, callback);
                MessagingParcelUtil.writeParcelable(parcel, request);
                MessagingParcelUtil.writeParcelable(parcel, zipToken);
                proxy.transact(2, parcel);
                return;
            }
            case 27: {
                OnCompleteSink completion = (OnCompleteSink) object2;
                ServiceClient client = (MeasurementClient) object;
                ResultCallbackStub callback = new ResultCallbackStub(completion);
                ServiceProxy proxy = (RemoteServiceProxy) client.getService();
                String[] values = (String[]) this.second;
                String name = (String) this.first;
                Parcel parcel = proxy.obtainParcel();
                ParcelHelper.writeBinder(parcel, callback);
                parcel.writeString(name);
                // The int 0 here and the null byte array below hold argument positions the remote
                // side reads. Dropping either would shift the arguments after it.
                parcel.writeInt(0);
                parcel.writeStringArray(values);
                parcel.writeByteArray(null);
                proxy.transact(1, parcel);
                return;
            }
            default: {
                AccountHolder accountHolder = (AccountHolder) this.first;
                OnCompleteSink completion = (OnCompleteSink) object2;
                ServiceClient client = (CloudMessagingClient) object;
                CloudMessageSendCallback callback = new CloudMessageSendCallback(accountHolder, completion);
                Context context = accountHolder.context;
                // Stays 0 when the package lookup fails, and the payload is still sent.
                int versionCode = 0;
                try {
                    versionCode = PackageWrappers.packageManager(context).getPackageInfo(0, context.getPackageName()).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // version code stays 0 when the package is not found
                }
                MessagingPayload payload = (MessagingPayload) this.second;
                payload.versionCode = versionCode;
                CloudMessagingProxy proxy = (CloudMessagingProxy) client.getService();
                ZipToken zipToken = ZipTokenFactory.create(client.context);
                // The token is copied with enabled forced to true, and the factory's token itself
                // is not changed.
                ZipTokenBuilder builder = ZipToken.newBuilder();
                builder.clientId = zipToken.clientId;
                builder.options = zipToken.options;
                builder.enabled = true;
                ZipToken enabledToken = builder.build();
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                MessagingParcelUtil.writeBinder(parcel, callback);
                MessagingParcelUtil.writeParcelable(parcel, payload);
                MessagingParcelUtil.writeParcelable(parcel, enabledToken);
                proxy.transact(1, parcel);
                return;
            }
        }
    }

    /**
     * Ids are assigned in first-seen order. An unseen key takes the counter's current value and
     * the counter advances; a seen key returns its stored id. Keys 40, 7, 40 with the counter at 0
     * map to 0, 1, 0.
     */
    @Override
    public long map(long l) {
        TimestampMap object = (TimestampMap)this.first;
        Long mapped = (Long)object.get(l);
        if (mapped == null) {
            mapped = ((Counter)this.second).next++;
            object.put(l, mapped);
        }
        return mapped;
    }

    @Override
    public int getCurrentItem() {
        return ((ViewPager)this.second).getCurrentItem();
    }

    @Override
    public void setCurrentItem(int n) {
        ViewPager viewPager = (ViewPager)this.second;
        viewPager.v = false;
        viewPager.v(n, 0, true, false);
    }

    @Override
    public Object apply(NodeApplier applier, Object object) {
        return ((SuspendBlock)this.first).invoke(applier, object);
    }

    @Override
    public boolean isNotEmpty() {
        return PagerChecks.isNotEmpty((ViewPager)this.second);
    }

    @Override
    public Object transform(Object object) {
        return ((UnaryFunction)this.second).invoke(object);
    }

    /**
     * A pager with no adapter counts as 0 pages.
     */
    @Override
    public int getCount() {
        PagerAdapter pagerAdapter = ((ViewPager)this.second).getAdapter();
        int count = pagerAdapter != null ? pagerAdapter.getCount() : 0;
        return count;
    }

    @Override
    public void checkLayout() {
        CoordinateSource coordinates = (CoordinateSource)((ValueProvider)this.second).invoke();
        if (coordinates != null && coordinates.isAttached()) {
            throw null;
        }
    }

    @Override
    public void release() {
        throw null;
    }

    @Override
    public boolean isEmpty() {
        return PagerChecks.isEmpty((ViewPager)this.second);
    }

    /**
     * An unsupported-API failure, or an ApiException with status 29514, is run again through
     * holder with a fresh request. Any other outcome, success included, is returned as is.
     */
    @Override
    public Object then(TaskResult task) {
        boolean unsupported = task.getException() instanceof UnsupportedApiCallException;
        ApiAvailability availability = (ApiAvailability)this.second;
        ErrorCodeHolder holder = (ErrorCodeHolder)this.first;
        if (unsupported) {
            return holder.execute(availability.createRequest());
        }
        if (task.getException() instanceof ApiException && NullChecks.checkNotNull((ApiException)task.getException()).getStatusCode() == 29514) {
            return holder.execute(availability.createRequest());
        }
        return task;
    }

    /**
     * first keeps only the most recent adapter, so removePageListener removes just that one. The
     * pager's listener list is created on first use.
     */
    @Override
    public void addPageListener(ViewPagerOnPageChangeListener listener) {
        PageChangeAdapter adapter = new PageChangeAdapter(listener);
        this.first = adapter;
        ViewPager viewPager = (ViewPager)this.second;
        ArrayList list = viewPager.R;
        if (list == null) {
            list = new ArrayList<>();
            viewPager.R = list;
        }
        list.add(adapter);
    }

    @Override
    public void removePageListener() {
        PageChangeAdapter adapter = (PageChangeAdapter)this.first;
        if (adapter != null) {
            ArrayList list = ((ViewPager)this.second).R;
            if (list != null) {
                list.remove(adapter);
            }
        }
    }

    @Override
    public void checkPlacement() {
        CoordinateSource coordinates = (CoordinateSource)((ValueProvider)this.second).invoke();
        if (coordinates != null && coordinates.isAttached()) {
            throw null;
        }
    }

    @Override
    public void setListenerHandle(ListenerHandle handle) {
        throw new IllegalStateException();
    }

    /**
     * Drops the peeked data so the next search starts with an empty buffer.
     */
    @Override
    public void onSeekFinished() {
        ParsableByteArray parsableByteArray = (ParsableByteArray)this.second;
        byte[] empty = ByteArrays.EMPTY_BYTE_ARRAY;
        parsableByteArray.reset(empty.length, empty);
    }

    @Override
    public void onCanceled() {
        LocationServiceClient client = (LocationServiceClient)this.first;
        ListenerKey key = (ListenerKey)this.second;
        try {
            client.removeLocationUpdates(key, true, new OnCompleteSink());
        } catch (RemoteException remoteException) {
            // cancellation is best effort
        }
    }

    /**
     * Removes this task's sink from the registry's pending set when it completes, whatever the
     * outcome.
     */
    @Override
    public void onComplete(TaskResult task) {
        ((ListenerRegistry)this.second).pendingTasks.remove((OnCompleteSink)this.first);
    }

    /**
     * Retry with a doubling delay. The failed record goes back on the pending list first. While
     * the delay is within the configured limit, a retry is scheduled after that many seconds and
     * the delay doubles. Once the delay exceeds the limit it resets to 1 and nothing is scheduled.
     * With a limit of 8, retries come after 1, 2, 4 and 8 seconds, and then the delay of 16
     * resets.
     */
    @Override
    public void onFailure(Throwable throwable) {
        ScheduleHolder scheduler = (ScheduleHolder)this.second;
        scheduler.checkThread();
        ComponentState state = (ComponentState)scheduler.state;
        scheduler.pending = false;
        scheduler.getPendingTriggers().add((TriggerUriRecord)this.first);
        int retryLimit = (Integer)ConfigFlags.TRIGGER_URI_RETRY_LIMIT.get(null);
        if (scheduler.retryDelaySeconds > retryLimit) {
            scheduler.retryDelaySeconds = 1;
            Logger logger = state.logger;
            ComponentState.verifyLogger(logger);
            logger.warning.log("registerTriggerAsync failed. May try later. App ID, throwable", Logger.safeArg(state.getIdentity().getAppId()),
                    Logger.safeArg(throwable.toString()));
            return;
        }
        Logger logger = state.logger;
        ComponentState.verifyLogger(logger);
        logger.warning.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", Logger.safeArg(state.getIdentity().getAppId()),
                Logger.safeArg(String.valueOf(scheduler.retryDelaySeconds)), Logger.safeArg(throwable.toString()));
        int delaySeconds = scheduler.retryDelaySeconds;
        RejectAwareCallback retryTask = scheduler.retryTask;
        if (retryTask == null) {
            // The retry task is created once and reused for every later retry.
            retryTask = new RejectAwareCallback(scheduler, state, 1, false);
            scheduler.retryTask = retryTask;
        }
        // Seconds become milliseconds here, so a delay of 4 schedules after 4000 ms.
        retryTask.schedule(delaySeconds * 1000L);
        int currentDelay = scheduler.retryDelaySeconds;
        scheduler.retryDelaySeconds = currentDelay + currentDelay;
    }

    /**
     * Stores the trigger's timestamp under its source, replacing any earlier one for that source.
     * It then persists the whole map as two parallel arrays in the same key order, so index i of
     * uriTimestamps belongs to index i of uriSources. A success also resets the retry delay to 1
     * and moves on to the next pending trigger.
     */
    @Override
    public void onSuccess(Object object) {
        ScheduleHolder scheduler = (ScheduleHolder)this.second;
        scheduler.checkThread();
        ComponentState state = (ComponentState)scheduler.state;
        MeasurementPreferences preferences = state.preferences;
        ComponentState.verifyPreferences(preferences);
        SparseArray sources = preferences.getTriggerUriSources();
        TriggerUriRecord record = (TriggerUriRecord)this.first;
        sources.put(record.source, record.timestamp);
        MeasurementPreferences storedPreferences = state.preferences;
        ComponentState.verifyPreferences(storedPreferences);
        int[] sourceKeys = new int[sources.size()];
        long[] timestamps = new long[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            sourceKeys[i] = sources.keyAt(i);
            timestamps[i] = (Long)sources.valueAt(i);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sourceKeys);
        bundle.putLongArray("uriTimestamps", timestamps);
        storedPreferences.triggerUriData.set(bundle);
        scheduler.pending = false;
        scheduler.retryDelaySeconds = 1;
        Logger logger = state.logger;
        ComponentState.verifyLogger(logger);
        logger.verbose.log("Successfully registered trigger URI", record.uri);
        scheduler.processNext();
    }

    /**
     * A single append is kept as a plain String in first. A pooled builder is borrowed only on the
     * second append, and the string is moved into it. At most one of first and second is non-null.
     * The borrowed builder goes back through reset or value.
     */
    public void append(char c) {
        StringBuilder stringBuilder = (StringBuilder)this.second;
        if (stringBuilder != null) {
            stringBuilder.append(c);
        } else if ((String)this.first != null) {
            stringBuilder = StringUtilities.borrowBuilder();
            this.second = stringBuilder;
            stringBuilder.append((String)this.first);
            this.first = null;
            ((StringBuilder)this.second).append(c);
        } else {
            this.first = String.valueOf(c);
        }
    }

    /**
     * Works like append(char). Appending null while empty leaves the holder empty, but appending
     * null to existing text adds "null" through StringBuilder.
     */
    public void append(String string) {
        StringBuilder stringBuilder = (StringBuilder)this.second;
        if (stringBuilder != null) {
            stringBuilder.append(string);
        } else if ((String)this.first != null) {
            stringBuilder = StringUtilities.borrowBuilder();
            this.second = stringBuilder;
            stringBuilder.append((String)this.first);
            this.first = null;
            ((StringBuilder)this.second).append(string);
        } else {
            this.first = string;
        }
    }

    /**
     * Rebuilds the URL in ASCII form. The host is percent-decoded and then converted with IDN.
     * Path and fragment are encoded with %20 for spaces, and the query from second with '+'. On
     * success the result replaces first; a malformed result returns first unchanged.
     */
    public URL toUrl() {
        try {
            String protocol = ((URL)this.first).getProtocol();
            String userInfo = ((URL)this.first).getUserInfo();
            String host = ((URL)this.first).getHost();
            String decodedHost;
            try {
                decodedHost = URLDecoder.decode(host, CharsetConstants.UTF_8.name());
            }
            catch (UnsupportedEncodingException unsupportedEncodingException) {
                ErrorReporter.report(unsupportedEncodingException);
                decodedHost = null;
            }
            String asciiHost = IDN.toASCII(decodedHost);
            int port = ((URL)this.first).getPort();
            // The URI gets no path, query or fragment, so only scheme, user info, host and port
            // come from its ASCII form. The rest is appended with appendEncoded.
            URI uri = new URI(protocol, userInfo, asciiHost, port, null, null, null);
            StringBuilder stringBuilder = StringUtilities.borrowBuilder();
            stringBuilder.append(uri.toASCIIString());
            MultiTypeHolder.appendEncoded(stringBuilder, ((URL)this.first).getPath(), false);
            if ((StringBuilder)this.second != null) {
                stringBuilder.append('?');
                // The query builder goes back to the pool here, so this call consumes its text.
                MultiTypeHolder.appendEncoded(stringBuilder, StringUtilities.releaseBuilder((StringBuilder)this.second), true);
            }
            if (((URL)this.first).getRef() != null) {
                stringBuilder.append('#');
                MultiTypeHolder.appendEncoded(stringBuilder, ((URL)this.first).getRef(), false);
            }
            String urlString = StringUtilities.releaseBuilder(stringBuilder);
            URL url = new URL(urlString);
            this.first = url;
            return url;
        }
        catch (MalformedURLException | URISyntaxException | UnsupportedEncodingException exception) {
            return (URL)this.first;
        }
    }

    /**
     * Kind 9 gives the accumulated text, or "" when empty. Kind 0 lists the nine segment values.
     * Other kinds fall back to Object.toString.
     */
    @Override
    public String toString() {
        int type = this.kind;
        if (type != 0) {
            if (type != 9) {
                return super.toString();
            }
            StringBuilder stringBuilder = (StringBuilder)this.second;
            if (stringBuilder != null) {
                return stringBuilder.toString();
            }
            String value = (String)this.first;
            return value != null ? value : "";
        }
        SegmentHolder segment = (SegmentHolder)this.first;
        String text = "[ ";
        if (segment != null) {
            for (int i = 0; i < 9; ++i) {
                text = new StringBuilder(text).append(((SegmentHolder)this.first).values[i]).append(" ").toString();
            }
        }
        return StringBuilders.builderOf(text, "] ").append((SegmentHolder)this.first).toString();
    }

    /**
     * For kind 12, every child gets the insets the pager received, and the pager reports per side
     * the smallest inset among itself and its children. Consumed insets are returned without
     * reaching the children. Other kinds pass the handler a new PaddingState built from the saved
     * one.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        if (this.kind == 12) {
            ViewGroup viewPager = (ViewPager)this.second;
            WindowInsetsCompat applied = WindowInsetsHelper.onApplyWindowInsets(view, windowInsetsCompat);
            if (!applied.impl.isConsumed()) {
                Rect rect = (Rect)this.first;
                rect.left = applied.getSystemWindowInsetLeft();
                rect.top = applied.getSystemWindowInsetTop();
                rect.right = applied.getSystemWindowInsetRight();
                rect.bottom = applied.getSystemWindowInsetBottom();
                int childCount = viewPager.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    WindowInsetsCompat childInsets = WindowInsetsHelper.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
                    rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
                    rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
                    rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
                    rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
                }
                int left = rect.left;
                int top = rect.top;
                int right = rect.right;
                int bottom = rect.bottom;
                WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(applied);
                CompatInsets insets = CompatInsets.of(left, top, right, bottom);
                InsetsBuilderImpl builderImpl = builder.impl;
                builderImpl.setSystemWindowInsets(insets);
                applied = builderImpl.build();
            }
            return applied;
        }
        return ((InsetsHandler)this.first).handleInsets(view, windowInsetsCompat, new PaddingState((PaddingState)this.second));
    }

    /**
     * Walks from fromIndex toward toIndex in either direction, excluding toIndex. A child matching
     * preferredFlags is returned at once. Otherwise the last child in walk order matching
     * acceptableFlags is returned, or null if none does. A flag value of 0 skips that test, and
     * equal indices return null.
     */
    public View findFirstMatch(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        ChildCheckHolder viewBoundsCheck = (ChildCheckHolder)this.second;
        ChildLayoutAccessor viewBoundsCallback = (ChildLayoutAccessor)this.first;
        int parentStart = viewBoundsCallback.getParentStart();
        int parentEnd = viewBoundsCallback.getParentEnd();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;
        for (; fromIndex != toIndex; fromIndex += step) {
            View child = viewBoundsCallback.getChildAt(fromIndex);
            int childStart = viewBoundsCallback.getChildStart(child);
            int childEnd = viewBoundsCallback.getChildEnd(child);
            // One check object is reused for every child, so its bounds and flags are overwritten
            // on each pass.
            viewBoundsCheck.parentStart = parentStart;
            viewBoundsCheck.parentEnd = parentEnd;
            viewBoundsCheck.childStart = childStart;
            viewBoundsCheck.childEnd = childEnd;
            if (preferredFlags != 0) {
                viewBoundsCheck.flags = preferredFlags;
                if (viewBoundsCheck.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                viewBoundsCheck.flags = acceptableFlags;
                if (viewBoundsCheck.matches()) {
                    acceptableMatch = child;
                }
            }
        }
        return acceptableMatch;
    }

    /**
     * True once anything has been appended, even an empty string.
     */
    public boolean hasData() {
        if ((StringBuilder)this.second == null) {
            String string = (String)this.first;
            if (string == null) {
                return false;
            }
        }
        return true;
    }

    public boolean isViewMatch(View view) {
        ChildCheckHolder viewBoundsCheck = (ChildCheckHolder)this.second;
        ChildLayoutAccessor viewBoundsCallback = (ChildLayoutAccessor)this.first;
        int parentStart = viewBoundsCallback.getParentStart();
        int parentEnd = viewBoundsCallback.getParentEnd();
        int childStart = viewBoundsCallback.getChildStart(view);
        int childEnd = viewBoundsCallback.getChildEnd(view);
        viewBoundsCheck.parentStart = parentStart;
        viewBoundsCheck.parentEnd = parentEnd;
        viewBoundsCheck.childStart = childStart;
        viewBoundsCheck.childEnd = childEnd;
        viewBoundsCheck.flags = 24579;
        return viewBoundsCheck.matches();
    }

    public void reset() {
        StringBuilder stringBuilder = (StringBuilder)this.second;
        if (stringBuilder != null) {
            StringUtilities.releaseBuilderVoid(stringBuilder);
            this.second = null;
        }
        this.first = null;
    }

    /**
     * Collapses the builder into a String, returns the builder to the pool and keeps the string in
     * first. Later calls then return the same text without a builder, and an empty holder yields
     * "".
     */
    public String value() {
        StringBuilder stringBuilder = (StringBuilder)this.second;
        if (stringBuilder != null) {
            this.first = stringBuilder.toString();
            StringUtilities.releaseBuilder((StringBuilder)this.second);
            this.second = null;
            return (String)this.first;
        }
        String string = (String)this.first;
        if (string != null) {
            return string;
        }
        return "";
    }

    @Override
    public ListenerHandle getListenerHandle() {
        return (ListenerHandle)this.first;
    }

    @Override
    public void complete() {
        ((OnCompleteSink)this.second).trySetResult(null);
    }

    public MultiTypeHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public MultiTypeHolder(Owner owner, Object first, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = owner;
    }

    public MultiTypeHolder(Object second, int kind) {
        this.kind = kind;
        this.second = second;
    }

    public MultiTypeHolder(int kind) {
        this.kind = kind;
    }

    /**
     * A null registry fails here at construction, not later at completion.
     */
    public MultiTypeHolder(ListenerRegistry registry, OnCompleteSink sink) {
        this.kind = 15;
        this.first = sink;
        Objects.requireNonNull(registry);
        this.second = registry;
    }

    public MultiTypeHolder(LocationServiceClient client, ListenerHandle handle, OnCompleteSink sink) {
        this.kind = 20;
        this.first = handle;
        this.second = sink;
    }

    /**
     * The query is copied into a borrowed builder only when present. toUrl adds '?' only when that
     * builder exists, so a URL without a query never gains one.
     */
    public MultiTypeHolder(URL url) {
        this.kind = 10;
        this.first = url;
        if (url.getQuery() != null) {
            this.second = StringUtilities.borrowBuilder().append(((URL)this.first).getQuery());
        }
    }

    /**
     * The same buffer is reused by every search and cleared by onSeekFinished.
     */
    public MultiTypeHolder(Clock clock) {
        this.kind = 2;
        this.first = clock;
        this.second = new ParsableByteArray();
    }

    public MultiTypeHolder(Counter counter) {
        this.kind = 7;
        this.second = counter;
        this.first = new TimestampMap();
    }

    public MultiTypeHolder(ChildLayoutAccessor accessor) {
        this.kind = 11;
        this.first = accessor;
        ChildCheckHolder check = new ChildCheckHolder();
        check.flags = 0;
        this.second = check;
    }

    public MultiTypeHolder(ValueProvider firstProvider, ValueProvider secondProvider) {
        this.kind = 5;
        this.first = firstProvider;
        this.second = secondProvider;
    }

    public MultiTypeHolder(ViewPager viewPager) {
        this.kind = 12;
        this.second = viewPager;
        this.first = new Rect();
    }
}

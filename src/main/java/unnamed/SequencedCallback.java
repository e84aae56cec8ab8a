/*
 * One callback class serving five interfaces, with target holding a different object for each: a
 * CueSampleOutput for accept, media3 session objects for sendTo and dispatch, a List for compute
 * and a Context2 for invoke. index and duration change meaning with the path: sample flags and
 * base time, a seek item and position, or amounts added to per-session totals. Every method casts
 * target, so an instance built with the wrong target type throws ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;

public final class SequencedCallback implements Listenable, Executable, ControllerAction, FileDownloadListener2, CueConsumer {
    public final Object target;
    public final int index;
    public final long duration;

    public SequencedCallback(int index, long duration, Object target) {
        this.target = target;
        this.index = index;
        this.duration = duration;
    }

    @Override
    public void accept(Object item) {
        CueSampleOutput output = (CueSampleOutput) this.target;
        TimedCue cue = (TimedCue) item;
        Preconditions4.checkNotNull(output.format);
        byte[] encoded = CueEncoder.encode(cue.cues, cue.durationUs);
        ByteBuffer2 buffer = output.buffer;
        buffer.getClass();
        // The buffer is reset to wrap the encoded bytes before sampleData reads that many bytes
        // from it.
        buffer.reset(encoded.length, encoded);
        output.delegate.sampleData(encoded.length, buffer);
        long timeUs = this.duration;
        long startTimeUs = cue.startTimeUs;
        // the start time is unset, so the format must not carry an offset either
        if (startTimeUs == -9223372036854775807L) {
            boolean noOffset = output.format.offset == 9223372036854775807L;
            Preconditions4.checkState(noOffset);
        } else {
            AnimationCallback format = output.format;
            long offset = format.offset;
            // With the offset at Long.MAX_VALUE, duration acts as a base time: duration 1000 and
            // start 500 give 1500. Otherwise duration is ignored: start 500 and offset 200 give
            // 700.
            if (offset == 9223372036854775807L) {
                timeUs += startTimeUs;
            } else {
                timeUs = startTimeUs + offset;
            }
        }

        // The sample flags are index with bit 0 forced on, and the size is the encoded length.
        output.delegate.sampleMetadata(timeUs, this.index | 1, encoded.length, 0, null);
    }

    @Override
    public void sendTo(SessionCallbackStub callback, int sequenceNumber) throws RemoteException {
        androidx.media3.session.b session = (androidx.media3.session.b) this.target;
        long duration = this.duration;
        // Passes session.c, the sequence number, index and duration straight to the callback.
        callback.deliver(session.c, sequenceNumber, this.index, duration);
    }

    @Override
    public void dispatch(SessionPlayer player, Event2 event) {
        androidx.media3.session.e_2 stub = (androidx.media3.session.e_2) this.target;
        int unknownSequence = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
        // The player seeks to the value G1 returns for this event and index, at position duration.
        player.seek(stub.G1(event, player, this.index), this.duration);
    }

    @Override
    public void invoke(Object listener) {
        Context2 context = (Context2) this.target;
        SessionStatsListener stats = (SessionStatsListener) (AnalyticsCallback) listener;
        HashMap counts = stats.countsBySession;
        HashMap durations = stats.durationsBySession;
        Args args = context.args;
        // With no args the event is skipped; otherwise a single session key groups both totals.
        if (args != null) {
            String sessionId = stats.sessionManager.sessionKey(context.source, (Args) Preconditions4.checkNotNull(args));
            Long previousDuration = (Long) durations.get(sessionId);
            Long previousCount = (Long) counts.get(sessionId);
            // Absent totals start at 0, so a first event with duration 200 stores 200 and a later
            // one with 300 makes it 500; index is added to the count in the same way.
            durations.put(sessionId, (previousDuration == null ? 0L : previousDuration.longValue()) + this.duration);
            counts.put(sessionId, (previousCount != null ? previousCount.longValue() : 0L) + this.index);
        }
    }

    @Override
    public Object compute(androidx.media3.session.d_2 session, Event2 event, int sequenceNumber) {
        List items = (List) this.target;
        int unknownSequence = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
        int index = this.index;
        // an index of -1 falls back to the player's current item and position
        return session.s(event, items, index == -1 ? session.u.s0() : index, index == -1 ? session.u.H0() : this.duration);
    }

    public SequencedCallback(Context2 context, int index, long duration, long unusedValue) {
        this.target = context;
        this.index = index;
        this.duration = duration;
    }

    /**
     * Parameter order here is output, duration, index, unlike the first constructor's index,
     * duration, target.
     */
    public SequencedCallback(CueSampleOutput output, long duration, int index) {
        this.target = output;
        this.duration = duration;
        this.index = index;
    }
}

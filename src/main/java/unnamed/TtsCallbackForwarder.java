/*
 * Each callback wraps its arguments, together with this forwarder's synthesizer id, into the
 * matching TtsOutgoingNotification. It then sends that through the pool's bridge input on the
 * pool's channel id. The pool and the id are fixed at construction, so one forwarder speaks for a
 * single synthesizer. getBridgeInput is called again on every callback rather than being cached.
 */
package unnamed;

import com.telnetro.nativebridge.message.tts.TtsOutgoingNotification;
import com.telnetro.readingsystem.base.TtsSynthesizerCallbacks;

/**
 * Forwards TTS synthesizer callbacks as outgoing notifications tagged with the synthesizer id.
 */
public final class TtsCallbackForwarder implements TtsSynthesizerCallbacks {

    public final TtsSynthesizerPool notifier;
    public final int synthesizerId;

    public TtsCallbackForwarder(int id, TtsSynthesizerPool notifier) {
        // getClass() serves as a null check here: a null pool throws NullPointerException at
        // construction rather than on the first callback.
        notifier.getClass();
        this.synthesizerId = id;
        this.notifier = notifier;
    }

    @Override // com.telnetro.readingsystem.base.TtsSynthesizerCallbacks
    public final void onUtteranceBoundary(int characterIndex, int characterLength, Integer pronunciationId) {
        TtsSynthesizerPool notifier = this.notifier;
        notifier.getClass();
        // pronunciationId is an Integer and is forwarded without a null check.
        TtsOutgoingNotification.OnUtteranceBoundary onUtteranceBoundary = new TtsOutgoingNotification.OnUtteranceBoundary(this.synthesizerId, characterIndex, characterLength, pronunciationId);
        notifier.getBridgeInput().sendNotification(onUtteranceBoundary, notifier.channelId);
    }

    @Override // com.telnetro.readingsystem.base.TtsSynthesizerCallbacks
    public final void onUtteranceEnd(int utteranceId) {
        TtsSynthesizerPool notifier = this.notifier;
        notifier.getClass();
        TtsOutgoingNotification.OnUtteranceEnd onUtteranceEnd = new TtsOutgoingNotification.OnUtteranceEnd(this.synthesizerId, utteranceId);
        notifier.getBridgeInput().sendNotification(onUtteranceEnd, notifier.channelId);
    }

    @Override // com.telnetro.readingsystem.base.TtsSynthesizerCallbacks
    public final void onUtteranceError(int utteranceId, String reason) {
        // A null reason fails with NullPointerException before any notification is built; the
        // other callbacks check only the pool.
        reason.getClass();
        TtsSynthesizerPool notifier = this.notifier;
        notifier.getClass();
        TtsOutgoingNotification.OnUtteranceError onUtteranceError = new TtsOutgoingNotification.OnUtteranceError(this.synthesizerId, utteranceId, reason);
        notifier.getBridgeInput().sendNotification(onUtteranceError, notifier.channelId);
    }

    @Override // com.telnetro.readingsystem.base.TtsSynthesizerCallbacks
    public final void onUtterancePaused(int utteranceId) {
        TtsSynthesizerPool notifier = this.notifier;
        notifier.getClass();
        TtsOutgoingNotification.OnUtterancePaused onUtterancePaused = new TtsOutgoingNotification.OnUtterancePaused(this.synthesizerId, utteranceId);
        notifier.getBridgeInput().sendNotification(onUtterancePaused, notifier.channelId);
    }
}

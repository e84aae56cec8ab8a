/*
 * Receives sync media engine events and relays them to the controller's listener collection,
 * calling the matching OnMediaPlayerEventListener method on each listener in iteration order.
 * Payload arguments are null-checked first. Segment-active and segment-finished events are only
 * checked and then dropped. Visibility-state changes are not forwarded to listeners; instead they
 * record the end of the visible timeline range on the controller and may send a pause command
 * through its command channel.
 */
package unnamed;

import com.telnetro.readingsystem.audio.OnMediaPlayerEventListener;
import com.telnetro.readingsystem.base.SyncMediaEngineEventData;
import com.telnetro.readingsystem.base.SyncMediaErrorEngineEventData;
import com.telnetro.readingsystem.base.SyncMediaReaderViewSynchronizationStateData;
import com.telnetro.readingsystem.base.SyncMediaReaderViewSynchronizationWaitBehavior;
import com.telnetro.readingsystem.base.SyncMediaSegmentActiveEngineEventData;
import com.telnetro.readingsystem.base.SyncMediaSegmentDurationChangedEngineEventData;
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData;
import com.telnetro.readingsystem.base.SyncMediaWaitingEngineEventData;
import com.telnetro.readingsystem.listener.OnSyncMediaPlayerEventListener;

import java.util.Iterator;

public final class SyncMediaEventForwarder implements OnSyncMediaPlayerEventListener {
    /**
     * The controller whose listeners, visible range end, timeline position, options and command
     * channel this forwarder reads or writes.
     */
    public final SyncMediaPlayerController player;

    public SyncMediaEventForwarder(SyncMediaPlayerController syncMediaPlayerController) {
        this.player = syncMediaPlayerController;
    }

    @Override
    public final void onEndReached() {
        // Iterates the controller's collection directly, so each listener registered at call time
        // gets the event; if one listener throws, the listeners after it are not reached.
        Iterator it = this.player.listeners.iterator();
        while (it.hasNext()) {
            ((OnMediaPlayerEventListener) it.next()).onEndReached();
        }
    }

    @Override
    public final void onError(SyncMediaErrorEngineEventData syncMediaErrorEngineEventData) {
        // Each getClass call on an event argument is a null check; a null payload throws
        // NullPointerException before any listener is called.
        syncMediaErrorEngineEventData.getClass();
        Iterator it = this.player.listeners.iterator();
        while (it.hasNext()) {
            ((OnMediaPlayerEventListener) it.next()).onError(syncMediaErrorEngineEventData);
        }
    }

    @Override
    public final void onPaused() {
        Iterator it = this.player.listeners.iterator();
        while (it.hasNext()) {
            ((OnMediaPlayerEventListener) it.next()).onPaused();
        }
    }

    @Override
    public final void onPlay() {
        Iterator it = this.player.listeners.iterator();
        while (it.hasNext()) {
            ((OnMediaPlayerEventListener) it.next()).onPlay();
        }
    }

    @Override
    public final void onReaderViewSynchronizationStateChanged(SyncMediaReaderViewSynchronizationStateData syncMediaReaderViewSynchronizationStateData) {
        syncMediaReaderViewSynchronizationStateData.getClass();
        // The end is stored even when it is null, overwriting the previous value on every state
        // change.
        SyncMediaTimelinePositionData end = syncMediaReaderViewSynchronizationStateData.getVisibleTimelineRange().getEnd();
        SyncMediaPlayerController controller = this.player;
        // The end is recorded before the pause test, so it is stored even when no pause is sent.
        controller.visibleRangeEnd = end;
        SyncMediaTimelinePositionData position = controller.timelinePosition;
        // pause once playback reaches the end of the visible range
        if (controller.options.readerViewSynchronizationWaitBehavior == SyncMediaReaderViewSynchronizationWaitBehavior.WAIT_OUTSIDE_VISIBLE && end != null && position != null && TimelinePositions.compareTimelinePositions(position, end) >= 0) {
            // Nothing is sent under any other wait behaviour or when either position is null; at
            // equal positions the comparison yields 0, so the pause is already sent. The message
            // carries a null payload.
            controller.commandChannel.messenger.send(null, "COM_TELNETRO_COMMAND_PERFORM_PAUSE");
        }
    }

    @Override
    public final void onReady() {
        Iterator it = this.player.listeners.iterator();
        while (it.hasNext()) {
            ((OnMediaPlayerEventListener) it.next()).onReady();
        }
    }

    @Override
    public final void onSeeked(SyncMediaEngineEventData syncMediaEngineEventData) {
        syncMediaEngineEventData.getClass();
        Iterator it = this.player.listeners.iterator();
        while (it.hasNext()) {
            ((OnMediaPlayerEventListener) it.next()).onSeeked(syncMediaEngineEventData);
        }
    }

    @Override
    public final void onSeeking(SyncMediaEngineEventData syncMediaEngineEventData) {
        syncMediaEngineEventData.getClass();
        Iterator it = this.player.listeners.iterator();
        while (it.hasNext()) {
            ((OnMediaPlayerEventListener) it.next()).onSeeking(syncMediaEngineEventData);
        }
    }

    @Override
    public final void onSegmentActive(SyncMediaSegmentActiveEngineEventData syncMediaSegmentActiveEngineEventData) {
        syncMediaSegmentActiveEngineEventData.getClass();
    }

    @Override
    public final void onSegmentDurationChanged(SyncMediaSegmentDurationChangedEngineEventData syncMediaSegmentDurationChangedEngineEventData) {
        syncMediaSegmentDurationChangedEngineEventData.getClass();
        Iterator it = this.player.listeners.iterator();
        while (it.hasNext()) {
            ((OnMediaPlayerEventListener) it.next()).onSegmentDurationChanged(syncMediaSegmentDurationChangedEngineEventData);
        }
    }

    @Override
    public final void onSegmentFinished(SyncMediaEngineEventData syncMediaEngineEventData) {
        // The finished event is null-checked and dropped, unlike onSeeked, which takes the same
        // payload type and relays it.
        syncMediaEngineEventData.getClass();
    }

    @Override
    public final void onTimelinePositionChanged(SyncMediaTimelinePositionData timelinePosition, int timelinePositionIndex) {
        timelinePosition.getClass();
        // Position and index reach listeners unchanged; this method does not update the
        // controller's own timelinePosition.
        Iterator it = this.player.listeners.iterator();
        while (it.hasNext()) {
            ((OnMediaPlayerEventListener) it.next()).onTimelinePositionChanged(timelinePosition, timelinePositionIndex);
        }
    }

    @Override
    public final void onWaiting(SyncMediaWaitingEngineEventData syncMediaWaitingEngineEventData) {
        syncMediaWaitingEngineEventData.getClass();
        Iterator it = this.player.listeners.iterator();
        while (it.hasNext()) {
            ((OnMediaPlayerEventListener) it.next()).onWaiting(syncMediaWaitingEngineEventData);
        }
    }
}

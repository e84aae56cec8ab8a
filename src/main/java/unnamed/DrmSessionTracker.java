/*
 * Lets one DRM session at a time send a request while others wait. addSession queues a session
 * and, if none is active, makes it the active one and posts its request to that session's handler.
 * releaseSessions clears the active session and the queue, then passes the exception to every
 * queued session.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.exoplayer.drm.DefaultDrmSession;

import java.util.HashSet;

public class DrmSessionTracker implements ProvisionListener {

    public final HashSet sessions;
    public DefaultDrmSession activeSession;

    public DrmSessionTracker(DrmSessionOwner owner) {
        this.sessions = new HashSet();
    }

    public final void releaseSessions(Exception exception, boolean automaticRecoveryInProgress) {
        this.activeSession = null;
        // Iterates a copy so the set can be emptied first and stays empty while the sessions are
        // notified.
        ImmutableElementList sessionsCopy = ImmutableElementList.copyOf(this.sessions);
        this.sessions.clear();
        ListIteratorBase iterator = sessionsCopy.listIterator(0);
        // Each session gets code 1 when automatic recovery is in progress, otherwise 3, together
        // with the exception.
        while(iterator.hasNext()) {
            ((DefaultDrmSession)iterator.next()).k((automaticRecoveryInProgress ? 1 : 3), exception);
        }
    }

    public final void addSession(DefaultDrmSession drmSession) {
        this.sessions.add(drmSession);
        // only the first waiting session sends a request
        if(this.activeSession != null) {
            return;
        }
        this.activeSession = drmSession;
        // The new request is stored on the session in field A, then read back from there for the
        // message.
        drmSession.A = drmSession.b.b();
        Handler handler = (DefaultDrmSession.a)MediaUtil.castNonNull(drmSession.t);
        Object request = Preconditions4.checkNotNull(drmSession.A);
        handler.obtainMessage(1, new DefaultDrmSession.b(Connection.getNewId(), true, SystemClock.elapsedRealtime(), request)).sendToTarget();
    }
}

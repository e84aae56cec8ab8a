/*
 * Runs a notification step for one controller on a MediaSessionService, chosen by action. Action 0
 * registers the controller with the service's notification manager and installs a
 * ServiceClientRecord as the session's listener. Any other action removes the controller's
 * notification entry, releases its future, and clears that listener. Both branches share the
 * manager's notifications map, keyed by ControllerRecord.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;

import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionService;

import java.util.HashMap;

public final class MediaNotificationTask implements Runnable {
    public final int action;
    public final MediaSessionService service;
    public final ControllerRecord controller;

    public MediaNotificationTask(MediaSessionService mediaSessionService, ControllerRecord controllerRecord, int i) {
        this.action = i;
        this.service = mediaSessionService;
        this.controller = controllerRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        MediaSessionService mediaSessionService = this.service;
        switch (i) {
            case 0:
                ControllerRecord controllerRecord = this.controller;
                MediaSessionImpl sessionImpl = controllerRecord.session;
                String str = MediaSessionService.SERVICE_INTERFACE;
                MediaNotificationManager notificationManager = mediaSessionService.getNotificationManager();
                MediaSessionService mediaSessionService2 = notificationManager.service;
                HashMap hashMap = notificationManager.notifications;
                // The containsKey guard stops a repeated action 0 for the same controller from
                // building a second session future. The session listener below is still replaced
                // in that case.
                if (!hashMap.containsKey(controllerRecord)) {
                    MediaNotificationManager.ControllerListener controllerListener = notificationManager.new ControllerListener(mediaSessionService2, controllerRecord);
                    Bundle bundle = new Bundle();
                    // Under the MediaNotificationManager key, this extras flag marks the session
                    // as one built by the notification manager.
                    bundle.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                    SessionBuilder sessionBuilder = new SessionBuilder(mediaSessionService2, sessionImpl.sessionToken);
                    // The extras are copied into a new Bundle, so later changes to the local
                    // bundle do not reach the builder.
                    Bundle bundle2 = new Bundle((Bundle) Preconditions4.checkNotNull(bundle));
                    sessionBuilder.extras = bundle2;
                    sessionBuilder.timeline = Preconditions4.checkNotNull(controllerListener);
                    // Session callbacks are tied to the main thread's looper.
                    sessionBuilder.looper = Preconditions4.checkNotNull(Looper.getMainLooper());
                    AbstractOperation future = sessionBuilder.build();
                    // The map entry holds the future, which lets the remove branch find it and
                    // release it later.
                    hashMap.put(controllerRecord, new MediaNotificationManager.NotificationEntry(future));
                    // Completion handling runs through ListenerTask on the manager's executor,
                    // with the listener and controller passed along.
                    future.addListener(new ListenerTask(10, notificationManager, future, controllerListener, controllerRecord), notificationManager.executor);
                }
                ServiceClientRecord serviceClientRecord = new ServiceClientRecord(mediaSessionService, 8);
                sessionImpl.mediaSessionListener = serviceClientRecord;
                return;
            default:
                String str2 = MediaSessionService.SERVICE_INTERFACE;
                HashMap hashMap2 = mediaSessionService.getNotificationManager().notifications;
                ControllerRecord controllerRecord2 = this.controller;
                // HashMap.remove returns null for an unknown controller, so the release is
                // skipped. The session listener is still cleared either way.
                MediaNotificationManager.NotificationEntry notificationEntry = (MediaNotificationManager.NotificationEntry) hashMap2.remove(controllerRecord2);
                if (notificationEntry != null) {
                    PlaybackController3.releaseFuture(notificationEntry.future);
                }
                controllerRecord2.session.mediaSessionListener = null;
                return;
        }
    }
}

/*
 * Builds and posts a media-style playback notification. The constructor makes sure a notification
 * channel exists. showNotification maps each supported media command to an action that fires a
 * media button pending intent and orders those actions. It then picks at most three of them for
 * the compact view, fills in the style and notification fields, posts the result and hands it to
 * the callback. The builder and the created channel use the same channel id string, so the
 * constructor's channel setup must precede any post.
 */
package unnamed;
import kotlin.collections.CollectionsKt;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.session.MediaButtonReceiver;

import com.telnetro.readingsystem.audio.TelnetroMediaCommands;
import com.telnetro.readingsystem.audio.TelnetroMediaSessionMetadata;
import com.telnetro.readingsystem.audio.commands.SeekCommand;
import com.telnetro.readingsystem.audio.commands.SkipCommand;
import com.telnetro.readingsystem.audio.service.TelnetroNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Builds and posts the media playback notification. */
public final class MediaNotificationBuilder {
    /**
     * Used to create the notification builder and every media button pending intent.
     */
    public final Context context;
    public final MediaSessionCompat.Token mediaSessionToken;
    /**
     * Checked and given a channel in the constructor, and used by showNotification to post.
     */
    public final TelnetroNotificationManager notificationManager;
    /**
     * Receives each notification right after it is posted.
     */
    public final NotificationCallback callback;

    public MediaNotificationBuilder(Context context,
                                    MediaSessionCompat.Token mediaSessionToken,
                                    TelnetroNotificationManager notificationManager,
                                    NotificationCallback callback) {
        // Each getClass call acts as a null check, so a null token, manager or callback fails here
        // with a NullPointerException; the context is not checked.
        mediaSessionToken.getClass();
        notificationManager.getClass();
        callback.getClass();
        this.context = context;
        this.mediaSessionToken = mediaSessionToken;
        this.notificationManager = notificationManager;
        this.callback = callback;
        // Ensure a channel is available
        if (notificationManager.b() == null) {
            NotificationChannel channel =
                    new NotificationChannel("TELNETRO_CHANNEL_ID", "Playback", NotificationManager.IMPORTANCE_LOW);
            notificationManager.a(channel);
        }
        notificationManager.a();
    }

    public final void showNotification(boolean isPlaying,
                                       TelnetroMediaSessionMetadata mediaSessionMetadata,
                                       TelnetroMediaCommands supportedMediaCommands) {
        Context context = this.context;

        Notification notification;
        // Uses the same channel id string the constructor registers.
        Notifications.Builder notificationBuilder = new Notifications.Builder(context, "TELNETRO_CHANNEL_ID");
        SkipCommand skipBackwardCommand = supportedMediaCommands.getSkipBackwardCommand();

        // Create an action for every media command first; which of them are added, and in
        // which order, depends on the type of the skip and seek commands.

        Notifications.Action skipBackSeekAction = null;
        {
            // Only a Seek backward command yields an action here; the chain below returns null for
            // Seek, so at most one of the two backward actions is non-null.
            SkipCommand.Seek seek = ((skipBackwardCommand instanceof SkipCommand.Seek) ? (SkipCommand.Seek) skipBackwardCommand : null);
            skipBackSeekAction = seek == null ? null :
                    new Notifications.Action(seek.getAudioCommandProperties().getIconResId(), seek.getAudioCommandProperties().getTitle(),
                            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));
        }

        Notifications.Action skipBackAction = null;
        {
            SkipCommand skipBackwardCommand2 = supportedMediaCommands.getSkipBackwardCommand();

            // Disabled and Seek give no action; SkipSection and SkipSegment each build a
            // skip-to-previous action from their own icon and title.
            if (ObjectChecks.areEqual(skipBackwardCommand2, SkipCommand.Disabled.INSTANCE)) {
                skipBackAction = null;
            } else if (skipBackwardCommand2 instanceof SkipCommand.Seek) {
                skipBackAction = null;
            } else if (skipBackwardCommand2 instanceof SkipCommand.SkipSection) {
                SkipCommand.SkipSection section = (SkipCommand.SkipSection) skipBackwardCommand2;
                skipBackAction = new Notifications.Action(section.getAudioCommandProperties().getIconResId(),
                        section.getAudioCommandProperties().getTitle(),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));
            } else if (skipBackwardCommand2 instanceof SkipCommand.SkipSegment) {
                SkipCommand.SkipSegment segment = (SkipCommand.SkipSegment) skipBackwardCommand2;
                skipBackAction = new Notifications.Action(segment.getAudioCommandProperties().getIconResId(), segment.getAudioCommandProperties().getTitle(),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));
            } else {
                // If control returns from throwUnreachable, the return ends showNotification with
                // nothing posted.
                Errors.throwUnreachable();
                return;
            }
        }

        Notifications.Action rewindAction = null;
        {
            SeekCommand seekCommand = supportedMediaCommands.getRewindCommand();
            // Only an Enabled rewind command gets an action; any other SeekCommand value leaves it
            // null and it is skipped below.
            SeekCommand.Enabled enabled0 = seekCommand instanceof SeekCommand.Enabled ? (SeekCommand.Enabled) seekCommand : null;

            if (enabled0 != null) {
                rewindAction = new Notifications.Action(enabled0.getAudioCommandProperties().getIconResId(),
                        enabled0.getAudioCommandProperties().getTitle(),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_REWIND));
            }
        }

        Notifications.Action fastForwardAction = null;
        {
            SeekCommand seekCommand2 = supportedMediaCommands.getFastForwardCommand();
            // Same rule as rewind: only an Enabled command produces a fast-forward action.
            SeekCommand.Enabled enabled = seekCommand2 instanceof SeekCommand.Enabled ? (SeekCommand.Enabled) seekCommand2 : null;
            if (enabled != null) {
                fastForwardAction = new Notifications.Action(enabled.getAudioCommandProperties().getIconResId(),
                        enabled.getAudioCommandProperties().getTitle(),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_FAST_FORWARD));
            } else {
                fastForwardAction = null;
            }
        }

        Notifications.Action skipForwardSeekAction = null;
        {
            SkipCommand skipForwardCommand = supportedMediaCommands.getSkipForwardCommand();
            // Mirrors the backward case: a Seek forward command gives a skip-to-next action, and
            // the chain below then gives null.
            SkipCommand.Seek seek2 = ((skipForwardCommand instanceof SkipCommand.Seek) ? (SkipCommand.Seek) skipForwardCommand : null);

            skipForwardSeekAction = seek2 == null ? null :
                    new Notifications.Action(seek2.getAudioCommandProperties().getIconResId(),
                            seek2.getAudioCommandProperties().getTitle(),
                            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));
        }

        Notifications.Action skipForwardAction = null;
        {
            SkipCommand skipForwardCommand3 = supportedMediaCommands.getSkipForwardCommand();

            // Disabled and Seek give no action here; SkipSection and SkipSegment build
            // skip-to-next actions, and any other subtype ends the method.
            if (ObjectChecks.areEqual(skipForwardCommand3, SkipCommand.Disabled.INSTANCE)) {
                skipForwardAction = null;
            } else if (skipForwardCommand3 instanceof SkipCommand.Seek) {
                skipForwardAction = null;
            } else if (skipForwardCommand3 instanceof SkipCommand.SkipSection) {
                SkipCommand.SkipSection section2 = (SkipCommand.SkipSection) skipForwardCommand3;
                skipForwardAction = new Notifications.Action(section2.getAudioCommandProperties().getIconResId(), section2.getAudioCommandProperties().getTitle(),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));
            } else if (skipForwardCommand3 instanceof SkipCommand.SkipSegment) {
                SkipCommand.SkipSegment segment2 = (SkipCommand.SkipSegment) skipForwardCommand3;
                skipForwardAction = new Notifications.Action(segment2.getAudioCommandProperties().getIconResId(), segment2.getAudioCommandProperties().getTitle(),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));
            } else {
                Errors.throwUnreachable();
                return;
            }
        }

        // Actions are appended in a fixed order: backward (seek or skip), rewind, play or pause,
        // fast forward, forward.
        List actions = new ArrayList();
        List indicesForCompactView = new ArrayList();

        if (skipBackSeekAction != null) {
            actions.add(skipBackSeekAction);
        } else if (skipBackAction != null) {
            actions.add(skipBackAction);
        }

        if (rewindAction != null) {
            actions.add(rewindAction);
        }

        // The last action before play or pause becomes the first compact slot: rewind if present,
        // otherwise the backward action. For example, [back, rewind] adds index 1.
        if (actions.size() > 0) {
            indicesForCompactView.add(CollectionsKt2.getLastIndex(actions));
        }

        // Exactly one of pause or play is always added, so its index is always in the compact
        // view. In the example above, pause lands at index 2 and the compact indices become [1,
        // 2].
        if (isPlaying) {
            actions.add(new Notifications.Action(supportedMediaCommands.getPauseCommandProperties().getIconResId(), supportedMediaCommands.getPauseCommandProperties().getTitle(),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE)));
        } else {
            actions.add(new Notifications.Action(supportedMediaCommands.getPlayCommandProperties().getIconResId(),
                    supportedMediaCommands.getPlayCommandProperties().getTitle(),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY)));
        }
        indicesForCompactView.add(CollectionsKt2.getLastIndex(actions));

        if (fastForwardAction != null) {
            actions.add(fastForwardAction);
        }

        if (skipForwardSeekAction != null) {
            actions.add(skipForwardSeekAction);
        } else if (skipForwardAction != null) {
            actions.add(skipForwardAction);
        }

        // If anything follows play or pause, the next position is added, which is fast forward if
        // present, otherwise forward. Continuing the example, with fast forward at 3 and forward
        // at 4, the last index 4 exceeds 2, so 3 is added, giving [1, 2, 3].
        if (CollectionsKt2.getLastIndex(actions) > (Integer) CollectionsKt.last(indicesForCompactView)) {
            indicesForCompactView.add((Integer) CollectionsKt.last(indicesForCompactView) + 1);
        }

        // Copying in list order keeps the compact indices pointing at the right actions.
        for (Object element : actions) {
            Notifications.Action action = (Notifications.Action) element;

            if (action != null) {
                notificationBuilder.actions.add(action);
            }
        }

        MediaNotificationStyle mediaStyle = new MediaNotificationStyle();
        int[] compactViewIndices = CollectionsKt.toIntArray(indicesForCompactView);
        mediaStyle.actionsInCompactView = Arrays.copyOf(compactViewIndices, compactViewIndices.length);
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP);
        mediaStyle.sessionToken = mediaSessionToken;
        // Category "transport" marks this as a media transport notification.
        notificationBuilder.category = "transport";
        notificationBuilder.contentIntent = mediaSessionMetadata.getMediaSessionPendingIntent();
        // Bit 2 is the platform's FLAG_ONGOING_EVENT value, so the notification is set ongoing
        // only while playing.
        notificationBuilder.setFlag(2, isPlaying);
        // Dismissing the notification sends ACTION_STOP through the media button receiver.
        PendingIntent deleteIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP);
        // deleteIntent, icon and when are set directly on the builder's underlying Notification
        // object.
        Notification builderNotification = notificationBuilder.notification;
        builderNotification.deleteIntent = deleteIntent;
        notificationBuilder.setLargeIcon(mediaSessionMetadata.getArtwork());
        builderNotification.icon = mediaSessionMetadata.getSmallIconResId();
        // Priority 1 and visibility 1 match the platform's PRIORITY_HIGH and VISIBILITY_PUBLIC
        // values.
        notificationBuilder.priority = 1;
        notificationBuilder.showWhen = false;
        notificationBuilder.silent = true;
        notificationBuilder.setStyle(mediaStyle);
        notificationBuilder.visibility = 1;
        // With showWhen false, the timestamp is zeroed and not displayed.
        builderNotification.when = 0L;
        notification = notificationBuilder.build();

        notification.getClass();
        // Every call posts under the fixed id 1.
        notificationManager.notify(1, notification);
        callback.invoke(notification);
    }
}

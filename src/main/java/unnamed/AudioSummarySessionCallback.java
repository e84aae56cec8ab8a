/*
 * Media3 session callback that lets connected controllers drive the playback service's sleep timer
 * through two custom commands. onConnect grants every controller the default session commands plus
 * "cmd_set_timer" and "cmd_get_timer". onCustomCommand then turns those two actions into calls on
 * the shared service: it sets a new duration, or it reads the current end time back in a result
 * bundle. Any other custom action is passed to the default Callback implementation.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSession.ConnectionResult;
import androidx.media3.session.MediaSession.ConnectionResult.AcceptedResultBuilder;
import androidx.media3.session.MediaSession.ControllerInfo;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import com.torberio.scoop.presentation.reader.service.AudioSummaryPlaybackService;

public final class AudioSummarySessionCallback implements MediaSession.Callback {

    public final AudioSummaryPlaybackService service;

    public AudioSummarySessionCallback(final AudioSummaryPlaybackService audioSummaryPlaybackService) {
        this.service = audioSummaryPlaybackService;
    }

    @Override
    public final ConnectionResult onConnect(final MediaSession session, final ControllerInfo controller) {
        final SessionCommands defaultCommands = ConnectionResult.DEFAULT_SESSION_COMMANDS;
        final SessionCommands.Builder commandsBuilder = defaultCommands.buildUpon();
        // These commands are added on top of the defaults rather than replacing them, so
        // controllers keep the standard playback commands while also gaining the two timer
        // actions.
        commandsBuilder.add(new SessionCommand("cmd_set_timer", Bundle.EMPTY));
        commandsBuilder.add(new SessionCommand("cmd_get_timer", Bundle.EMPTY));
        final SessionCommands availableCommands = commandsBuilder.build();
        final AcceptedResultBuilder resultBuilder = new AcceptedResultBuilder(session);
        resultBuilder.setAvailableSessionCommands(Preconditions.checkNotNull(availableCommands));
        return resultBuilder.build();
    }

    @Override
    public final ListenableFuture onCustomCommand(final MediaSession session, final ControllerInfo controller, final SessionCommand customCommand, final Bundle args) {
        final String action = customCommand.customAction;
        // The switch compares hash codes first, and each case still calls equals, because two
        // different strings can share a hash code.
        switch (action.hashCode()) {
            case -1954705309: {
                if (action.equals("cmd_set_timer")) {
                    // A missing "extra_duration_ms" entry reads as 0L, so a request without a
                    // duration passes zero to setSleepTimer.
                    this.service.setSleepTimer(args.getLong("extra_duration_ms", 0L));
                    // A result code of 0 is Media3's success code, and the future is already
                    // complete because the work ran synchronously.
                    return Futures.immediateFuture(new SessionResult(0));
                }
                break;
            }
            case -1740088233: {
                if (action.equals("cmd_get_timer")) {
                    final Bundle bundle = new Bundle();
                    // The caller reads the end time under "extra_end_time_ms". It is the service's
                    // value at the moment of the call, not a live value.
                    bundle.putLong("extra_end_time_ms", this.service.getSleepTimerEndTime());
                    return Futures.immediateFuture(new SessionResult(0, bundle));
                }
                break;
            }
        }
        // Unrecognised actions, including those whose hash matched but whose equals check failed,
        // reach this default handling.
        return MediaSession.Callback.super.onCustomCommand(session, controller, customCommand, args);
    }
}

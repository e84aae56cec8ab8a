/*
 * Delivers one stored playback error to whatever object invoke receives, chosen by kind. Kind 0
 * stores it on the object as a field, kinds 1 and 3 report it through onPlayerError, and kind 2 or
 * any other value reports it through onPlayerErrorChanged.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

public final class PlaybackErrorNotifier implements Listenable {
    public final int kind;
    public final PlaybackException error;

    public PlaybackErrorNotifier(Context2 context2, PlaybackException playbackException) {
        this.kind = 0;
        this.error = playbackException;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((ErrorHolder) ((ConfigurationHolder) obj)).playbackError = this.error;
                return;
            case 1:
                ((Listener) obj).onPlayerError(this.error);
                return;
            case 2:
                ((Listener) obj).onPlayerErrorChanged(this.error);
                return;
            case 3:
                ((Listener) obj).onPlayerError(this.error);
                return;
            default:
                ((Listener) obj).onPlayerErrorChanged(this.error);
                return;
        }
    }

    public PlaybackErrorNotifier(int i, PlaybackException playbackException) {
        this.kind = i;
        this.error = playbackException;
    }
}

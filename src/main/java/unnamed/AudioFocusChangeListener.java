/*
 * Routes audio focus callbacks according to type. Type 0 treats the owner as an AudioFocusManager
 * and maps each platform focus change code to a player command and a focus state. Any other type
 * hands the owner and the code to AudioFocusHelper.onFocusChange. The owner is cast without a
 * check, so it must match the type it was built with.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final int type;
    public final Object owner;

    public AudioFocusChangeListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        int i2 = this.type;
        Object obj = this.owner;
        switch (i2) {
            case 0:
                AudioFocusManager audioFocusManager = (AudioFocusManager) obj;
                // Dereferences the manager, so a null owner fails here with a
                // NullPointerException.
                audioFocusManager.getClass();
                // -3 is a transient loss that allows ducking and -2 is a plain transient loss.
                // Ducking (state 4) happens only for -3 when the attributes are absent or
                // contentType is not 1; in every other case -3 is handled like -2.
                if (i == -3 || i == -2) {
                    if (i != -2) {
                        FocusAudioAttributes audioAttributes = audioFocusManager.audioAttributes;
                        if (audioAttributes == null || audioAttributes.contentType != 1) {
                            audioFocusManager.setFocusState(4);
                            return;
                        }
                    }
                    audioFocusManager.notifyPlayerCommand(0);
                    audioFocusManager.setFocusState(3);
                    return;
                } else if (i != -1) {
                    if (i != 1) {
                        StringBuilders.warnWithValue(i, "Unknown focus change type: ", "AudioFocusManager");
                        return;
                    } else {
                        audioFocusManager.setFocusState(2);
                        audioFocusManager.notifyPlayerCommand(1);
                        return;
                    }
                } else {
                    audioFocusManager.notifyPlayerCommand(-1);
                    audioFocusManager.abandonFocus();
                    audioFocusManager.setFocusState(1);
                    return;
                }
            default:
                AudioFocusHelper.onFocusChange((AudioFocusHelper) obj, i);
                return;
        }
    }
}

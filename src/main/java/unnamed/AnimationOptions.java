/*
 * Holds a usage value, paused and stopped flags and audio attributes; only the int constructor
 * sets audioAttributes, to AudioAttributes.DEFAULT.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;

public final class AnimationOptions {

    public int usage = 0;

    public boolean paused;
    public boolean stopped;

    public AudioAttributes audioAttributes;

    public AnimationOptions(int usage) {
        this.audioAttributes = AudioAttributes.DEFAULT;
        this.usage = usage;
    }

    public AnimationOptions() {
        // Empty
    }

}

/*
 * Works out whether an audio format can be played with offload on this device, and whether gapless
 * playback and speed changes come with it. The method exits early on old API levels and on unknown
 * encodings or channel layouts, then asks AudioManager using the call that the running API level
 * offers. Variable-rate support is read once and cached in the instance.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Build;

public final class AudioOffloadSupportProvider {
    public final Context applicationContext;
    /**
     * Stays null until the first query that passes the API and sample-rate checks, then holds TRUE
     * or FALSE for the life of the instance.
     */
    public Boolean variableRateOffloadSupported;

    public AudioOffloadSupportProvider() {
        this(null);
    }

    public AudioOffloadSupportProvider(Context context) {
        // Keeps the application context, not the one passed in; a null context stays null, which
        // later caches variable-rate support as FALSE.
        this.applicationContext = context == null ? null : context.getApplicationContext();
    }

    public final OffloadSupport getAudioOffloadSupport(AnimationCallback format, PlaybackAudioAttributes audioAttributes) {
        AudioManager audioManager;
        String parameters;
        Checks.checkNotNull(format);
        Checks.checkNotNull(audioAttributes);
        int i = Build.VERSION.SDK_INT;
        // Offload queries need API 29 or higher, and a format whose sampleRate is -1 is reported
        // unsupported before any platform call.
        if (i < 29 || format.sampleRate == -1) {
            return OffloadSupport.DEFAULT_UNSUPPORTED;
        }
        Boolean variableRateSupported = this.variableRateOffloadSupported;
        if (variableRateSupported == null) {
            Context context = this.applicationContext;
            if (context != null) {
                audioManager = AudioManagers.getAudioManager(context);
                parameters = audioManager.getParameters("offloadVariableRateSupported");
                // Only the exact reply "offloadVariableRateSupported=1" counts as supported; a
                // null or any other reply caches FALSE.
                this.variableRateOffloadSupported = Boolean.valueOf(parameters != null && parameters.equals("offloadVariableRateSupported=1"));
            } else {
                this.variableRateOffloadSupported = Boolean.FALSE;
            }
            variableRateSupported = this.variableRateOffloadSupported;
        }
        int encoding = MimeTypeUtils.getEncoding(Checks.checkNotNull(format.sampleMimeType), format.codecs);
        // An encoding of 0 from MimeTypeUtils, or one that is newer than the running API level,
        // cannot be offloaded.
        if (encoding == 0 || i < Bytes.getApiLevelThatAudioFormatIntroducedAudioEncoding(encoding)) {
            return OffloadSupport.DEFAULT_UNSUPPORTED;
        }
        int audioTrackChannelConfig = Bytes.getAudioTrackChannelConfig(format.channelCount);
        if (audioTrackChannelConfig == 0) {
            return OffloadSupport.DEFAULT_UNSUPPORTED;
        }
        AudioFormat audioFormat;
        try {
            // Some parameter combinations make AudioFormat construction throw
            // IllegalArgumentException, which is returned as unsupported rather than passed on to
            // the caller.
            audioFormat = Bytes.getAudioFormat(format.sampleRate, audioTrackChannelConfig, encoding);
        } catch (IllegalArgumentException unused) {
            return OffloadSupport.DEFAULT_UNSUPPORTED;
        }
        if (i >= 33) {
            // From API 33 on, bit 1 of the result must be set for any offload, and gapless is
            // reported only when both bits of 3 are set.
            int directPlaybackSupport = AudioManager.getDirectPlaybackSupport(audioFormat, audioAttributes.getPlatformAudioAttributes());
            if ((directPlaybackSupport & 1) == 0) {
                return OffloadSupport.DEFAULT_UNSUPPORTED;
            }
            boolean gaplessSupported = true;
            if ((directPlaybackSupport & 3) != 3) {
                gaplessSupported = false;
            }
            OffloadSupportBuilder builder = new OffloadSupportBuilder();
            builder.formatSupported = true;
            builder.gaplessSupported = gaplessSupported;
            builder.speedChangeSupported = variableRateSupported;
            return builder.build();
        }
        if (i >= 31) {
            int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes.getPlatformAudioAttributes());
            if (playbackOffloadSupport == 0) {
                return OffloadSupport.DEFAULT_UNSUPPORTED;
            }
            boolean gaplessSupported = i > 32 && playbackOffloadSupport == 2;
            OffloadSupportBuilder builder = new OffloadSupportBuilder();
            builder.formatSupported = true;
            builder.gaplessSupported = gaplessSupported;
            builder.speedChangeSupported = variableRateSupported;
            return builder.build();
        }
        // API 29 and 30 get only a yes or no answer, so the builder's gapless flag keeps its
        // default.
        if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes.getPlatformAudioAttributes())) {
            return OffloadSupport.DEFAULT_UNSUPPORTED;
        }
        OffloadSupportBuilder builder = new OffloadSupportBuilder();
        builder.formatSupported = true;
        builder.speedChangeSupported = variableRateSupported;
        return builder.build();
    }
}

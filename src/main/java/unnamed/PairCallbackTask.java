/*
 * Delivers one playback event for a stored pair of an Integer key and an Args value, passing along
 * the stored Options. Mode 0 reports a format change and any other mode reports a discard, both to
 * the PlaybackEventCollector reached through the owner.
 */
package unnamed;

import android.util.Pair;

public final class PairCallbackTask implements Runnable {
    public final int mode;
    public final androidx.media3.exoplayer.e_2.a owner;
    public final Pair pair;
    public final Options params;

    public PairCallbackTask(androidx.media3.exoplayer.e_2.a aVar, Pair pair, Options mediaLoadData, int i) {
        this.mode = i;
        this.owner = aVar;
        this.pair = pair;
        this.params = mediaLoadData;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Options mediaLoadData = this.params;
        Pair pair = this.pair;
        androidx.media3.exoplayer.e_2.a aVar = this.owner;
        switch (i) {
            // Only the format-change path checks pair.second for null; the discard path passes it
            // unchecked. pair.first must be a non-null Integer for the unboxing to succeed.
            case 0:
                ((PlaybackEventCollector) aVar.this$0.h).onFormatChanged(((Integer) pair.first).intValue(), Preconditions4.checkNotNull((Args) pair.second), mediaLoadData);
                return;
            default:
                ((PlaybackEventCollector) aVar.this$0.h).onDiscarded(((Integer) pair.first).intValue(), (Args) pair.second, mediaLoadData);
                return;
        }
    }
}

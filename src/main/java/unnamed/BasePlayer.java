/*
 * Turns Player commands into calls on androidx.media3.exoplayer.a: each method casts this to that
 * class, reads the timeline from N() and the current index from s0(), and ends navigation in the
 * abstract R0 with a target index, a flag and a position. Neighbour lookups all follow one
 * pattern. An empty timeline gives -1; otherwise nextIndex or previousIndex is asked with the
 * value of H (1 mapped to 0) and I. Window queries all pass the single Window2 field a to
 * getWindow. Playlist edits wrap one item in ImmutableElementList and forward it to the list
 * methods of the cast player.
 */
package unnamed;

import java.util.List;

/**
 * Every method casts this to androidx.media3.exoplayer.a, so a subclass that is not that class
 * throws ClassCastException on its first call.
 */
public abstract class BasePlayer implements Player {
    /**
     * Passed to every getWindow call in this class, so it holds the window of the most recent
     * query; T reads its fields right after such a call.
     */
    public final Window2 a = new Window2();

    /**
     * Moves to the following item. A lookup result of -1 means there is none, and Q0 is called
     * instead. When the lookup returns the current index itself, R0 gets true as its second
     * argument; otherwise it gets false. Both pass -9223372036854775807 (Long.MIN_VALUE + 1) as
     * position, the sentinel this class also compares durations and start times against.
     */
    @Override
    public final void C() {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        SourceInfo currentTimeline = iVar.N();
        int nextMediaItemIndex;
        if (currentTimeline.isEmpty()) {
            nextMediaItemIndex = -1;
        } else {
            int currentIndex = iVar.s0();
            iVar.s1();
            int repeatMode = iVar.H;
            // repeat mode 1 is treated as 0 when looking up the adjacent item
            int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
            iVar.s1();
            nextMediaItemIndex = currentTimeline.nextIndex(currentIndex, effectiveRepeatMode, iVar.I);
        }
        if (nextMediaItemIndex == -1) {
            Q0();
        } else {
            if (nextMediaItemIndex == iVar.s0()) {
                R0(iVar.s0(), true, -9223372036854775807L);
            } else {
                R0(nextMediaItemIndex, false, -9223372036854775807L);
            }
        }
    }

    /**
     * Steps forward by j0; S0 adds it to the current position and clamps the result.
     */
    @Override
    public final void D0() {
        androidx.media3.exoplayer.a aVar = (androidx.media3.exoplayer.a) this;
        aVar.s1();
        S0(12, aVar.j0);
    }

    /**
     * Negating i0 makes it a backward offset for S0, which floors the result at 0.
     */
    @Override
    public final void E0() {
        androidx.media3.exoplayer.a aVar = (androidx.media3.exoplayer.a) this;
        aVar.s1();
        S0(11, -aVar.i0);
    }

    /**
     * Same neighbour lookup as C, but it only reports whether a following index exists; R calls it
     * before repeating the lookup itself.
     */
    @Override
    public final boolean F() {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        SourceInfo currentTimeline = iVar.N();
        int nextMediaItemIndex;
        if (currentTimeline.isEmpty()) {
            nextMediaItemIndex = -1;
        } else {
            int currentIndex = iVar.s0();
            iVar.s1();
            int repeatMode = iVar.H;
            int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
            iVar.s1();
            nextMediaItemIndex = currentTimeline.nextIndex(currentIndex, effectiveRepeatMode, iVar.I);
        }
        return nextMediaItemIndex != -1;
    }

    /**
     * Returns the mediaItem of the current window, or null when the timeline is empty.
     */
    @Override
    public final BundleSerializer J0() {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        SourceInfo N = iVar.N();
        if (N.isEmpty()) {
            return null;
        }
        return N.getWindow(iVar.s0(), a, 0L).mediaItem;
    }

    @Override
    public final boolean K0() {
        return true;
    }

    /**
     * Wraps the single item in a one-element ImmutableElementList for G0; z0 does exactly the
     * same.
     */
    @Override
    public final void L(BundleSerializer mediaItem) {
        ImmutableElementList of = ImmutableElementList.of(mediaItem);
        ((androidx.media3.exoplayer.a) this).G0(of);
    }

    /**
     * Asks N.a for the command number after calling s1; m uses this with 16 before reporting any
     * position.
     */
    @Override
    public final boolean L0(int command) {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        iVar.s1();
        return iVar.N.a(command);
    }

    /**
     * M0, O0 and P0 all return false for an empty timeline and otherwise read one flag of the
     * current window: isDynamic here, isSeekable in O0, isLive() in P0.
     */
    @Override
    public final boolean M0() {
        androidx.media3.exoplayer.a aVar = (androidx.media3.exoplayer.a) this;
        SourceInfo N = aVar.N();
        return !N.isEmpty() && N.getWindow(aVar.s0(), a, 0L).isDynamic;
    }

    @Override
    public final boolean O0() {
        androidx.media3.exoplayer.a aVar = (androidx.media3.exoplayer.a) this;
        SourceInfo N = aVar.N();
        return !N.isEmpty() && N.getWindow(aVar.s0(), a, 0L).isSeekable;
    }

    @Override
    public final boolean P0() {
        androidx.media3.exoplayer.a aVar = (androidx.media3.exoplayer.a) this;
        SourceInfo N = aVar.N();
        return !N.isEmpty() && N.getWindow(aVar.s0(), a, 0L).isLive();
    }

    /**
     * Does nothing but call s1; the navigation methods call it on each branch where R0 is not
     * called.
     */
    public final void Q0() {
        ((androidx.media3.exoplayer.a) this).s1();
    }

    /**
     * Nothing moves for an empty timeline or when i() is true. With a following item it acts like
     * C. With none, a window that is both live and dynamic goes to R0 at the current index with
     * the sentinel position. Any other case falls to Q0.
     */
    @Override
    public final void R() {
        Object obj = this;
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) obj;
        if (iVar.N().isEmpty() || iVar.i()) {
            Q0();
        } else if (F()) {
            SourceInfo currentTimeline = iVar.N();
            int nextMediaItemIndex;
            if (currentTimeline.isEmpty()) {
                nextMediaItemIndex = -1;
            } else {
                int currentIndex = iVar.s0();
                iVar.s1();
                int repeatMode = iVar.H;
                int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                iVar.s1();
                nextMediaItemIndex = currentTimeline.nextIndex(currentIndex, effectiveRepeatMode, iVar.I);
            }
            if (nextMediaItemIndex == -1) {
                Q0();
            } else if (nextMediaItemIndex == iVar.s0()) {
                R0(iVar.s0(), true, -9223372036854775807L);
            } else {
                R0(nextMediaItemIndex, false, -9223372036854775807L);
            }
        } else if (!P0() || !M0()) {
            Q0();
        } else {
            R0(iVar.s0(), false, -9223372036854775807L);
        }
    }

    /**
     * Targets the current position plus offsetMs at the current index, capped at a known duration
     * and floored at 0. For example, position 5000, offset 10000 and duration 12000 give
     * min(15000, 12000) = 12000, while position 3000 with offset -5000 gives max(-2000, 0) = 0.
     */
    public final void S0(int seekCommand, long offsetMs) {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        long positionMs = iVar.H0() + offsetMs;
        long durationMs = iVar.getDuration();
        // A sentinel duration gives no upper bound, so only the floor of 0 applies.
        if (durationMs != -9223372036854775807L) {
            positionMs = Math.min(positionMs, durationMs);
        }
        R0(iVar.s0(), false, Math.max(positionMs, 0L));
    }

    /**
     * Returns the current time for the window's epochOffsetMs, minus startTimeMs and minus n0();
     * for example 100000 - 40000 - 5000 = 55000. An empty timeline or a sentinel startTimeMs
     * returns the sentinel.
     */
    @Override
    public final long T() {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        SourceInfo currentTimeline = iVar.N();
        if (currentTimeline.isEmpty() || currentTimeline.getWindow(iVar.s0(), a, 0L).startTimeMs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // Reads the window written by the getWindow call in the condition above; no other
        // getWindow call may come in between.
        Window2 timelineWindow = a;
        return Bytes.getNowUnixTimeMs(timelineWindow.epochOffsetMs) - timelineWindow.startTimeMs - iVar.n0();
    }

    /**
     * Counterpart of C for the preceding item, using previousIndex. A result of -1 calls Q0, the
     * current index itself gets R0 with true, and any other index gets R0 with false, all with the
     * sentinel position.
     */
    public final void T0(int seekCommand) {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        SourceInfo currentTimeline = iVar.N();
        int previousMediaItemIndex;
        if (currentTimeline.isEmpty()) {
            previousMediaItemIndex = -1;
        } else {
            int currentIndex = iVar.s0();
            iVar.s1();
            int repeatMode = iVar.H;
            int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
            iVar.s1();
            previousMediaItemIndex = currentTimeline.previousIndex(currentIndex, effectiveRepeatMode, iVar.I);
        }
        if (previousMediaItemIndex == -1) {
            Q0();
            return;
        }
        if (previousMediaItemIndex == iVar.s0()) {
            R0(iVar.s0(), true, -9223372036854775807L);
        } else {
            R0(previousMediaItemIndex, false, -9223372036854775807L);
        }
    }

    /**
     * Index and position go to R0 unchecked.
     */
    @Override
    public final void U(int mediaItemIndex, long positionMs) {
        R0(mediaItemIndex, false, positionMs);
    }

    /**
     * Converts the current window's durationUs to milliseconds with usToMs; an empty timeline
     * gives the sentinel.
     */
    @Override
    public final long a0() {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        SourceInfo currentTimeline = iVar.N();
        if (currentTimeline.isEmpty()) {
            return -9223372036854775807L;
        }
        long usToMs = Bytes.usToMs(currentTimeline.getWindow(iVar.s0(), a, 0L).durationUs);
        return usToMs;
    }

    /**
     * Keeps the current pitch and replaces only the speed, passing a new PlaybackParams to d.
     */
    @Override
    public final void e(float speed) {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        PlaybackParams currentPlaybackParameters = iVar.b();
        iVar.d(new PlaybackParams(speed, currentPlaybackParameters.pitch));
    }

    /**
     * Reports whether previousIndex yields a preceding item; x uses it to choose between stepping
     * back and restarting.
     */
    @Override
    public final boolean g0() {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        SourceInfo currentTimeline = iVar.N();
        int previousMediaItemIndex;
        if (currentTimeline.isEmpty()) {
            previousMediaItemIndex = -1;
        } else {
            int currentIndex = iVar.s0();
            iVar.s1();
            int repeatMode = iVar.H;
            int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
            iVar.s1();
            previousMediaItemIndex = currentTimeline.previousIndex(currentIndex, effectiveRepeatMode, iVar.I);
        }
        return previousMediaItemIndex != -1;
    }

    /**
     * Keeps the current index and changes only the position.
     */
    @Override
    public final void i0(long positionMs) {
        R0(((androidx.media3.exoplayer.a) this).s0(), false, positionMs);
    }

    /**
     * Forwards the one-item list to k0 with 0 and startPositionMs.
     */
    @Override
    public final void k(BundleSerializer mediaItem, long startPositionMs) {
        ImmutableElementList of = ImmutableElementList.of(mediaItem);
        ((androidx.media3.exoplayer.a) this).k0(of, 0, startPositionMs);
    }

    /**
     * The range 0 to Integer.MAX_VALUE covers every index a list can hold.
     */
    @Override
    public final void l() {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        iVar.v(0, Integer.MAX_VALUE);
    }

    /**
     * Targets the index with the sentinel position.
     */
    @Override
    public final void l0(int mediaItemIndex) {
        R0(mediaItemIndex, false, -9223372036854775807L);
    }

    /**
     * Percentage of p0() over getDuration(). It is 0 when command 16 is unavailable or either time
     * is the sentinel, and 100 for a zero duration, so percentInt never sees a zero divisor.
     * Otherwise the percentInt result is clamped to 0..100.
     */
    @Override
    public final int m() {
        if (!L0(16)) {
            return 0;
        }
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        long currentPosition = iVar.p0();
        long duration = iVar.getDuration();
        if (currentPosition == -9223372036854775807L || duration == -9223372036854775807L) {
            return 0;
        }
        if (duration == 0) {
            return 100;
        }
        return Bytes.constrainValue(Bytes.percentInt(currentPosition, duration), 0, 100);
    }

    /**
     * 6 is the command number handed to T0.
     */
    @Override
    public final void n() {
        T0(6);
    }

    /**
     * Restarts the current index at the sentinel position.
     */
    @Override
    public final void o() {
        R0(((androidx.media3.exoplayer.a) this).s0(), false, -9223372036854775807L);
    }

    /**
     * pause and play differ only in the flag passed to A: false here, true in play.
     */
    @Override
    public final void pause() {
        ((androidx.media3.exoplayer.a) this).A(false);
    }

    @Override
    public final void play() {
        ((androidx.media3.exoplayer.a) this).A(true);
    }

    /**
     * True only when g() returns 3, W() is true and M() returns 0, all at once.
     */
    @Override
    public final boolean r0() {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        if (iVar.g() == 3 && iVar.W() && iVar.M() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Passes the one-element range from mediaItemIndex to mediaItemIndex + 1 to v.
     */
    @Override
    public final void u(int mediaItemIndex) {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        iVar.v(mediaItemIndex, mediaItemIndex + 1);
    }

    /**
     * Equal indices make no call; otherwise w0 gets the single-item range starting at fromIndex,
     * with toIndex as the third argument.
     */
    @Override
    public final void v0(int fromIndex, int toIndex) {
        if (fromIndex != toIndex) {
            androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
            iVar.w0(fromIndex, fromIndex + 1, toIndex);
        }
    }

    /**
     * Nothing moves for an empty timeline or when i() is true. If the window is not live, or is
     * seekable, it steps back to the preceding item only while H0() is at most k0; otherwise the
     * current item restarts at 0. With k0 = 3000, position 2000 calls T0(7) and position 5000
     * calls R0(current, false, 0). A live window that is not seekable can only step back, or it
     * falls to Q0.
     */
    @Override
    public final void x() {
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        if (iVar.N().isEmpty() || iVar.i()) {
            Q0();
            return;
        }
        boolean g0 = g0();
        if (!P0() || O0()) {
            if (g0) {
                long positionMs = iVar.H0();
                iVar.s1();
                if (positionMs <= iVar.k0) {
                    T0(7);
                    return;
                }
            }
            R0(iVar.s0(), false, 0L);
        } else if (g0) {
            T0(7);
        } else {
            Q0();
        }
    }

    /**
     * Passes Integer.MAX_VALUE as the index to o0 together with the list.
     */
    @Override
    public final void x0(List list) {
        ((androidx.media3.exoplayer.a) this).o0(Integer.MAX_VALUE, list);
    }

    /**
     * Hands s the range from index to index + 1 with the one-item list.
     */
    @Override
    public final void y(BundleSerializer mediaItem, int index) {
        ImmutableElementList of = ImmutableElementList.of(mediaItem);
        androidx.media3.exoplayer.a iVar = (androidx.media3.exoplayer.a) this;
        iVar.s(index, index + 1, of);
    }

    @Override
    public final void z0(BundleSerializer mediaItem) {
        ImmutableElementList of = ImmutableElementList.of(mediaItem);
        ((androidx.media3.exoplayer.a) this).G0(of);
    }

    /**
     * Every navigation method here ends in this call. The flag is true only when a neighbour
     * lookup returned the current index, and the position is either a concrete millisecond value
     * or the sentinel.
     */
    public abstract void R0(int mediaItemIndex, boolean isRepeatingCurrentItem, long positionMs);
}

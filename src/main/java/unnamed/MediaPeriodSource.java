/*
 * Declares the operations of a loadable media period: preparing it with a callback, selecting
 * tracks, seeking and querying the buffered position.
 */
package unnamed;

public interface MediaPeriodSource extends zfa {
   /**
    * Returns Long.MIN_VALUE unless an implementation overrides it.
    */
   default long getNextLoadPositionUs(long positionUs) {
      return Long.MIN_VALUE;
   }

   r3c getTrackGroups();

   long selectTracks(hs3[] selections, boolean[] mayRetainStreamFlags, i2a[] streams, boolean[] streamResetFlags, long positionUs);

   long adjustSeekPosition(long positionUs);

   long seekToPosition(long positionUs, nca seekParameters);

   long getBufferedPositionUs();

   void maybeThrowPrepareError();

   void discardBuffer(long positionUs);

   void prepare(g47 callback, long positionUs);
}

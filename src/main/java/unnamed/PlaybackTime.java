/*
 * A value type for a playback time: either the EndOfSource singleton or a TimeValue holding an
 * int. Both subclasses override equals, hashCode and toString, so TimeValue instances compare by
 * their value and every EndOfSource equals every other EndOfSource.
 */
package unnamed;

public abstract class PlaybackTime {
   /**
    * The int argument is ignored, and this constructor only chains to the no-argument one.
    */
   public PlaybackTime(int i) {
      this();
   }

   public static final class EndOfSource extends PlaybackTime {
      public static final EndOfSource INSTANCE = new EndOfSource();
      public EndOfSource() {
         super(0);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         return !(other instanceof EndOfSource) ? false : true;
      }
      @Override
      public final int hashCode() {
         // A fixed hash stays consistent with equals because all EndOfSource instances are equal
         // to one another.
         return -1403074900;
      }
      @Override
      public final String toString() {
         return "TimeEndOfSource";
      }
   }

   public static final class TimeValue extends PlaybackTime {
      public final int value;
      public TimeValue(int n) {
         super(0);
         this.value = n;
      }
      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         // For example, TimeValue(5) equals another TimeValue(5), but it does not equal
         // TimeValue(6) or EndOfSource.
         return !(other instanceof TimeValue) ? false : this.value == ((TimeValue) other).value;
      }
      @Override
      public final int hashCode() {
         return Integer.hashCode(this.value);
      }
      @Override
      public final String toString() {
         return "Time(value="+this.value+")";
      }
   }

   public PlaybackTime() {
   }
}

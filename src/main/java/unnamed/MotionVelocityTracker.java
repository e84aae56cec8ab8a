/*
 * Feeds pointer input into an Android VelocityTracker and reads back a clamped velocity. Pointer
 * changes in d and single samples in b become synthetic MotionEvents with down time 0, and
 * addMotionEvent passes them to a tracker obtained on first use; on API 33 and below it first
 * resets the tracker when samples are more than 40 ms apart. Positions and velocities travel as
 * longs with the x float in the high 32 bits and the y float in the low 32 bits; a computes
 * velocity per second and clamps each axis to plus or minus the given maximum.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;

public final class MotionVelocityTracker implements fp8 {

   // Event time of the last added event, used to reset stale tracking on API 33 and below.
   public long lastEventTime;

   /**
    * Null until the first event is added; until then a() has no data and returns csc.b.
    */
   public VelocityTracker velocityTracker;

   @Override
   public final long a(long maximumVelocity) {
      // Both components of the limit must be above zero; a NaN component also fails this test.
      boolean positive = false;
      if(csc.getX_impl(maximumVelocity) > 0.0F && csc.getY_impl(maximumVelocity) > 0.0F) {
         positive = true;
      }

      if(!positive) {
         fe5.throwIllegalStateException("maximumVelocity should be a positive value. You specified=" + csc.toString_impl(maximumVelocity));
      }

      VelocityTracker tracker = this.velocityTracker;
      if(tracker == null) {
         return csc.b;
      }

      // A units value of 1000 gives velocity per second in the events' coordinate units.
      tracker.computeCurrentVelocity(1000);
      VelocityTracker xTracker = this.velocityTracker;
      float xVelocity = xTracker.getXVelocity();
      float minX = -csc.getX_impl(maximumVelocity);
      float maxX = csc.getX_impl(maximumVelocity);
      if(Float.isNaN(minX)) {
         fec.B("min is NaN");
         return 0L;
      }
      if(Float.isNaN(maxX)) {
         fec.B("max is NaN");
         return 0L;
      }
      if(Float.compare(minX, maxX) > 0) {
         throw new IllegalArgumentException(minX + " > " + maxX);
      }
      // Clamps into [-max, max]; e.g. with max 2000, 3500 becomes 2000, -3500 becomes -2000 and
      // 150 stays 150.
      float clampedX = Math.min(maxX, Math.max(xVelocity, minX));

      VelocityTracker yTracker = this.velocityTracker;
      float yVelocity = yTracker.getYVelocity();
      float minY = -csc.getY_impl(maximumVelocity);
      float maxY = csc.getY_impl(maximumVelocity);
      if(Float.isNaN(minY)) {
         fec.B("min is NaN");
         return 0L;
      }
      if(Float.isNaN(maxY)) {
         fec.B("max is NaN");
         return 0L;
      }
      if(Float.compare(minY, maxY) > 0) {
         throw new IllegalArgumentException(minY + " > " + maxY);
      }
      float clampedY = Math.min(maxY, Math.max(yVelocity, minY));
      return dsc.Velocity(clampedX, clampedY);
   }

   @Override
   public final void b(long timeMillis, long position) {
      // Action 2 is ACTION_MOVE; the x float comes from the high 32 bits of position and the y
      // float from the low 32 bits.
      MotionEvent event = MotionEvent.obtain(0L, timeMillis, 2, Float.intBitsToFloat((int)(position >> 32)), Float.intBitsToFloat((int)(position & 4294967295L)), 0);
      this.addMotionEvent(event);
   }

   @Override
   public final void d(pr8 change, long offset) {
      // Action codes are 0 (down) for a press, 1 (up) for a release and 2 (move) otherwise; each
      // position is shifted by offset first.
      if(ar8.changedToDownIgnoreConsumed(change)) {
         long uptime = change.b;
         long position = e18.plus_MK_Hz9U(change.n, offset);
         MotionEvent event = MotionEvent.obtain(0L, uptime, 0, Float.intBitsToFloat((int)(position >> 32)), Float.intBitsToFloat((int)(position & 4294967295L)), 0);
         this.addMotionEvent(event);
      } else if(ar8.changedToUpIgnoreConsumed(change)) {
         boolean up = false;
         if(ar8.changedToUpIgnoreConsumed(change)) {
            up = true;
         }

         if(up) {
            long uptime = change.b;
            long position = e18.plus_MK_Hz9U(change.n, offset);
            MotionEvent event = MotionEvent.obtain(0L, uptime, 1, Float.intBitsToFloat((int)(position >> 32)), Float.intBitsToFloat((int)(position & 4294967295L)), 0);
            this.addMotionEvent(event);
         }
      } else if(!change.c().isEmpty()) {
         // With history present, the first entry of change.c() opens the event and later entries
         // are batched after it in order, so the tracker sees every intermediate sample.
         long changePosition = change.n;
         ew4 first = (ew4)cr1.first(change.c());
         long firstUptime = first.a;
         long firstPosition = e18.plus_MK_Hz9U(first.e, offset);
         MotionEvent event = MotionEvent.obtain(0L, firstUptime, 2, Float.intBitsToFloat((int)(firstPosition >> 32)), Float.intBitsToFloat((int)(firstPosition & 4294967295L)), 0);

         int lastIndex = tq1.getLastIndex(change.c());
         for(int i = 1; i <= lastIndex; ++i) {
            long historicalPosition = e18.plus_MK_Hz9U(((ew4)change.c().get(i)).e, offset);
            ew4 historical = (ew4)change.c().get(i);
            float historicalX = Float.intBitsToFloat((int)(historicalPosition >> 32));
            float historicalY = Float.intBitsToFloat((int)(4294967295L & historicalPosition));
            event.addBatch(historical.a, historicalX, historicalY, 0.0F, 0.0F, 0);
         }
         e18.plus_MK_Hz9U(changePosition, offset);
         long uptime = change.b;
         // The current position closes the batch; its x and y halves are each added to offset's
         // halves, e.g. x 10 plus offset x 5 gives 15.
         float changeX = Float.intBitsToFloat((int)(changePosition >> 32));
         float offsetX = Float.intBitsToFloat((int)(offset >> 32));
         float x = offsetX + changeX;
         float changeY = Float.intBitsToFloat((int)(changePosition & 4294967295L));
         float offsetY = Float.intBitsToFloat((int)(offset & 4294967295L));
         float y = offsetY + changeY;
         event.addBatch(uptime, x, y, 0.0F, 0.0F, 0);
         this.addMotionEvent(event);
      } else {
         // With no history, only the current position is sent, as one move sample.
         long changePosition = change.n;
         long uptime = change.b;
         long position = e18.plus_MK_Hz9U(changePosition, offset);
         MotionEvent event = MotionEvent.obtain(0L, uptime, 2, Float.intBitsToFloat((int)(position >> 32)), Float.intBitsToFloat((int)(position & 4294967295L)), 0);
         this.addMotionEvent(event);
      }
   }

   public final void addMotionEvent(MotionEvent event) {
      int sdkInt = Build.VERSION.SDK_INT;
      if(sdkInt <= 33) {
         // Older trackers are reset when events arrive more than 40 ms apart.
         long eventTime = event.getEventTime();
         long previousTime = this.lastEventTime;
         // E.g. samples at 100 and 130 ms stay together, but one at 150 ms after 100 ms (gap 50)
         // clears the tracker first; lastEventTime starts at 0, so an early clear only meets a
         // null tracker and does nothing.
         if(eventTime - previousTime > 40L) {
            this.c();
         }

         this.lastEventTime = event.getEventTime();
      }

      VelocityTracker current = this.velocityTracker;
      if(current == null) {
         VelocityTracker created = VelocityTracker.obtain();
         this.velocityTracker = created;
      }

      VelocityTracker tracker = this.velocityTracker;
      tracker.addMovement(event);
      // The event is recycled right after it is added, so each event passed in must be a fresh
      // obtain that nothing uses afterwards.
      event.recycle();
   }

   @Override
   public final void c() {
      // Clears the recorded samples but keeps the tracker object for reuse; does nothing before
      // the first event.
      VelocityTracker tracker = this.velocityTracker;
      if(tracker != null) {
         tracker.clear();
      }
   }

   public static final int $stable = 8;
}

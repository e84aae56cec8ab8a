/*
 * Adapts a RandomSource to the java.util.Random API. Each generator method forwards to the
 * delegate, so Random's own seed state is not used for output. Seeding is refused after
 * construction.
 */
package unnamed;

import java.util.Random;

public final class DelegatingRandom extends Random {

   /**
    * A fixed zero serialVersionUID keeps the serialized form stable.
    */
   private static final long serialVersionUID = 0L;
   public boolean seeded;
   public final RandomSource delegate;

   static {
      new Companion(null);
   }

   public DelegatingRandom(RandomSource delegate) {
      super();
      // This throws NullPointerException on a null delegate before it is stored.
      delegate.getClass();
      this.delegate = delegate;
   }

   @Override
   public final int next(int bits) {
      // Requests for a number of bits go straight to the delegate's nextBits, so methods Random
      // builds on next also draw from the delegate.
      return this.delegate.nextBits(bits);
   }

   @Override
   public final boolean nextBoolean() {
      return this.delegate.nextBoolean();
   }

   @Override
   public final void nextBytes(byte[] bytes) {
      bytes.getClass();
      this.delegate.nextBytes(bytes);
   }

   @Override
   public final double nextDouble() {
      return this.delegate.nextDouble();
   }

   @Override
   public final float nextFloat() {
      return this.delegate.nextFloat();
   }

   @Override
   public final int nextInt() {
      return this.delegate.nextInt();
   }

   @Override
   public final long nextLong() {
      return this.delegate.nextLong();
   }

   // The first call comes from the Random constructor and is ignored.
   @Override
   public final void setSeed(long seed) {
      if (!this.seeded) {
         this.seeded = true;
         return;
      }
      // Any call after the first only logs an error, and the delegate's sequence stays unchanged.
      Logger.e("Setting seed is not supported.");
   }

   @Override
   public final int nextInt(int bound) {
      // A bounded request maps to the delegate's nextIntUntil with the same bound.
      return this.delegate.nextIntUntil(bound);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}

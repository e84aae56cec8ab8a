/*
 * Holds one boolean and one argument and runs one of three actions chosen by kind. It can report a
 * timeout while acquiring a connection, with a dump of both pools. It can also test the flag
 * against a fraction above one half, or pass the negated flag to a callback.
 */
package unnamed;

import android.database.SQLException;

import kotlin.KotlinNothingValueException;

public final class ConnectionTimeoutAction implements bg4 {
   public final int kind;
   public final Object argument;
   public final boolean flag;

   /**
    * This constructor always selects the fraction test.
    */
   public ConnectionTimeoutAction(boolean flag, ConnectionState argument) {
      this.kind = 1;
      this.flag = flag;
      this.argument = argument;
   }

   @Override
   public Object invoke() {
      switch(this.kind) {
      case 0: {
         ConnectionPools pools = (ConnectionPools)this.argument;
         String connectionKind = this.flag ? "reader" : "writer";
         StringBuilder builder = new StringBuilder();
         builder.append("Timed out attempting to acquire a " + connectionKind + " connection.");
         builder.append("\n\nWriter pool:\n");
         pools.writerPool.dump(builder);
         builder.append("Reader pool:");
         builder.append('\n');
         pools.readerPool.dump(builder);
         String message = builder.toString();

         try {
            // The SQLException raised here is caught below so that timeoutBehavior decides the
            // outcome: 1 rethrows it, 2 prints its stack trace and returns, and any other value
            // returns silently.
            SqlUtil.throwSQLiteException(5, message);
            throw new KotlinNothingValueException();
         } catch (SQLException exception) {
            int timeoutBehavior = pools.timeoutBehavior;
            if (timeoutBehavior == 1) {
               throw exception;
            }

            if (timeoutBehavior == 2) {
               exception.printStackTrace();
            }

            return cfc.INSTANCE;
         }
      }
      case 1:
         ConnectionState state = (ConnectionState)this.argument;
         // True when the flag is set or j() exceeds 0.5; for example, the result is false when the
         // flag is clear and j() is exactly 0.5.
         return this.flag || ((w0b)state.fractionState).j() > 0.5F;
      default:
         ((dg4)this.argument).invoke(this.flag ^ true);
         return cfc.INSTANCE;
      }
   }

   public ConnectionTimeoutAction(int kind, boolean flag, Object argument) {
      this.kind = kind;
      this.argument = argument;
      this.flag = flag;
   }
}

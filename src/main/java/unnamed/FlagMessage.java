/*
 * Lite protocol message that holds an enabled flag and a mode, with one registered default
 * instance. dispatch answers the runtime's method numbers, and getMode turns the stored mode into
 * a public number.
 */
package unnamed;

public final class FlagMessage extends GeneratedMessageLite2 {
   private static final FlagMessage DEFAULT_INSTANCE;
   private int bitField;
   private int mode;
   private boolean enabled;

   static {
      FlagMessage defaultInstance = new FlagMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite2.registerDefaultInstance(FlagMessage.class, defaultInstance);
   }

   public static FlagMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dispatch(int method) {
      // Method 1 returns 1, 3 returns the message info, 4 a new message, 5 a builder over the
      // default and 6 the default itself; 2 or any other value reaches throw null and raises a
      // NullPointerException.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index == 5) {
                     return DEFAULT_INSTANCE;
                  } else {
                     throw null;
                  }
               } else {
                  return new FlagMessageBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new FlagMessage();
            }
         } else {
            Object[] objects = new Object[]{"", "", ""};
            FlagMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final int getMode() {
      int mode = this.mode;
      byte number;
      // Stored values 0, 1 and 2 map to 2, 3 and 4; any other value, such as 7, first gives 0 and
      // then becomes 1.
      if (mode != 0) {
         if (mode != 1) {
            if (mode != 2) {
               number = 0;
            } else {
               number = 4;
            }
         } else {
            number = 3;
         }
      } else {
         number = 2;
      }

      if (number == 0) {
         number = 1;
      }

      return number;
   }
}

/*
 * Sets a builder's foregroundServiceBehavior field to 1, replacing any earlier value.
 */
package unnamed;

public abstract class ForegroundServiceBehaviors {
   public static void setForegroundServiceBehavior(Notifications.NotificationBuilder builder) {
      builder.foregroundServiceBehavior = 1;
   }
}

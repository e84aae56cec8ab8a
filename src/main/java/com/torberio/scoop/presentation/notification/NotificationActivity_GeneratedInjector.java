/*
 * Declares a single method that injects dependencies into a given NotificationActivity.
 */
package com.torberio.scoop.presentation.notification;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity notificationActivity);
}

/*
 * Declares the one method through which a ScreenTimeAlarmReceiver receives its dependencies.
 */
package de.landavel.safes.notification.data.local.receiver;

public interface ScreenTimeAlarmReceiver_GeneratedInjector {
  void injectScreenTimeAlarmReceiver(ScreenTimeAlarmReceiver screenTimeAlarmReceiver);
}

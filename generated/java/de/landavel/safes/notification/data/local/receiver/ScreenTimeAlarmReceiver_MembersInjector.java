/*
 * Fills the notificationManager field of a ScreenTimeAlarmReceiver that already exists.
 * injectMembers asks the held provider for a NotificationManager and hands it to the static
 * injectNotificationManager, which writes the field directly.
 */
package de.landavel.safes.notification.data.local.receiver;

import dagger.MembersInjector;

import de.landavel.safes.notification.domain.manager.NotificationManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ScreenTimeAlarmReceiver_MembersInjector implements MembersInjector<ScreenTimeAlarmReceiver> {
  private final Provider<NotificationManager> notificationManagerProvider;

  public ScreenTimeAlarmReceiver_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<ScreenTimeAlarmReceiver> create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new ScreenTimeAlarmReceiver_MembersInjector(notificationManagerProvider);
  }

  @Override
  public void injectMembers(ScreenTimeAlarmReceiver instance) {
    // The provider is asked on each call, so whether two receivers share one manager depends on
    // the provider.
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectNotificationManager(ScreenTimeAlarmReceiver instance,
      NotificationManager notificationManager) {
    // This is a direct field write, so the field must stay non-private and reachable from this
    // package.
    instance.notificationManager = notificationManager;
  }
}

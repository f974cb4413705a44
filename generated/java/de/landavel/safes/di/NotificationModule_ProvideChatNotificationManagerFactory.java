/*
 * Supplies the app's NotificationManager by handing a Context to provideChatNotificationManager on
 * the held NotificationModule. The static provideChatNotificationManager lets callers skip the
 * providers while keeping the same null check.
 */
package de.landavel.safes.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.notification.domain.manager.NotificationManager;

import javax.inject.Provider;

/**
 * The NotificationManager here is the app's de.landavel.safes.notification.domain.manager type, not
 * android.app.NotificationManager. The module builds it from a Context, and each get() asks for
 * that Context again.
 */
public final class NotificationModule_ProvideChatNotificationManagerFactory implements Factory<NotificationManager> {
  /**
   * provideChatNotificationManager is called on this instance, so a null module makes every get()
   * fail with a NullPointerException.
   */
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideChatNotificationManagerFactory(NotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideChatNotificationManager(module, contextProvider.get());
  }

  public static NotificationModule_ProvideChatNotificationManagerFactory create(
      NotificationModule module, Provider<Context> contextProvider) {
    return new NotificationModule_ProvideChatNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager provideChatNotificationManager(NotificationModule instance,
      Context context) {
    // If the module returns a null manager, it is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatNotificationManager(context));
  }
}

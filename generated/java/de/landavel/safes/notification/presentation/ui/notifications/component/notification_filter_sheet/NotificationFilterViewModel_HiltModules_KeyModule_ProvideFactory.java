/*
 * Exposes KeyModule.provide as a Factory of String, so both get and the static provide return the
 * view model's class-name key. create hands out one shared factory instance held in a lazily
 * loaded nested class.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a missing key fails
    // here instead of reaching the set.
    return Preconditions.checkNotNullFromProvides(NotificationFilterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE only when InstanceHolder is first used by create, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final NotificationFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the NotificationSettingViewModel key string as a Dagger Factory through one lazily
 * created shared instance.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * The nested holder delays creating INSTANCE until create() is first called, and class
   * initialization makes it happen once.
   */
  private static final class InstanceHolder {
    private static final NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  @Override
  public String get() {
    return provide();
  }

  public static NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails on a null result from the provides method. The returned
    // constant is never null.
    return Preconditions.checkNotNullFromProvides(NotificationSettingViewModel_HiltModules.KeyModule.provide());
  }
}

/*
 * Exposes the KeyModule class-name string as a Dagger Factory through one shared, stateless
 * instance.
 */
package de.landavel.safes.notification.presentation.ui.add_email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationAddEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * INSTANCE is created on the first call to create(), and JVM class initialization makes that
   * creation happen once.
   */
  private static final class InstanceHolder {
    private static final NotificationAddEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationAddEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  @Override
  public String get() {
    return provide();
  }

  public static NotificationAddEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null result from the provides method. The constant
    // returned here is never null.
    return Preconditions.checkNotNullFromProvides(NotificationAddEmailViewModel_HiltModules.KeyModule.provide());
  }
}

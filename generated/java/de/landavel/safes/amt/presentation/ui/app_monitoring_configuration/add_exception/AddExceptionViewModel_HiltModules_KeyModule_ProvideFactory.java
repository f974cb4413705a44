/*
 * Exposes the AddExceptionViewModel key string as a Factory by forwarding to KeyModule.provide
 * with a null check, and reuses one lazily created instance.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddExceptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddExceptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddExceptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This class is loaded only on the first create() call, and JVM class initialisation makes the
   * single instance visible to all threads.
   */
  private static final class InstanceHolder {
    private static final AddExceptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddExceptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

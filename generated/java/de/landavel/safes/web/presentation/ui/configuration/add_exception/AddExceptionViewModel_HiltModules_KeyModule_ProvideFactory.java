/*
 * Exposes the AddExceptionViewModel key from KeyModule as a Dagger Factory of String. create
 * always hands back one shared instance. provide checks the key with checkNotNullFromProvides, so
 * a null fails immediately.
 */
package de.landavel.safes.web.presentation.ui.configuration.add_exception;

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
   * The JVM initializes this holder on first use of create, making the shared instance lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final AddExceptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddExceptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

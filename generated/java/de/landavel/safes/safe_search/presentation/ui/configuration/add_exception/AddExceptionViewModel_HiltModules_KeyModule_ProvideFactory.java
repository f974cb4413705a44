/*
 * Exposes KeyModule.provide as a stateless Dagger factory for the view model's key string, shared
 * as a single instance.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.add_exception;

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
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AddExceptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: JVM class initialization creates INSTANCE lazily and thread-safely on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final AddExceptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddExceptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule.provide as a stateless Dagger factory for the view model's key string, shared
 * as a single instance.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SafeSearchConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SafeSearchConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SafeSearchConfigurationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: JVM class initialization creates INSTANCE lazily and thread-safely on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final SafeSearchConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SafeSearchConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

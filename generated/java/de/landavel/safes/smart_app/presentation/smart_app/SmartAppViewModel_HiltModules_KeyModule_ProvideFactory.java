/*
 * A Dagger factory for KeyModule.provide. It hands out one shared, stateless instance and rejects
 * a null key string when called.
 */
package de.landavel.safes.smart_app.presentation.smart_app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SmartAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so null never enters the
    // key set.
    return Preconditions.checkNotNullFromProvides(SmartAppViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create first touches it.
   */
  private static final class InstanceHolder {
    private static final SmartAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmartAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

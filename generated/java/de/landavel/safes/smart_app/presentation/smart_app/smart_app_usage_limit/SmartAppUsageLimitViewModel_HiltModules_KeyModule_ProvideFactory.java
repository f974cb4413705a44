/*
 * Serves the SmartAppUsageLimitViewModel key string through one shared factory instance. Each call
 * checks that KeyModule.provide did not return null.
 */
package de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartAppUsageLimitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SmartAppUsageLimitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class builds INSTANCE lazily and reuses it, because the factory carries no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SmartAppUsageLimitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SmartAppUsageLimitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmartAppUsageLimitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

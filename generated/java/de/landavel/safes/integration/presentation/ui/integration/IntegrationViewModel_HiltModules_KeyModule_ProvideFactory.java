/*
 * Wraps IntegrationViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String. One
 * shared, stateless instance is created lazily by the holder class, and get just calls the static
 * provide.
 */
package de.landavel.safes.integration.presentation.ui.integration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntegrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the Provides method returns null. The constant name
    // returned here is never null.
    return Preconditions.checkNotNullFromProvides(IntegrationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IntegrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

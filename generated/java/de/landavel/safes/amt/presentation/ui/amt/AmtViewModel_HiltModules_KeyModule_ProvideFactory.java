/*
 * Exposes KeyModule's class-name string to Dagger through one shared factory, which InstanceHolder
 * creates lazily when create() first touches it.
 */
package de.landavel.safes.amt.presentation.ui.amt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmtViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AmtViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AmtViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AmtViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmtViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

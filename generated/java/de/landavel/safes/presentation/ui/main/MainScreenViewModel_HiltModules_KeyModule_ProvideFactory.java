/*
 * Supplies the MainScreenViewModel key string from KeyModule as a Dagger factory. create always
 * returns one shared instance from a lazily loaded holder. provide rejects a null result through
 * checkNotNullFromProvides.
 */
package de.landavel.safes.presentation.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only on first access, which gives a lazy singleton without
   * locking.
   */
  private static final class InstanceHolder {
    private static final MainScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

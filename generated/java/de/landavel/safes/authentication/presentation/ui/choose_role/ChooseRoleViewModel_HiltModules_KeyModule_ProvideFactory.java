/*
 * Serves the Hilt key string for ChooseRoleViewModel through one shared factory instance; get()
 * and provide() both end in KeyModule.provide().
 */
package de.landavel.safes.authentication.presentation.ui.choose_role;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is a Dagger factory to provide the key.
 */
public final class ChooseRoleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseRoleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseRoleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create() call, so the instance is built once and
   * then shared.
   */
  private static final class InstanceHolder {
    private static final ChooseRoleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseRoleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Turns KeyModule.provide() into a Dagger Factory of String whose get() returns the password view
 * model's class-name key. The factory keeps no state, so create() always returns one shared
 * instance.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetUpPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetUpPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(SetUpPasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily on the first create() call, and JVM class initialization guarantees a
   * single build across threads.
   */
  private static final class InstanceHolder {
    private static final SetUpPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetUpPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the SetUpNewPasswordViewModel key string to Dagger through a single shared factory that
 * delegates to KeyModule.provide.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.set_up_new_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetUpNewPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetUpNewPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than return null if KeyModule.provide gives null.
    return Preconditions.checkNotNullFromProvides(SetUpNewPasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final SetUpNewPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetUpNewPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

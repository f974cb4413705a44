/*
 * Hands Dagger the CheckPasswordViewModel key string through one shared factory instance that
 * delegates to KeyModule.provide.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.check_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null if KeyModule.provide ever yields null.
    return Preconditions.checkNotNullFromProvides(CheckPasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates INSTANCE lazily on first use, and class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final CheckPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

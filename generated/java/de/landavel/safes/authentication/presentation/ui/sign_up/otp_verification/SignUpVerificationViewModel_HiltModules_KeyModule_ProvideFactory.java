/*
 * Wraps KeyModule.provide() as a Dagger Factory of String, so each get() returns the verification
 * view model's class-name key. Having no fields, the factory is shared: create() always returns
 * the single holder instance.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignUpVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the @Provides method yields null, stopping a null key
    // from reaching the set.
    return Preconditions.checkNotNullFromProvides(SignUpVerificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized only when create() first reads INSTANCE, and the JVM runs that
   * initialization once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final SignUpVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

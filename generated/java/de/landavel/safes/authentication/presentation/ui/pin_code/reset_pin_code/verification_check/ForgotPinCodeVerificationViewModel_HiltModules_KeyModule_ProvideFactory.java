/*
 * Adapts KeyModule.provide() to a Dagger Factory of String. A single instance is kept in a lazily
 * initialized holder.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPinCodeVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgotPinCodeVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE lives in a nested holder class, so JVM class initialization creates it once, on the
    // first call, without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails fast if the module returns null, since this @Provides value
    // is declared non-null.
    return Preconditions.checkNotNullFromProvides(ForgotPinCodeVerificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ForgotPinCodeVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotPinCodeVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Gives Dagger the ForgotPasswordVerificationViewModel key string through one shared factory
 * instance that forwards to KeyModule.provide.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.verification_check;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgotPasswordVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a null never reaches
    // the set.
    return Preconditions.checkNotNullFromProvides(ForgotPasswordVerificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily by class initialization the first time create runs.
     */
    private static final ForgotPasswordVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotPasswordVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

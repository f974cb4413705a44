/*
 * Turns KeyModule.provide() into a Dagger Factory of String. One stateless shared instance is
 * returned by every call to create.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.check_one_time_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneTimeCheckPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OneTimeCheckPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class is initialized on first use, so the JVM creates the single instance
    // lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module ever returns null, because a non-nullable @Provides method must yield a
    // value.
    return Preconditions.checkNotNullFromProvides(OneTimeCheckPasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OneTimeCheckPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OneTimeCheckPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

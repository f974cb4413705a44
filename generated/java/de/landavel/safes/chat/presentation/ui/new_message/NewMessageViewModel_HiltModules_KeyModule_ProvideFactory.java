/*
 * Exposes the NewMessageViewModel key string as a Dagger Factory. The create method returns one
 * lazily built shared instance, and get delegates to provide.
 */
package de.landavel.safes.chat.presentation.ui.new_message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide causes a NullPointerException here instead of a null key.
    return Preconditions.checkNotNullFromProvides(NewMessageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

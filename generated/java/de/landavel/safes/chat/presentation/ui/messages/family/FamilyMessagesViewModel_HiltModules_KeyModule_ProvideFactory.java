/*
 * Exposes KeyModule.provide as a Dagger factory for the FamilyMessagesViewModel key string. create
 * returns one shared instance, built when InstanceHolder is first initialised.
 */
package de.landavel.safes.chat.presentation.ui.messages.family;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FamilyMessagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FamilyMessagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(FamilyMessagesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FamilyMessagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyMessagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

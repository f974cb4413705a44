/*
 * Exposes KeyModule.provide as a Dagger factory for the CreateGroupViewModel key string. create
 * hands back one shared instance, created when InstanceHolder is first initialised.
 */
package de.landavel.safes.chat.presentation.ui.create_group_chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateGroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than returning null if the module's provide method yields null.
    return Preconditions.checkNotNullFromProvides(CreateGroupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreateGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

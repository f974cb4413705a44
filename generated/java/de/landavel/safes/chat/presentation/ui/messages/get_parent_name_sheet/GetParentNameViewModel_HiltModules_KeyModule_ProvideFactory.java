/*
 * Exposes the KeyModule class-name string as a Dagger Factory. The create method always returns
 * one shared instance, and both get and provide end in KeyModule.provide.
 */
package de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetParentNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetParentNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method returns null, this throws NullPointerException, so consumers of the key
    // never receive null.
    return Preconditions.checkNotNullFromProvides(GetParentNameViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built on first access to this holder, that is, on the first create call, and JVM
   * class initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final GetParentNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetParentNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

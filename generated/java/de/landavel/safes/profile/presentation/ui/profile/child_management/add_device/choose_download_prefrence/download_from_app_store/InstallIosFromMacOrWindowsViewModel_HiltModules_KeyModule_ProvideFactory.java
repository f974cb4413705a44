/*
 * Dagger factory that returns the InstallIosFromMacOrWindowsViewModel key string, shared through
 * one lazily created instance.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallIosFromMacOrWindowsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InstallIosFromMacOrWindowsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call, and the nested holder class delays creating it
    // until this first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps the module call so that a null result raises an exception instead of entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(InstallIosFromMacOrWindowsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InstallIosFromMacOrWindowsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstallIosFromMacOrWindowsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

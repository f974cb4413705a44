/*
 * Exposes KeyModule.provide as a stateless factory held in one shared instance.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChildManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(ChildManagementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first call to create, so INSTANCE is built then and
   * reused afterwards.
   */
  private static final class InstanceHolder {
    private static final ChildManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChildManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

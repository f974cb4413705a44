/*
 * Supplies this view model's key string to Dagger; get() and static provide() forward to
 * KeyModule.provide(), failing with NullPointerException on a null result.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParentSharingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParentSharingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParentSharingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every caller shares one
   * factory.
   */
  private static final class InstanceHolder {
    private static final ParentSharingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParentSharingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

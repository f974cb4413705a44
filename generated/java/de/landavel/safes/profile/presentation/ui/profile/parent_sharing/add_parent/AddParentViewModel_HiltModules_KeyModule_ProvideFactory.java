/*
 * Hands AddParentViewModel's key string to Dagger; both get() and static provide() delegate to
 * KeyModule.provide() and throw NullPointerException if it yields null.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.add_parent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddParentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddParentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddParentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded lazily by the JVM on the first create() call, giving one shared, stateless factory
   * instance.
   */
  private static final class InstanceHolder {
    private static final AddParentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddParentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

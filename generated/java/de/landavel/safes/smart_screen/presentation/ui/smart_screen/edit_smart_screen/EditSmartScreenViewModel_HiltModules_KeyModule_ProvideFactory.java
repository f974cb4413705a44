/*
 * Exposes the KeyModule class-name string through a single stateless factory instance returned by
 * create().
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditSmartScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditSmartScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null from the @Provides method before it can reach the
    // set.
    return Preconditions.checkNotNullFromProvides(EditSmartScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The instance is built lazily on first access, and class initialization makes that thread
     * safe.
     */
    private static final EditSmartScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditSmartScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

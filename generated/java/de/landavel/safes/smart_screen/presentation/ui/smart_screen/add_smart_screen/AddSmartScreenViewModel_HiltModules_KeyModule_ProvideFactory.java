/*
 * Serves the KeyModule string through one shared, stateless factory, and get() delegates to the
 * static provide().
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddSmartScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddSmartScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the @Provides method returns null, checkNotNullFromProvides fails here instead of letting
    // null into the set.
    return Preconditions.checkNotNullFromProvides(AddSmartScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class creates the single instance on first use, and class initialization makes
     * this thread safe.
     */
    private static final AddSmartScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddSmartScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

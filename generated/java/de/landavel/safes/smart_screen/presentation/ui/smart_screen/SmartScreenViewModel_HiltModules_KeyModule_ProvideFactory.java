/*
 * Supplies the KeyModule string as a Factory<String>, sharing one stateless instance.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SmartScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(SmartScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom creates INSTANCE only when create is first called, and JVM class
   * initialisation makes this thread safe.
   */
  private static final class InstanceHolder {
    private static final SmartScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmartScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

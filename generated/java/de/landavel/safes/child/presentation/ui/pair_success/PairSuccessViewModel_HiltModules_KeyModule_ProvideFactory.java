/*
 * Hands the KeyModule string to the graph through one shared, stateless factory.
 */
package de.landavel.safes.child.presentation.ui.pair_success;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PairSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PairSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PairSuccessViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create first reads it, and class initialization makes that happen
   * once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PairSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PairSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

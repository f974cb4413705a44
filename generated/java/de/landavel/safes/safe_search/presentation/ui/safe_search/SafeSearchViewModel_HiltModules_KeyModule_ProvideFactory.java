/*
 * Exposes KeyModule's class-name key through Dagger's Factory interface. get() and the static
 * provide() both return KeyModule.provide() after a non-null check. create() always hands back one
 * shared instance.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SafeSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SafeSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SafeSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized by the JVM on the first create() call,
     * and reused by every later call.
     */
    private static final SafeSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SafeSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

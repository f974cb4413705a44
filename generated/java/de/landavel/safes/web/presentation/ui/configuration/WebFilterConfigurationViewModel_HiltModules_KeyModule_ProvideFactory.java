/*
 * Wraps KeyModule.provide as a Dagger Factory of String. create always returns one shared
 * instance. provide passes the key through checkNotNullFromProvides, so a null return fails at
 * once instead of entering the set.
 */
package de.landavel.safes.web.presentation.ui.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebFilterConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebFilterConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebFilterConfigurationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is created when the JVM first initializes this holder class, which is
   * thread-safe without explicit locking.
   */
  private static final class InstanceHolder {
    private static final WebFilterConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebFilterConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

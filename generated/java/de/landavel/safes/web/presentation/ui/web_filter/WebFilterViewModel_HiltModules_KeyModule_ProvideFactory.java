/*
 * Exposes the WebFilterViewModel key string as a Dagger Factory. get and provide both route
 * through KeyModule.provide with a null check, and create returns a single, lazily built shared
 * instance from the holder class.
 */
package de.landavel.safes.web.presentation.ui.web_filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebFilterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WebFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Registers WebFilterConfigurationViewModel with Hilt through two Dagger modules that share the
 * class's fully qualified name. BindsModule puts the view model into a ViewModel map under that
 * string key. KeyModule adds the same string to a set of strings. Renaming or moving the class
 * means changing both literals together.
 */
package de.landavel.safes.web.presentation.ui.configuration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebFilterConfigurationViewModel_HiltModules {
  private WebFilterConfigurationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.web.presentation.ui.configuration.WebFilterConfigurationViewModel")
    public abstract ViewModel binds(WebFilterConfigurationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.web.presentation.ui.configuration.WebFilterConfigurationViewModel";
    }
  }
}

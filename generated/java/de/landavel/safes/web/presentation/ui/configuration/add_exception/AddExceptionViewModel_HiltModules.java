/*
 * Registers AddExceptionViewModel with Hilt through two Dagger modules keyed by the class's fully
 * qualified name. BindsModule places the view model into a ViewModel map under that string.
 * KeyModule contributes the same string to a set of strings. Both literals have to change together
 * if the class is renamed or moved.
 */
package de.landavel.safes.web.presentation.ui.configuration.add_exception;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddExceptionViewModel_HiltModules {
  private AddExceptionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.web.presentation.ui.configuration.add_exception.AddExceptionViewModel")
    public abstract ViewModel binds(AddExceptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.web.presentation.ui.configuration.add_exception.AddExceptionViewModel";
    }
  }
}

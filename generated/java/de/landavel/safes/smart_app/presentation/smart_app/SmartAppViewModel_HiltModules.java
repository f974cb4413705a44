/*
 * Registers SmartAppViewModel with Hilt through two modules. BindsModule adds it to a String-keyed
 * ViewModel map, and KeyModule adds the same class-name string to a String set. Both strings must
 * stay identical.
 */
package de.landavel.safes.smart_app.presentation.smart_app;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SmartAppViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, so the class only groups the nested modules.
   */
  private SmartAppViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.smart_app.presentation.smart_app.SmartAppViewModel")
    public abstract ViewModel binds(SmartAppViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.smart_app.presentation.smart_app.SmartAppViewModel";
    }
  }
}

/*
 * Registers CropViewModel with Hilt. BindsModule binds it into a String-keyed map of ViewModel,
 * and KeyModule adds the same full class name to a set of keys. The two names must match.
 */
package de.landavel.safes.profile.presentation.ui.profile.edit_profile.crop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CropViewModel_HiltModules {
  private CropViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.profile.presentation.ui.profile.edit_profile.crop.CropViewModel")
    public abstract ViewModel binds(CropViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.profile.presentation.ui.profile.edit_profile.crop.CropViewModel";
    }
  }
}

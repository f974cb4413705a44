/*
 * Registers CropParentAvatarViewModel through two multibindings: BindsModule puts the view model
 * into a string-keyed map of ViewModel, and KeyModule adds the same class-name string to a set of
 * strings.
 */
package de.landavel.safes.parent.presentation.crop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CropParentAvatarViewModel_HiltModules {
  private CropParentAvatarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.parent.presentation.crop.CropParentAvatarViewModel")
    public abstract ViewModel binds(CropParentAvatarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds character for character, so renaming or
      // moving the class means updating both.
      return "de.landavel.safes.parent.presentation.crop.CropParentAvatarViewModel";
    }
  }
}

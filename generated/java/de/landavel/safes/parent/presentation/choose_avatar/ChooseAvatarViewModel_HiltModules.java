/*
 * Registers ChooseAvatarViewModel with Hilt in two parts. BindsModule puts the view model into a
 * map of ViewModel keyed by its fully qualified name, and KeyModule adds that same name to a set
 * of strings.
 */
package de.landavel.safes.parent.presentation.choose_avatar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseAvatarViewModel_HiltModules {
  private ChooseAvatarViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.parent.presentation.choose_avatar.ChooseAvatarViewModel")
    public abstract ViewModel binds(ChooseAvatarViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule.
      return "de.landavel.safes.parent.presentation.choose_avatar.ChooseAvatarViewModel";
    }
  }
}

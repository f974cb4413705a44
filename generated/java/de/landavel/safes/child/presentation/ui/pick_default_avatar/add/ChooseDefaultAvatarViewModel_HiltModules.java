/*
 * Registers ChooseDefaultAvatarViewModel through Dagger multibindings. BindsModule contributes the
 * injected view model into a String-keyed map of ViewModel. KeyModule contributes a string into a
 * set of strings.
 */
package de.landavel.safes.child.presentation.ui.pick_default_avatar.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseDefaultAvatarViewModel_HiltModules {
  private ChooseDefaultAvatarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.child.presentation.ui.pick_default_avatar.add.ChooseDefaultAvatarViewModel")
    public abstract ViewModel binds(ChooseDefaultAvatarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.child.presentation.ui.pick_default_avatar.add.ChooseDefaultAvatarViewModel";
    }
  }
}

/*
 * Registers EditChooseDefaultAvatarViewModel through Dagger multibindings. BindsModule maps a
 * String key to the injected view model inside a map of ViewModel. KeyModule places a string in a
 * set of strings.
 */
package de.landavel.safes.child.presentation.ui.pick_default_avatar.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditChooseDefaultAvatarViewModel_HiltModules {
  private EditChooseDefaultAvatarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.child.presentation.ui.pick_default_avatar.edit.EditChooseDefaultAvatarViewModel")
    public abstract ViewModel binds(EditChooseDefaultAvatarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.child.presentation.ui.pick_default_avatar.edit.EditChooseDefaultAvatarViewModel";
    }
  }
}

/*
 * Registers ParentChooseDefaultAvatarViewModel twice under one key. BindsModule places the view
 * model in a string-keyed map of ViewModel. KeyModule contributes the identical fully qualified
 * class name to a set of strings.
 */
package de.landavel.safes.parent.presentation.pick_default_avatar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParentChooseDefaultAvatarViewModel_HiltModules {
  private ParentChooseDefaultAvatarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Private constructors keep these modules from being instantiated; their only members are
     * abstract or static.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.parent.presentation.pick_default_avatar.ParentChooseDefaultAvatarViewModel")
    public abstract ViewModel binds(ParentChooseDefaultAvatarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey above, or the set entry and the map entry stop naming
      // the same class.
      return "de.landavel.safes.parent.presentation.pick_default_avatar.ParentChooseDefaultAvatarViewModel";
    }
  }
}

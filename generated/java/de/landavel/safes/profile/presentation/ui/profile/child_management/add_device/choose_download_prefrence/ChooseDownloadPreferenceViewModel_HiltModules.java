/*
 * Registers ChooseDownloadPreferenceViewModel with Hilt through two Dagger modules. BindsModule
 * puts the class into a String-keyed map of ViewModel, and KeyModule adds the same fully qualified
 * name to a set of String keys. Both strings must stay identical so the key and the map entry
 * match.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseDownloadPreferenceViewModel_HiltModules {
  private ChooseDownloadPreferenceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.ChooseDownloadPreferenceViewModel")
    public abstract ViewModel binds(ChooseDownloadPreferenceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.ChooseDownloadPreferenceViewModel";
    }
  }
}

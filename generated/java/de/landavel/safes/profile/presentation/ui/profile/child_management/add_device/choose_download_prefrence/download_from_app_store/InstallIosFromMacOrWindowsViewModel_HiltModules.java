/*
 * Registers InstallIosFromMacOrWindowsViewModel with Hilt. BindsModule binds the class into a
 * String-keyed map of ViewModel, and KeyModule contributes the same fully qualified name to a set
 * of keys. The two strings have to match exactly, or the key and the bound view model will not
 * line up.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InstallIosFromMacOrWindowsViewModel_HiltModules {
  private InstallIosFromMacOrWindowsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel under its full class name, with no method body
     * needed.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.InstallIosFromMacOrWindowsViewModel")
    public abstract ViewModel binds(InstallIosFromMacOrWindowsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the name as one element of a set of Strings rather than as a lone String binding.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.InstallIosFromMacOrWindowsViewModel";
    }
  }
}

/*
 * Registers ChildManagementViewModel in two multibindings. KeyModule adds its fully qualified
 * class name to a set of strings, and BindsModule puts the injected instance into a ViewModel map
 * under that same name. Both strings must stay identical for a lookup by name to find the
 * ViewModel.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChildManagementViewModel_HiltModules {
  private ChildManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.profile.presentation.ui.profile.child_management.ChildManagementViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.profile.presentation.ui.profile.child_management.ChildManagementViewModel")
    public abstract ViewModel binds(ChildManagementViewModel viewModel);
  }
}

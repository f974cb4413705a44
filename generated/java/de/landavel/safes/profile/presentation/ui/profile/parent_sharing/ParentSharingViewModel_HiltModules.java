/*
 * Registers ParentSharingViewModel via Dagger multibindings: one module adds it to a String-keyed
 * ViewModel map, the other adds its key to a string set.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParentSharingViewModel_HiltModules {
  private ParentSharingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name and must equal the string KeyModule.provide()
     * returns, or the advertised key finds no entry.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.profile.presentation.ui.profile.parent_sharing.ParentSharingViewModel")
    public abstract ViewModel binds(ParentSharingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.profile.presentation.ui.profile.parent_sharing.ParentSharingViewModel";
    }
  }
}

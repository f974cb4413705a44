/*
 * Registers AddParentViewModel through Dagger multibindings: BindsModule places it in a
 * String-keyed ViewModel map, and KeyModule places its key in a string set.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.add_parent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddParentViewModel_HiltModules {
  private AddParentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the fully qualified class name; it has to match KeyModule.provide() exactly so
     * the set entry points at this map entry.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.profile.presentation.ui.profile.parent_sharing.add_parent.AddParentViewModel")
    public abstract ViewModel binds(AddParentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.profile.presentation.ui.profile.parent_sharing.add_parent.AddParentViewModel";
    }
  }
}

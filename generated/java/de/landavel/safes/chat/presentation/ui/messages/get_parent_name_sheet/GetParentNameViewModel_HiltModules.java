/*
 * Registers GetParentNameViewModel with Hilt in two places. BindsModule puts the injected instance
 * into a ViewModel map keyed by its fully qualified class name. KeyModule adds that same name to a
 * set of strings.
 */
package de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetParentNameViewModel_HiltModules {
  private GetParentNameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule.provide returns character for character, or the map
     * entry and the key set fall out of step.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet.GetParentNameViewModel")
    public abstract ViewModel binds(GetParentNameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet.GetParentNameViewModel";
    }
  }
}

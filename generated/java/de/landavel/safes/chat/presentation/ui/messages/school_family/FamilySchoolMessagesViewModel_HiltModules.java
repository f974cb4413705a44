/*
 * Registers FamilySchoolMessagesViewModel with Hilt. BindsModule places the injected instance into
 * a ViewModel map keyed by its fully qualified class name, and KeyModule adds the identical name
 * to a set of keys.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FamilySchoolMessagesViewModel_HiltModules {
  private FamilySchoolMessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string in KeyModule.provide must stay equal, or the map entry and the
     * set entry describe different names.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.chat.presentation.ui.messages.school_family.FamilySchoolMessagesViewModel")
    public abstract ViewModel binds(FamilySchoolMessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.chat.presentation.ui.messages.school_family.FamilySchoolMessagesViewModel";
    }
  }
}

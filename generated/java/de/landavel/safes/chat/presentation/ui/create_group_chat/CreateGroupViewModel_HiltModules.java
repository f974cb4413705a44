/*
 * Registers CreateGroupViewModel with Hilt: BindsModule binds it into a ViewModel map keyed by its
 * class name, and KeyModule adds the same name to a string set. The private constructors stop
 * either class from being instantiated.
 */
package de.landavel.safes.chat.presentation.ui.create_group_chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateGroupViewModel_HiltModules {
  private CreateGroupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.chat.presentation.ui.create_group_chat.CreateGroupViewModel")
    public abstract ViewModel binds(CreateGroupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds.
      return "de.landavel.safes.chat.presentation.ui.create_group_chat.CreateGroupViewModel";
    }
  }
}

/*
 * Registers FamilyMessagesViewModel with Hilt: BindsModule binds it into a ViewModel map under its
 * class name, and KeyModule contributes that same name to a string set.
 */
package de.landavel.safes.chat.presentation.ui.messages.family;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FamilyMessagesViewModel_HiltModules {
  private FamilyMessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.chat.presentation.ui.messages.family.FamilyMessagesViewModel")
    public abstract ViewModel binds(FamilyMessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep equal to the StringKey on binds, because both must name the same view model.
      return "de.landavel.safes.chat.presentation.ui.messages.family.FamilyMessagesViewModel";
    }
  }
}

/*
 * Registers SchoolMessagesViewModel with Hilt. BindsModule adds the injected instance to a
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * a string set.
 */
package de.landavel.safes.chat.presentation.ui.messages.school;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SchoolMessagesViewModel_HiltModules {
  private SchoolMessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule.provide returns, or the two
     * multibindings no longer refer to the same ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.chat.presentation.ui.messages.school.SchoolMessagesViewModel")
    public abstract ViewModel binds(SchoolMessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.chat.presentation.ui.messages.school.SchoolMessagesViewModel";
    }
  }
}

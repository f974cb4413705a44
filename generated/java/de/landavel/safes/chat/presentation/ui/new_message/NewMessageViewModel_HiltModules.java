/*
 * Registers NewMessageViewModel with Hilt. BindsModule puts the injected instance into a ViewModel
 * map under its fully qualified class name, and KeyModule contributes that same name to a string
 * set.
 */
package de.landavel.safes.chat.presentation.ui.new_message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewMessageViewModel_HiltModules {
  private NewMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide returns, so that both multibindings name
     * the same ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.chat.presentation.ui.new_message.NewMessageViewModel")
    public abstract ViewModel binds(NewMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.chat.presentation.ui.new_message.NewMessageViewModel";
    }
  }
}

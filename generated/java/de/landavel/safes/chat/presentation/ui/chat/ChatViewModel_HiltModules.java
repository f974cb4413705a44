/*
 * Registers ChatViewModel with Hilt: BindsModule puts it into a ViewModel map keyed by its class
 * name, and KeyModule adds that name to a string set.
 */
package de.landavel.safes.chat.presentation.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.chat.presentation.ui.chat.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule so the set entry names the same view model.
      return "de.landavel.safes.chat.presentation.ui.chat.ChatViewModel";
    }
  }
}

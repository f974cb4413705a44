/*
 * Registers ChannelMemberViewModel with Hilt: BindsModule binds it into a ViewModel map under its
 * fully qualified class name, and KeyModule contributes that same name to a string set.
 */
package de.landavel.safes.chat.presentation.ui.chat.channel_members;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChannelMemberViewModel_HiltModules {
  private ChannelMemberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.chat.presentation.ui.chat.channel_members.ChannelMemberViewModel")
    public abstract ViewModel binds(ChannelMemberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep equal to the StringKey on binds, since both must name the same view model.
      return "de.landavel.safes.chat.presentation.ui.chat.channel_members.ChannelMemberViewModel";
    }
  }
}

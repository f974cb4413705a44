/*
 * Exposes KeyModule.provide as a Dagger factory for the ChannelMemberViewModel key string. create
 * returns one shared instance, built when InstanceHolder is first initialised.
 */
package de.landavel.safes.chat.presentation.ui.chat.channel_members;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelMemberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChannelMemberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null instead of passing it on.
    return Preconditions.checkNotNullFromProvides(ChannelMemberViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChannelMemberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelMemberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

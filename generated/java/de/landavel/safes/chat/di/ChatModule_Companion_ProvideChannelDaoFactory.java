/*
 * Supplies a ChannelDao to Dagger by taking a ChatDatabase from the held provider and handing it
 * to ChatModule.Companion.provideChannelDao. get() and the static provideChannelDao share that
 * path.
 */
package de.landavel.safes.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.chat.data.local.dao.ChannelDao;
import de.landavel.safes.chat.data.local.database.ChatDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatModule_Companion_ProvideChannelDaoFactory implements Factory<ChannelDao> {
  private final Provider<ChatDatabase> databaseProvider;

  public ChatModule_Companion_ProvideChannelDaoFactory(Provider<ChatDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChannelDao get() {
    // The database provider is asked on every call, so nothing is resolved until the DAO is
    // requested.
    return provideChannelDao(databaseProvider.get());
  }

  public static ChatModule_Companion_ProvideChannelDaoFactory create(
      Provider<ChatDatabase> databaseProvider) {
    return new ChatModule_Companion_ProvideChannelDaoFactory(databaseProvider);
  }

  public static ChannelDao provideChannelDao(ChatDatabase database) {
    // A null result from the companion method raises a NullPointerException here instead of
    // reaching consumers.
    return Preconditions.checkNotNullFromProvides(ChatModule.Companion.provideChannelDao(database));
  }
}

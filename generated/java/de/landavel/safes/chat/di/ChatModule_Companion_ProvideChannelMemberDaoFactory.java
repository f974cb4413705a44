/*
 * Supplies a ChannelMemberDao to Dagger: get() draws a ChatDatabase from the stored provider and
 * routes it through the static provideChannelMemberDao, which calls
 * ChatModule.Companion.provideChannelMemberDao.
 */
package de.landavel.safes.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.chat.data.local.dao.ChannelMemberDao;
import de.landavel.safes.chat.data.local.database.ChatDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatModule_Companion_ProvideChannelMemberDaoFactory implements Factory<ChannelMemberDao> {
  private final Provider<ChatDatabase> databaseProvider;

  public ChatModule_Companion_ProvideChannelMemberDaoFactory(
      Provider<ChatDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChannelMemberDao get() {
    return provideChannelMemberDao(databaseProvider.get());
  }

  // Only stores the provider; the database is not requested until get() runs.
  public static ChatModule_Companion_ProvideChannelMemberDaoFactory create(
      Provider<ChatDatabase> databaseProvider) {
    return new ChatModule_Companion_ProvideChannelMemberDaoFactory(databaseProvider);
  }

  public static ChannelMemberDao provideChannelMemberDao(ChatDatabase database) {
    // checkNotNullFromProvides turns a null DAO from the companion method into an immediate
    // NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(ChatModule.Companion.provideChannelMemberDao(database));
  }
}

/*
 * Supplies a ChannelPermissionDao to Dagger through ChatModule.Companion.provideChannelRuleDao:
 * get() resolves the ChatDatabase provider and delegates to the static provideChannelRuleDao,
 * which both paths use.
 */
package de.landavel.safes.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.chat.data.local.dao.ChannelPermissionDao;
import de.landavel.safes.chat.data.local.database.ChatDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatModule_Companion_ProvideChannelRuleDaoFactory implements Factory<ChannelPermissionDao> {
  // Held unresolved; each get() call asks it afresh for the database.
  private final Provider<ChatDatabase> databaseProvider;

  public ChatModule_Companion_ProvideChannelRuleDaoFactory(
      Provider<ChatDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChannelPermissionDao get() {
    return provideChannelRuleDao(databaseProvider.get());
  }

  public static ChatModule_Companion_ProvideChannelRuleDaoFactory create(
      Provider<ChatDatabase> databaseProvider) {
    return new ChatModule_Companion_ProvideChannelRuleDaoFactory(databaseProvider);
  }

  public static ChannelPermissionDao provideChannelRuleDao(ChatDatabase database) {
    // Rejects a null return from the companion method with a NullPointerException, so get() either
    // yields a DAO or throws.
    return Preconditions.checkNotNullFromProvides(ChatModule.Companion.provideChannelRuleDao(database));
  }
}

/*
 * Creates PubnubController instances for Dagger from an Android Context, a ChannelDao, a
 * MessageDao and a Preferences DataStore, each taken from its own injected Provider. create builds
 * the factory around those providers. get resolves all four on each call and hands them to
 * newInstance, which calls the PubnubController constructor in the same argument order.
 */
package de.landavel.safes.chat.data.local;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import de.landavel.safes.chat.data.local.dao.ChannelDao;
import de.landavel.safes.chat.data.local.dao.MessageDao;

import javax.inject.Provider;

public final class PubnubController_Factory implements Factory<PubnubController> {
  private final Provider<Context> contextProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PubnubController_Factory(Provider<Context> contextProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<MessageDao> messageDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PubnubController get() {
    // A new PubnubController is built on every get. Any sharing of the controller or its
    // dependencies comes from how the providers or the enclosing component are scoped.
    return newInstance(contextProvider.get(), channelDaoProvider.get(), messageDaoProvider.get(), dataStoreProvider.get());
  }

  public static PubnubController_Factory create(Provider<Context> contextProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<MessageDao> messageDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PubnubController_Factory(contextProvider, channelDaoProvider, messageDaoProvider, dataStoreProvider);
  }

  public static PubnubController newInstance(Context context, ChannelDao channelDao,
      MessageDao messageDao, DataStore<Preferences> dataStore) {
    return new PubnubController(context, channelDao, messageDao, dataStore);
  }
}

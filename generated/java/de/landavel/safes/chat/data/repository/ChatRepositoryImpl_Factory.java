/*
 * Supplies ChatRepositoryImpl through Dagger's Factory interface and holds one provider for each
 * of its eleven dependencies: the HTTP client, the credential and parent repositories, the PubNub
 * controller, a preferences DataStore, the socket event manager, four DAOs and WorkManager.
 * Nothing is resolved when the factory is built. get pulls every dependency and constructs the
 * repository. create is the static entry point for building the factory, and newInstance performs
 * the bare constructor call.
 */
package de.landavel.safes.chat.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.work.WorkManager;

import dagger.internal.Factory;

import de.landavel.safes.chat.data.local.PubnubController;
import de.landavel.safes.chat.data.local.dao.ChannelDao;
import de.landavel.safes.chat.data.local.dao.ChannelMemberDao;
import de.landavel.safes.chat.data.local.dao.ChannelPermissionDao;
import de.landavel.safes.chat.data.local.dao.MessageDao;
import de.landavel.safes.credential.domain.repository.CredentialRepository;
import de.landavel.safes.network.data.socket.SocketEventManager;
import de.landavel.safes.parent.domain.repository.ParentRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

/**
 * The class keeps no cached repository, so reuse of a single instance has to come from a wrapper
 * around this factory.
 */
public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<PubnubController> pubnubControllerProvider;

  private final Provider<ParentRepository> parentRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<SocketEventManager> socketEventManagerProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ChannelMemberDao> channelMemberDaoProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ChannelPermissionDao> channelPermissionDaoProvider;

  /**
   * The constructor only stores the providers and queries none of them, so building the factory
   * creates none of the dependencies.
   */
  public ChatRepositoryImpl_Factory(Provider<HttpClient> clientProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<PubnubController> pubnubControllerProvider,
      Provider<ParentRepository> parentRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<MessageDao> messageDaoProvider,
      Provider<ChannelMemberDao> channelMemberDaoProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ChannelPermissionDao> channelPermissionDaoProvider) {
    this.clientProvider = clientProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.pubnubControllerProvider = pubnubControllerProvider;
    this.parentRepositoryProvider = parentRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.socketEventManagerProvider = socketEventManagerProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.channelMemberDaoProvider = channelMemberDaoProvider;
    this.workManagerProvider = workManagerProvider;
    this.channelPermissionDaoProvider = channelPermissionDaoProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Each call queries all eleven providers again and returns a new ChatRepositoryImpl; whether
    // the dependencies themselves are shared depends on what those providers return. Arguments are
    // evaluated left to right, so the client is obtained first and the ChannelPermissionDao last.
    // A provider that throws stops the later ones from being queried, and no repository is built.
    return newInstance(clientProvider.get(), credentialRepositoryProvider.get(), pubnubControllerProvider.get(), parentRepositoryProvider.get(), dataStoreProvider.get(), socketEventManagerProvider.get(), channelDaoProvider.get(), messageDaoProvider.get(), channelMemberDaoProvider.get(), workManagerProvider.get(), channelPermissionDaoProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(Provider<HttpClient> clientProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<PubnubController> pubnubControllerProvider,
      Provider<ParentRepository> parentRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<MessageDao> messageDaoProvider,
      Provider<ChannelMemberDao> channelMemberDaoProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ChannelPermissionDao> channelPermissionDaoProvider) {
    // The parameters follow the constructor's order, and the eleven provider types are all
    // distinct, so swapping two arguments fails to compile instead of silently miswiring.
    return new ChatRepositoryImpl_Factory(clientProvider, credentialRepositoryProvider, pubnubControllerProvider, parentRepositoryProvider, dataStoreProvider, socketEventManagerProvider, channelDaoProvider, messageDaoProvider, channelMemberDaoProvider, workManagerProvider, channelPermissionDaoProvider);
  }

  public static ChatRepositoryImpl newInstance(HttpClient client,
      CredentialRepository credentialRepository, PubnubController pubnubController,
      ParentRepository parentRepository, DataStore<Preferences> dataStore,
      SocketEventManager socketEventManager, ChannelDao channelDao, MessageDao messageDao,
      ChannelMemberDao channelMemberDao, WorkManager workManager,
      ChannelPermissionDao channelPermissionDao) {
    // Values are handed over by position in the order the ChatRepositoryImpl constructor declares
    // its parameters, and callers of this method bypass every provider.
    return new ChatRepositoryImpl(client, credentialRepository, pubnubController, parentRepository, dataStore, socketEventManager, channelDao, messageDao, channelMemberDao, workManager, channelPermissionDao);
  }
}

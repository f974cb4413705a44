/*
 * Creates SetChannelLastSeenWorker instances by combining the Context and WorkerParameters passed
 * on each call with an HttpClient and a ChannelDao drawn from held providers. The injected values
 * are fetched inside get, so each worker receives whatever the providers return at that moment.
 * newInstance is the direct constructor path when all four values are already at hand.
 */
package de.landavel.safes.chat.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.chat.data.local.dao.ChannelDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SetChannelLastSeenWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  public SetChannelLastSeenWorker_Factory(Provider<HttpClient> clientProvider,
      Provider<ChannelDao> channelDaoProvider) {
    this.clientProvider = clientProvider;
    this.channelDaoProvider = channelDaoProvider;
  }

  public SetChannelLastSeenWorker get(Context context, WorkerParameters workerParams) {
    // Java evaluates arguments left to right, so the HttpClient provider is queried before the
    // ChannelDao provider.
    return newInstance(context, workerParams, clientProvider.get(), channelDaoProvider.get());
  }

  public static SetChannelLastSeenWorker_Factory create(Provider<HttpClient> clientProvider,
      Provider<ChannelDao> channelDaoProvider) {
    return new SetChannelLastSeenWorker_Factory(clientProvider, channelDaoProvider);
  }

  public static SetChannelLastSeenWorker newInstance(Context context, WorkerParameters workerParams,
      HttpClient client, ChannelDao channelDao) {
    return new SetChannelLastSeenWorker(context, workerParams, client, channelDao);
  }
}

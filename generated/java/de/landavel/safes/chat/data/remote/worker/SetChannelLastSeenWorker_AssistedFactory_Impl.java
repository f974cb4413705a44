/*
 * Implements the SetChannelLastSeenWorker assisted factory by handing the runtime Context and
 * WorkerParameters to SetChannelLastSeenWorker_Factory, which supplies the HttpClient and
 * ChannelDao. Both static methods wrap one new instance in an InstanceFactory, so a provider built
 * from either returns that same instance on every get.
 */
package de.landavel.safes.chat.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SetChannelLastSeenWorker_AssistedFactory_Impl implements SetChannelLastSeenWorker_AssistedFactory {
  private final SetChannelLastSeenWorker_Factory delegateFactory;

  /**
   * The constructor is package-private, so code outside this package obtains instances only
   * through the two static methods.
   */
  SetChannelLastSeenWorker_AssistedFactory_Impl(SetChannelLastSeenWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SetChannelLastSeenWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SetChannelLastSeenWorker_AssistedFactory> create(
      SetChannelLastSeenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SetChannelLastSeenWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SetChannelLastSeenWorker_AssistedFactory> createFactoryProvider(
      SetChannelLastSeenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SetChannelLastSeenWorker_AssistedFactory_Impl(delegateFactory));
  }
}

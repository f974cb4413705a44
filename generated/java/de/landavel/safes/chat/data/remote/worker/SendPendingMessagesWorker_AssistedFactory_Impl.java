/*
 * Implements the SendPendingMessagesWorker assisted factory by passing the runtime Context and
 * WorkerParameters to SendPendingMessagesWorker_Factory, which adds the injected ChatRepository
 * and constructs the worker. Both static methods wrap one new instance in an InstanceFactory, so a
 * provider built from either returns that same instance on every get.
 */
package de.landavel.safes.chat.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SendPendingMessagesWorker_AssistedFactory_Impl implements SendPendingMessagesWorker_AssistedFactory {
  private final SendPendingMessagesWorker_Factory delegateFactory;

  SendPendingMessagesWorker_AssistedFactory_Impl(SendPendingMessagesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendPendingMessagesWorker create(Context context, WorkerParameters workerParameters) {
    // Each call yields a new worker, and the delegate fetches the ChatRepository from its provider
    // at this moment.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SendPendingMessagesWorker_AssistedFactory> create(SendPendingMessagesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendPendingMessagesWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SendPendingMessagesWorker_AssistedFactory> createFactoryProvider(SendPendingMessagesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendPendingMessagesWorker_AssistedFactory_Impl(delegateFactory));
  }
}

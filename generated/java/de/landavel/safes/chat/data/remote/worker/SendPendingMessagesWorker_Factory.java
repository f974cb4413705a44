/*
 * Builds SendPendingMessagesWorker instances by pairing the Context and WorkerParameters passed on
 * each call with a ChatRepository taken from the held provider. get resolves the repository on
 * each call rather than when the factory is built, and newInstance does the plain constructor call
 * for callers that already have all three values.
 */
package de.landavel.safes.chat.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.chat.domain.repository.ChatRepository;

import javax.inject.Provider;

public final class SendPendingMessagesWorker_Factory {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public SendPendingMessagesWorker_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public SendPendingMessagesWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, chatRepositoryProvider.get());
  }

  public static SendPendingMessagesWorker_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new SendPendingMessagesWorker_Factory(chatRepositoryProvider);
  }

  public static SendPendingMessagesWorker newInstance(Context context,
      WorkerParameters workerParams, ChatRepository chatRepository) {
    return new SendPendingMessagesWorker(context, workerParams, chatRepository);
  }
}

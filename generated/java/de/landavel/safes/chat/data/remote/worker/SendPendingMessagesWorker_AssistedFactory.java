/*
 * Assisted-injection factory contract that lets WorkManager build SendPendingMessagesWorker
 * through the shared WorkerAssistedFactory create signature.
 */
package de.landavel.safes.chat.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendPendingMessagesWorker_AssistedFactory extends WorkerAssistedFactory<SendPendingMessagesWorker> {
}

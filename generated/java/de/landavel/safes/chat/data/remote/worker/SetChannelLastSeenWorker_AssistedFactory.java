/*
 * Assisted-injection factory contract that lets WorkManager build SetChannelLastSeenWorker through
 * the common WorkerAssistedFactory signature.
 */
package de.landavel.safes.chat.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SetChannelLastSeenWorker_AssistedFactory extends WorkerAssistedFactory<SetChannelLastSeenWorker> {
}

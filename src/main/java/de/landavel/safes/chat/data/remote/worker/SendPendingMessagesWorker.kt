/*
 * Runs a background job that asks the chat repository to send its pending messages, and only once
 * the device has a network connection. Callers go through startWorker, which enqueues one shared
 * request under a fixed unique name with the KEEP policy. While a run is queued or in progress,
 * further calls are therefore ignored rather than stacking duplicate sends.
 */
package de.landavel.safes.chat.data.remote.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.chat.domain.repository.ChatRepository

@HiltWorker
class SendPendingMessagesWorker @AssistedInject constructor (
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val chatRepository: ChatRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // A failed send asks WorkManager to retry later.
        return runCatching {
            chatRepository.sendPendingMessages()
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.retry() }
        )
    }

    companion object {
        private const val WorkerName = "SendPendingMessagesWorker"
        /**
         * Requiring a connected network means WorkManager holds the job until connectivity exists,
         * so doWork is not started offline.
         */
        private val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * Built once when the companion object initializes and handed to every enqueue call, since
         * the request carries no per-call input.
         */
        private val workRequest = OneTimeWorkRequestBuilder<SendPendingMessagesWorker>()
            .setConstraints(constraint)
            .build()

        fun startWorker(workManager: WorkManager) {
            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.KEEP, workRequest)
        }
    }
}

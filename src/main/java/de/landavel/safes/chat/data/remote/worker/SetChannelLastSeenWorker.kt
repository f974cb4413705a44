/*
 * Records on the server the moment the user last saw one channel, as a PubNub time token, then
 * stores the same token locally as that channel's lastSeen. startWorker passes the channel id in
 * as input data. It enqueues the work under a per-channel unique name with the REPLACE policy, so
 * a newer request for a channel supersedes its pending one while other channels run independently.
 */
package de.landavel.safes.chat.data.remote.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.chat.data.local.dao.ChannelDao
import de.landavel.safes.chat.data.local.model.ChannelExtraEntity
import de.landavel.safes.chat.data.remote.model.SetChannelLastSeenResponse
import de.landavel.safes.chat.data.repository.mapper.toSetChannelLastSeenRequest
import de.landavel.safes.chat.data.util.PubnubTimeUtil
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

@HiltWorker
class SetChannelLastSeenWorker @AssistedInject constructor (
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val client: HttpClient,
    private val channelDao: ChannelDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // With no channel id there is nothing to mark, and returning success rather than failure
        // or retry ends the work without WorkManager rescheduling it.
        val channelId = inputData.getString(ChannelIdKey) ?: return Result.success()

        // The token is read once and used for both the request body and the local entity, so the
        // server and the database hold the identical value.
        val timeToken = PubnubTimeUtil.currentTimeToken()

        val result: SetChannelLastSeenResponse = client.post {
            url {
                path("parent/messaging/channel/time_token")
                contentType(ContentType.Application.Json)
                setBody(channelId.toSetChannelLastSeenRequest(timeToken))
            }
        }.body<SetChannelLastSeenResponse>()

        val entity = ChannelExtraEntity(
            channelId = channelId,
            lastSeen = timeToken
        )

        // Reached only after the POST has returned and its body has been parsed, because any
        // exception thrown above leaves doWork before this line.
        channelDao.upsertChannelExtra(entity)

        return Result.success()
    }

    companion object {
        private const val WorkerName = "SetChannelLastSeenWorker"
        private const val ChannelIdKey = "channel_id_key"
        private val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * Kept as a builder rather than a built request, so each startWorker call can attach its
         * own channel id before building.
         */
        private val workRequest = OneTimeWorkRequestBuilder<SetChannelLastSeenWorker>()
            .setConstraints(constraint)

        fun startWorker(
            workManager: WorkManager,
            channelId: String,

            ) {
            val data = Data.Builder()
                .putString(ChannelIdKey, channelId)
                .build()

            // For example, channel "abc" gives the unique name SetChannelLastSeenWorker_abc, and a
            // second call for "abc" while the first is still pending cancels and replaces it.
            workManager.enqueueUniqueWork(
                "${WorkerName}_$channelId",
                ExistingWorkPolicy.REPLACE,
                workRequest.setInputData(data).build()
            )
        }
    }
}

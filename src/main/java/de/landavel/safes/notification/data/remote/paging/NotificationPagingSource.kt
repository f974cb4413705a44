/*
 * Loads one page of parent notifications from the server for paging. Each loadData call first
 * reads the cached type and device filters, then turns the active entries into comma-joined query
 * parameters. It adds the read state, date range, page number and a fixed limit, and returns the
 * docs list of the parsed response.
 */
package de.landavel.safes.notification.data.remote.paging

import de.landavel.safes.base.data.util.BasePagingSource
import de.landavel.safes.notification.data.local.dao.NotificationDeviceFilterCacheDao
import de.landavel.safes.notification.data.local.dao.NotificationTypeFilterCacheDao
import de.landavel.safes.notification.data.remote.model.NotificationRequest
import de.landavel.safes.notification.data.remote.model.NotificationResponse
import de.landavel.safes.notification.data.remote.model.ParentNotificationResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class NotificationPagingSource(
    private val client: HttpClient,
    private val request: NotificationRequest,
    private val typeDao: NotificationTypeFilterCacheDao,
    private val deviceDao: NotificationDeviceFilterCacheDao
) : BasePagingSource<NotificationResponse>() {

    override suspend fun loadData(page: Int): List<NotificationResponse> {
        // firstOrNull takes only the first emitted count; if the flow emits nothing, this falls
        // back to false, so no type filter is applied.
        val typeHasFilter = typeDao.unselectedTypesCount().map { it > 0 }.firstOrNull()
            ?: false
        val deviceHasFilter = deviceDao.unselectedDevicesCount().map { it > 0 }.firstOrNull()
            ?: false

        // Active entries are the selected ones; when every entry is active, the unselected count
        // is zero and no type parameter is sent.
        val selectedTypes = typeDao.getAll().filter { it.isActive }.map { it.notificationType }
        val selectedDevices = deviceDao.getAll().filter { it.isActive }.map { it.childId }

        val response = client.get {
            url {
                path("parent/notification/list")
                contentType(ContentType.Application.Json)
                // Only filter when some entries are deselected and at least one is still active
                if (selectedTypes.isNotEmpty() && typeHasFilter) {
                    // Two active types A and B are sent as type=A,B.
                    parameter("type", selectedTypes.joinToString(","))
                }
                if (selectedDevices.isNotEmpty() && deviceHasFilter) {
                    parameter("children", selectedDevices.joinToString(","))
                }
                parameter("is_read", request.isRead)
                parameter("from", request.from)
                parameter("to", request.to)
                parameter("page", page)
                // This limit of 10 matches pageSize below, so the two values must change together.
                parameter("limit", 10)
            }
        }

        val parentResponse = response.body<ParentNotificationResponse>()
        // Only the docs list is returned; other fields of the parent response are dropped.
        return parentResponse.docs
    }

    override fun pageSize(): Int = 10
}

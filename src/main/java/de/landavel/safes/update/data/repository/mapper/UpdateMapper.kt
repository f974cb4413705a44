/*
 * Maps between the remote and domain update models: a response's forceUpdate flag becomes an
 * UpdateStatus, and a param's versionName becomes a request.
 */
package de.landavel.safes.update.data.repository.mapper

import de.landavel.safes.update.data.remote.model.UpdateStatusRequest
import de.landavel.safes.update.data.remote.model.UpdateStatusResponse
import de.landavel.safes.update.domain.model.UpdateStatus
import de.landavel.safes.update.domain.model.UpdateStatusParam

internal fun UpdateStatusResponse.toUpdateStatus() = UpdateStatus(forceUpdate)

internal fun UpdateStatusParam.toUpdateStatusRequest() = UpdateStatusRequest(versionName)

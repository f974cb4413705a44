/*
 * Builds the device delete request from the child and device ids, and keeps only the message from
 * the server's delete response.
 */
package de.landavel.safes.child.data.repository.mapper

import de.landavel.safes.child.data.remote.model.DeleteDeviceRequest
import de.landavel.safes.child.data.remote.model.DeleteDeviceResponse
import de.landavel.safes.child.domain.model.DeleteDevice
import de.landavel.safes.child.domain.model.DeleteDeviceParam

fun DeleteDeviceResponse.toDeleteDevice() = DeleteDevice(message)

fun DeleteDeviceParam.toDeleteDeviceRequest() = DeleteDeviceRequest(childId, deviceId)

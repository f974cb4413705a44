/*
 * Builds the version-check URL for the parent Android app, putting the request's version name in
 * the query and passing it through ServerUrls.host.
 */
package de.landavel.safes.update.data.remote

import de.landavel.safes.network.util.ServerUrls
import de.landavel.safes.update.data.remote.model.UpdateStatusRequest

object UpdateApi {
    fun GetUpdate(request: UpdateStatusRequest) = ServerUrls.host("https://api.parentcontrol.example/api/v1/versionman/chk?appType=parent&platform=android&version=${request.versionName}")
}

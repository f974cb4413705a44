/*
 * Builds relative endpoint paths, with no leading slash, for parent-side calls about one child
 * device. Every function puts the deviceId of the given DefaultChildRequest after
 * "parent/children/devices/" and adds a fixed "amt/..." suffix. Some functions also append the
 * page, limit, phone number or word segments. Nothing is sent from here; callers join the result
 * to a base URL and pick the HTTP method themselves.
 */
package de.landavel.safes.amt.data.remote

import de.landavel.safes.amt.data.remote.model.DeleteExceptionRequest
import de.landavel.safes.amt.data.remote.model.call.CallLogRequest
import de.landavel.safes.child.data.remote.model.DefaultChildRequest

object AmtApi {
    /**
     * For deviceId 42, page 1 and limit 20, this returns
     * "parent/children/devices/42/amt/getMediaReport/1/20".
     */
    fun GetYoutubeReport(defaultChildRequest: DefaultChildRequest, page: Int, limit: Int) =
        "parent/children/devices/${defaultChildRequest.deviceId}/amt/getMediaReport/$page/$limit"

    /**
     * Returns exactly the same path as GetYoutubeReport for the same arguments.
     */
    fun GetCallReport(defaultChildRequest: DefaultChildRequest, page: Int, limit: Int) =
        "parent/children/devices/${defaultChildRequest.deviceId}/amt/getMediaReport/$page/$limit"

    /**
     * Also identical to GetYoutubeReport's path.
     */
    fun GetSmsReport(defaultChildRequest: DefaultChildRequest, page: Int, limit: Int) =
        "parent/children/devices/${defaultChildRequest.deviceId}/amt/getMediaReport/$page/$limit"

    fun GetContacts(defaultChildRequest: DefaultChildRequest) =
        "parent/children/devices/${defaultChildRequest.deviceId}/amt/getContacts"

    /**
     * Gives the same path as GetContacts.
     */
    fun GetBlockedContacts(defaultChildRequest: DefaultChildRequest) =
        "parent/children/devices/${defaultChildRequest.deviceId}/amt/getContacts"

    fun BlockContact(defaultChildRequest: DefaultChildRequest) =
        "parent/children/devices/${defaultChildRequest.deviceId}/amt/blockContact"

    fun UnblockContact(defaultChildRequest: DefaultChildRequest) =
        "parent/children/devices/${defaultChildRequest.deviceId}/amt/unblockContact"

    /**
     * The mobile value goes before paging. For mobile 555 with page 2 and limit 10, the suffix is
     * "getCallReports/555/2/10".
     */
    fun GetCallLog(defaultChildRequest: DefaultChildRequest, request: CallLogRequest, page: Int, limit: Int) =
        "parent/children/devices/${defaultChildRequest.deviceId}/amt/getCallReports/${request.mobile}/$page/$limit"

    fun ToggleAmtBlockStatus(request: DefaultChildRequest) =
        "parent/children/devices/${request.deviceId}/amt/activeAmt"

    fun GetAmtBlockStatus(request: DefaultChildRequest) =
        "parent/children/devices/${request.deviceId}/amt/getRules/android"

    /**
     * Shares the "getRules/android" path with GetAmtBlockStatus and GetAmtRule.
     */
    fun GetControlledApps(request: DefaultChildRequest) =
        "parent/children/devices/${request.deviceId}/amt/getRules/android"

    fun GetAmtRule(request: DefaultChildRequest) =
        "parent/children/devices/${request.deviceId}/amt/getRules/android"

    fun ToggleExceptionBlockState(request: DefaultChildRequest) =
        "parent/children/devices/${request.deviceId}/amt/changeExceptionState"

    fun ToggleCategoryBlockState(request: DefaultChildRequest) =
        "parent/children/devices/${request.deviceId}/amt/changeCategoryState"

    fun AddException(request: DefaultChildRequest) =
        "parent/children/devices/${request.deviceId}/amt/addExceptions"

    /**
     * The exception's word becomes the last path segment, so it is inserted exactly as given.
     */
    fun DeleteException(defaultChildRequest: DefaultChildRequest, request: DeleteExceptionRequest) =
        "parent/children/devices/${defaultChildRequest.deviceId}/amt/deleteException/${request.word}"
}

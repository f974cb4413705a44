/*
 * Builds relative endpoint paths for a child device's safe-search rules, exceptions and reports by
 * inserting the request's childId and deviceId into fixed path templates.
 */
package de.landavel.safes.safe_search.data.remote

import de.landavel.safes.child.data.remote.model.DefaultChildRequest

object SafeSearchApi {

    fun GetSearchRule(
        request: DefaultChildRequest
    ): String {
        return "parent/children/devices/${request.childId}/rules/web-rules/safe-search/${request.deviceId}"
    }

    fun UpdateSearchRule(
        request: DefaultChildRequest
    ): String {
        return "parent/children/devices/${request.childId}/rules/web-rules/safe-search/${request.deviceId}/category_rules"
    }

    /**
     * This method, AddSearchException and DeleteSearchException all return the same exceptions
     * path, so the three cannot be told apart by path alone.
     */
    fun UpdateException(
        request: DefaultChildRequest
    ): String {
        return "parent/children/devices/${request.childId}/rules/web-rules/safe-search/${request.deviceId}/exceptions"
    }

    fun AddSearchException(
        request: DefaultChildRequest
    ): String {
        return "parent/children/devices/${request.childId}/rules/web-rules/safe-search/${request.deviceId}/exceptions"
    }

    fun DeleteSearchException(
        request: DefaultChildRequest
    ): String {
        return "parent/children/devices/${request.childId}/rules/web-rules/safe-search/${request.deviceId}/exceptions"
    }

    fun GetLastWeekSearchReportSummery(
        defaultChildRequest: DefaultChildRequest,
        start: String,
        end: String
    ): String {
        // start and end are inserted as given, with no encoding, so they must already be valid
        // path segments.
        return "parent/children/devices/${defaultChildRequest.childId}/reports/list/${defaultChildRequest.deviceId}/SEARCH/${start}/${end}"
    }

    fun GetSearchReport(
        defaultChildRequest: DefaultChildRequest,
        page: Int,
        limit: Int
    ): String {
        // Here childId follows children/ and deviceId follows devices/; for example, childId 5,
        // deviceId 9, page 1 and limit 20 give
        // parent/children/5/devices/9/activity-reports/web-usage/safe-search/1/20.
        return "parent/children/${defaultChildRequest.childId}/devices/${defaultChildRequest.deviceId}/activity-reports/web-usage/safe-search/${page}/${limit}"
    }
}

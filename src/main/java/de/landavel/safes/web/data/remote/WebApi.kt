/*
 * Builds relative endpoint paths for web-filter rules, domain exceptions and web activity reports.
 * Each function only concatenates strings: childId and deviceId come from the DefaultChildRequest,
 * and any date or paging arguments are inserted verbatim without encoding.
 */
package de.landavel.safes.web.data.remote

import de.landavel.safes.child.data.remote.model.DefaultChildRequest
import de.landavel.safes.web.domain.model.WebActivityType

object WebApi {

    /**
     * For childId 5 and deviceId 9 this yields
     * parent/children/devices/5/rules/web-rules/web-content/9; the next three paths extend this
     * base.
     */
    fun GetWebRule(request: DefaultChildRequest) = "parent/children/devices/" +
            "${request.childId}/rules/web-rules/web-content/${request.deviceId}"

    fun UpdateWebRule(request: DefaultChildRequest) = "parent/children/devices/" +
            "${request.childId}/rules/web-rules/web-content/${request.deviceId}/category_rules"

    /**
     * UpdateDomainException, AddDomainException and deleteDomainException all return the same
     * exceptions path.
     */
    fun UpdateDomainException(request: DefaultChildRequest) = "parent/children/devices/" +
            "${request.childId}/rules/web-rules/web-content/${request.deviceId}/exceptions"

    fun AddDomainException(request: DefaultChildRequest) =
        "parent/children/devices/${request.childId}/rules/web-rules/web-content/${request.deviceId}/exceptions"

    fun deleteDomainException(request: DefaultChildRequest) =
        "parent/children/devices/${request.childId}/rules/web-rules/web-content/${request.deviceId}/exceptions"

    /**
     * type.title becomes the path segment between web-usage and the device id.
     */
    fun GetWebActivityReport(
        request: DefaultChildRequest, start: String, end: String, type: WebActivityType
    ) = "parent/children/devices/${request.childId}/activity-reports/web-usage/${type.title}/" +
            "${request.deviceId}/$start/$end"

    fun GetWebReportCount(
        request: DefaultChildRequest, start: String, end: String
    ) = "parent/children/devices/${request.childId}/activity-reports/count/" +
            "${request.deviceId}/$start/$end"

    fun GetLastWeekWebReportSummery(
        defaultChildRequest: DefaultChildRequest, start: String, end: String
    ) = "parent/children/devices/" + "${defaultChildRequest.childId}/reports/list/" +
            "${defaultChildRequest.deviceId}/WEB" + "/" + start + "/" + end

    /**
     * Here the child id comes before devices, and page and limit end the path.
     */
    fun GetWebReport(
        defaultChildRequest: DefaultChildRequest,
        page: Int,
        limit: Int
    ) = "parent/children/${defaultChildRequest.childId}/devices/" +
            "${defaultChildRequest.deviceId}/activity-reports/web-usage/web-filter/$page/$limit"

}

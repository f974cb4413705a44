/*
 * Builds relative smart-screen endpoint paths for one child's device as plain strings. No HTTP
 * call is made here. Each path starts with
 * parent/children/{childId}/devices/{deviceId}/smart-screen, with both ids read from a
 * DefaultChildRequest, and then adds an operation-specific suffix. The object holds no state, so
 * its functions can be called in any order. Ids and dates are inserted exactly as given, with no
 * encoding.
 */
package de.landavel.safes.smart_screen.data.remote

import de.landavel.safes.child.data.remote.model.DefaultChildRequest
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.DeleteSmartScreenRuleRequest

object SmartScreenApi {
    /**
     * Example: childId c1, deviceId d1, start s and end e give
     * parent/children/c1/devices/d1/smart-screen/average/s/e, the same string
     * GetWeekAppUsageReport builds.
     */
    fun GetUsageReport(defaultChildRequest: DefaultChildRequest,start:String,end:String) = "parent/" +
            "children/${defaultChildRequest.childId}/devices/" +
            "${defaultChildRequest.deviceId}/smart-screen/average/${start}/${end}"

    /**
     * For a given id this returns the same string as DeleteSmartScreenRule and
     * UpdateSmartScreenRule, so the path alone does not tell these operations apart.
     */
    fun GetSmartScreen(defaultChildRequest: DefaultChildRequest,smartScreenId:String) = "parent/" +
            "children/${defaultChildRequest.childId}/devices/" +
            "${defaultChildRequest.deviceId}/smart-screen/${smartScreenId}"

    fun GetSmartScreens(defaultChildRequest: DefaultChildRequest) = "parent/" +
            "children/${defaultChildRequest.childId}/devices/" +
            "${defaultChildRequest.deviceId}/smart-screen/list"

    /**
     * Only smartScreenId is read from the request object.
     */
    fun DeleteSmartScreenRule(defaultChildRequest: DefaultChildRequest,request: DeleteSmartScreenRuleRequest) = "parent/" +
            "children/${defaultChildRequest.childId}/devices/" +
            "${defaultChildRequest.deviceId}/smart-screen/${request.smartScreenId}"

    fun UpdateSmartScreenRule(defaultChildRequest: DefaultChildRequest,smartScreenId:String)="parent/" +
            "children/${defaultChildRequest.childId}/devices/" +
            "${defaultChildRequest.deviceId}/smart-screen/${smartScreenId}"

    /**
     * Gives the same path as ToggleInstantBlockStatus, which takes the same two arguments in
     * reverse order.
     */
    fun ToggleSmartScreenRuleStatus(defaultChildRequest: DefaultChildRequest,smartScreenId:String)="parent/" +
            "children/${defaultChildRequest.childId}/devices/" +
            "${defaultChildRequest.deviceId}/smart-screen/status/${smartScreenId}"

    /**
     * This is the bare collection path, with no id or further segment after smart-screen.
     */
    fun CreateSmartScreenRule(defaultChildRequest: DefaultChildRequest) = "parent/" +
            "children/${defaultChildRequest.childId}/devices/" +
            "${defaultChildRequest.deviceId}/smart-screen"


    fun ToggleInstantBlockStatus(smartScreenId:String,defaultChildRequest: DefaultChildRequest): String  {
        return "parent/" +
                "children/${defaultChildRequest.childId}/devices/" +
                "${defaultChildRequest.deviceId}/smart-screen/status/${smartScreenId}"
    }

    /**
     * Ends in the fixed segment instant-block instead of a rule id.
     */
    fun GetInstantBlockConfig(defaultChildRequest: DefaultChildRequest): String {
        return "parent/" +
                "children/${defaultChildRequest.childId}/devices/" +
                "${defaultChildRequest.deviceId}/smart-screen/instant-block"
    }

    /**
     * The start and end values go into the path unchanged; no date formatting happens here.
     */
    fun GetWeekMostUsedAppsReport(defaultChildRequest: DefaultChildRequest,start:String,end:String) = "parent/" +
            "children/${defaultChildRequest.childId}/devices/" +
            "${defaultChildRequest.deviceId}/smart-screen/app-details/${start}/${end}"



    /**
     * Builds exactly the same average path as GetUsageReport for the same arguments.
     */
    fun GetWeekAppUsageReport(defaultChildRequest: DefaultChildRequest,start:String,end:String) = "parent/" +
            "children/${defaultChildRequest.childId}/devices/" +
            "${defaultChildRequest.deviceId}/smart-screen/average/${start}/${end}"

}

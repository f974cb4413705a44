/*
 * Builds relative smart-app and app-rule endpoint paths, each starting with the child and device
 * ids of a DefaultChildRequest.
 */
package de.landavel.safes.smart_app.data.remote

import de.landavel.safes.child.data.remote.model.DefaultChildRequest

// Pfad: data/remote/SmartAppApi.kt
object SmartAppApi {

    /**
     * Path listing the smart-app rules of one child device.
     */
    fun getAllSmartApps(defaultChildRequest: DefaultChildRequest): String {
        return "parent/children/${defaultChildRequest.childId}/devices/${defaultChildRequest.deviceId}/smart-app-rule/list"
    }

    /**
     * Has the same path shape as AddBlackWhiteRule; only the last segment, here appId, differs.
     */
    fun RemoveBlackWhiteRule(defaultChildRequest: DefaultChildRequest, appId: String): String{
        return "parent/children/${defaultChildRequest.childId}/devices/${defaultChildRequest.deviceId}/app-rules/$appId"
    }

    /**
     * ruleType goes in unchanged as the final segment.
     */
    fun AddBlackWhiteRule(defaultChildRequest: DefaultChildRequest, ruleType: String): String{
        return "parent/children/${defaultChildRequest.childId}/devices/${defaultChildRequest.deviceId}/app-rules/$ruleType"
    }

    /**
     * Returns the same string as UpdateSmartApp for equal arguments.
     */
    fun RemoveAppRule(defaultChildRequest: DefaultChildRequest, ruleId: String): String{
        return "parent/children/${defaultChildRequest.childId}/devices/${defaultChildRequest.deviceId}/smart-app-rule/$ruleId"
    }

    /**
     * Collection path with no trailing rule id.
     */
    fun CreateSmartApp(defaultChildRequest: DefaultChildRequest): String{
        return "parent/children/${defaultChildRequest.childId}/devices/${defaultChildRequest.deviceId}/smart-app-rule"
    }

    fun UpdateSmartApp(defaultChildRequest: DefaultChildRequest, ruleId: String): String{
        return "parent/children/${defaultChildRequest.childId}/devices/${defaultChildRequest.deviceId}/smart-app-rule/$ruleId"
    }
}

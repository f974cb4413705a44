/*
 * Defines the fixed set of feature keys for toFeatureAccess, where each object's string is
 * compared with stored feature entity names. SmartApp and AMT carry strings that differ from their
 * object names.
 */
package de.landavel.safes.access.domain.model

sealed class AccessType(val name: String) {
    object Location : AccessType("location")
    object SafeSearch : AccessType("safe_search")
    object WebFilter : AccessType("web_filter")
    object ActivityReport : AccessType("activity_report")
    object SmartApp : AccessType("smart_app_rule")
    object SmartScreen : AccessType("smart_screen")
    object AMT : AccessType("app_monitoring_tool")
    object ParentSharing : AccessType("parent_sharing")
    object FamilyFence : AccessType("family_fence")
    object Messaging : AccessType("messaging")
}

/*
 * Holds the event-name strings sent to WebEngage, one compile-time constant per tracked user
 * action. The Kotlin names and the string values differ (for example, Onboarding is sent as
 * app_open_tutorial), so dashboards show only the string values. The typed methods in
 * WebEngageAnalyticsImpl pick their constants from here, and any other constant can be sent
 * through logEvent. Changing a value changes the recorded event name.
 */
package de.landavel.safes.analytics.webengage

object WebEngageAnalyticsEvents {
    /**
     * Sent by onboarding(step) with a step attribute.
     */
    const val Onboarding = "app_open_tutorial"

    const val AppOpen = "app_open"
    const val SetPinCode = "set_pincode"

    const val SignUp = "signup"
    const val SignIn = "signin"

    const val ChildAdded = "child_added"
    const val AddNewChild = "add_new_child"
    const val TryChildPairing = "child_retry_pairing"

    const val SmartApp = "smart_ar_select"
    const val SmartAppOnBoarding = "smart_ar_tutorial"
    /**
     * SmartAppAllowed, SmartAppBlocked and SmartAppSetLimit are each sent with an app_name
     * attribute by the matching smartApp method.
     */
    const val SmartAppAllowed = "smart_ar_allowed_set"
    const val SmartAppBlocked = "smart_ar_set_blocked"
    const val SmartAppSetLimit = "smart_ar_app_limit"
    const val SmartAppBundleBlocked = "smart_ar_bundle_block"
    const val SmartAppBundleAllowed = "smart_ar_bundle_allow"
    const val SmartAppBundleSetLimit = "smart_ar_bundle_limit"
    const val SmartAppBundleRemove = "smart_ar_remove_bundle"

    const val SmartScreenAdd = "smart_screen_add"
    const val SmartScreenEdit = "smart_screen_edit_rule"
    const val SmartScreenRemove = "smart_screen_remove_rule"

    const val LiveLocation = "live_loc_select"
    const val LiveLocationGetChildLocation = "live_loc_get_location"

    const val WebFilterReport = "web_filter_report_select"
    const val WebFilterCategoryEnableChanged = "web_filter_cat_name"

    const val WebFilterAddException = "web_filter_add_exception"

    const val WebFilterActivityReportFilter = "web_filter_filter_report"

    const val SafeSearch = "safe_search_select"
    const val SafeSearchOnboarding = "safe_search_tutorial"
    const val SafeSearchCategoryEnableChanged = "safe_search_cat_name"

    const val SafeSearchAddException = "safe_search_new_exception"

    const val SafeSearchActivityReport = "safe_search_activity_report"

    const val SafeSearchActivityReportFilter = "safe_search_filter_report"

    const val LocationHistory = "loc_history_selected"

    const val WebFilterOnboarding = "web_filter_tutorial"

    const val ChildManagementEdited = "child_mgmt_edit_save"
    const val ChildManagementRemoveChild = "child_mgmt_delete"

    const val PaymentPopUp = "premium_popup"

    /**
     * Sent by selectPaymentPlan with plan_name.
     */
    const val PaymentPopUpPlanSelect = "premium_plan_select"
    const val PaymentPopUpDismiss = "dismiss_premium"
    const val PaymentFeatures = "plan_mgmt_premium_features"
    const val PaymentRestore = "plan_mgmt_restore_purchase"
    const val ParentPlanStatus = "plan_mgmt_user_plan_status"

    /**
     * Both purchase events carry plan_name, price, trial_days and a fixed plan_type, and
     * PurchaseSuccess also carries expiration_date.
     */
    const val PurchaseInitiated = "purchase_initiated"
    const val PurchaseSuccess = "purchase_success"

    const val GeofenceAdd = "add_geofence"
    const val GeofenceEdit = "geofen_edit_rule"
    const val GeofenceRemove = "remove_geofence_rule"
    const val Geofence = "geofen_select"

    const val SafeSearchRemoveException = "safe_search_remove_exception"

    const val AMTFilter = "app_monitor_report_filter"
    /**
     * Both this category event and AMTEnableChanged use the enable key, like the web filter and
     * safe search category events.
     */
    const val AMTCategoryEnableChanged = "app_monitor_cat_name"
    const val AMTEnableChanged = "app_monitor_content"

    const val SmartScreenOnBoarding = "smart_screen_tutorial"
    /**
     * Sent with a block attribute holding the toggle state.
     */
    const val SmartScreenInstantBlockToggle = "smart_screen_instant_block"

    /**
     * Sent by locationHistoryType with a type attribute.
     */
    const val LocationHistoryType = "loc_history_types"

    const val AMTAddException = "app_monitor_add_exception"
    const val AMTRemoveException = "app_monitor_remove_exception"

    const val MessagingAddGroup = "messaging_add_group"
    const val MessagingSelect = "messaging_select"
}

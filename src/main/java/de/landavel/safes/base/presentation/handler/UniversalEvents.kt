/*
 * Holds the string names that tell events apart, as compile-time constants grouped by feature.
 * Every value is distinct, so comparing a received name against one of these picks out a single
 * kind of event.
 */
package de.landavel.safes.base.presentation.handler

object UniversalEvents {
    /**
     * As const val, each value is inlined wherever it is read, so changing one needs those readers
     * rebuilt.
     */
    const val OnSmartAppDeleteConfirm = "smart_app_delete_confirm"
    const val OnSmartAppRuleConfirm = "smart_app_rule_confirm"
    const val OnSmartAppAlwaysAllowConfirm = "smart_app_always_allow_confirm"
    const val OnSmartAppAlwaysBlockConfirm = "smart_app_always_block_confirm"
    const val OnSmartAppUsageLimitCollectionConfirm =
        "smart_app_usage_limit_collection_confirm"
    const val OnSmartAppAlwaysAllowCollectionConfirm =
        "smart_app_always_allow_collection_confirm"
    const val OnSmartAppAlwaysBlockCollectionConfirm =
        "smart_app_always_block_collection_confirm"
    /**
     * The constant name and its value differ in wording, and any code matching on the string sees
     * only update_smart_screens.
     */
    const val OnSmartScreensChange = "update_smart_screens"

    const val OnEditChildDevice = "edit_child_device"
    const val OnDeleteChildDevice = "delete_child_device"
    const val OnSelectParentAvatar = "on_select_parent_avatar"
    const val OnConfirmDeleteChildDevice = "confirm_delete_child_device"

    const val OnNotificationAddEmail = "notification_add_email"
    const val OnNotificationFilter = "notification_filter"

    const val OnSmartAppDeleteSelect = "smart_app_delete_select"
    /**
     * Unlike its neighbours, the value has no confirm suffix, so a match must use
     * smart_screen_delete exactly.
     */
    const val OnSmartScreenDeleteConfirm = "smart_screen_delete"

    const val OnSmartAppCollectionDeleteConfirm = "smart_app_collection_delete_confirm"

    /**
     * The value orders its words as edit_collection, not collection_edit as in the constant name.
     */
    const val OnSmartAppCollectionEditUsageLimitConfirm =
        "smart_app_edit_collection_usage_limit_confirm"
    const val OnSmartAppEditUsageLimitConfirm = "smart_app_edit_usage_limit_confirm"

    const val OnSafeSearchDeleteExceptionConfirm = "safe_search_delete_exception_confirm"
    const val OnWebFilterDeleteExceptionConfirm = "web_filter_delete_exception_confirm"
    const val OnAmtDeleteExceptionConfirm = "amt_delete_exception_confirm"

    const val OnAmtBlockContactConfirm = "amt_block_contact_confirm"
    const val OnAmtUnblockContactConfirm = "amt_unblock_contact_confirm"

    const val OnAmtToggleBlockState = "amt_toggle_block_state"

    const val OnGeofenceDeleteConfirm = "geofence_delete_confirm"

    const val OnChatGroupDeleteConfirm = "chat_group_delete_confirm"

}

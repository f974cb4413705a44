/*
 * Defines the app's navigation destinations as two catalogs of named descriptors: full screens
 * built with the base Screen type and bottom sheets built with the base BottomSheet type. Each
 * property passes a fixed identifier string first, then zero or more Arg entries in the order they
 * are listed. Both nested objects are Kotlin singletons, so every descriptor in one of them is
 * constructed once, when that object is first accessed, and the same instance is then shared by
 * all code that reads the property.
 */
package de.landavel.safes.presentation

import de.landavel.safes.base.presentation.AppScreen.BottomSheet as bottomSheet
import de.landavel.safes.base.presentation.AppScreen.Screen as baseScreen

/**
 * The base types are imported under lowercase aliases because the nested objects here reuse the
 * names Screen and BottomSheet; inside them an unqualified Screen or BottomSheet would resolve to
 * the local object, not the base type.
 */
object AppScreen {
    /**
     * Full-screen destinations. The string passed first, not the property name, is the identifier,
     * and the two are not always spelled alike, as with mac_add_device for macOsAddDevice.
     */
    object Screen {
        val onBoarding = baseScreen("on_boarding")
        val chooseRole = baseScreen("choose_role")
        val signIn = baseScreen("sign_in")
        val signUp = baseScreen("sign_up")
        /**
         * Carries six arguments, the longest argument list of any entry in this file.
         */
        val signUpVerification = baseScreen(
            "sign_up_verification",
            Arg.account, Arg.ttl, Arg.callingCode, Arg.country, Arg.countryName, Arg.optionalAccount
        )
        val resetPassword = baseScreen("reset_password")
        val biometricCheckPinCode = baseScreen("biometric_check_pin_code")
        val checkPinCode = baseScreen("check_pin_code")
        val forgotPinCode = baseScreen("forgot_pin_code")
        /**
         * Lists verificationType before account, whereas the password verification entries further
         * down list account before verificationType.
         */
        val forgotPinCodeVerification = baseScreen(
            "forgot_pin_code_verification", Arg.verificationType, Arg.account, Arg.ttl
        )
        /**
         * Takes a token argument, while setUpNewPassword on the next line takes none.
         */
        val setUpNewPinCode = baseScreen("set_up_new_pin_code", Arg.token)
        val setUpNewPassword = baseScreen("set_up_new_password")
        val loading = baseScreen("loading")
        val main = baseScreen("main")
        val home = baseScreen("home")
        val features = baseScreen("features")
        val notifications = baseScreen("notifications")
        val familyMessages = baseScreen("family_messages")
        val schoolMessages = baseScreen("school_messages")
        val familySchoolMessages = baseScreen("family_school_messages")
        /**
         * The channelId argument also appears on the chat group option and members sheets at the
         * end of the file.
         */
        val chat = baseScreen("chat", Arg.channelId)
        val newMessage = baseScreen("new_message")
        val createGroupChat = baseScreen("create_group_chat")
        val profile = baseScreen("profile", Arg.needSupport)
        val editProfile = baseScreen("edit_profile", Arg.nameFocus)
        val childManagement = baseScreen("child_management", Arg.needAddChild)
        val parentSharing = baseScreen("parent_sharing")
        val notificationSetting = baseScreen("notification_setting")
        val addParent = baseScreen("add_parent", Arg.familyId)
        /**
         * Its identifier add_a_device differs from add_device, used by BottomSheet.addDevice, so
         * the two entries named addDevice still have distinct identifiers.
         */
        val addDevice = baseScreen("add_a_device", Arg.childId)
        val addNewDeviceByQrCode = baseScreen("add_new_device_by_qr_code", Arg.pairCode)
        val security = baseScreen("security")
        val location = baseScreen("location", Arg.type)
        val webFilter = baseScreen("web_filter")
        val safeSearch = baseScreen("safe_search")
        /**
         * The four platform-specific device screens, and the two Apple download screens after
         * them, each take the single childId argument.
         */
        val androidAddDevice = baseScreen("android_add_device", Arg.childId)
        val macOsAddDevice = baseScreen("mac_add_device", Arg.childId)
        val iOsAddDevice = baseScreen("ios_add_device", Arg.childId)
        val windowsAddDevice = baseScreen("windows_add_device", Arg.childId)
        val appleDownloadPreferences = baseScreen("apple_download_preferences", Arg.childId)
        /**
         * The identifier is download_from_app_store, which does not follow the property name.
         */
        val installIosFromMacOrWindows = baseScreen("download_from_app_store", Arg.childId)
        /**
         * Of the three crop entries, only editChildCrop adds childId to the uri argument.
         */
        val crop = baseScreen("crop", Arg.uri)
        val editChildCrop = baseScreen("edit_child_crop", Arg.uri, Arg.childId)
        /**
         * The identifier is the camel-case string parentCrop, spelled exactly as shown.
         */
        val parentCrop = baseScreen("parentCrop", Arg.uri)
        val setupPassword = baseScreen("set_up_password", Arg.via, Arg.countryName, Arg.email)
        val createPinCode = baseScreen("create_pin_code")
        /**
         * Identified by on_time_check_password; it takes ttl in addition to the three arguments of
         * checkPassword below.
         */
        val oneTimeCheckPassword =
            baseScreen(
                "on_time_check_password",
                Arg.account,
                Arg.verificationType,
                Arg.ttl,
                Arg.callingCode
            )
        /**
         * Takes account, verificationType and callingCode, without the ttl that the entries before
         * and after it carry.
         */
        val checkPassword =
            baseScreen(
                "check_password",
                Arg.account,
                Arg.verificationType,
                Arg.callingCode
            )
        /**
         * Identified by reset_password_verification, and takes the same four arguments in the same
         * order as oneTimeCheckPassword.
         */
        val forgotPasswordVerification =
            baseScreen(
                "reset_password_verification",
                Arg.account,
                Arg.verificationType,
                Arg.ttl,
                Arg.callingCode
            )
        val smartScreen = baseScreen("smart_screen")
        val smartAppRule = baseScreen("smart_app_rule")
        val amt = baseScreen("amt")
        val aMTAddException = baseScreen("amt_add_exception")
        val appMonitoringConfiguration = baseScreen("app_monitoring_configuration", Arg.type)
        val contentReport = baseScreen("content_report", Arg.mediaItemData)
        val safeSearchConfiguration = baseScreen("safe_search_configuration", Arg.type)
        val safeSearchActivityReport = baseScreen("safe_search_activity_report")
        val safeSearchAddException = baseScreen("safe_search_add_exception")
        val webFilterConfiguration = baseScreen("web_filter_configuration", Arg.type)
        val webFilterAddException = baseScreen("web_filter_add_exception")
        val webActivity = baseScreen("web_activity")
        /**
         * Passes fenceId, title, radius, latitude and longitude as five separate arguments, while
         * addGeofence takes none.
         */
        val editGeofence =
            baseScreen(
                "edit_geofence", Arg.fenceId, Arg.title, Arg.radius, Arg.latitude, Arg.longitude
            )
        val addGeofence = baseScreen("add_geofence")
    }

    /**
     * Bottom-sheet destinations, built with the base BottomSheet type; as with Screen, every entry
     * is created when this object is first accessed.
     */
    object BottomSheet {
        val noChild = bottomSheet("no_child")
        /**
         * Shares the isFromCrop argument with editDevice further down.
         */
        val addChild = bottomSheet("add_child", Arg.isFromCrop)
        val addDevice = bottomSheet("add_device", Arg.childId)
        val safesKidsAppDownload = bottomSheet("safes_kids_app_download")
        val pairSuccess = bottomSheet("pair_success")
        val childChooseAvatar = bottomSheet("child_choose_avatar")
        val parentChooseAvatar = bottomSheet("parent_choose_avatar")
        /**
         * Among the six avatar sheets, only the two edit variants take an argument, in each case
         * childId.
         */
        val editChildChooseAvatar = bottomSheet("edit_child_choose_avatar", Arg.childId)
        val chooseDefaultChildAvatar = bottomSheet("choose_default_child_avatar")
        val parentChooseDefaultAvatar = bottomSheet("parent_choose_default_child_avatar")
        val editChildChooseDefaultAvatar =
            bottomSheet("edit_choose_default_child_avatar", Arg.childId)
        val smartAppOnboarding = bottomSheet("smart_app_onboarding")
        /**
         * The always-allowed and always-blocked confirm sheets both take isAdd, while the
         * collection confirm sheets that follow take no arguments.
         */
        val smartAppAlwaysAllowedConfirm =
            bottomSheet("smart_app_always_allowed_confirm", Arg.isAdd)
        val smartAppAlwaysBlockedConfirm =
            bottomSheet("smart_app_always_blocked_confirm", Arg.isAdd)
        val smartAppCollectionDeleteConfirm =
            bottomSheet("smart_app_collection_delete_confirm")
        /**
         * Takes appName, as does smartAppUsageLimitEditConfirm.
         */
        val smartAppDeleteConfirm = bottomSheet(
            "smart_app_delete_confirm", Arg.appName
        )
        val smartAppAlwaysAllowCollectionConfirm =
            bottomSheet("smart_app_always_allow_collection_confirm")
        val smartAppAlwaysBlockCollectionConfirm =
            bottomSheet("smart_app_always_block_collection_confirm")
        val smartAppUsageLimitCollectionConfirm =
            bottomSheet("smart_app_usage_limit_collection_confirm")
        val smartAppUsageLimitCollectionEditConfirm =
            bottomSheet("smart_app_usage_limit_collection_edit_confirm")
        val smartAppUsageLimitEditConfirm =
            bottomSheet("smart_app_usage_limit_edit_confirm", Arg.appName)
        /**
         * Takes isEdit, while smartAppUsageNotAvailable after it takes none.
         */
        val smartAppUsageLimit = bottomSheet("smart_app_usage_limit", Arg.isEdit)
        val smartAppUsageNotAvailable = bottomSheet("smart_app_usage_not_available")
        val smartScreenOnboarding = bottomSheet("smart_screen_onboarding")
        /**
         * Takes state, name, days, id and isCustomized, the same five arguments in the same order
         * as editSmartScreen below.
         */
        val confirmDeleteSmartScreen =
            bottomSheet(
                "delete_smart_screen_confirm",
                Arg.state,
                Arg.name,
                Arg.days,
                Arg.id,
                Arg.isCustomized
            )
        val addSmartScreen = bottomSheet("add_smart_screen")
        val editSmartScreen =
            bottomSheet(
                "edit_smart_screen",
                Arg.state,
                Arg.name,
                Arg.days,
                Arg.id,
                Arg.isCustomized
            )
        val safeSearchDeleteConfirm = bottomSheet("safe_search_delete_confirm")
        val safeSearchOnboarding = bottomSheet("safe_search_onboarding")
        val webFilterDeleteConfirm = bottomSheet("web_filter_delete_confirm")
        val webFilterOnboarding = bottomSheet("web_filter_onboarding")
        /**
         * Takes only name, whereas editDevice takes childId and isFromCrop.
         */
        val childDeviceOptions = bottomSheet("child_device_options", Arg.name)
        val deleteDeviceConfirm = bottomSheet("delete_device_confirm")
        val editDevice = bottomSheet("edit_device", Arg.childId, Arg.isFromCrop)
        val notificationFilter = bottomSheet("notification_filter")
        val notificationAddEmail = bottomSheet("notification_add_email")
        /**
         * This and the three AMT confirm sheets after it each take the single title argument.
         */
        val geofenceDeleteConfirm = bottomSheet("geofence_delete_confirmation", Arg.title)
        val amtDeleteExceptionConfirm = bottomSheet("amt_delete_exception_confirm", Arg.title)
        val amtContactUnblockConfirm = bottomSheet("amt_contact_unblock_confirm", Arg.title)
        val amtContactBlockConfirm = bottomSheet("amt_contact_block_confirm", Arg.title)
        /**
         * callLog and the two AMT option sheets after it take the same name, mobile and isBlocked
         * arguments in the same order.
         */
        val callLog = bottomSheet("call_log", Arg.name, Arg.mobile, Arg.isBlocked)
        val amtSmsOptionsSheet = bottomSheet("sms_options_sheet", Arg.name, Arg.mobile, Arg.isBlocked)
        val amtContactOptionsSheet = bottomSheet("contact_options_sheet", Arg.name, Arg.mobile, Arg.isBlocked)
        val parentNameSheet = bottomSheet("get_parent_name")
        val chatDeleteGroupConfirmationSheet = bottomSheet("chat_delete_group", Arg.name)
        /**
         * Takes four arguments, more than any other chat entry; channelId is shared with the chat
         * screen and the members sheet below.
         */
        val chatGroupOptionSheet =
            bottomSheet(
                "chat_group_option", Arg.name, Arg.channelId, Arg.isDefaultGroup, Arg.canDeleteGroup
            )
        /**
         * Takes channelId alone, the same argument the chat screen uses.
         */
        val chatChannelMembersSheet = bottomSheet("chat_group_members", Arg.channelId)
    }
}

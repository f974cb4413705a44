package de.landavel.safes.presentation

import de.landavel.safes.base.presentation.AppScreen.BottomSheet as bottomSheet
import de.landavel.safes.base.presentation.AppScreen.Screen as baseScreen

/**
 * The base types are imported under aliases because, inside the nested objects Screen and
 * BottomSheet, the plain names would resolve to those objects rather than to the base classes.
 */
object AppScreen {
    /**
     * Every string in both objects is distinct from every other one, across screens and sheets
     * alike. A new entry should keep it that way.
     */
    object Screen {
        val OnBoarding = baseScreen("on_boarding")
        val ChooseRole = baseScreen("choose_role")
        val SignIn = baseScreen("sign_in")
        val SignUp = baseScreen("sign_up")
        /**
         * Takes both Account and OptionalAccount, plus the dialling and country values, in this
         * order.
         */
        val SignUpVerification = baseScreen(
            "sign_up_verification",
            Arg.Account, Arg.Ttl, Arg.CallingCode, Arg.Country, Arg.CountryName, Arg.OptionalAccount
        )
        val ResetPassword = baseScreen("reset_password")
        val BiometricCheckPinCode = baseScreen("biometric_check_pin_code")
        val CheckPinCode = baseScreen("check_pin_code")
        val ForgotPinCode = baseScreen("forgot_pin_code")
        /**
         * Takes the same Account and Ttl as the sign-up verification, but leads with
         * VerificationType instead of the country fields.
         */
        val ForgotPinCodeVerification = baseScreen(
            "forgot_pin_code_verification", Arg.VerificationType, Arg.Account, Arg.Ttl
        )
        val SetUpNewPinCode = baseScreen("set_up_new_pin_code", Arg.Token)
        val SetUpNewPassword = baseScreen("set_up_new_password")
        val Loading = baseScreen("loading")
        val Main = baseScreen("main")
        val Home = baseScreen("home")
        val Features = baseScreen("features")
        val Notifications = baseScreen("notifications")
        val FamilyMessages = baseScreen("family_messages")
        val SchoolMessages = baseScreen("school_messages")
        val FamilySchoolMessages = baseScreen("family_school_messages")
        val Chat = baseScreen("chat", Arg.ChannelId)
        val NewMessage = baseScreen("new_message")
        val CreateGroupChat = baseScreen("create_group_chat")
        val Profile = baseScreen("profile", Arg.NeedSupport)
        val EditProfile = baseScreen("edit_profile", Arg.NameFocus)
        val ChildManagement = baseScreen("child_management", Arg.NeedAddChild)
        val ParentSharing = baseScreen("parent_sharing")
        val NotificationSetting = baseScreen("notification_setting")
        val AddParent = baseScreen("add_parent", Arg.FamilyId)
        /**
         * The string here is "add_a_device", which differs from the "add_device" used by the
         * bottom sheet of the same property name.
         */
        val AddDevice = baseScreen("add_a_device", Arg.ChildId)
        val AddNewDeviceByQrCode = baseScreen("add_new_device_by_qr_code", Arg.PairCode)
        val Security = baseScreen("security")
        val Location = baseScreen("location", Arg.Type)
        val WebFilter = baseScreen("web_filter")
        val SafeSearch = baseScreen("safe_search")
        /**
         * All four platform entries take only ChildId. Some strings differ from the property name
         * ("mac_add_device", for example), so renaming a property leaves its string unchanged.
         */
        val AndroidAddDevice = baseScreen("android_add_device", Arg.ChildId)
        val MacOsAddDevice = baseScreen("mac_add_device", Arg.ChildId)
        val IOsAddDevice = baseScreen("ios_add_device", Arg.ChildId)
        val WindowsAddDevice = baseScreen("windows_add_device", Arg.ChildId)
        val AppleDownloadPreferences = baseScreen("apple_download_preferences", Arg.ChildId)
        /**
         * The string "download_from_app_store" does not follow the property name. Anything
         * matching on the string must use it as written.
         */
        val InstallIosFromMacOrWindows = baseScreen("download_from_app_store", Arg.ChildId)
        val Crop = baseScreen("crop", Arg.Uri)
        /**
         * Crop and ParentCrop take only Uri, while this variant also takes ChildId.
         */
        val EditChildCrop = baseScreen("edit_child_crop", Arg.Uri, Arg.ChildId)
        val ParentCrop = baseScreen("parentCrop", Arg.Uri)
        val SetupPassword = baseScreen("set_up_password", Arg.Via, Arg.CountryName, Arg.Email)
        val CreatePinCode = baseScreen("create_pin_code")
        /**
         * Takes the same four arguments in the same order as ForgotPasswordVerification.
         * CheckPassword is the same set without Ttl.
         */
        val OneTimeCheckPassword =
            baseScreen(
                "on_time_check_password",
                Arg.Account,
                Arg.VerificationType,
                Arg.Ttl,
                Arg.CallingCode
            )
        val CheckPassword =
            baseScreen(
                "check_password",
                Arg.Account,
                Arg.VerificationType,
                Arg.CallingCode
            )
        val ForgotPasswordVerification =
            baseScreen(
                "reset_password_verification",
                Arg.Account,
                Arg.VerificationType,
                Arg.Ttl,
                Arg.CallingCode
            )
        val SmartScreen = baseScreen("smart_screen")
        val SmartAppRule = baseScreen("smart_app_rule")
        val Amt = baseScreen("amt")
        val AMTAddException = baseScreen("amt_add_exception")
        val AppMonitoringConfiguration = baseScreen("app_monitoring_configuration", Arg.Type)
        val ContentReport = baseScreen("content_report", Arg.MediaItemData)
        val SafeSearchConfiguration = baseScreen("safe_search_configuration", Arg.Type)
        val SafeSearchActivityReport = baseScreen("safe_search_activity_report")
        val SafeSearchAddException = baseScreen("safe_search_add_exception")
        val WebFilterConfiguration = baseScreen("web_filter_configuration", Arg.Type)
        val WebFilterAddException = baseScreen("web_filter_add_exception")
        val WebActivity = baseScreen("web_activity")
        /**
         * Editing takes the fence id, title, radius and coordinates, while AddGeofence takes no
         * arguments.
         */
        val EditGeofence =
            baseScreen(
                "edit_geofence", Arg.FenceId, Arg.Title, Arg.Radius, Arg.Latitude, Arg.Longitude
            )
        val AddGeofence = baseScreen("add_geofence")
    }

    object BottomSheet {
        val NoChild = bottomSheet("no_child")
        val AddChild = bottomSheet("add_child", Arg.IsFromCrop)
        val AddDevice = bottomSheet("add_device", Arg.ChildId)
        val SafesKidsAppDownload = bottomSheet("safes_kids_app_download")
        val PairSuccess = bottomSheet("pair_success")
        val ChildChooseAvatar = bottomSheet("child_choose_avatar")
        val ParentChooseAvatar = bottomSheet("parent_choose_avatar")
        val EditChildChooseAvatar = bottomSheet("edit_child_choose_avatar", Arg.ChildId)
        val ChooseDefaultChildAvatar = bottomSheet("choose_default_child_avatar")
        val ParentChooseDefaultAvatar = bottomSheet("parent_choose_default_child_avatar")
        val EditChildChooseDefaultAvatar =
            bottomSheet("edit_choose_default_child_avatar", Arg.ChildId)
        val SmartAppOnboarding = bottomSheet("smart_app_onboarding")
        val SmartAppAlwaysAllowedConfirm =
            bottomSheet("smart_app_always_allowed_confirm", Arg.IsAdd)
        val SmartAppAlwaysBlockedConfirm =
            bottomSheet("smart_app_always_blocked_confirm", Arg.IsAdd)
        val SmartAppCollectionDeleteConfirm =
            bottomSheet("smart_app_collection_delete_confirm")
        val SmartAppDeleteConfirm = bottomSheet(
            "smart_app_delete_confirm", Arg.AppName
        )
        val SmartAppAlwaysAllowCollectionConfirm =
            bottomSheet("smart_app_always_allow_collection_confirm")
        val SmartAppAlwaysBlockCollectionConfirm =
            bottomSheet("smart_app_always_block_collection_confirm")
        val SmartAppUsageLimitCollectionConfirm =
            bottomSheet("smart_app_usage_limit_collection_confirm")
        val SmartAppUsageLimitCollectionEditConfirm =
            bottomSheet("smart_app_usage_limit_collection_edit_confirm")
        val SmartAppUsageLimitEditConfirm =
            bottomSheet("smart_app_usage_limit_edit_confirm", Arg.AppName)
        val SmartAppUsageLimit = bottomSheet("smart_app_usage_limit", Arg.IsEdit)
        val SmartAppUsageNotAvailable = bottomSheet("smart_app_usage_not_available")
        val SmartScreenOnboarding = bottomSheet("smart_screen_onboarding")
        /**
         * Takes the same five arguments in the same order as EditSmartScreen, while AddSmartScreen
         * takes none.
         */
        val ConfirmDeleteSmartScreen =
            bottomSheet(
                "delete_smart_screen_confirm",
                Arg.State,
                Arg.Name,
                Arg.Days,
                Arg.Id,
                Arg.IsCustomized
            )
        val AddSmartScreen = bottomSheet("add_smart_screen")
        val EditSmartScreen =
            bottomSheet(
                "edit_smart_screen",
                Arg.State,
                Arg.Name,
                Arg.Days,
                Arg.Id,
                Arg.IsCustomized
            )
        val SafeSearchDeleteConfirm = bottomSheet("safe_search_delete_confirm")
        val SafeSearchOnboarding = bottomSheet("safe_search_onboarding")
        val WebFilterDeleteConfirm = bottomSheet("web_filter_delete_confirm")
        val WebFilterOnboarding = bottomSheet("web_filter_onboarding")
        val ChildDeviceOptions = bottomSheet("child_device_options", Arg.Name)
        val DeleteDeviceConfirm = bottomSheet("delete_device_confirm")
        val EditDevice = bottomSheet("edit_device", Arg.ChildId, Arg.IsFromCrop)
        val NotificationFilter = bottomSheet("notification_filter")
        val NotificationAddEmail = bottomSheet("notification_add_email")
        val GeofenceDeleteConfirm = bottomSheet("geofence_delete_confirmation", Arg.Title)
        val AmtDeleteExceptionConfirm = bottomSheet("amt_delete_exception_confirm", Arg.Title)
        val AmtContactUnblockConfirm = bottomSheet("amt_contact_unblock_confirm", Arg.Title)
        val AmtContactBlockConfirm = bottomSheet("amt_contact_block_confirm", Arg.Title)
        /**
         * CallLog and the SMS and contact option sheets all take Name, Mobile and IsBlocked in
         * that order.
         */
        val CallLog = bottomSheet("call_log", Arg.Name, Arg.Mobile, Arg.IsBlocked)
        val AmtSmsOptionsSheet = bottomSheet("sms_options_sheet", Arg.Name, Arg.Mobile, Arg.IsBlocked)
        val AmtContactOptionsSheet = bottomSheet("contact_options_sheet", Arg.Name, Arg.Mobile, Arg.IsBlocked)
        /**
         * The string "get_parent_name" does not follow the property name.
         */
        val ParentNameSheet = bottomSheet("get_parent_name")
        val ChatDeleteGroupConfirmationSheet = bottomSheet("chat_delete_group", Arg.Name)
        /**
         * Takes Name and ChannelId plus two flags. ChatChannelMembersSheet takes only ChannelId.
         */
        val ChatGroupOptionSheet =
            bottomSheet(
                "chat_group_option", Arg.Name, Arg.ChannelId, Arg.IsDefaultGroup, Arg.CanDeleteGroup
            )
        val ChatChannelMembersSheet = bottomSheet("chat_group_members", Arg.ChannelId)
    }
}

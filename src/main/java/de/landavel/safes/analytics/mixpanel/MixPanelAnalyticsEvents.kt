/*
 * Catalogue of event and screen name strings, held as compile-time constants so they can be used
 * anywhere without an instance. A tracker receives the string value, not the Kotlin name. Renaming
 * a constant therefore leaves recorded data unchanged, while editing a value starts a new series
 * under a different name. Values are snake_case and mostly built from a screen or area prefix plus
 * an action or platform segment, as traced in the group comments below.
 */
package de.landavel.safes.analytics.mixpanel

object MixPanelAnalyticsEvents {

    /**
     * Sign-in values share the sign_in_ prefix and sign-up values share sign_up_. For Google, the
     * suffix _successful or _unsuccessful separates the outcomes.
     */
    const val ForgotPasswordSucceeded = "sign_in_forgetpassword_sent"
    const val ForgotPasswordSFailed = "sign_in_forgetpassword_error"
    const val GoogleSignInSucceeded = "sign_in_google_successful"
    const val GoogleSignInFailed = "sign_in_google_unsuccessful"
    const val GoogleSignUpSucceeded = "sign_up_google_successful"
    const val GoogleSignUpFailed = "sign_up_google_unsuccessful"
    const val GoogleSignUpAction = "sign_up_google"
    /**
     * WrongOTPAction and WrongOTP hold the same string, so an event sent under either constant is
     * recorded identically.
     */
    const val ResendOTPAction = "sign_in_otp_resend"
    const val WrongOTPAction = "sign_in_otp_wrong"
    const val WrongOTP = "sign_in_otp_wrong"
    const val SignUpAction = "sign_up_go"
    const val SignInAction = "sign_in_go"
    /**
     * Dashboard actions use the dash_ prefix, while the dashboard screen value is dashboard_page,
     * so here the action and screen prefixes differ.
     */
    const val HomeAddChildAction = "dash_add_child"
    const val HomeAddDeviceAction = "dash_add_device"
    const val ScreenTimeAction = "feature_screentime"
    const val OpenAppAction = "app_open"
    const val CloseAppAction = "app_close"
    const val TrialAction = "plan_start_trial"
    /**
     * Profile page actions are the screen value profile_page plus an underscore and the target
     * area; for example, FAQAction is profile_page_faq.
     */
    const val FAQAction = "profile_page_faq"
    const val FamilySharingAction = "profile_page_family_sharing"
    const val NotificationConfigAction = "profile_page_notification_management"
    const val ChildManagementAction = "profile_page_child_management"
    const val SecurityAction = "profile_page_security_management"
    const val PlanManagementAction = "profile_page_plan_management"
    const val LogOutAction = "profile_page_log_out"

    /**
     * Screen names have no verb segment. Several share the prefix of their action, for example
     * SignInScreen sign_in against SignInAction sign_in_go.
     */
    const val SignUpScreen = "sign_up"
    const val SignInScreen = "sign_in"
    const val OTPVerificationScreen = "sign_in_otp"
    const val HomeScreen = "dashboard_page"
    const val AuthenticationScreen = "signin_signup"
    const val OnBoardingScreen = "splash_slideshow_page"
    const val ProfileScreen = "profile_page"
    const val AddDeviceScreen = "add_device"
    /**
     * Platform-specific add-device screens append the platform to add_device. iOS has two variants
     * besides the plain add_device_ios.
     */
    const val IOSAppStoreAddDeviceScreen = "add_device_ios_appstore"
    const val IOSSafesConnectAddDeviceScreen = "add_device_ios_safesconnect"
    const val AndroidAddDeviceScreen = "add_device_android"
    const val MacOSAddDeviceScreen = "add_device_macos"
    const val WindowsAddDeviceScreen = "add_device_windows"
    const val AddDeviceIOSScreen = "add_device_ios"
    const val ScreenTimeScreen = "screentime"
    const val FamilySharingScreen = "family_sharing"
    const val NotificationConfigScreen = "notification_management"
    const val ChildManagementScreen = "child_management"
    const val SecurityScreen = "security_management"
    const val PlanManagementScreen = "plan_management"

    /**
     * Add-device actions follow add_device_<platform>_<action>, using the platform segments of the
     * screens above. For example, MacOSQRAction is add_device_macos plus _generateqr. Supporting a
     * new platform takes one constant for each of generateqr, refreshpaircode, sharepaircode and
     * sharelink.
     */
    const val IOSAppStoreQRAction = "add_device_ios_appstore_generateqr"
    const val MacOSQRAction = "add_device_macos_generateqr"
    const val AndroidQRAction = "add_device_android_generateqr"
    const val WindowsQRAction = "add_device_windows_generateqr"
    const val IOSSafesConnectQRAction = "add_device_ios_safesconnect_generateqr"
    const val IOSAppStoreRefreshPairCodeAction = "add_device_ios_appstore_refreshpaircode"
    const val MacOSRefreshPairCodeAction = "add_device_macos_refreshpaircode"
    const val AndroidRefreshPairCodeAction = "add_device_android_refreshpaircode"
    const val WindowsRefreshPairCodeAction = "add_device_windows_refreshpaircode"
    const val IOSSafesConnectRefreshPairCodeAction = "add_device_ios_safesconnect_refreshpaircode"
    const val IOSAppStoreSharePairCodeAction = "add_device_ios_appstore_sharepaircode"
    const val MacOSSharePairCodeAction = "add_device_macos_sharepaircode"
    const val AndroidSharePairCodeAction = "add_device_android_sharepaircode"
    const val WindowsSharePairCodeAction = "add_device_windows_sharepaircode"
    const val IOSSafesConnectSharePairCodeAction = "add_device_ios_safesconnect_sharepaircode"
    const val IOSAppStoreShareLinkAction = "add_device_ios_appstore_sharelink"
    const val MacOSShareLinkAction = "add_device_macos_sharelink"
    const val AndroidShareLinkAction = "add_device_android_sharelink"
    const val WindowsShareLinkAction = "add_device_windows_sharelink"
    const val IOSSafesConnectShareLinkAction = "add_device_ios_safesconnect_sharelink"

    /**
     * Feature actions are feature_ plus the feature key. Location features insert loc_, as in
     * feature_loc_live.
     */
    const val WebFilterAction = "feature_webfilter"
    const val LiveLocationAction = "feature_loc_live"
    const val SmartScheduleAction = "feature_smartschedule"
    const val AppBlockerAction = "feature_appblocker"
    const val SafeSearchAction = "feature_safesearch"
    const val ActivityReportAction = "feature_activityreport"
    const val LocationHistoryAction = "feature_loc_history"
    const val GeofenceAction = "feature_loc_geofence"

    const val FeatureScreen = "feature_page"

    /**
     * Feature screen values are the same keys without the feature_ prefix, for example
     * WebFilterAction feature_webfilter against WebFilterScreen webfilter.
     */
    const val WebFilterScreen = "webfilter"
    const val LiveLocationScreen = "loc_live"
    const val SmartScheduleScreen = "smartschedule"
    const val AppBlockerScreen = "appblocker"
    const val SafeSearchScreen = "safesearch"
    const val ActivityReportScreen = "activityreport"
    const val LocationHistoryScreen = "loc_history"
    const val GeofenceScreen = "loc_geofence"

    const val CreatePinCodeAction = "signup_create_pincode"

    /**
     * Add-child wizard values are numbered add_child_<step>. A step's confirm value has no suffix
     * and its cancel adds _cancel, except step 3, whose cancel uses _back.
     */
    const val SimplificationStep1Confirm = "add_child_1"
    const val SimplificationStep1Cancel = "add_child_1_cancel"

    const val SimplificationStep2Cancel = "add_child_2_cancel"

    const val SimplificationStep2CustomProfile = "add_child_2_custom"
    const val SimplificationStep2BrowseProfile = "add_child_2_browse"

    const val SimplificationStep3Confirm = "add_child_3"
    const val SimplificationStep3Cancel = "add_child_3_back"

    /**
     * The last step uses final in place of a step number.
     */
    const val SimplificationStep3BackToHome = "add_child_final_back"

    /**
     * Purchase outcomes; a cancellation is recorded as closing the plan screen without buying.
     */
    const val PurchaseStatus = "purchase_success"
    const val PurchaseCanceled = "plan_close_no_buy"

    /**
     * Onboarding slideshow outcomes: finishing it versus skipping it.
     */
    const val FinishOnboarding = "finish_splash_screen"
    const val SkipOnboarding = "skip_splash_screen"
}

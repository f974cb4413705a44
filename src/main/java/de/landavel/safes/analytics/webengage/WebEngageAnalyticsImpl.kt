/*
 * Implements WebEngageAnalytics on the WebEngage SDK: event methods build an attribute map and
 * pass it, with a constant from WebEngageAnalyticsEvents, to the shared tracker, while identity
 * methods act on WebEngage.get().user(). Instance state is filled in outside the event calls:
 * deviceId by a coroutine started at construction, and appVersion and currentPlan by their
 * setters. appOpen reads appVersion, so setAppVersion has to run first for the event to carry a
 * real version.
 */
package de.landavel.safes.analytics.webengage

import android.os.Build
import com.webengage.sdk.android.Channel
import com.webengage.sdk.android.WebEngage
import de.landavel.safes.analytics.webengage.attributes.WebEngageSmartScreenType
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.parent.data.local.entity.ParentEntity
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebEngageAnalyticsImpl @Inject constructor(
    private val credentialRepository: CredentialRepository
) : WebEngageAnalytics {

    /**
     * Resolved on first use, so constructing this class does not touch the SDK, and the tracker is
     * fetched once and then reused by every event method.
     */
    private val analytics by lazy {
        WebEngage.get().analytics()
    }

    /**
     * Holds an empty string until the coroutine in init assigns the repository's device UUID.
     */
    private var deviceId: String = ""
    private var appVersion: String = ""
    /**
     * Replaced only when setCurrentPlan gets a non-null name.
     */
    private var currentPlan: String = ""

    init {
        // Runs on the IO dispatcher in GlobalScope, so the repository call stays off the caller's
        // thread. The constructor returns before deviceId is set, and the job is not cancelled
        // along with any screen or component.
        GlobalScope.launch(Dispatchers.IO) {
            deviceId = credentialRepository.getDeviceUUID()
        }
    }

    override fun logEvent(event: String) {
        analytics.track(event)
    }

    /**
     * Each field is applied only when it is non-null, so a null leaves the value already stored on
     * the WebEngage user untouched rather than clearing it.
     */
    override fun setUserProfile(param: WebEngageAnalyticsParam) {
        val user = WebEngage.get().user()

        param.firstName?.let { user.setFirstName(it) }
        param.lastName?.let { user.setLastName(it) }

        param.phone?.let { user.setPhoneNumber(it) }
        param.email?.let { user.setEmail(it) }

        param.parentId?.let {
            user.setAttribute(WebEngageAnalyticsUserParam.ParentId, it)
        }
        param.profileType?.let {
            user.setAttribute(WebEngageAnalyticsUserParam.ProfileType, it)
        }
        param.deviceCount?.let {
            user.setAttribute(WebEngageAnalyticsUserParam.DeviceCount, it)
        }
        param.premium?.let {
            user.setAttribute(WebEngageAnalyticsUserParam.Premium, it)
        }

        // On Android 13 (API 33) and above, every call also opts the user into the push and in-app
        // channels; on older versions this method does not change opt-in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            user.setOptIn(Channel.PUSH, true)
            user.setOptIn(Channel.IN_APP, true)
        }
    }

    /**
     * Sets the stored parent's contact details and id on the WebEngage user.
     */
    fun setParentProperties(parent: ParentEntity) {
        val user = WebEngage.get().user()
        // The whole fullName is stored as the first name, and no last name is set.
        parent.fullName?.let { user.setFirstName(it) }
        parent.email?.let { user.setEmail(it) }
        parent.phone?.let { user.setPhoneNumber(it) }
        // parentId is set without a null check, unlike the contact fields above.
        user.setAttribute(WebEngageAnalyticsUserParam.ParentId, parent.parentId)
    }

    override fun login(id: String) {
        WebEngage.get().user().login(id)
    }

    override fun logout() {
        WebEngage.get().user().logout()
    }

    override fun onboarding(step: String) {
        analytics.track(
            WebEngageAnalyticsEvents.Onboarding,
            mapOf("step" to step)
        )
    }

    override fun appOpen() {
        // Sends whatever setAppVersion stored last; before that call the version attribute is
        // empty.
        analytics.track(
            WebEngageAnalyticsEvents.AppOpen,
            mapOf("version" to appVersion)
        )
    }

    /**
     * country may be null and is passed into the map as null rather than being dropped.
     */
    override fun signUp(via: String, country: String?, email: String, isPasswordSet: Boolean) {
        analytics.track(
            WebEngageAnalyticsEvents.SignUp,
            mapOf(
                "via" to via,
                "country" to country,
                "email" to email,
                "set_password" to isPasswordSet
            )
        )
    }

    override fun signIn(via: String) {
        analytics.track(
            WebEngageAnalyticsEvents.SignIn,
            mapOf("via" to via)
        )
    }

    override fun smartAppAlwaysBlock(appName: String) {
        analytics.track(
            WebEngageAnalyticsEvents.SmartAppBlocked,
            mapOf("app_name" to appName)
        )
    }

    override fun smartAppAlwaysAllow(appName: String) {
        analytics.track(
            WebEngageAnalyticsEvents.SmartAppAllowed,
            mapOf("app_name" to appName)
        )
    }

    override fun smartAppSetLimit(appName: String) {
        analytics.track(
            WebEngageAnalyticsEvents.SmartAppSetLimit,
            mapOf("app_name" to appName)
        )
    }

    override fun smartScreenAdd(type: WebEngageSmartScreenType) {
        analytics.track(
            WebEngageAnalyticsEvents.SmartScreenAdd,
            mapOf("type" to type.name)
        )
    }

    override fun webFilterCategoryBlockStatus(category: String, enable: Boolean) {
        analytics.track(
            WebEngageAnalyticsEvents.WebFilterCategoryEnableChanged,
            mapOf("cat_name" to category, "enable" to enable)
        )
    }

    override fun safeSearchCategoryBlockStatus(category: String, enable: Boolean) {
        analytics.track(
            WebEngageAnalyticsEvents.SafeSearchCategoryEnableChanged,
            mapOf("cat_name" to category, "enable" to enable)
        )
    }

    /**
     * The parameter is named enabled but is sent under the same enable key as the web filter and
     * safe search category events.
     */
    override fun amtCategoryBlockStatus(category: String, enabled: Boolean) {
        analytics.track(
            WebEngageAnalyticsEvents.AMTCategoryEnableChanged,
            mapOf("cat_name" to category, "enable" to enabled)
        )
    }

    override fun amtActivation(enable: Boolean) {
        analytics.track(
            WebEngageAnalyticsEvents.AMTEnableChanged,
            mapOf("enable" to enable)
        )
    }

    override fun smartScreenInstantBlockStatus(block: Boolean) {
        analytics.track(
            WebEngageAnalyticsEvents.SmartScreenInstantBlockToggle,
            mapOf("block" to block)
        )
    }

    override fun parentPlanStatus(status: Boolean) {
        analytics.track(
            WebEngageAnalyticsEvents.ParentPlanStatus,
            mapOf("premium_status" to status)
        )
    }

    override fun selectPaymentPlan(planName: String) {
        analytics.track(
            WebEngageAnalyticsEvents.PaymentPopUpPlanSelect,
            mapOf("plan_name" to planName)
        )
    }

    override fun restorePurchaseStatus(succeeded: Boolean) {
        analytics.track(
            WebEngageAnalyticsEvents.PaymentRestore,
            mapOf("restore_status" to succeeded)
        )
    }

    /**
     * plan_type is always premium, whatever planName says, and trialDays goes in as null when
     * absent.
     */
    override fun purchaseInit(planName: String, price: Double, trialDays: String?) {
        analytics.track(
            WebEngageAnalyticsEvents.PurchaseInitiated,
            mapOf(
                "plan_name" to planName,
                "price" to price,
                "trial_days" to trialDays,
                "plan_type" to "premium"
            )
        )
    }

    /**
     * expirationDate is put into the map as a Date object, or as null when unknown.
     */
    override fun purchaseSuccess(planName: String, price: Double, expirationDate: Date?, trialDays: String?) {
        analytics.track(
            WebEngageAnalyticsEvents.PurchaseSuccess,
            mapOf(
                "plan_name" to planName,
                "price" to price,
                "expiration_date" to expirationDate,
                "trial_days" to trialDays,
                "plan_type" to "premium"
            )
        )
    }

    override fun locationHistoryType(type: String) {
        analytics.track(
            WebEngageAnalyticsEvents.LocationHistoryType,
            mapOf("type" to type)
        )
    }

    override fun setAppVersion(version: String) {
        appVersion = version
    }

    override fun setCurrentPlan(planName: String?) {
        // A null plan keeps the previous value: setCurrentPlan("yearly") followed by
        // setCurrentPlan(null) leaves currentPlan as yearly.
        planName?.let { currentPlan = it }
    }
}

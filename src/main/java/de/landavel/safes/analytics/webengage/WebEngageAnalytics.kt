/*
 * Defines the analytics operations the app calls: raw event logging, user identity and profile
 * updates, and one typed method per tracked action, each carrying that action's attributes. In the
 * implementation shown, setAppVersion and setCurrentPlan send nothing and only store values for
 * later calls.
 */
package de.landavel.safes.analytics.webengage

import de.landavel.safes.analytics.webengage.attributes.WebEngageSmartScreenType
import java.util.Date

interface WebEngageAnalytics {
    fun logEvent(event: String)

    fun setUserProfile(param: WebEngageAnalyticsParam)
    fun login(id: String)
    fun logout()

    fun onboarding(step: String)
    fun appOpen()
    fun signUp(via: String, country: String?, email: String, isPasswordSet: Boolean)
    fun signIn(via: String)

    fun smartAppAlwaysBlock(appName: String)
    fun smartAppAlwaysAllow(appName: String)
    fun smartAppSetLimit(appName: String)

    fun smartScreenAdd(type: WebEngageSmartScreenType)
    fun webFilterCategoryBlockStatus(category: String, enable: Boolean)
    fun safeSearchCategoryBlockStatus(category: String, enable: Boolean)
    fun amtCategoryBlockStatus(category: String, enabled: Boolean)
    fun amtActivation(enable: Boolean)

    fun smartScreenInstantBlockStatus(block: Boolean)

    fun parentPlanStatus(status: Boolean)
    fun selectPaymentPlan(planName: String)
    fun restorePurchaseStatus(succeeded: Boolean)
    /**
     * trialDays is a nullable String rather than a count, so callers pass it through as text, or
     * as null when no trial applies.
     */
    fun purchaseInit(planName: String, price: Double, trialDays: String?)
    fun purchaseSuccess(planName: String, price: Double, expirationDate: Date?, trialDays: String?)

    fun locationHistoryType(type: String)

    fun setAppVersion(version: String)
    fun setCurrentPlan(planName: String?)
}

/*
 * Wraps one Mixpanel client and decides which user context goes with each event. setParam stores a
 * MixPanelAnalyticsParam snapshot. The first logEvent that finds a snapshot with a userId
 * identifies the user and sets profile fields; every logEvent then tracks the event with
 * properties built from the snapshot. identifyUser identifies from a ParentEntity directly and
 * leaves the once-only flag untouched. Without a prior setParam, events go out with an empty
 * property object and no identification.
 */
package de.landavel.safes.analytics.mixpanel

import android.content.Context

import com.mixpanel.android.mpmetrics.MixpanelAPI
import de.landavel.safes.parent.data.local.entity.ParentEntity

import org.json.JSONObject

class MixPanelAnalyticsUtil(context: Context) {
    private val mixPanel = MixpanelAPI.getInstance(
        context,
        "YOUR_MIXPANEL_TOKEN",
        true
    )

    /**
     * Set to true once identification runs and never cleared in this class. Later setParam calls
     * therefore change event properties, but not the identified user or profile.
     */
    private var hasBeenIdentified: Boolean = false

    private var currentParam: MixPanelAnalyticsParam? = null

    fun logEvent(name: String) {
        tryToIdentifyAndSetProfile()
        mixPanel.track(name, getProperties())
    }

    private fun tryToIdentifyAndSetProfile() {
        // Skipped while no snapshot or userId exists, so identification waits for the first
        // logEvent after a snapshot with an id arrives.
        if (hasBeenIdentified.not() && currentParam != null && currentParam?.userId != null) {
            currentParam?.let {
                mixPanel.identify(it.userId)

                if (it.userEmail != null) {
                    mixPanel.people.set(MixPanelAnalyticsUserParams.EmailKey, it.userEmail)
                }

                if (it.userPhone != null) {
                    mixPanel.people.set(MixPanelAnalyticsUserParams.PhoneKey, it.userPhone)
                }

                if (it.userName != null) {
                    mixPanel.people.set(MixPanelAnalyticsUserParams.Name, it.userName)
                }

                if (it.userPlan != null) {
                    mixPanel.people.set(MixPanelAnalyticsUserParams.PlanKey, it.userPlan)
                }

                if (it.userAvatar != null) {
                    mixPanel.people.set(MixPanelAnalyticsUserParams.AvatarKey, it.userAvatar)
                }

                hasBeenIdentified = true
            }
        }
    }

    /**
     * org.json removes a key when put receives null, so absent fields are omitted. For example, a
     * null userEmail yields no user_email key, while user_logged_in and user_device are always
     * present once a snapshot is set.
     */
    private fun getProperties(): JSONObject {
        val jsonObject = JSONObject()

        currentParam?.let {
            jsonObject.put(MixPanelAnalyticsParamName.UserLoggedIn.name, it.userLoggedIn)
            jsonObject.put(MixPanelAnalyticsParamName.UserEmail.name, it.userEmail)
            jsonObject.put(MixPanelAnalyticsParamName.UserPhone.name, it.userPhone)
            jsonObject.put(MixPanelAnalyticsParamName.UserCountry.name, it.userCountry)
            jsonObject.put(MixPanelAnalyticsParamName.UserPlan.name, it.userPlan)
            jsonObject.put(MixPanelAnalyticsParamName.UserId.name, it.userId)
            jsonObject.put(MixPanelAnalyticsParamName.UserDevices.name, it.userDeviceCount)
        }

        return jsonObject
    }

    /**
     * Identifies the stored parent and pushes the profile fields it has.
     */
    fun identifyUser(parent: ParentEntity) {
        mixPanel.identify(parent.parentId)
        parent.email?.let { mixPanel.people.set(MixPanelAnalyticsUserParams.EmailKey, it) }
        parent.phone?.let { mixPanel.people.set(MixPanelAnalyticsUserParams.PhoneKey, it) }
        parent.fullName?.let { mixPanel.people.set(MixPanelAnalyticsUserParams.Name, it) }
        parent.avatar?.let { mixPanel.people.set(MixPanelAnalyticsUserParams.AvatarKey, it) }
    }

    fun setParam(mixPanelAnalyticsParam: MixPanelAnalyticsParam) {
        currentParam = mixPanelAnalyticsParam
    }
}

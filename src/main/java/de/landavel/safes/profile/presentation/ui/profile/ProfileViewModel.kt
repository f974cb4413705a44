/*
 * Holds the profile screen's parent details as Compose state, fills them from one parent lookup,
 * and handles logout and analytics for the screen. The parent fields stay null until getParent's
 * callback runs, so callers such as the Intercom launcher skip their action before then.
 * Subscription status is exposed separately as LiveData built from the parent interactor.
 */
package de.landavel.safes.profile.presentation.ui.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.network.domain.usecase.interactor.SocketInteractor
import de.landavel.safes.parent.domain.model.SubscriptionStatus
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor
import de.landavel.safes.profile.domain.usecase.interactor.ProfileInteractor

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val parentInteractor: ParentInteractor,
    private val profileInteractor: ProfileInteractor,
    private val socketInteractor: SocketInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {
    /**
     * Backed by mutableStateOf, so composables that read these fields recompose when getParent
     * assigns them; only email and avatar can also be set from outside the class.
     */
    var parentId by mutableStateOf<String?>(null)
        private set

    var name by mutableStateOf<String?>(null)
        private set

    var account by mutableStateOf<String?>(null)
        private set

    var email by mutableStateOf<String?>(null)

    var avatar by mutableStateOf<String?>(null)

    val subscriptionType: LiveData<SubscriptionStatus> =
        toLiveData(parentInteractor.subscriptionType.invoke(Unit))

    init {
        mixPanelAnalyticsUtil.logEvent("profile_page")
    }

    fun signOut() {
        mixPanelAnalyticsUtil.logEvent("profile_page_log_out")
        webEngageAnalytics.logout()

        parentInteractor.logout(Unit)
        // Also wipes chat data, PubNub, the biometric key and avatar temp files.
        profileInteractor.removeAllData(Unit)

    }

    fun getParent() {
        parentInteractor.getParent(Unit) { parent ->
            parentId = parent.parentId
            name = parent.fullName

            // Uses a non-empty email shown as "@ " plus the address, otherwise a non-empty phone,
            // otherwise null; for example, email "" and phone "0151" give "0151", and both empty
            // give null.
            account = parent.email
                ?.takeIf { email -> email.isNotEmpty() }
                ?.let { email -> "@ $email" } ?: parent.phone
                ?.takeIf { phone -> phone.isNotEmpty() }

            email = parent.email
            avatar = parent.avatar
        }
    }


    fun onFAQClick() {
        mixPanelAnalyticsUtil.logEvent("profile_page_faq")
    }
}

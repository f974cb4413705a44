/*
 * Turns one stream of biometric status into three flows for the security screen: whether
 * biometrics are on, whether the device can use them, and which description text to show. Turning
 * biometrics on means saving a PIN first, and only a successful save leads to the change. Turning
 * them off goes straight to the interactor. Results of both actions are passed to onError.
 */
package de.landavel.safes.profile.presentation.ui.profile.security.component

import androidx.lifecycle.viewModelScope
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.credential.domain.usecase.interactor.CredentialInteractor
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.BiometricStatus
import de.landavel.safes.profile.domain.usecase.interactor.BiometricInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class SecurityViewModel @Inject constructor(
    private val credentialInteractor: CredentialInteractor,
    private val biometricInteractor: BiometricInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val webEngageAnalytics: WebEngageAnalytics,
) : BaseViewModel() {

    /**
     * All three public flows below are mapped from this one source.
     */
    private val _biometricStatus: Flow<BiometricStatus> = biometricInteractor.status(Unit)

    val isBiometricEnabled: Flow<Boolean> = _biometricStatus.map { it == BiometricStatus.Enabled }
    // first map flags the statuses where biometrics can't be used, second inverts it
    val isBiometricAvailable: Flow<Boolean> =
        _biometricStatus.map { it == BiometricStatus.NotSupported || it == BiometricStatus.NotAvailable || it == BiometricStatus.NotEnrolled || it == BiometricStatus.Unknown }
            .map { !it }
    /**
     * Enabled and Disabled share the same description; each other status gets its own text.
     */
    val biometricDescriptionId: Flow<Int> = _biometricStatus.map {
        when (it) {
            BiometricStatus.Enabled -> R.string.biometric_auth_description
            BiometricStatus.Disabled -> R.string.biometric_auth_description
            BiometricStatus.NotAvailable -> R.string.biometric_auth_description_not_available
            BiometricStatus.NotEnrolled -> R.string.biometric_auth_description_not_enrolled
            BiometricStatus.NotSupported -> R.string.biometric_auth_description_not_supported
            BiometricStatus.Unknown -> R.string.biometric_auth_description_unknown
        }
    }

    /**
     * Both events are logged each time this view model is created, before any user action.
     */
    init {
        mixPanelAnalyticsUtil.logEvent("profile_page_security_management")
        mixPanelAnalyticsUtil.logEvent("security_management")
    }

    fun savePinCodeAndEnableBiometric(pin: String) {
        viewModelScope.launch {
            // Reads the current status once; if biometrics are already enabled, the PIN is not
            // saved again and nothing changes.
            if (!isBiometricEnabled.first()) {
                onError(invoke(credentialInteractor.savePinCode, pin) { isSaved ->
                    if (isSaved) {
                        // Runs only when the save reports true; a false result leaves biometrics
                        // as they were.
                        enableBiometric()
                    }
                })
            }
        }
    }

    private fun enableBiometric() {
        onError(invoke(biometricInteractor.changeEnabled, true))
    }

    fun disableBiometric() {
        // Only changes the biometric flag; the saved PIN is left untouched.
        onError(invoke(biometricInteractor.changeEnabled, false))
    }

}

/*
 * Backs the set-password step of sign-up. The password, its error flag and the button's enabled
 * state are Compose state updated by passwordChanged. setPassword feeds the password through a
 * LiveData switchMap into the interactor. Each emitted result is logged as a sign-up with the flag
 * true and wrapped in Event, while skipPassword logs the same sign-up with false. setAnalyticsData
 * should be called first, or those logs carry empty strings.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.authentication.domain.model.set_password.SetPassword
import de.landavel.safes.authentication.domain.model.set_password.SetPasswordParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel

import javax.inject.Inject

@HiltViewModel
class SetUpPasswordViewModel @Inject constructor(
    val interactor: AuthInteractor,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {

    /**
     * These fields are read only by the sign-up analytics calls and are filled by
     * setAnalyticsData.
     */
    private var _email: String = ""
    private var _country: String = ""
    private var _via: String = ""
    var password by mutableStateOf("")
    var passwordIsError by mutableStateOf(false)
    var isEnabled by mutableStateOf(false)

    private var _setPasswordParam = MutableLiveData<SetPasswordParam>()
    var setPasswordResult: LiveData<Event<SetPassword>> =
        _setPasswordParam.switchMap {
            interactor.setPassword(it).toLiveData(
                withProgress = true,
                withError = true
            )
        }.map {
            webEngageAnalytics.signUp(_via, _country, _email, true)
            Event(it)
        }

    fun setPassword() {
        _setPasswordParam.value = SetPasswordParam(password)
    }

    fun passwordChanged(value: String) {
        // Fewer than 8 characters is an error: "abc1234" (7) fails, while "abc12345" (8) passes.
        passwordIsError = value.count() < 8
        password = value

        // Stays disabled while progress is true, and a null progress counts as idle.
        isEnabled = !passwordIsError && progress.value != true
    }

    fun skipPassword() {
        webEngageAnalytics.signUp(_via, _country, _email, false)
    }

    fun setAnalyticsData(via: String, country: String?, email: String) {
        _via = via
        // A null country is logged as an empty string.
        _country = country ?: ""
        _email = email
    }
}

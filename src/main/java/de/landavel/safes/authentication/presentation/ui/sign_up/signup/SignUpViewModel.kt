/*
 * Backs a sign-up screen whose Compose state holds the email, optional mobile number, country
 * selection and validation flags, and most change handlers recompute whether the email confirm
 * button is enabled. On creation it loads the full country list once, preselects the "US" entry,
 * then starts an IP location lookup that may replace that choice. Either country-change handler
 * cancels that pending lookup. Assigning _emailCredentials starts the email sign-up call through
 * switchMap, and each result is wrapped in an Event. Google sign-in logs analytics and forwards
 * the token to the interactor.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup

import android.text.TextUtils
import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.analytics.webengage.attributes.WebEngageSignupVia
import de.landavel.safes.authentication.R
import de.landavel.safes.authentication.domain.model.sign_up.email.EmailSignup
import de.landavel.safes.authentication.domain.model.sign_up.email.EmailSignupParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import de.landavel.safes.network.domain.usecase.interactor.NetworkInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val webEngageAnalytics: WebEngageAnalytics,
    private val networkInteractor: NetworkInteractor
) : BaseViewModel() {
    companion object {
        private const val DefaultCountryAlpha2 = "US"
    }

    /**
     * Each new value assigned here starts a fresh sign-up call, and switchMap stops observing the
     * previous call's LiveData.
     */
    private val _emailCredentials = MutableLiveData<EmailSignupParam>()
    val emailSignUpResult: LiveData<Event<EmailSignup>> =
        _emailCredentials.switchMap {
            authInteractor.emailSignup.invoke(it)
                .toLiveData(true, true)
        }.map {
            Event(it)
        }

    /* Country code picker - Start */
    var selectedCountry by mutableStateOf(CountryCode.Default)
    /**
     * Supplies the alpha2 code for the sign-up request and the country name for analytics, while
     * selectedCountry supplies the calling code; it stays null until the list loads or the user
     * picks a country.
     */
    var selectedCountryName by mutableStateOf<CountryCode?>(null)

    /**
     * Unfiltered list filled once in init; the change handlers and the IP callback search only
     * this list, so before it loads their lookups give null or CountryCode.Default.
     */
    private val _countryList = arrayListOf<CountryCode>()
    private val _countryFilter = MutableStateFlow("")

    /**
     * flatMapLatest restarts the country query on each filter change and drops the flow of the
     * previous search.
     */
    val countryList: Flow<List<CountryCode>> =
        _countryFilter.flatMapLatest {
            authInteractor.countries.invoke(it)
        }

    var search by mutableStateOf("")
    fun onSearchChanged(value: String) {
        search = value
        _countryFilter.value = value
    }

    fun countryNameChanged(country: CountryCode) {
        // Cancelling keeps a late IP location result from overwriting the user's own choice.
        fetchIpLocationJob?.cancel()

        selectedCountryName = _countryList.firstOrNull { it.alpha2Code == country.alpha2Code }
        // A country missing from the loaded list falls back to CountryCode.Default.
        selectedCountry =
            _countryList.firstOrNull { it.alpha2Code == country.alpha2Code } ?: CountryCode.Default

        checkEmailEnabled()
    }

    /**
     * Sets the calling-code country as given, without looking it up in the cached list, and leaves
     * selectedCountryName unchanged.
     */
    fun countryCodeChanged(country: CountryCode) {
        fetchIpLocationJob?.cancel()

        selectedCountry = country
    }

    private fun fetchIpLocation() {
        fetchIpLocationJob?.cancel()

        // A fresh Job per request lets fetchIpLocationJob cancel just this call; it is joined with
        // Dispatchers.IO as the context passed to invoke.
        val ipLocationJob = Job()
        fetchIpLocationJob = ipLocationJob

        // On success both selections take the cached entry matching the returned alpha2 code, or
        // CountryCode.Default when none matches.
        networkInteractor.getIpLocation.invoke(
            Unit,
            onSuccess = {
                selectedCountry = _countryList.firstOrNull { c -> c.alpha2Code == it.alpha2Code }
                    ?: CountryCode.Default

                selectedCountryName = selectedCountry
            },
            coroutineScope = Dispatchers.IO + ipLocationJob
        )
    }

    private var fetchIpLocationJob: Job? = null
    /* Country code picker - End */

    /* Sign-up With Email */
    var email by mutableStateOf("")
    var optionalMobileNumber by mutableStateOf<String?>(null)

    var emailIsError by mutableStateOf(false)
    var optionalMobileNumberIsError by mutableStateOf(false)

    var emailConfirmEnabled by mutableStateOf(false)
    var emailPrivacyChecked by mutableStateOf(false)

    // String resource id of the selected sign-up tab
    var currentTabName by mutableStateOf(R.string.phone)

    fun emailChanged(value: String) {
        email = value

        validateEmail()
        checkEmailEnabled()
    }

    fun optionalMobileNumberChanged(value: String) {
        // Input with any non-digit is ignored and the previous value kept; the length check then
        // runs on the stored value, so "12345" is an error while "" or "1234567" is not.
        if (TextUtils.isDigitsOnly(value)) {
            optionalMobileNumber = value
        }

        optionalMobileNumber?.let {
            optionalMobileNumberIsError = !(it.isEmpty() || it.length in 7..13)
        }

        checkEmailEnabled()
    }

    fun emailPrivacyPolicyCheckChanged(value: Boolean) {
        emailPrivacyChecked = value

        checkEmailEnabled()
    }

    private fun checkEmailEnabled() {
        emailConfirmEnabled = !emailIsError && email.isNotEmpty() &&
                emailPrivacyChecked && selectedCountry.name.isNotEmpty() &&
                selectedCountry.callingCode.isNotEmpty() &&
                !optionalMobileNumberIsError
    }

    private fun validateEmail() {
        // An empty email is not flagged, so the field shows no error before typing;
        // checkEmailEnabled still blocks an empty email.
        emailIsError = !Patterns.EMAIL_ADDRESS.toRegex().matches(email) && email.isNotEmpty()
    }

    fun signUpWithEmail() {
        mixPanelAnalyticsUtil.logEvent("sign_up_go")

        // The calling code is sent only with a non-empty mobile number, and the default alpha2
        // code is used when no country name is selected.
        _emailCredentials.value = EmailSignupParam(
            optionalMobileNumber,
            optionalMobileNumber?.let { if (it.isNotEmpty()) selectedCountry.callingCode else null },
            email,
            selectedCountryName?.alpha2Code ?: CountryCode.Default.alpha2Code
        )
    }

    init {
        mixPanelAnalyticsUtil.logEvent("sign_up")

        viewModelScope.launch {
            // An empty filter asks for all countries, and firstOrNull takes only the first
            // emission.
            val countries = authInteractor.countries.invoke("").firstOrNull()

            if (countries != null) {
                _countryList.clear()
                _countryList.addAll(countries)

                selectedCountry =
                    countries.firstOrNull { c -> c.alpha2Code == DefaultCountryAlpha2 }
                        ?: CountryCode.Default
                selectedCountryName = selectedCountry
            }

            // Runs after the list is stored because the IP callback looks its result up in
            // _countryList; it also runs when no list arrived.
            fetchIpLocation()
        }
    }

    fun onGoogleSignIn() {
        mixPanelAnalyticsUtil.logEvent("sign_up_google")
    }

    fun googleSignIn(token: String?) {
        // A null token counts as a failed sign-in and shows an error without calling the
        // interactor.
        if (token == null) {
            mixPanelAnalyticsUtil.logEvent("sign_up_google_unsuccessful")
            setMessageStringId(R.string.sign_up_unsuccessful_error)
        } else {
            mixPanelAnalyticsUtil.logEvent("sign_up_google_successful")

            // The analytics sign-up event fires only in the success callback.
            authInteractor.googleSignIn.invoke(token, onSuccess = {
                webEngageAnalytics.signUp(
                    WebEngageSignupVia.Google.name, selectedCountryName?.name, "N/A", false
                )
            }).onError().onProgress()
        }
    }

    override fun onCleared() {
        // Cancelling stops the lookup callback from changing state after the view model is
        // cleared.
        fetchIpLocationJob?.cancel()
        fetchIpLocationJob = null

        super.onCleared()
    }
}

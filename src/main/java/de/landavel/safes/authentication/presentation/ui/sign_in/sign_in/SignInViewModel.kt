/*
 * Holds the sign-in screen's Compose state (email, mobile number, their error and enabled flags,
 * the selected country and the country search text) and turns user actions into sign-in requests.
 * Writing new credentials into a private LiveData makes switchMap start the matching
 * AuthInteractor call, and each result is exposed wrapped in an Event. The country list is
 * re-queried whenever the search filter changes. On creation the full country list is loaded
 * first, and an IP location lookup then picks the starting country; a manual country choice
 * cancels that lookup.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in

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
import de.landavel.safes.analytics.webengage.attributes.WebEngageSignInVia
import de.landavel.safes.authentication.R
import de.landavel.safes.authentication.domain.model.sign_in.email.EmailSignIn
import de.landavel.safes.authentication.domain.model.sign_in.email.EmailSignInParam
import de.landavel.safes.authentication.domain.model.sign_in.mobile.MobileSignIn
import de.landavel.safes.authentication.domain.model.sign_in.mobile.MobileSignInParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import de.landavel.safes.network.domain.usecase.interactor.NetworkInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val webEngageAnalytics: WebEngageAnalytics,
    private val authInteractor: AuthInteractor,
    private val networkInteractor: NetworkInteractor,
) : BaseViewModel() {

    /**
     * The lookup's scope is built from this Job; it is cancelled before a new lookup starts, when
     * the user picks a country and in onCleared.
     */
    private var fetchIpLocationJob: Job? = null

    /**
     * Each value written here starts a new sign-in request through the switchMap below, replacing
     * the previous source.
     */
    private val _emailCredentials = MutableLiveData<EmailSignInParam>()
    private val _mobileCredentials = MutableLiveData<MobileSignInParam>()

    var email by mutableStateOf("")
    var mobileNumber by mutableStateOf("")

    var emailIsError by mutableStateOf(false)

    var mobileNumberIsError by mutableStateOf(false)

    var mobileIsEnabled by mutableStateOf(false)

    var emailIsEnabled by mutableStateOf(false)

    private val _countryFilter = MutableStateFlow<String>("")

    var selectedCountry by mutableStateOf<CountryCode>(CountryCode.Default)

    /**
     * An unfiltered copy of the countries, filled once in init and used only to match the IP
     * lookup's alpha-2 code.
     */
    private val _countryList = ArrayList<CountryCode>()

    /**
     * flatMapLatest drops the flow for the previous filter, so only the latest search text drives
     * the list.
     */
    val countryList: Flow<List<CountryCode>> = _countryFilter.flatMapLatest { filter ->
        authInteractor.countries(filter)
    }

    val emailSignInResult: LiveData<Event<EmailSignIn>> = _emailCredentials.switchMap { parent ->
        authInteractor.emailSignIn(parent).toLiveData(true, true)
    }.map { Event(it) }

    var search by mutableStateOf("")

    /**
     * Updates both the visible search text and the filter that re-queries countryList.
     */
    fun searchChanged(value: String) {
        search = value
        _countryFilter.value = value
    }

    val mobileSignInResult: LiveData<Event<MobileSignIn>> = _mobileCredentials.switchMap { parent ->
        authInteractor.mobileSignIn(parent).toLiveData(true, true)
    }.map { Event(it) }

    init {
        mixPanelAnalyticsUtil.logEvent("sign_in")
        // The country list has to be loaded before the IP lookup, because the lookup result is
        // matched against _countryList. If the list is empty, the lookup falls back to
        // CountryCode.Default.
        viewModelScope.launch {
            authInteractor.countries("").firstOrNull()?.let {
                _countryList.clear()
                _countryList.addAll(it)
                // "US" is the starting country until the IP lookup answers. CountryCode.Default is
                // used when "US" is not in the list.
                selectedCountry = it.firstOrNull { it.alpha2Code == DefaultCountryAlpha2 } ?: CountryCode.Default
            }
            fetchIpLocation()
        }
    }

    /**
     * A country code from the lookup that is not in _countryList falls back to
     * CountryCode.Default, replacing the "US" starting choice.
     */
    private fun fetchIpLocation() {
        fetchIpLocationJob?.cancel()
        fetchIpLocationJob = Job()
        networkInteractor.getIpLocation(
            Unit,
            onSuccess = { authParam ->
                selectedCountry = _countryList.firstOrNull { it.alpha2Code == authParam.alpha2Code } ?: CountryCode.Default
            },
            coroutineScope = Dispatchers.IO + fetchIpLocationJob!!
        )
    }

    fun emailChanged(value: String) {
        email = value

        validateEmail()
        checkEmailEnabled()
    }

    fun mobileNumberChanged(value: String) {
        // Input with any non-digit is ignored and the previous number is kept, but the error and
        // enabled flags are still recomputed below.
        if (TextUtils.isDigitsOnly(value)) {
            mobileNumber = value
        }

        // An empty number is not an error, only disabled; for example 5 digits is an error, while
        // 7 to 13 digits is not.
        mobileNumberIsError = mobileNumber.isNotEmpty() && (mobileNumber.length < 7 || mobileNumber.length > 13)

        checkPhoneEnabled();
    }

    private fun checkPhoneEnabled() {
        mobileIsEnabled = !mobileNumberIsError && mobileNumber.isNotEmpty() && mobileNumber.isNotBlank()
    }

    private fun checkEmailEnabled() {
        // The country's calling code also gates email sign-in, but this runs only on email
        // changes, so a later country change does not update it.
        emailIsEnabled = !emailIsError && email.isNotEmpty() && selectedCountry.callingCode.isNotEmpty()
    }

    private fun validateEmail() {
        // An empty address is not flagged as an error; it stays disabled through checkEmailEnabled
        // instead.
        emailIsError = !Patterns.EMAIL_ADDRESS.toRegex().matches(email) && email.isNotEmpty()
    }

    fun signInWithEmail() {
        mixPanelAnalyticsUtil.logEvent("sign_in_go")
        webEngageAnalytics.signIn(WebEngageSignInVia.Email.name)
        // Each call sets a new value, so switchMap starts a fresh request even when the email is
        // unchanged.
        _emailCredentials.value = EmailSignInParam(email)
    }

    fun signInWithMobile() {
        mixPanelAnalyticsUtil.logEvent("sign_in_go")
        webEngageAnalytics.signIn(WebEngageSignInVia.Phone.name)
        // The calling code is read from the country selected at the moment of the call.
        _mobileCredentials.value = MobileSignInParam(mobileNumber, selectedCountry.callingCode)
    }

    fun googleSignIn(token: String?) {
        token?.let {
            mixPanelAnalyticsUtil.logEvent("sign_in_google_successful")
            webEngageAnalytics.signIn(WebEngageSignInVia.Google.name)
            // The callback passes the returned parentId to the WebEngage login.
            onProgress(onError(authInteractor.googleSignIn(token) { authParam ->
                webEngageAnalytics.login(authParam.parentId)
            }))
        } ?: kotlin.run {
            mixPanelAnalyticsUtil.logEvent("sign_in_google_unsuccessful")
            setMessageStringId(R.string.sign_in_unsuccessful_error)
        }
    }

    /**
     * Unlike emailChanged, this sets the email without updating emailIsError or emailIsEnabled.
     */
    fun onEmailChanged(newEmail: String) {
        email = newEmail
    }

    fun selectedCountryChanged(country: CountryCode) {
        // Cancelled first so that the lookup's scope is stopped before the user's choice is
        // stored.
        fetchIpLocationJob?.cancel()
        selectedCountry = country
    }

    override fun onCleared() {
        fetchIpLocationJob?.cancel()
        fetchIpLocationJob = null
        super.onCleared()
    }

    companion object {
        /**
         * The starting country used in init until the IP lookup answers.
         */
        private const val DefaultCountryAlpha2 = "US"
    }
}

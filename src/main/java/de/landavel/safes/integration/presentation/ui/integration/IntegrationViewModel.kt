/*
 * Stores the credentials parsed from the deep link and converts them into one of two
 * Compose-observable navigation events that the activity's Main consumes.
 */
package de.landavel.safes.integration.presentation.ui.integration

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor
import javax.inject.Inject

@HiltViewModel
class IntegrationViewModel @Inject constructor(
    private val parentInteractor: ParentInteractor,
) : BaseViewModel() {
    var email: String = ""
    var schoolName: String = ""
    var token: String? = null
    /**
     * Both events are backed by mutableStateOf, so assigning a new Event restarts the
     * LaunchedEffect keyed on it in Main. The plain credential fields are not observed.
     */
    var navigateToSignInEmail: Event<String>? by mutableStateOf(null)
    var navigateToSetupNewAccount: Event<String>? by mutableStateOf(null)

    /**
     * A non-empty token, such as abc, sets navigateToSetupNewAccount to Event(abc). A null or
     * empty token sets navigateToSignInEmail with the stored email instead.
     */
    fun evaluateCredentials() {
        when  {
            !token.isNullOrEmpty() -> {
                token?.let { navigateToSetupNewAccount = Event(it) }
            }
            else -> {
                navigateToSignInEmail = Event(email)
            }
        }
    }

    fun logoutExistingUser() {
        parentInteractor.logout.invoke(Unit)
    }

    fun setUserCredentials(email: String, schoolName: String, token: String?) {
        this.email = email
        this.schoolName = schoolName
        this.token = token
    }
}

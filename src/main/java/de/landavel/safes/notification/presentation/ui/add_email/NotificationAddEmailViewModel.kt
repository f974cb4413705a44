/*
 * Holds the Compose state for entering a parent email and saving it through ParentInteractor.
 * setEmail stores each edit, checks it against the platform email pattern, and then works out
 * emailIsEnabled, so the check must run before the enable step. saveEmail clears the error state
 * and hands the update to onProgress. It then either maps a failure code to a string resource or
 * publishes a one-shot Event.
 */
package de.landavel.safes.notification.presentation.ui.add_email

import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.notification.R
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor
import javax.inject.Inject

@HiltViewModel
class NotificationAddEmailViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val parentInteractor: ParentInteractor
) : ChildAwareViewModel() {

    /**
     * Only setEmail writes this value, which keeps the validation and the enable flag in step with
     * it.
     */
    var parentEmail by mutableStateOf("")
        private set

    var setEmailResult by mutableStateOf<Event<Unit>?>(null)

    var errorMessageId by mutableStateOf<Int?>(null)

    var emailIsError by mutableStateOf(false)

    var emailIsEnabled by mutableStateOf(false)

    fun saveEmail() {
        emailIsError = false
        errorMessageId = null
        onProgress(
            parentInteractor.updateParentEmail(
                parentEmail,
                onError = {
                    emailIsError = true
                    // Map the error code to a user-facing message
                    errorMessageId = when (it.code) {
                        // Example: an error with code 701 selects no_internet_error, and any code
                        // other than the three listed falls back to unknown_error.
                        400 -> R.string.user_already_exists
                        701 -> R.string.no_internet_error
                        702 -> R.string.server_error
                        else -> R.string.unknown_error
                    }
                }
            ) {
                errorMessageId = null
                emailIsError = false
                setEmailResult = Event(Unit)
            }
        )
    }

    fun setEmail(value: String) {
        parentEmail = value
        validateEmail()
        checkEmailEnabled()
    }

    private fun validateEmail() {
        // An empty field is not flagged, so clearing the input removes the error; "abc" is
        // non-empty and fails the pattern, so it is flagged.
        emailIsError = if (!Patterns.EMAIL_ADDRESS.toRegex().matches(parentEmail) && parentEmail.isNotEmpty()) {
            errorMessageId = R.string.invalid_email_pattern
            true
        } else {
            false
        }
    }

    private fun checkEmailEnabled() {
        // This reads emailIsError, so it depends on validateEmail having run first; empty input
        // stays disabled even when there is no error.
        emailIsEnabled = !emailIsError && parentEmail.isNotEmpty()
    }
}

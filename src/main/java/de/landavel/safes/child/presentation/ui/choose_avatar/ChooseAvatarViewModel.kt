/*
 * Holds the URI of a temporary file for a child's avatar photo as Compose state. takePhoto fills
 * it by parsing the interactor's result string, and setParentTakePhotoStatus clears it to null.
 */
package de.landavel.safes.child.presentation.ui.choose_avatar

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import javax.inject.Inject

@HiltViewModel
class ChooseAvatarViewModel @Inject constructor(
    private val interactor: ChildInteractor
) : BaseViewModel() {

    /**
     * Stays null until the interactor succeeds; the private setter keeps changes inside this
     * class.
     */
    var tempUri: Uri? by mutableStateOf(null)
        private set

    fun takePhoto() {
        invoke(
            interactor = interactor.createTempFileForChildAvatar,
            params = Unit,
            onSuccess = { tempUri = Uri.parse(it) }
        )
    }

    fun setParentTakePhotoStatus() {
        tempUri = null
    }

}

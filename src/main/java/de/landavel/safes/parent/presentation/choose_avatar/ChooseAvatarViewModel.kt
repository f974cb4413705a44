/*
 * Keeps the temporary file Uri used for taking a parent avatar photo. takePhoto asks the
 * interactor for a temp file, and setParentTakePhotoStatus clears it again.
 */
package de.landavel.safes.parent.presentation.choose_avatar

import android.net.Uri

import androidx.compose.runtime.mutableStateOf

import dagger.hilt.android.lifecycle.HiltViewModel

import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor

import javax.inject.Inject

@HiltViewModel
class ChooseAvatarViewModel @Inject constructor(
    private val interactor: ParentInteractor,
) : BaseViewModel() {

    /**
     * Compose state, so composables reading tempUri recompose when it changes. Null means no
     * capture is pending.
     */
    private val tempUriState = mutableStateOf<Uri?>(null)

    val tempUri: Uri?
        get() = tempUriState.value

    fun takePhoto() {
        invoke(
            interactor.createTempFileForChildAvatar,
            Unit
        ) {
            // The use case yields a string, which is parsed into a Uri here.
            setTempUri(Uri.parse(it))
        }
    }

    /**
     * Resets the temp Uri to null once the capture has been handled.
     */
    fun setParentTakePhotoStatus() = setTempUri(null)

    private fun setTempUri(value: Uri?) {
        tempUriState.value = value
    }

}

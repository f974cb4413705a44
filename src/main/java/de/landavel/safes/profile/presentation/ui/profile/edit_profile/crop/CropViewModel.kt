/*
 * Compresses a cropped bitmap to JPEG on the IO dispatcher into an interactor-supplied avatar
 * stream, then publishes the path through savedPhoto on the main thread.
 */
package de.landavel.safes.profile.presentation.ui.profile.edit_profile.crop

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.profile.domain.usecase.interactor.ProfileInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CropViewModel @Inject constructor(
    private val interactor: ProfileInteractor
) : BaseViewModel() {

    /**
     * Stays unset when the interactor returns no stream.
     */
    private val _savedPhoto = MutableLiveData<String>()
    val savedPhoto: LiveData<String> = _savedPhoto

    fun saveImage(bitmap: Bitmap?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Destructures the result into path and stream; the path becomes the published
                // value.
                val (path, stream) = interactor.getAvatarOutputStream.execute(Unit)
                stream?.let {
                    // Quality 80 on the 0–100 scale.
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, it)
                    it.close()
                    it.flush()
                    // LiveData.value may only be set on the main thread.
                    withContext(Dispatchers.Main) { _savedPhoto.value = path }
                }
            }
        }
    }
}

/*
 * Saves a cropped avatar bitmap and publishes its Uri string. On the IO dispatcher, saveImage gets
 * a Uri and output stream from the interactor and writes the bitmap as JPEG at quality 80. It then
 * stores the Uri in the parent cache through invoke. savedPhoto receives the Uri on both success
 * and error.
 */
package de.landavel.safes.parent.presentation.crop

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CropParentAvatarViewModel @Inject constructor(
     private val parentInteractor: ParentInteractor,
) : BaseViewModel() {

    /**
     * Holds the Uri string of the last saved avatar. Observers read it through savedPhoto.
     */
    private val _savedPhoto = MutableLiveData<String>()
    val savedPhoto: LiveData<String> get() = _savedPhoto

    fun saveImage(cachedBitmap: Bitmap?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Destructures the use case result into the target Uri and a stream that may be
                // null. When the stream is null, nothing is written and savedPhoto stays
                // unchanged.
                val (uri, outputStream) = parentInteractor.getParentAvatarOutputStream.execute(Unit)

                outputStream?.let {
                    // A null bitmap skips compression, but the Uri is still cached.
                    cachedBitmap?.compress(Bitmap.CompressFormat.JPEG, 80, it)
                    it.close()
                    it.flush()

                    // Both callbacks publish the same Uri, so the screen continues even if caching
                    // fails.
                    invoke(parentInteractor.setAvatarUriToCache, uri, onError = { _savedPhoto.value = uri }) {
                        _savedPhoto.value = uri
                    }
                }
            }
        }
    }

}

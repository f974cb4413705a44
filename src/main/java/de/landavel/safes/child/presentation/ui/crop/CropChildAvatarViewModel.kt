/*
 * Writes a bitmap as JPEG into an output stream supplied by the child interactor, off the main
 * thread. It then caches the path paired with that stream and publishes the path through
 * savedPhoto.
 */
package de.landavel.safes.child.presentation.ui.crop

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CropChildAvatarViewModel @Inject constructor(
    private val childInteractor: ChildInteractor
) : BaseViewModel() {

    /**
     * Only this view model writes the path; observers get the read-only savedPhoto view.
     */
    private val _savedPhoto = MutableLiveData<String>()
    val savedPhoto: LiveData<String>
        get() = _savedPhoto

    /**
     * A null bitmap still opens, closes and publishes the path with nothing written, while a null
     * stream publishes nothing.
     */
    fun saveImage(bitmap: Bitmap?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The first element is the path string that gets published; the second is a
                // nullable output stream.
                val pair = childInteractor.getChildAvatarOutputStream.execute(Unit)
                val outputStream = pair.second

                outputStream?.let {
                    // Quality 80 sits on Android's 0–100 JPEG scale.
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, it)

                    it.close()
                    it.flush()

                    // The saved path is published whether caching the URI succeeds or fails
                    childInteractor.setAvatarUriToCache.invoke(
                        pair.first,
                        onSuccess = {
                            _savedPhoto.value = pair.first
                        },
                        onError = {
                            _savedPhoto.value = pair.first
                        }
                    )
                }
            }
        }
    }

}

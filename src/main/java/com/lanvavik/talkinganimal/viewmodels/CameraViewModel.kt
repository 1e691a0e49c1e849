/*
 * Holds camera screen state: loading, flash and lens LiveData, plus one-shot click events for the
 * flash, capture, rotate and back buttons. Flash starts from a stored preference. Bitmap-to-file
 * conversion runs through launchConvertBitmapToFile, which keeps the latest Job so it can be
 * cancelled on request or when the ViewModel is cleared. Finished images go to the repository
 * through saveToList.
 */
package com.lanvavik.talkinganimal.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvavik.talkinganimal.data.models.GalleryImage
import com.lanvavik.talkinganimal.repository.ImageRepository
import com.lanvavik.talkinganimal.utils.SingleLiveEvent
import com.base.baselibrary.utils.getBasePreference
import com.base.baselibrary.utils.putPrefData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CameraViewModel @Inject constructor(
    private val imageRepository: ImageRepository
) : BaseViewModel() {

    private var convertBitmapJob: Job? = null

    var isLoading = MutableLiveData(false)
    var isFlashOn: MutableLiveData<Boolean> = MutableLiveData(getPrefCameraFlash())
        set(flashLiveData) {
            flashLiveData.value?.let {
                putPrefCameraFlash(it)
            }
            field = flashLiveData
        }
    var isBackCamera = MutableLiveData(true)
    var eventClickBtnFlash: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickBtnCapture: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickBtnRotate: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickBtnBack: SingleLiveEvent<Boolean>? = SingleLiveEvent()

    fun clickBtnFlash() {
        eventClickBtnFlash?.value = true
    }

    fun clickBtnCapture() {
        eventClickBtnCapture?.value = true
    }

    fun clickBtnRotate() {
        eventClickBtnRotate?.value = true
    }

    fun clickBtnBack() {
        eventClickBtnBack?.value = true
    }

    /**
     * Keeps only the newest Job; a new call replaces the reference without cancelling an earlier
     * one.
     */
    fun launchConvertBitmapToFile(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                // Conversion failures are ignored; the loading state is reset below
            } finally {
                // Runs on success, failure or cancellation, so the loading flag is cleared in
                // every case.
                isLoading.value = false
            }
        }.also { convertBitmapJob = it }
    }

    fun cancelConvertBitmapJob() {
        convertBitmapJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        convertBitmapJob?.cancel()
    }

    fun putPrefCameraFlash(value: Boolean) {
        putPrefData("camera_flash", value)
    }

    fun getPrefCameraFlash(): Boolean {
        // Returns false if the key was never written; the !! throws if the base preference is
        // null.
        return getBasePreference()!!.sharePref.getBoolean("camera_flash", false)
    }

    fun saveToList(galleryImage: GalleryImage) {
        imageRepository.saveToList(galleryImage)
    }
}

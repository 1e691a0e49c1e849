/*
 * Holds the crop screen's image and one-shot events for the back, rotate and done buttons. Each
 * click method sets its event to true for the observing screen.
 */
package com.lanvavik.talkinganimal.viewmodels

import androidx.lifecycle.MutableLiveData
import com.lanvavik.talkinganimal.data.models.GalleryImage
import com.lanvavik.talkinganimal.utils.SingleLiveEvent

class CropViewModel : BaseViewModel() {

    val galleryImage = MutableLiveData<GalleryImage>()
    var eventClickBack: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickRotate: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickDone: SingleLiveEvent<Boolean>? = SingleLiveEvent()

    fun clickBack() {
        eventClickBack?.value = true
    }

    fun clickRotate() {
        eventClickRotate?.value = true
    }

    fun clickDone() {
        eventClickDone?.value = true
    }
}

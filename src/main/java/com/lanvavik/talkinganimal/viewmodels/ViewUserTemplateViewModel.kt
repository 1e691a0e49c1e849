/*
 * Backs a screen that shows one saved talking pet and the buttons around it. Each click method
 * sets true on its own event field, and deletion runs file and repository work off the main
 * thread. The pet id LiveData is shared with the edit repository, so a value written on either
 * side is visible to both.
 */
package com.lanvavik.talkinganimal.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.repository.EditRepository
import com.lanvavik.talkinganimal.repository.ViewUserTemplateRepository
import com.lanvavik.talkinganimal.utils.SingleLiveEvent
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ViewUserTemplateViewModel @Inject constructor(
    private val viewUserTemplateRepository: ViewUserTemplateRepository,
    private val editRepository: EditRepository

) : BaseViewModel() {
    val myTalkingPets = MutableLiveData<MyTalkingPet>()
    /**
     * This holds the repository's own LiveData object, so reassigning this var would end that
     * sharing.
     */
    var myTalkingPetId: MutableLiveData<Int> = editRepository.myTalkingPetEditId
    /**
     * The event fields are nullable, so if one is set to null its click method silently does
     * nothing.
     */
    var eventClickBtnCancel: SingleLiveEvent<Boolean>? = SingleLiveEvent<Boolean>()
    var eventClickPlayerView: SingleLiveEvent<Boolean>? = SingleLiveEvent<Boolean>()
    var eventClickBtnPlay: SingleLiveEvent<Boolean>? = SingleLiveEvent<Boolean>()
    var eventClickBtnShare: SingleLiveEvent<Boolean>? = SingleLiveEvent<Boolean>()
    var eventClickBtnEdit: SingleLiveEvent<Boolean>? = SingleLiveEvent<Boolean>()
    var eventClickBtnExport: SingleLiveEvent<Boolean>? = SingleLiveEvent<Boolean>()
    var eventClickBtnDelete: SingleLiveEvent<Boolean>? = SingleLiveEvent<Boolean>()


    fun clickBtnCancel() {
        // Setting value on LiveData directly must happen on the main thread, so the click methods
        // must be called from it.
        eventClickBtnCancel?.value = true
    }

    fun clickPlayerView() {
        eventClickPlayerView?.value = true
    }

    fun clickBtnPlay() {
        eventClickBtnPlay?.value = true
    }

    fun clickBtnShare() {
        eventClickBtnShare?.value = true
    }

    fun clickBtnEdit() {
        eventClickBtnEdit?.value = true
    }

    fun clickBtnExport() {
        eventClickBtnExport?.value = true
    }

    fun clickBtnDelete() {
        eventClickBtnDelete?.value = true
    }

    // Removes the pet's media files, then its stored record.
    fun deleteMyTalkingPet(myTalkingPet: MyTalkingPet) {
        // File deletes and the repository call may block, so they run on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // A null path is skipped. Each delete result is ignored, so a missing file does not
            // stop removal of the record.
            myTalkingPet.videoPath?.let { File(it).delete() }
            myTalkingPet.imagePath?.let { File(it).delete() }
            myTalkingPet.videoImagePath?.let { File(it).delete() }
            viewUserTemplateRepository.deleteMyTalkingPet(myTalkingPet)
        }
    }

}

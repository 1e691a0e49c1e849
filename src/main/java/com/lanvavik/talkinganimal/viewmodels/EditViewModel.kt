/*
 * Holds the state of the editing screen. Most of its LiveData fields are the repository's own
 * objects rather than copies, so a value set here is seen by anything else observing that
 * repository field. Button clicks become one-shot SingleLiveEvent signals for the view, and
 * database writes run on the IO dispatcher in viewModelScope. The edit-mode flags are reset when
 * the view model is created, and the template, record state, magnify and pager flags are reset
 * when it is cleared.
 */
package com.lanvavik.talkinganimal.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvavik.talkinganimal.data.models.EditObject
import com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.data.models.project.Template
import com.lanvavik.talkinganimal.repository.EditRepository
import com.lanvavik.talkinganimal.talking_cat.features.Features
import com.lanvavik.talkinganimal.utils.SingleLiveEvent

import java.io.File
import java.util.Stack

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class EditViewModel @Inject constructor(private val editRepository: EditRepository) :
    BaseViewModel() {

    val isAppTemplate: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This points at the repository's LiveData, so setting it to null in onCleared also empties
     * the repository's value.
     */
    var template: MutableLiveData<Template>? = editRepository.template
    val isInitViewPager: MutableLiveData<Boolean> = MutableLiveData(false)

    var initFeatures: Features? = null
    val isMagnifying: MutableLiveData<Boolean> = MutableLiveData(false)
    var initPointEars = false
    var isLoadingEdit: MutableLiveData<Boolean> = editRepository.isLoadingEdit

    //-----EDIT OBJECT-----
    var isEditSetupPoint: MutableLiveData<Boolean> = editRepository.isEditSetupPoint
    var isEditVoiceChange: MutableLiveData<Boolean> = editRepository.isEditVoiceChange
    var recordState: MutableLiveData<PageVoiceChangeEditViewModel.RecordState>? =
        editRepository.recordState
    var listSetupPointSelection: List<SetupPointSelection> =
        editRepository.listSetupPointSelection
    var listSelectPointSelection: MutableLiveData<Stack<SetupPointSelection>> =
        editRepository.listSelectPointSelection
    /**
     * The private mutable reference is exposed only as read-only LiveData, so outside code must
     * change it through setIsSettingMarkers.
     */
    private var _isSettingMarkers = editRepository.isSettingMarkers
    val isSettingMarkers: LiveData<Boolean> get() = _isSettingMarkers
    var isEditSticker = editRepository.isEditSticker
    var textLoading = editRepository.textLoadingEdit
    var imageSize = 0
    var editObject: MutableLiveData<EditObject>? = MutableLiveData()
    var eventCancelScreen: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickBtnSave: SingleLiveEvent<Boolean>? = SingleLiveEvent()

    /**
     * These flags belong to the repository and can outlive this instance, so each new
     * EditViewModel sets them to false to keep an earlier edit's mode from carrying over.
     */
    init {
        isEditSetupPoint.value = false
        isEditVoiceChange.value = false
        isEditSticker.value = false
    }

    fun clickCancelScreen() {
        eventCancelScreen?.value = true
    }

    fun clickBtnSave() {
        eventClickBtnSave?.value = true
    }

    fun setIsSettingMarkers(isSetting: Boolean) {
        _isSettingMarkers.value = isSetting
    }

    fun insertMyTalkingPet(myTalkingPet: MyTalkingPet) {
        viewModelScope.launch(Dispatchers.IO) {
            editRepository.insertMyTalkingPet(myTalkingPet)
        }
    }

    fun removeItemSetupPointById(selectionId: SetupPointSelection.SetupPointSelectionId) {
        editRepository.removeItemSetupPointById(selectionId)
    }

    fun addItemSetupPointById(selectionId: SetupPointSelection.SetupPointSelectionId) {
        editRepository.addItemSetupPointById(selectionId)
    }

    /**
     * Returns without saving if no edit id is set. Otherwise it deletes the old record's image,
     * video and video-image files, skipping null paths, then saves the new data.
     */
    fun updateMyTalkingPet(myTalkingPet: MyTalkingPet) {
        viewModelScope.launch(Dispatchers.IO) {
            val id = editRepository.myTalkingPetEditId.value ?: return@launch
            val oldTalkingPet = editRepository.findTalkingPet(id)
            oldTalkingPet?.imagePath?.run {
                File(this).delete()
            }
            oldTalkingPet?.videoPath?.run {
                File(this).delete()
            }
            oldTalkingPet?.videoImagePath?.run {
                File(this).delete()
            }

            // Takes every field from the argument but forces myTalkingPetId to the stored edit id,
            // so the update replaces the existing record whatever id the argument carries.
            val refreshMyPet = MyTalkingPet(
                myTalkingPetId = id,
                template = myTalkingPet.template,
                editObject = myTalkingPet.editObject,
                imagePath = myTalkingPet.imagePath,
                videoPath = myTalkingPet.videoPath,
                videoImagePath = myTalkingPet.videoImagePath,
                dateAdded = myTalkingPet.dateAdded,
            )

            editRepository.updateMyTalkingPet(refreshMyPet)
        }
    }

    /**
     * The repository-owned values are reset here so the next editing session starts clean. Setting
     * editObject to null only drops this instance's reference.
     */
    override fun onCleared() {
        super.onCleared()
        template?.value = null
        editObject = null
        recordState?.value = PageVoiceChangeEditViewModel.RecordState.NONE
        isMagnifying.value = false
        isInitViewPager.value = false
    }
}

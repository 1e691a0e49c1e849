/*
 * Shared view-model state for template browsing and pet editing. On creation it works on the IO
 * dispatcher: it clears the two temp image folders, passes five folder names to FileUtils.copy,
 * and builds the template sections, then publishes them on the main thread. The edit loading, text
 * and playback LiveData and the Sound are the repository's own objects, exposed here unchanged.
 * Navigation to the edit screen goes through one-shot SingleLiveEvent pairs that carry a flag and
 * the chosen Template or MyTalkingPet.
 */
package com.lanvavik.talkinganimal.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.data.models.project.MenuSection
import com.lanvavik.talkinganimal.data.models.project.Template
import com.lanvavik.talkinganimal.repository.EditRepository
import com.lanvavik.talkinganimal.talking_cat.audio.Sound
import com.lanvavik.talkinganimal.utils.FileUtils
import com.lanvavik.talkinganimal.utils.ListTemplateManager
import com.lanvavik.talkinganimal.utils.SingleLiveEvent
import com.base.baselibrary.utils.getApplication
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ActivityViewModel @Inject constructor(
    private val editRepository: EditRepository
) : BaseViewModel() {

    val isLoadingListTemplateLocal = MutableLiveData<Boolean>()
    val isMoveFromEditFragment = SingleLiveEvent<Boolean>()
    val initMoveToListTemplate = SingleLiveEvent<Boolean>()
    val myTalkingPetEdit = MutableLiveData<MyTalkingPet>()
    /**
     * Lazy, so the repository's Sound is only read the first time mSound is used.
     */
    val mSound: Sound by lazy {
        editRepository.mSound
    }
    val isLoadingEdit = editRepository.isLoadingEdit
    val textLoadingEdit = editRepository.textLoadingEdit
    val isPlayingAudioEdit = editRepository.isPlayingAudio
    val isRecordingPageVoiceChange = MutableLiveData<Boolean>(false)

    /**
     * Starts as an empty list rather than null, so observers get an empty list until loading
     * finishes.
     */
    val listTemplateLocal = MutableLiveData<List<MenuSection?>?>(
        ArrayList<MenuSection?>()
    )

    internal fun setListTemplateLocal(listTemplateLocal: List<MenuSection?>?) {
        this.listTemplateLocal.value = listTemplateLocal
    }

    /**
     * Nullable var: if it is set to null, the safe call below silently drops the navigation event.
     */
    var eventDirectPageListTemplateToEditFragment: SingleLiveEvent<Pair<Boolean, Template?>>? =
        SingleLiveEvent<Pair<Boolean, Template?>>()
    var eventDirectPageMyTalkingPetToEditFragment: SingleLiveEvent<Pair<Boolean, MyTalkingPet?>>? =
        SingleLiveEvent<Pair<Boolean, MyTalkingPet?>>()

    fun directPageListTemplateFragmentToEditFragment(template: Template) {
        eventDirectPageListTemplateToEditFragment?.setValue(Pair(true, template))
    }

    fun directPageMyTalkingPetToEditFragment(myTalkingPet: MyTalkingPet) {
        eventDirectPageMyTalkingPetToEditFragment?.setValue(Pair(true, myTalkingPet))
    }

    init {
        // Set before the background job starts, so observers see loading as true for the whole
        // copy and fetch.
        isLoadingListTemplateLocal.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Temp folders are cleared before the copies and the template fetch in this same
            // coroutine, so those steps run in this order.
            deleteTempFiles()
            FileUtils.copy(getApplication(), "voice_clips")
            FileUtils.copy(getApplication(), "online_templates")
            FileUtils.copy(getApplication(), "default_templates")
            FileUtils.copy(getApplication(), "model")
            FileUtils.copy(getApplication(), "model_image")

            val list = fetchListTemplate()
            // LiveData.value may only be set on the main thread, so the result and the cleared
            // flag are posted after switching back.
            withContext(Dispatchers.Main) {
                setListTemplateLocal(list)
                isLoadingListTemplateLocal.value = false
            }
        }
    }

    /**
     * The sections appear in the list in exactly this order, 16 in all, with the local section
     * last.
     */
    private suspend fun fetchListTemplate(): List<MenuSection> {
        val listSection = mutableListOf<MenuSection>()
        listSection.add(ListTemplateManager.getFeaturedMenuSection())
        listSection.add(ListTemplateManager.getValentineDayMenuSection())
        listSection.add(ListTemplateManager.getThankGivingMenuSection())
        listSection.add(ListTemplateManager.getNovemberPetsMenuSection())
        listSection.add(ListTemplateManager.getBirthdayPetsMenuSection())
        listSection.add(ListTemplateManager.getHalloweenPetsMenuSection())
        listSection.add(ListTemplateManager.getChristmasPetsMenuSection())
        listSection.add(ListTemplateManager.getPetsOfTheMonthMenuSection())
        listSection.add(ListTemplateManager.getSpringTimeMenuSection())
        listSection.add(ListTemplateManager.getSummerVibesMenuSection())
        listSection.add(ListTemplateManager.getTalkingDogsMenuSection())
        listSection.add(ListTemplateManager.getTalkingCatsMenuSection())
        listSection.add(ListTemplateManager.getSmallerTalkingPetsMenuSection())
        listSection.add(ListTemplateManager.getLargerTalkingPetsMenuSection())
        listSection.add(ListTemplateManager.getExoticTalkingPetsMenuSection())
        listSection.add(ListTemplateManager.getLocalMenuSection())
        return listSection
    }

    private fun deleteTempFiles() {
        FileUtils.deleteInternalFolder(File(FileUtils.tempCroppedImageFolder))
        FileUtils.deleteInternalFolder(File(FileUtils.tempCaptureImageFolder))
    }

    override fun onCleared() {
        super.onCleared()
        // isLoadingEdit is the repository's LiveData, so this write resets the repository's state
        // as well, not just this view model's.
        isRecordingPageVoiceChange.value = false
        isLoadingEdit.value = false
    }
}

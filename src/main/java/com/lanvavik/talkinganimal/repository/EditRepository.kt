/*
 * Holds the editing session's shared state as LiveData in a singleton, so every screen that
 * injects it observes the same values. It forwards talking-pet inserts, updates and lookups to the
 * DAO. It also keeps a stack of selected setup points, which is built from the fixed option list
 * and changed in place.
 */
package com.lanvavik.talkinganimal.repository

import androidx.lifecycle.MutableLiveData
import com.lanvavik.talkinganimal.data.MyTalkingPetDao
import com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.data.models.project.Template
import com.lanvavik.talkinganimal.talking_cat.audio.Sound
import com.lanvavik.talkinganimal.utils.PageEditUtils
import com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel
import com.base.baselibrary.utils.application
import com.base.baselibrary.utils.setSelf
import java.util.Stack
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EditRepository @Inject constructor(private val myTalkingPetDao: MyTalkingPetDao) {

    /**
     * Nullable and reassignable; it starts holding no template until one is posted.
     */
    var template: MutableLiveData<Template>? = MutableLiveData<Template>()

    /**
     * Built from the application context on first access and reused afterwards.
     */
    val mSound by lazy { Sound(application) }

    /*** Logic Activity ***/
    var myTalkingPetEditId = MutableLiveData(-1)

    /**
     * Fixed source list; addItemSetupPointById copies entries from it into the selection stack.
     */
    val listSetupPointSelection = PageEditUtils.listSetupPointOptions
    /**
     * Starts as an empty stack; both mutators edit it in place and then call setSelf on this
     * LiveData.
     */
    val listSelectPointSelection = MutableLiveData<Stack<SetupPointSelection>>(Stack())

    var isPlayingAudio = MutableLiveData(false)

    val isLoadingEdit = MutableLiveData(false)
    val isSettingMarkers = MutableLiveData(false)
    val textLoadingEdit = MutableLiveData("")


    var recordState = MutableLiveData<PageVoiceChangeEditViewModel.RecordState>()

    var isEditSetupPoint = MutableLiveData(false)
    var isEditVoiceChange = MutableLiveData(false)
    var isEditSticker = MutableLiveData(false)


    /*** Actions ***/
    suspend fun insertMyTalkingPet(myTalkingPet: MyTalkingPet) {
        myTalkingPetDao.insertMyTalkingPet(myTalkingPet)
    }

    suspend fun updateMyTalkingPet(myTalkingPet: MyTalkingPet) {
        myTalkingPetDao.updateMyTalkingPet(myTalkingPet)
    }

    suspend fun findTalkingPet(id: Int): MyTalkingPet? {
        return myTalkingPetDao.getMyTalkingPetById(id)
    }

    /**
     * Matches are gathered first and removed afterwards, because removing from a Stack while
     * iterating it throws ConcurrentModificationException. If the LiveData holds null, nothing
     * changes.
     */
    fun removeItemSetupPointById(selectionId: SetupPointSelection.SetupPointSelectionId) {
        listSelectPointSelection.value?.let { stack ->
            val listDelete = ArrayList<SetupPointSelection>()
            for (point in stack) {
                if (point.id == selectionId) listDelete.add(point)
            }

            stack.removeAll(listDelete)
            listSelectPointSelection.setSelf()
        }
    }

    /**
     * Moves every option with this id to the top of the stack: for stack [A, B] where A has the
     * id, the result is [B, A]. An absent option is simply pushed. Options keep their source-list
     * order.
     */
    fun addItemSetupPointById(selectionId: SetupPointSelection.SetupPointSelectionId) {

        listSelectPointSelection.value?.let { stack ->
            val listDelete = ArrayList<SetupPointSelection>()
            val listAdd = ArrayList<SetupPointSelection>()

            for (point in listSetupPointSelection) {
                if (point.id == selectionId) {
                    if (stack.contains(point)) {
                        listDelete.add(point)
                    }
                    listAdd.add(point)
                }
            }

            stack.removeAll(listDelete)
            stack.addAll(listAdd)
            listSelectPointSelection.setSelf()
        }
    }
}

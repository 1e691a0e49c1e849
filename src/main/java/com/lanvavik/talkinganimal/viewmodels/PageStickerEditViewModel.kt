/*
 * Gives the sticker edit page the repository's template, edit flag, record state and sound, and
 * drives playback of that sound. Click handlers only fire one-shot events. The view observes them,
 * calls `playAudio`, `stopPlayer` or `stopAudio`, and reports playback back through
 * `setPlayingAudio`.
 */
package com.lanvavik.talkinganimal.viewmodels

import androidx.lifecycle.MutableLiveData
import com.lanvavik.talkinganimal.data.models.project.Template
import com.lanvavik.talkinganimal.repository.EditRepository
import com.lanvavik.talkinganimal.talking_cat.audio.PlayBackStatusListener
import com.lanvavik.talkinganimal.talking_cat.audio.Sound
import com.lanvavik.talkinganimal.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PageStickerEditViewModel @Inject constructor(
    private val editRepository: EditRepository,
) : BaseViewModel() {
    val template: MutableLiveData<Template>? = editRepository.template
    val isEditSticker = editRepository.isEditSticker

    /**
     * `lazy` waits until first use to read the repository's sound, then keeps that instance for
     * every later call, including `getSound`.
     */
    private val mSound: Sound by lazy {
        editRepository.mSound
    }

    fun getSound(): Sound = mSound
    var recordState = editRepository.recordState
    var isPlayingAudio: MutableLiveData<Boolean> = MutableLiveData(false)
    var eventClickResetSticker: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickBtnPlay: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    fun clickResetSticker() {
        eventClickResetSticker?.value = true
    }

    fun clickBtnPlay(){
        eventClickBtnPlay?.value = true
    }
    /**
     * Playback progress and completion are reported to the given listener, which the view can use
     * to call `setPlayingAudio`.
     */
    fun playAudio(playbackStatusListener: PlayBackStatusListener) {
        mSound.playAsync(1f, playbackStatusListener)
    }

    /**
     * This calls the sound's `stopRecording`, while `stopPlayer` calls `stopPlayback`, so the two
     * are not interchangeable.
     */
    fun stopAudio() = mSound.stopRecording()

    fun stopPlayer() = mSound.stopPlayback()
    fun setPlayingAudio(isPlaying: Boolean) {
        isPlayingAudio.value = isPlaying
    }

}

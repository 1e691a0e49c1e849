/*
 * Drives a voice-change edit screen by recording or loading audio into the Sound held by
 * EditRepository, applying pitch and speed to it, and exposing the result as LiveData and one-shot
 * SingleLiveEvents for the view to observe. The loading, edited, record-state and playing flags
 * are read from the repository instead of created here, so other holders of that repository share
 * them. Audio reaches setVoice by two paths: a press-and-hold recording that stopRecord keeps only
 * when it lasted at least 2 s, or a clip file passed to setVoiceClip and decoded first. setVoice
 * runs the pitch shift, moves recordState to PLAYING and clears the loading flag 1.5 s after the
 * shift ends. Most button handlers only fire events, while the screen toggles fetch clips from
 * VoiceChangeRepository when needed.
 */
package com.lanvavik.talkinganimal.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip
import com.lanvavik.talkinganimal.repository.EditRepository
import com.lanvavik.talkinganimal.repository.VoiceChangeRepository
import com.lanvavik.talkinganimal.subscription.SubscriptionHelper
import com.lanvavik.talkinganimal.talking_cat.audio.PlayBackStatusListener
import com.lanvavik.talkinganimal.talking_cat.audio.Sound
import com.lanvavik.talkinganimal.talking_cat.main.RecordEvent
import com.lanvavik.talkinganimal.talking_cat.shared.ProgressListener
import com.lanvavik.talkinganimal.utils.FileUtils
import com.lanvavik.talkinganimal.utils.RepeatSafeToast
import com.lanvavik.talkinganimal.utils.SingleLiveEvent
import com.lanvavik.talkinganimal.utils.Utils
import com.base.baselibrary.utils.getAppString
import com.base.baselibrary.utils.getApplication
import com.base.baselibrary.utils.postSelf
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class PageVoiceChangeEditViewModel @Inject constructor(
    private val voiceChangeRepository: VoiceChangeRepository,
    private val editRepository: EditRepository
) : BaseViewModel() {
    /**
     * Each of these four is read once from editRepository at construction and kept as that object.
     */
    val isLoadingEditVoice: MutableLiveData<Boolean> = editRepository.isLoadingEdit
    val isEditVoiceChange: MutableLiveData<Boolean> = editRepository.isEditVoiceChange
    var recordState: MutableLiveData<RecordState>? = editRepository.recordState
    var isPlayingAudio: MutableLiveData<Boolean> = editRepository.isPlayingAudio

    /**
     * Read from editRepository on first use; every recording, decode, pitch shift and playback
     * call below goes through this instance.
     */
    val sound: Sound by lazy {
        editRepository.mSound
    }

    var pitchValue: MutableLiveData<Float> = MutableLiveData(1.0f)
    var speedValue: MutableLiveData<Float> = MutableLiveData(1.0f)
    var isShowFavoriteList: MutableLiveData<Boolean> = MutableLiveData(false)
    var listVoiceClip: MutableLiveData<List<VoiceClip>> = MutableLiveData()
    var listVoiceClipFavorite: MutableLiveData<List<VoiceClip>> = MutableLiveData()
    var textRecordingController: MutableLiveData<String> = MutableLiveData()
    var progressCircular: MutableLiveData<Int> = MutableLiveData()

    // region EventState
    var eventResetVoiceClipList: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventResetVoiceClipFavoriteList: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventCloseMenu: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var screenState: SingleLiveEvent<Screen>? = SingleLiveEvent()
    // endregion

    // region Click Event
    var eventClickBtnRecord: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickBtnVoiceList: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickBtnMicro: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickBtnReset: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickBtnPlay: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickBtnOpenFavoriteList: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    // endregion

    // region Record, Stream
    var durationAudio = 0
    // endregion

    init {
        // Runs on every construction, so the repository's shared recordState goes back to NONE
        // whenever this ViewModel is created.
        setRecordState(RecordState.NONE)
        setScreenState(Screen.RECORD)
        // region Set init textController
        setTextController(R.string.press_and_hold_to_record.getAppString())
        // endregion
    }

    enum class Screen {
        RECORD,
        VOICE_LIST
    }

    enum class RecordState {
        NONE,
        RECORDING,
        PLAYING
    }

    fun setPlayingAudio(isPlaying: Boolean) {
        isPlayingAudio.value = isPlaying
    }

    fun setIsShowFavoriteList(isShow: Boolean) {
        isShowFavoriteList.value = isShow
    }

    fun setProgressCircular(progress: Int) {
        progressCircular.value = progress
    }

    fun setScreenState(screen: Screen) {
        screenState?.value = screen
    }

    fun setTextController(text: String) {
        textRecordingController.value = text
    }

    fun setRecordState(state: RecordState) {
        recordState?.value = state
    }

    fun closeMenu() {
        eventCloseMenu?.value = true
    }

    private fun fetchVoiceClip() {
        viewModelScope.launch {
            listVoiceClip.value = voiceChangeRepository.fetchVoiceClip()
        }
    }

    private fun fetchVoiceClipFavorite() {
        viewModelScope.launch {
            // Filters whatever listVoiceClip holds when the coroutine runs; if no list has been
            // loaded yet, the favorite list is set to null.
            listVoiceClipFavorite.value = listVoiceClip.value?.let {
                voiceChangeRepository.fetchVoiceClipFavorite(it)
            }
        }
    }

    //region -------------Handle Event Button Click---------------
    fun changeScreen() {
        if (screenState?.value == Screen.RECORD) {
            // The clip list is fetched only when it is null or empty, so a loaded list is reused
            // across screen switches.
            if (listVoiceClip.value.isNullOrEmpty()) {
                fetchVoiceClip()
            }
            setScreenState(Screen.VOICE_LIST)
        } else {
            setScreenState(Screen.RECORD)
        }
    }

    fun changeFavoriteScreen() {
        if (isShowFavoriteList.value == true) {
            setIsShowFavoriteList(false)
            // Hiding favorites calls postSelf on the full list without fetching it again; showing
            // them filters the current full list.
            listVoiceClip.postSelf()
        } else {
            fetchVoiceClipFavorite()
            setIsShowFavoriteList(true)
        }
    }

    fun clickBtnRecord() {
        eventClickBtnRecord?.value = true
    }

    fun clickBtnVoiceList() {
        eventClickBtnVoiceList?.value = true
    }

    fun clickBtnMicro() {
        eventClickBtnMicro?.value = true
    }

    fun clickBtnReset() {
        // The edited flag is cleared before the reset event fires, so observers already see the
        // voice as unedited when they handle the event.
        isEditVoiceChange.value = false
        eventClickBtnReset?.value = true
    }

    fun clickBtnPlay() {
        eventClickBtnPlay?.value = true
    }

    fun clickBtnOpenFavoriteList() {
        eventClickBtnOpenFavoriteList?.value = true
    }
    //endregion

    fun isRecord() : Boolean {
        return sound.isRecord
    }

    //region -------------Record---------------
    fun onActionDown() {
        // A press while Sound is already recording stops it, so a down event can end a recording
        // as well as start one.
        if (sound.isRecord) {
            stopRecord()
        } else {
            startRecord()
        }
    }

    fun onActionUp() {
        // Only a release during RECORDING stops; if the recording already ended, for example by
        // reaching its end duration, the release does nothing.
        if (recordState?.value == RecordState.RECORDING) {
            stopRecord()
        }
    }

    private fun startRecord() {
        // A new recording starts at 0 s, so one released before its first progress tick is too short.
        durationAudio = 0
        setRecordState(RecordState.RECORDING)
        // Written here and in stopRecord in place of a real tick value; the next progress tick
        // overwrites it with the elapsed time.
        setProgressCircular(KEY_SET_PROGRESS_ZERO_NO_ANIMATION)

        sound.startRecord(object : RecordEvent {
            override fun stopRecordByEndDuration() {
                // Launched on viewModelScope so that stopRecord, which sets LiveData values, runs
                // on the main dispatcher whatever thread Sound calls back on.
                viewModelScope.launch {
                    stopRecord()
                }
            }

            override fun onRecordSaved(path: String) {
            }
        }, { progressTime ->
            setProgressCircular(progressTime)
            // progressTime counts seconds, as the later times-1000 conversion to milliseconds
            // shows: a tick of 3 sets durationAudio to 3 and the text to millisecondsToTime(3000).
            durationAudio = progressTime.toInt()
            setTextController(Utils.millisecondsToTime((progressTime * 1000).toLong()))
        }, 30)
    }

    private fun stopRecord() {
        setRecordState(RecordState.NONE)
        setTextController(R.string.press_and_hold_to_record.getAppString())
        setProgressCircular(KEY_SET_PROGRESS_ZERO_NO_ANIMATION)
        sound.stopRecording()
        // The check uses the last whole-second tick: released at 1 s, durationAudio is 1 and the
        // recording is rejected with a toast; at 2 or more it goes on to the pitch shift.
        if (durationAudio >= 2) {
            showLoadingSetVoice()
            setVoice()
        } else {
            closeMenu()
            RepeatSafeToast.toast("This record was too short. Please record longer.")
        }
        // Both list resets fire whether the recording was kept or rejected.
        resetVoiceClipList()
        resetVoiceClipFavoriteList()
    }
    //endregion

    //region -------------Audio: VoiceChange, PlayAudio---------------

    fun setVoiceClip(voiceClipPath: String) {
        showLoadingSetVoice()
        val file = File(voiceClipPath)
        // The media duration in milliseconds is cut to whole seconds, so 4700 becomes 4; the 2 s
        // minimum in stopRecord is not applied to clips.
        durationAudio = (with(FileUtils) { file.getMediaDuration(getApplication()) } / 1000).toInt()
        // setVoice runs only from the decode callback, after the file has been loaded into sound.
        sound.decodeAsync(file){
            setVoice()
        }
    }

    fun showLoadingSetVoice() {
        isLoadingEditVoice.value = true
    }

    fun setVoice() {
        // Playback of the previous result is stopped before shifting again, and isPlayingAudio is
        // cleared to match.
        stopPlayer()
        setPlayingAudio(false)
        SubscriptionHelper.setCountRecord(getApplication().applicationContext)
        // Pitch and speed are read when setVoice is called, so the latest slider values apply; a
        // null value falls back to 1.0f.
        val pitch = pitchValue.value ?: 1.0f
        val speed = speedValue.value ?: 1.0f
        sound.pitchShiftAsync(pitch, speed, object : ProgressListener {
            override fun onProgressFinal(throwable: Throwable?) {
                // region UI Update
                setRecordState(RecordState.PLAYING)
                // durationAudio holds whole seconds, so a value of 5 is shown as
                // millisecondsToTime(5000).
                setTextController(Utils.millisecondsToTime((durationAudio * 1000).toLong()))
                if (throwable != null) {
                    viewModelScope.launch {
                        setRecordState(RecordState.NONE)
                        setTextController(R.string.press_and_hold_to_record.getAppString())
                        isEditVoiceChange.value = false
                    }
                }
                // The loading flag is cleared only after this 1500 ms delay, whether or not throwable is
                // set, so the spinner stays up 1.5 s past the end of processing. Only a shift
                // without an error marks the voice as edited.
                viewModelScope.launch {
                    delay(1500)
                    isEditVoiceChange.value = throwable == null
                    isLoadingEditVoice.value = false
                }
                // endregion
            }

            override fun onProgressChanging(progress: Float): Boolean {
                return false
            }
        })
    }

    fun playAudio(playbackStatusListener: PlayBackStatusListener) {
        sound.playAsync(1.0f, playbackStatusListener)
    }

    fun stopAudio() {
        sound.stopRecording()
    }

    fun stopPlayer() {
        sound.stopPlayback()
    }
    //endregion

    //region -------------Setup Voice When StopPutTouch in SeekBar---------------
    fun updateVoiceStopTrackingTouch() {
        // Slider changes are applied again only when a processed voice exists; otherwise the new
        // pitchValue and speedValue wait for the next setVoice call.
        if (recordState?.value != RecordState.PLAYING) return
        // show loading when set progress voice
        showLoadingSetVoice()
        setVoice()
    }
    //endregion

   //region -------------VoiceClipList---------------
    fun resetVoiceClipList() {
        eventResetVoiceClipList?.value = true
    }
    fun resetVoiceClipFavoriteList() {
        eventResetVoiceClipFavoriteList?.value = true
    }
    //endregion


    override fun onCleared() {
        super.onCleared()
        // isPlayingAudio is the repository's object, so this cleared flag stays visible to other
        // holders of the repository after the ViewModel is gone.
        isPlayingAudio.value = false
    }

    companion object {
        /**
         * Set on progressCircular at the start and at the stop of each recording, in place of a
         * tick value.
         */
        const val KEY_SET_PROGRESS_ZERO_NO_ANIMATION = 1312
    }
}

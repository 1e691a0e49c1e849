/*
 * Runs the voice-change edit page: two clip lists (all clips and favourites), a hold-to-record
 * button, pitch and speed sliders and a play toggle, all backed by PageVoiceChangeEditViewModel. A
 * tap on a clip reaches the page only when the clip is free, the user is subscribed, or its id is
 * in a comma-separated list of video-unlocked ids; otherwise the clip is parked in
 * voiceClipTerm/isSelectedTerm and the reward-video screen opens, which later calls onScan to
 * store the id and select the clip. The doClick methods keep the selection in both adapters in
 * step and hand the clip's audio path to the view model. View-model LiveData events come back
 * through subscribeUi to refill adapters, clear selections, drive the progress ring and motion
 * layout, and start or stop playback. initBinding must run before any tap, since it registers the
 * video callback, and onResume reloads the unlock list every time the page returns.
 */
package com.lanvavik.talkinganimal.ui.edit.page.voice_change

import android.content.Intent
import android.graphics.Outline
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lanvavik.talkinganimal.MainActivity
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.adapters.AdapterVoiceClip
import com.lanvavik.talkinganimal.adapters.AdapterVoiceClipFavorite
import com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip
import com.lanvavik.talkinganimal.databinding.FragmentPageVoiceChangeEditBinding
import com.lanvavik.talkinganimal.interfaces.IAdapterListVoiceClip
import com.lanvavik.talkinganimal.interfaces.IPageEditVoiceChangeListener
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.subscription.SubscriptionHelper
import com.lanvavik.talkinganimal.talking_cat.audio.PlayBackStatusListener
import com.lanvavik.talkinganimal.ui.subscription.SubscriptionActivity
import com.lanvavik.talkinganimal.ui.subscription.WatchVideoActivity
import com.lanvavik.talkinganimal.utils.RepeatSafeToast
import com.lanvavik.talkinganimal.utils.Utils
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel
import com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel
import com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState
import com.base.baselibrary.utils.audio_focus.AudioHelper
import com.base.baselibrary.utils.getBasePreference
import com.base.baselibrary.utils.observer
import com.base.baselibrary.utils.putPrefData
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements WatchVideoActivity.callBackScan so the video screen can report a finished video back
 * through onScan.
 */
@AndroidEntryPoint
class PageVoiceChangeEditFragment :
    Hilt_PageVoiceChangeEditFragment(),
    WatchVideoActivity.callBackScan {

    /**
     * Shared with the activity; the recording flag written in subscribeUi is read from here by
     * other pages.
     */
    private val mainViewModel: ActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the record state and clip lists end when the fragment is
     * destroyed.
     */
    private val pageVoiceChangeEditViewModel: PageVoiceChangeEditViewModel by viewModels()

    /**
     * Receives the voice power during playback; calls go through ?. so nothing is sent until
     * setPageEditVoiceChangeListener is called.
     */
    private var pageEditVoiceChangeListener: IPageEditVoiceChangeListener? = null

    /**
     * When the helper reports true, playback is stopped and the playing flag cleared, so the play
     * button shows the real player state.
     */
    private val audioHelper = AudioHelper { status ->
        if (status) {
            pageVoiceChangeEditViewModel.stopPlayer()
            pageVoiceChangeEditViewModel.setPlayingAudio(false)
        }
    }

    /**
     * Lazy and built from rootActivity, so it must first be read once the fragment is attached;
     * initBinding is where that happens.
     */
    private val adapterVoiceClip by lazy {
        val adapter = AdapterVoiceClip(rootActivity)
        adapter.setAdapterListVoiceClipListener(object : IAdapterListVoiceClip {
            override fun onClickFavorite(voiceClip: VoiceClip, position: Int) {
                toggleFavorite(voiceClip)
                // Redraws only the tapped row so its heart icon shows the new preference value.
                adapter.notifyItemChanged(position)
            }

            override fun onClickVoiceClip(voiceClip: VoiceClip, isSelected: Boolean) {
                // Clips with `locked == 1` are selected straight away. Any other clip needs an
                // active subscription or its id in the video-unlock list, or the tap opens the
                // reward-video screen.
                if (voiceClip.locked == 1) {
                    doClickVoiceClip(voiceClip, isSelected)
                } else {
                    if (SubscriptionHelper.getBillingStatus(requireActivity())) {
                        doClickVoiceClip(voiceClip, isSelected)
                    } else {
                        // The pending clip is stored before the unlock check so onScan can select
                        // it after the video finishes.
                        voiceClipTerm = voiceClip
                        isSelectedTerm = isSelected
                        // return@forEach ends only this lambda call, not the loop, so the
                        // remaining ids are still compared.
                        listUnlockByVideoArray.forEach {
                            if (voiceClip.id == it) {
                                doClickVoiceClip(voiceClip, isSelected)
                                return@forEach
                            }
                        }
                        // Example: unlock list ["a","b"]; a tap on "b" selects it with no video, a
                        // tap on "c" opens the video screen.
                        if (voiceClip.id !in listUnlockByVideoArray) {
                            startActivity(Intent(requireActivity(), WatchVideoActivity::class.java))
                        }
                    }
                }
            }
        })
        adapter
    }


    /**
     * Same gating as the main list, but the free path is keyed on isSynthesized == 1 instead of
     * locked.
     */
    private val adapterVoiceClipFavorite by lazy {
        val adapter = AdapterVoiceClipFavorite(rootActivity)
        adapter.setAdapterListVoiceClipListener(object : IAdapterListVoiceClip {
            override fun onClickFavorite(voiceClip: VoiceClip, position: Int) {
                toggleFavorite(voiceClip)
                adapter.notifyItemChanged(position)
            }

            override fun onClickVoiceClip(
                voiceClipFavorite: VoiceClip,
                isSelected: Boolean
            ) {
                if (voiceClipFavorite.isSynthesized == 1) {
                    doClickVoiceFavorite(voiceClipFavorite, isSelected)
                } else {
                    if (SubscriptionHelper.getBillingStatus(requireActivity())) {
                        doClickVoiceFavorite(voiceClipFavorite, isSelected)
                    } else {
                        // Uses the same pending fields as the main list, so after the video onScan
                        // selects through doClickVoiceClip, not doClickVoiceFavorite.
                        voiceClipTerm = voiceClipFavorite
                        isSelectedTerm = isSelected
                        listUnlockByVideoArray.forEach {
                            if (voiceClipFavorite.id == it) {
                                doClickVoiceFavorite(voiceClipFavorite, isSelected)
                                return@forEach
                            }
                        }
                        if (voiceClipFavorite.id !in listUnlockByVideoArray) {
                            startActivity(Intent(requireActivity(), WatchVideoActivity::class.java))
                        }
                    }
                }
            }
        })
        adapter
    }

    /**
     * Flips the clip's favourite flag, kept in the base preferences under the clip id where the
     * adapters read it.
     */
    private fun toggleFavorite(voiceClip: VoiceClip) {
        // A clip id never stored before reads as false, so its first toggle stores true; the !!
        // throws if the base preference is null.
        putPrefData(voiceClip.id, !getBasePreference()!!.sharePref.getBoolean(voiceClip.id, false))
    }

    /**
     * Pending tap state, set only on the path that opens the video screen; onScan reads
     * voiceClipTerm with !!, so it throws if no such tap came first.
     */
    private var isSelectedTerm = false
    private var voiceClipTerm: VoiceClip? = null

    /**
     * Parsed from the stored string in onResume; onScan appends to the string only, and this array
     * is refilled on the next onResume.
     */
    private var listUnlockByVideoArray: Array<String> = arrayOf()

    /**
     * Comma-joined clip ids, in the form written by SubscriptionHelper.setListVoiceUnlock.
     */
    private var listUnlockByVideoString: String = ""

    // Called once a video has been watched: stores the pending clip as unlocked and selects it.
    override fun onScan() {
        // Example: "" becomes "x"; then "x" becomes "x,y", so no leading comma is written.
        listUnlockByVideoString = if (listUnlockByVideoString == "") {
            listUnlockByVideoString + voiceClipTerm!!.id
        } else {
            listUnlockByVideoString + "," + voiceClipTerm!!.id
        }
        // The id is saved before selection, so the unlock survives even if selecting the clip
        // fails.
        SubscriptionHelper.setListVoiceUnlock(requireActivity(), listUnlockByVideoString)
        doClickVoiceClip(voiceClipTerm!!, isSelectedTerm)
    }

    override fun setHandleBack() = false

    override fun onClose() {
    }

    /**
     * The owner sets this to receive voice power values while a recording plays.
     */
    fun setPageEditVoiceChangeListener(listener: IPageEditVoiceChangeListener) {
        this.pageEditVoiceChangeListener = listener
    }

    override fun getLayoutId(): Int = R.layout.fragment_page_voice_change_edit

    /**
     * Does nothing when the clip is already selected; otherwise clears the favourite list through
     * the view model, marks the clip in both adapters and loads its audio path.
     */
    private fun doClickVoiceClip(voiceClip: VoiceClip, isSelected: Boolean) {
        if (!isSelected) {
            pageVoiceChangeEditViewModel.resetVoiceClipFavoriteList()
            adapterVoiceClip.selectVoiceClip(voiceClip)
            // The cast throws if the RecyclerView holds any other adapter type, or no adapter at
            // all.
            binding.rcvVoiceClipFavorite.adapter.let {
                (it as AdapterVoiceClipFavorite).selectVoiceClipFavorite(voiceClip)
            }
            adapterVoiceClipFavorite.selectVoiceClipFavorite(voiceClip)
            pageVoiceChangeEditViewModel.setVoiceClip(voiceClip.audioPath)
        }
    }

    /**
     * Mirror of doClickVoiceClip for a tap in the favourite list: the main list is cleared and
     * then marked with the same clip.
     */
    private fun doClickVoiceFavorite(voiceClip: VoiceClip, isSelected: Boolean) {
        if (!isSelected) {
            pageVoiceChangeEditViewModel.resetVoiceClipList()
            adapterVoiceClipFavorite.selectVoiceClipFavorite(voiceClip)
            binding.rcvVoiceClip.adapter.let {
                (it as AdapterVoiceClip).selectVoiceClip(voiceClip)
            }
            pageVoiceChangeEditViewModel.setVoiceClip(voiceClip.audioPath)
        }
    }

    /**
     * Clears the highlight and scrolls back to the first clip; run when the view model raises
     * eventResetVoiceClipList.
     */
    private fun resetVoiceClipSelect() {
        binding.rcvVoiceClip.adapter.let {
            (it as AdapterVoiceClip).clearSelect()
        }
        binding.rcvVoiceClip.scrollToPosition(0)
    }

    private fun resetVoiceClipFavoriteSelect() {
        binding.rcvVoiceClipFavorite.adapter.let {
            (it as AdapterVoiceClipFavorite).clearSelect()
        }
        binding.rcvVoiceClipFavorite.scrollToPosition(0)
    }

    /**
     * Registers this fragment as the video callback and binds both adapters, which also creates
     * the lazy adapters here.
     */
    override fun initBinding() {
        super.initBinding()
        WatchVideoActivity.setCallbackScan(this)
        AdsUtilities.loadInterMax(requireActivity())
        binding.pageVoiceChangeViewModel = pageVoiceChangeEditViewModel
        binding.mainViewModel = mainViewModel
        binding.adapterVoiceClip = adapterVoiceClip
        binding.adapterVoiceClipFavorite = adapterVoiceClipFavorite
    }

    /**
     * Lists and the record button are set up before subscribeUi so LiveData values delivered on
     * observe find their views ready.
     */
    override fun initView() {
        super.initView()
        setupListVoiceClip()
        setupBtnRecord()
        subscribeUi()
        setupPitchSpeedSeekBar()
        setupChangeUIMotionLayout()
    }

    private fun setupChangeUIMotionLayout() {
        binding.mlVoiceChange.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
            }

            override fun onTransitionChange(
                p0: MotionLayout?,
                p1: Int,
                p2: Int,
                p3: Float
            ) {
            }

            // The menu arrow points up (180°) once the pitch panel has fully opened and goes back
            // to 0° when it is fully closed.
            override fun onTransitionCompleted(p0: MotionLayout?, currentId: Int) {
                when (currentId) {
                    R.id.end_set_open_pitch -> {
                        binding.btnMenuController.rotation = 180F
                    }
                    R.id.start_set_close_pitch -> {
                        binding.btnMenuController.rotation = 0F
                    }
                }
            }

            override fun onTransitionTrigger(
                p0: MotionLayout?,
                p1: Int,
                p2: Boolean,
                p3: Float
            ) {
            }
        })
    }

    /**
     * Slider points are divided by 100 into a factor, so the reset value 100 gives 1.0 and 150
     * gives 1.5.
     */
    private fun setupPitchSpeedSeekBar() {
        binding.sbPitch.setOnBoxedPointsChangeListener(object :
                com.lanvavik.talkinganimal.ui.view.BoxedVertical.OnValuesChangeListener {
                override fun onStartTrackingTouch(boxedPoints: com.lanvavik.talkinganimal.ui.view.BoxedVertical) {
                    binding.txtValuePitch.visibility = View.VISIBLE
                }

                override fun onPointsChanged(
                    boxedPoints: com.lanvavik.talkinganimal.ui.view.BoxedVertical,
                    points: Int
                ) {
                    // Written live while dragging; the voice is only reprocessed when the finger
                    // lifts, in onStopTrackingTouch.
                    pageVoiceChangeEditViewModel.pitchValue.value = (points / 100f)
                }

                override fun onStopTrackingTouch(boxedPoints: com.lanvavik.talkinganimal.ui.view.BoxedVertical) {
                    binding.txtValuePitch.visibility = View.INVISIBLE
                    // The value label shows only while a finger is on the slider.
                    pageVoiceChangeEditViewModel.updateVoiceStopTrackingTouch()
                }
            })

        binding.sbSpeed.setOnBoxedPointsChangeListener(object :
                com.lanvavik.talkinganimal.ui.view.BoxedVertical.OnValuesChangeListener {
                override fun onStartTrackingTouch(boxedPoints: com.lanvavik.talkinganimal.ui.view.BoxedVertical) {
                    binding.txtValueSpeed.visibility = View.VISIBLE
                }

                override fun onPointsChanged(
                    boxedPoints: com.lanvavik.talkinganimal.ui.view.BoxedVertical,
                    points: Int
                ) {
                    pageVoiceChangeEditViewModel.speedValue.value = (points / 100f)
                }

                override fun onStopTrackingTouch(boxedPoints: com.lanvavik.talkinganimal.ui.view.BoxedVertical) {
                    binding.txtValueSpeed.visibility = View.INVISIBLE
                    pageVoiceChangeEditViewModel.updateVoiceStopTrackingTouch()
                }
            })
    }

    private fun setupListVoiceClip() {
        // suppressLayout(true) holds back layout passes and stops scrolling, so the list does not
        // scroll when touched; content still changes through the adapter.
        binding.rcvVoiceClip.suppressLayout(true)
        binding.rcvVoiceClip.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // A radius of half the height gives pill-shaped ends; a 80 px tall list gets a
                // radius of 40 px.
                outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
            }
        }
        binding.rcvVoiceClip.clipToOutline = true

        binding.rcvVoiceClipFavorite.suppressLayout(true)
        binding.rcvVoiceClipFavorite.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
            }
        }
        binding.rcvVoiceClipFavorite.clipToOutline = true
    }


    /**
     * Press to start recording and release to stop; the listener returns true for every event so
     * ACTION_UP always comes back here.
     */
    private fun setupBtnRecord() {
        binding.flRecordController.setOnTouchListener { _, event ->
            when (event?.action) {
                // Permission is requested on each press and checked right after; if not yet
                // granted, this press does not record.
                MotionEvent.ACTION_DOWN -> {
                    (rootActivity as MainActivity).doRequestPermission(
                        Utils.PERMISSION_RECORD,
                        {},
                        {}
                    )
                    if ((rootActivity as MainActivity).checkPermission(Utils.PERMISSION_RECORD)) {
                        // A record count of 0 always records. From 1 up, a true country status
                        // records; otherwise only a subscriber records, and anyone else is sent to
                        // the subscription screen with the "show2" extra.
                        if (SubscriptionHelper.getCountRecord(requireActivity()) >= 1) {
                            if (SubscriptionHelper.getIsCountryStatus(requireActivity())) {
                                pageVoiceChangeEditViewModel.onActionDown()
                            } else {
                                if (SubscriptionHelper.getBillingStatus(requireActivity())) {
                                    pageVoiceChangeEditViewModel.onActionDown()
                                } else {
                                    val intent =
                                        Intent(requireActivity(), SubscriptionActivity::class.java)
                                    intent.putExtra("show2", true)
                                    startActivity(intent)
                                    RepeatSafeToast.toast("You have to subscribe to continue record!")
                                }
                            }
                        } else {
                            pageVoiceChangeEditViewModel.onActionDown()
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Stop is sent only when permission is held, matching the press path, which
                    // never started recording without it.
                    if ((rootActivity as MainActivity).checkPermission(Utils.PERMISSION_RECORD)) {
                        pageVoiceChangeEditViewModel.onActionUp()
                    }
                }
            }
            return@setOnTouchListener true
        }
    }

    private fun subscribeUi() {
        // Full reset: clears both list selections, stops playback and the audio request, sets
        // state NONE, closes the menu and puts both sliders back to 100, i.e. factor 1.0.
        observer(this, pageVoiceChangeEditViewModel.eventClickBtnReset) {
            if (it != null) {
                pageVoiceChangeEditViewModel.resetVoiceClipList()
                pageVoiceChangeEditViewModel.resetVoiceClipFavoriteList()
                audioHelper.stopRequestAudio()
                pageVoiceChangeEditViewModel.stopPlayer()
                pageVoiceChangeEditViewModel.setPlayingAudio(false)
                pageVoiceChangeEditViewModel.setRecordState(RecordState.NONE)
                pageVoiceChangeEditViewModel.closeMenu()
                binding.sbPitch.setValue(100)
                binding.sbSpeed.setValue(100)
            }
        }

        observer(this, pageVoiceChangeEditViewModel.eventResetVoiceClipList) {
            if (it == true) {
                resetVoiceClipSelect()
            }
        }

        observer(this, pageVoiceChangeEditViewModel.eventResetVoiceClipFavoriteList) {
            if (it == true) {
                resetVoiceClipFavoriteSelect()
            }
        }

        observer(this, pageVoiceChangeEditViewModel.eventCloseMenu) {
            if (it == true) {
                binding.mlVoiceChange.transitionToStart()
            }
        }

        observer(this, pageVoiceChangeEditViewModel.listVoiceClipFavorite) {
            if (it != null) {
                adapterVoiceClipFavorite.setData(it)
            }
        }

        observer(this, pageVoiceChangeEditViewModel.eventClickBtnOpenFavoriteList) {
            if (it == true) {
                pageVoiceChangeEditViewModel.changeFavoriteScreen()
            }
        }

        // Only RECORDING sets the shared flag; PLAYING and NONE clear it and any other state
        // leaves it as it was.
        observer(this, pageVoiceChangeEditViewModel.recordState) { recordState ->
            when (recordState) {
                RecordState.RECORDING -> {
                    mainViewModel.isRecordingPageVoiceChange.value = true
                }
                RecordState.PLAYING, RecordState.NONE -> {
                    mainViewModel.isRecordingPageVoiceChange.value = false
                }
                else -> {}
            }
        }

        observer(this, pageVoiceChangeEditViewModel.progressCircular) {
            if (it != null) {
                when (it) {
                    // 1312 resets the progress ring
                    PageVoiceChangeEditViewModel.KEY_SET_PROGRESS_ZERO_NO_ANIMATION -> {
                        binding.circularProgressBar.progress = 0f
                        binding.circularProgressBar.setProgressWithAnimation(0f)
                    }
                    else -> {
                        // The ring has a maximum of 30 and animates over 900 ms; a value of 15
                        // fills half of it.
                        binding.circularProgressBar.progressMax = 30f
                        binding.circularProgressBar.setProgressWithAnimation(
                            it.toFloat(),
                            900L
                        )
                    }
                }
            }
        }

        observer(this, pageVoiceChangeEditViewModel.eventClickBtnVoiceList) {
            if (it == true) {
                pageVoiceChangeEditViewModel.changeScreen()
            }
        }

        observer(this, pageVoiceChangeEditViewModel.listVoiceClip) {
            if (it != null) {
                adapterVoiceClip.setData(it)
            }
        }

        observer(this, pageVoiceChangeEditViewModel.eventClickBtnPlay) {
            // Acts only in the PLAYING record state and toggles: a false playing flag starts
            // playback, while true or null stops it.
            if (it == true && pageVoiceChangeEditViewModel.recordState?.value == RecordState.PLAYING) {
                if (pageVoiceChangeEditViewModel.isPlayingAudio.value == false) {
                    // Any previous player is stopped first, so two playbacks never overlap.
                    pageVoiceChangeEditViewModel.stopPlayer()
                    pageVoiceChangeEditViewModel.setPlayingAudio(true)
                    audioHelper.requestAudio()
                    pageVoiceChangeEditViewModel.playAudio(object : PlayBackStatusListener {
                        // Any status change ends playback on the page side: the flag is cleared
                        // and the audio request dropped.
                        override fun onStatusChanged(status: String?) {
                            pageVoiceChangeEditViewModel.setPlayingAudio(false)
                            audioHelper.stopRequestAudio()
                        }

                        override fun onProgress(percentage: Float, dB: Double) {
                            // The level in dB is forwarded as a float for the host to show the
                            // voice power.
                            pageEditVoiceChangeListener?.onSetVoicePower(dB.toFloat())
                        }
                    })
                } else {
                    pageVoiceChangeEditViewModel.stopPlayer()
                    pageVoiceChangeEditViewModel.setPlayingAudio(false)
                    audioHelper.stopRequestAudio()
                }
            }
        }
    }

    /**
     * Reloads the unlock list on every resume, so ids saved by onScan are seen after the video
     * screen closes.
     */
    override fun onResume() {
        super.onResume()
        val array = SubscriptionHelper.getListVoiceUnlock(requireActivity())
        listUnlockByVideoString = array
        // Example: "a,b," splits into ["a","b",""] and the trailing empty entry is dropped; ""
        // gives an empty array.
        listUnlockByVideoArray = array.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        IronSource.onResume(requireActivity())
    }

    /**
     * Leaving the page stops playback and releases the audio request, so no sound keeps playing in
     * the background.
     */
    override fun onPause() {
        super.onPause()
        IronSource.onPause(requireActivity())
        audioHelper.stopRequestAudio()
        pageVoiceChangeEditViewModel.stopPlayer()
        pageVoiceChangeEditViewModel.setPlayingAudio(false)
    }
}

/*
 * Shows one saved talking-pet video and lets the user play, share, export, edit or delete it.
 * Edit, share and the delete confirmation each run only after an interstitial ad's close callback.
 * onCreate reads the pet from the navigation arguments, and initView hands it to the view model,
 * prepares the player and subscribes to the view model's click events. Each event handler acts
 * only when the emitted value is true. The lazily built player pauses itself once loading
 * completes, is paused and rewound to the start in onPause, and is released in onDestroy.
 */
package com.lanvavik.talkinganimal.ui.usertemplate

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.databinding.FragmentViewUserTemplateBinding
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.subscription.AdsUtilities.OnCloseListener
import com.lanvavik.talkinganimal.ui.dialog.DialogDeleteMyTalkingPet
import com.lanvavik.talkinganimal.utils.FileUtils
import com.lanvavik.talkinganimal.utils.RepeatSafeToast
import com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel
import com.base.baselibrary.utils.audio_focus.AudioHelper
import com.base.baselibrary.utils.player.AppPlayer
import com.base.baselibrary.utils.observer
import com.base.baselibrary.utils.shareFiles
import com.google.android.exoplayer2.Player
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class ViewUserTemplateFragment : Hilt_ViewUserTemplateFragment() {

    /**
     * Stays null when the fragment has no arguments; every handler then does nothing, and no
     * player is set up.
     */
    private var myTalkingPet: MyTalkingPet? = null
    var dialogDelete: DialogDeleteMyTalkingPet? = null
    private val viewUserTemplateViewModel: ViewUserTemplateViewModel by viewModels()

    /**
     * Created on first access, which is initBinding reading liveState, and kept for the fragment
     * instance's whole life, across view recreation.
     */
    private val player: AppPlayer by lazy {
        AppPlayer().also { player ->
            player.listener = object : AppPlayer.IAppPlayerListener {
                override fun onLoadComplete() {
                    // Pausing on load means a freshly loaded video waits for the play event
                    // instead of starting by itself.
                    player.pause()
                }

                override fun onProgressChange(progress: Long) = Unit
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_view_user_template
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun isDarkText(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            myTalkingPet = ViewUserTemplateFragmentArgs.fromBundle(it).myTalkingPet.copy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner was loaded into this view's bannerContainer, so it is destroyed along with
        // the view.
        AdsUtilities.destroyBannerIS()
    }

    override fun initBinding() {
        super.initBinding()

        //init Ads
        AdsUtilities.loadBanner(requireActivity(), ISBannerSize.BANNER, binding.bannerContainer)
        // Loads the interstitial that the edit, share and delete flows later show through
        // showInterMax.
        AdsUtilities.loadInterMax(requireActivity())

        binding.viewUserTemplateViewModel = viewUserTemplateViewModel
        // Exposes the player's live state to the layout binding.
        binding.liveStatePlayer = player.liveState
    }

    override fun initView() {
        super.initView()
        //update MyPet
        viewUserTemplateViewModel.myTalkingPets.value = myTalkingPet
        myTalkingPet?.videoPath?.let { initPlayer(it) }
        subscribeUi()
    }

    private fun subscribeUi() {
        observer(viewUserTemplateViewModel.eventClickBtnCancel) {
            if (it == true) {
                navigateUp()
            }
        }
        observer(viewUserTemplateViewModel.eventClickBtnEdit) {
            if (it == true) {
                // Navigation waits for onCloseAds, so the editor opens only after the ad's close
                // callback.
                AdsUtilities.showInterMax(requireActivity(), object : OnCloseListener {
                    override fun onCloseAds() {
                        myTalkingPet?.let { it ->
                            viewUserTemplateViewModel.myTalkingPetId.value = it.myTalkingPetId
                            val action =
                                ViewUserTemplateFragmentDirections.actionViewUserTemplateFragmentToEditFragment(
                                    template = it.template!!,
                                    editObject = it.editObject!!,
                                )
                            findNavController().navigate(action)
                        }
                    }
                })
            }
        }
        observer(viewUserTemplateViewModel.eventClickBtnPlay) {
            if (it == true) {
                player.play()
            }
        }
        observer(viewUserTemplateViewModel.eventClickPlayerView) {
            if (it == true) {
                // Tapping the player view stops playback and rewinds to position 0 rather than
                // toggling pause.
                player.pause()
                player.seek(0, false)
            }
        }
        observer(viewUserTemplateViewModel.eventClickBtnShare) {
            if (it == true) {
                AdsUtilities.showInterMax(requireActivity(), object : OnCloseListener {
                    override fun onCloseAds() {
                        myTalkingPet?.videoPath?.let {
                            shareFiles(
                                rootActivity,
                                "com.lanvavik.talkinganimal.provider",
                                "video/*",
                                false,
                                it
                            )
                        }
                    }
                })
            }
        }
        observer(viewUserTemplateViewModel.eventClickBtnDelete) {
            if (it == true) {
                showDialogDelete()
            }
        }
        observer(viewUserTemplateViewModel.eventClickBtnExport) {
            if (it == true) {
                exportVideo()
                RepeatSafeToast.toast("Exported video.")
            }
        }
    }

    private fun initPlayer(videoPath: String) {
        player.apply {
            // The player outlives the view, so earlier state is released before it is attached to
            // the new playerView and re-initialised.
            release()
            playerView = binding.playerView
            init(videoPath)
            repeatMode = Player.REPEAT_MODE_OFF
            audioHelper = AudioHelper {
                // When the audio-focus helper reports true, playback stops and rewinds, the same
                // as on a player-view tap.
                if (it) {
                    player.apply {
                        pause()
                        seek(0, false)
                    }
                }
            }
        }
    }

    private fun showDialogDelete() {
        dialogDelete = DialogDeleteMyTalkingPet({
            AdsUtilities.showInterMax(requireActivity(), object : OnCloseListener {
                override fun onCloseAds() {
                    // The order is to dismiss the dialog, delete the pet through the view model,
                    // then leave this screen.
                    dialogDelete?.dismiss()
                    myTalkingPet?.let {
                        viewUserTemplateViewModel.deleteMyTalkingPet(it)
                    }
                    navigateUp()
                }
            })
        })
        dialogDelete?.show(childFragmentManager)
    }

    private fun exportVideo() {
        myTalkingPet?.videoPath?.let {
            // Saves under the file's base name, so a path like /x/pet_01.mp4 is stored as pet_01.
            FileUtils.saveMediaInGallery(
                it,
                File(it).nameWithoutExtension,
                FileUtils.FileType.VIDEO
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume event to the IronSource SDK; onPause forwards the matching pause.
        IronSource.onResume(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(requireActivity())
        // Leaving the screen rewinds the video, so on return it starts again from the beginning.
        player.apply {
            pause()
            seek(0, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy, not onDestroyView, to match the player's lifetime, which is tied
        // to the fragment instance.
        player.release()
    }

    override fun isSetCustomColorStatusBar(): Boolean {
        return true
    }
}

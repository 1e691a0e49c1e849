/*
 * Shows the splash screen and preloads an interstitial ad. When the activity-shared view model
 * reports a non-empty local template list, it waits six seconds on a background dispatcher, shows
 * the ad on the main thread, and navigates home once the ad closes. Its coroutines run in the
 * fragment's own scope, which is tied to a Job that is cancelled in onDestroy. The lifecycle
 * callbacks forward pause and resume to IronSource and toggle the transparent status bar.
 */
package com.lanvavik.talkinganimal.ui.splash

import androidx.fragment.app.activityViewModels
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.databinding.FragmentSplashBinding
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.ui.BaseMainFragment
import com.lanvavik.talkinganimal.utils.Utils
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel
import com.base.baselibrary.utils.observer
import com.ironsource.mediationsdk.IronSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashFragment : BaseMainFragment<FragmentSplashBinding>(), CoroutineScope {
    private val mainViewModel: ActivityViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_splash
    // One job for the fragment's life, cancelled in onDestroy, so the splash delay never outlives it.
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    override fun initView() {
        super.initView()

        // Loading starts before the observer is set up, so it overlaps the splash delay.
        AdsUtilities.loadInterMax(requireActivity())

        // Once local templates are available, wait out the splash delay, show the interstitial, then go home
        observer(this, mainViewModel.listTemplateLocal) { listTempLocal ->
            if (!listTempLocal.isNullOrEmpty()) {
                // Each non-empty emission starts its own coroutine, so every such emission
                // schedules its own delay and ad show.
                launch {
                    delay(DELAY_SPLASH_SCREEN)
                    // The delay runs on Dispatchers.Default, but requireActivity and showing the
                    // ad happen back on the main thread.
                    withContext(Dispatchers.Main) {
                        AdsUtilities.showInterMax(
                            requireActivity(),
                            object : AdsUtilities.OnCloseListener {
                                override fun onCloseAds() {
                                    directToHomeFragment()
                                }
                            })
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        job.cancel()
        // Reverts the status bar change that onResume applies.
        activity?.let { Utils.transparentStatusBar(it, false, false) }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back closes the whole activity rather than popping the splash screen.
        activity?.finish()
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(requireActivity())
    }

    override fun onResume() {
        activity?.let { Utils.transparentStatusBar(it, true, false) }
        super.onResume()
        IronSource.onResume(requireActivity())
    }

    private fun directToHomeFragment() {
        // Navigation to home is wrapped in the root activity's doSafeAction rather than called
        // directly.
        rootActivity.doSafeAction {
            navigateTo(R.id.action_splashFragment_to_homeFragment)
        }
    }

    companion object {
        const val DELAY_SPLASH_SCREEN = 6000L
    }
}

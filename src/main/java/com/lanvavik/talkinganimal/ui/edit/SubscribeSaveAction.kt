/*
 * Invoked when the user asks to save. It either sends them to subscribe or shows an interstitial
 * ad whose close starts convertToVideo. The save count it reads is raised by
 * ConvertToVideoPostExecute after a finished save, so the gate applies from the following save.
 */
package com.lanvavik.talkinganimal.ui.edit

import android.content.Intent
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.subscription.SubscriptionHelper
import com.lanvavik.talkinganimal.ui.subscription.SubscriptionActivity
import com.lanvavik.talkinganimal.utils.RepeatSafeToast

class SubscribeSaveAction internal constructor(
    private val fragment: EditFragment
) : () -> Unit {
    override fun invoke() {
        showSaveOrAd()
    }

    private fun showSaveOrAd() {
        // After one counted save, a user without the country flag or a subscription is sent to
        // the subscription screen and nothing is exported.
        if (SubscriptionHelper.getCountSave(fragment.requireActivity()) >= 1 &&
            !SubscriptionHelper.getIsCountryStatus(fragment.requireActivity()) &&
            !SubscriptionHelper.getBillingStatus(fragment.requireActivity())
        ) {
            fragment.startActivity(
                Intent(fragment.requireActivity(), SubscriptionActivity::class.java)
                    .putExtra("show2", true)
            )
            RepeatSafeToast.toast("You have to subscribe to continue saving!")
        } else {
            // convertToVideo runs from the ad's close callback rather than here, so export waits
            // for showInterMax to report the close.
            AdsUtilities.showInterMax(
                fragment.requireActivity(),
                object : AdsUtilities.OnCloseListener {
                    override fun onCloseAds() {
                        fragment.convertToVideo()
                    }
                }
            )
        }
    }
}

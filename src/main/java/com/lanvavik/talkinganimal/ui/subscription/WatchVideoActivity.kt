/*
 * Offers a paywall screen with two ways forward: subscribing through Google Play Billing or
 * watching an AppLovin MAX rewarded video. onCreate builds the binding, connects billing, starts
 * loading the ad and wires the two buttons. Once billing connects, the item list fills for the
 * trial button and existing subscriptions are checked. Purchase results go through
 * processPurchases, which verifies and acknowledges them off the main thread and unlocks on the
 * main thread. Outcomes reach the caller through the static callBackScan: onScan for an unlock or
 * a hidden video, and onClose when the screen stops without unlocking.
 */
package com.lanvavik.talkinganimal.ui.subscription

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.databinding.ActivityWatchVideoBinding
import com.lanvavik.talkinganimal.subscription.SubscriptionHelper
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WatchVideoActivity : AppCompatActivity(), PurchasesUpdatedListener, BillingClientStateListener,
    SkuDetailsResponseListener, MaxRewardedAdListener {
    private lateinit var binding: ActivityWatchVideoBinding
    private lateinit var rewardedAd: MaxRewardedAd
    /**
     * Filled by onSkuDetailsResponse. The trial button launches billing only once this holds an
     * entry, and it always uses the first one.
     */
    private val listSkus = ArrayList<SkuDetails>()
    private var billingClient: BillingClient? = null
    /**
     * Stays true until a verified purchase unlocks. onStop reports onClose only while it is true,
     * so a successful unlock does not also report a close.
     */
    var isClose: Boolean = true

    companion object {
        /**
         * Held in the companion, so it outlives and is shared by every instance. It must be set
         * before this screen starts, because onStop, onAdHidden and processPurchases dereference
         * it with !!.
         */
        private var callBackScan: callBackScan? = null

        fun getCallBackScan(): callBackScan? {
            return callBackScan
        }

        fun setCallBackScan(scan: callBackScan?) {
            this.callBackScan = scan
        }

        fun setCallbackScan(callbackScan: callBackScan) {
            setCallBackScan(callbackScan)
        }

    }

    /**
     * Receives the results of flows started from the trial button. Canceled or failed results and
     * a null list are ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(billingClient!!, purchases)
        }
    }

    /**
     * Appends rather than replaces, so listSkus keeps any earlier entries if the query runs again.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null && skuDetailsList.isNotEmpty()) {
            for (skuDetails in skuDetailsList) {
                listSkus.add(skuDetails)
            }
        }
    }

    /**
     * Losing the billing connection closes the screen rather than retrying.
     */
    override fun onBillingServiceDisconnected() {
        onBackPressed()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Both queries go out only after a successful connection. The first loads the trial
            // item the button needs. The second checks subscriptions the user already owns, so an
            // existing subscriber is unlocked without buying again.
            billingClient!!.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS)
                    .setSkusList(listOf("key_free_trial"))
                    .build(), this
            )
            billingClient!!.queryPurchasesAsync(
                BillingClient.SkuType.SUBS
            ) { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    processPurchases(billingClient!!, list)
                }
            }
        }
    }

    private fun loadVideoAds() {
        // The activity is its own listener, so onAdHidden and onUserRewarded decide what happens
        // after the video.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID", this)
        rewardedAd.setListener(this)
        rewardedAd.loadAd()
    }


    private fun initBilling() {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // startConnection reports back to onBillingSetupFinished or onBillingServiceDisconnected
        // on this activity.
        if (!billingClient!!.isReady) {
            billingClient!!.startConnection(this)
        }
    }

    private fun action() {
        binding.tryForFree.setOnClickListener {
            // Until the item query returns, listSkus is empty and a tap shows a retry message
            // instead of a billing flow.
            if (listSkus.isNotEmpty()) {
                SubscriptionHelper.launchBillingFlow(billingClient!!, this, listSkus[0])
            } else {
                Toast.makeText(this, "Item is not available, please try again!", Toast.LENGTH_SHORT).show()
            }
        }
        binding.watchAVideo.setOnClickListener {

            SubscriptionHelper.putEvent(FirebaseAnalytics.getInstance(this), "ClickWatchVideo")
            // isReady is false until loadAd finishes, so an early tap only shows a message.
            if (rewardedAd.isReady)
                rewardedAd.showAd()

            else
                Toast.makeText(this, "Video ads is not ready. Please try again in a few seconds!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_watch_video)
        // A RuntimeException while building or connecting billing is swallowed, so the ad and the
        // buttons are still set up.
        try {
            initBilling()
        } catch (e: RuntimeException) {

        }
        loadVideoAds()
        action()

    }

    /**
     * Runs on an IO coroutine so signature checks stay off the main thread. For example, a
     * PURCHASED purchase whose skus are [a, b], with product ID b, triggers one unlock. A
     * PURCHASED purchase that is not yet acknowledged is acknowledged. A purchase in any other
     * state calls onClose instead.
     */
    private fun processPurchases(playStoreBillingClient: BillingClient, purchasesResult: List<Purchase>) =
        CoroutineScope(Job() + Dispatchers.IO).launch {
            val validPurchases = HashSet<Purchase>(purchasesResult.size)
            if (purchasesResult.isNotEmpty()) {
                for (purchase in purchasesResult) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val signatureValid = SubscriptionHelper.isSignatureValid(purchase)
                        for (id in purchase.skus) {
                            if (signatureValid && id == SubscriptionHelper.getProductID(this@WatchVideoActivity)) {

                                // Unlock on the main thread and hand control back to the caller
                                GlobalScope.launch(Dispatchers.Main) {
                                    SubscriptionHelper.setBillingStatus(this@WatchVideoActivity)
                                    SubscriptionHelper.putEvent(FirebaseAnalytics.getInstance(this@WatchVideoActivity), "FreeTrialUnlock")
                                    // finish only schedules teardown, so isClose is cleared before
                                    // onStop runs on this same main thread, and onStop does not
                                    // report a close after the unlock.
                                    finish()
                                    isClose = false

                                    getCallBackScan()!!.onScan()
                                }
                            }
                        }

                        if (signatureValid) {
                            validPurchases.add(purchase)
                        }
                        // Acknowledgement depends only on the purchase state, not on the signature
                        // check.
                        if (!purchase.isAcknowledged) {
                            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                            playStoreBillingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) { }
                        }
                    } else {
                        // This call runs on the IO dispatcher, not the main thread.
                        getCallBackScan()!!.onClose()
                    }
                }
            }
        }

    /**
     * Runs whenever the screen leaves view, including backgrounding and the finish in
     * onUserRewarded. It reports onClose unless an unlock cleared isClose.
     */
    override fun onStop() {
        super.onStop()
        if (isClose)
            callBackScan!!.onClose()
    }

    override fun onAdLoaded(p0: MaxAd?) {
    }

    override fun onAdDisplayed(p0: MaxAd?) {
    }

    override fun onAdHidden(p0: MaxAd?) {
        // Closing the video reports onScan whether or not the reward was earned.
        callBackScan!!.onScan()
    }

    override fun onAdClicked(p0: MaxAd?) {

    }

    override fun onAdLoadFailed(p0: String?, p1: MaxError?) {
    }

    override fun onAdDisplayFailed(p0: MaxAd?, p1: MaxError?) {
    }

    override fun onRewardedVideoStarted(p0: MaxAd?) {
    }

    override fun onRewardedVideoCompleted(p0: MaxAd?) {
    }

    override fun onUserRewarded(p0: MaxAd?, p1: MaxReward?) {
        // finish leaves isClose true, so the following onStop also calls onClose.
        finish()
    }

    interface callBackScan {
        /**
         * Called on the main thread after a verified purchase, and when the rewarded video is
         * hidden.
         */
        fun onScan()
        /**
         * Called from onStop while isClose is true, and on the IO thread for any purchase not in
         * the PURCHASED state.
         */
        fun onClose()
    }
}

/*
 * Manages one MAX interstitial and one ironSource banner, each held in a field of this object.
 * loadInterMax creates and starts loading an interstitial, and showInterMax must be called after
 * it because it dereferences that instance with !!. showInterMax attaches a listener that reloads
 * after a hide or a failure, then shows the ad or calls the caller's onCloseAds at once. The
 * banner path initialises ironSource, inserts a banner into the given container, and empties the
 * container if loading fails.
 */
package com.lanvavik.talkinganimal.subscription

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener

object AdsUtilities {

    const val appKeyIronSource = "YOUR_IRONSOURCE_APP_KEY"

    /**
     * Replaced by each loadInterMax call, so the listener set in showInterMax stays on the old
     * instance, and each show sets it again on the current one.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    private var onCloseListener: OnCloseListener? = null

    fun loadInterMax(activity: Activity) {
        interstitialAd = MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", activity)
        interstitialAd!!.loadAd()
    }

    /**
     * The caller's callback runs once the ad is hidden or fails to display, or at once when the ad
     * is not ready or the user is a subscriber.
     */
    fun showInterMax(activity: Activity, onCloseListener: OnCloseListener) {
        AdsUtilities.onCloseListener = onCloseListener
        interstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd?) {}

            override fun onAdDisplayed(ad: MaxAd?) {}

            // Reloading before notifying means the next showInterMax finds a fresh instance
            // already loading.
            override fun onAdHidden(ad: MaxAd?) {
                loadInterMax(activity)
                onCloseListener.onCloseAds()
            }

            override fun onAdClicked(ad: MaxAd?) {}

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                loadInterMax(activity)
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                loadInterMax(activity)
                onCloseListener.onCloseAds()
            }
        })

        // Subscribers never see the interstitial
        if (!SubscriptionHelper.getBillingStatus(activity)) {
            // If the ad has not finished loading, it is skipped so the caller's flow continues
            // instead of waiting.
            if (interstitialAd!!.isReady) interstitialAd!!.showAd()
            else onCloseListener.onCloseAds()
        } else onCloseListener.onCloseAds()
    }

    private var bannerIS: IronSourceBannerLayout? = null

    fun loadBanner(activity: Activity, size: ISBannerSize, container: ViewGroup) {
        IronSource.init(activity, appKeyIronSource, IronSource.AD_UNIT.BANNER)
        bannerIS = IronSource.createBanner(activity, size)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Index 0 puts the banner first among the container's children, at full width and content
        // height.
        container.addView(bannerIS, 0, layoutParams)
        bannerIS!!.bannerListener = object : BannerListener {
            override fun onBannerAdLoaded() {}
            override fun onBannerAdLoadFailed(error: IronSourceError) {
                // The view removal is posted to the UI thread because view changes must happen
                // there. removeAllViews clears every child of the container, not only the banner.
                activity.runOnUiThread {
                    container.removeAllViews()
                }
            }

            override fun onBannerAdClicked() {}
            override fun onBannerAdScreenPresented() {}
            override fun onBannerAdScreenDismissed() {}
            override fun onBannerAdLeftApplication() {}
        }
        IronSource.loadBanner(bannerIS)
    }

    /**
     * Destroys only the most recently created banner, since each loadBanner call overwrites
     * bannerIS.
     */
    fun destroyBannerIS() {
        IronSource.destroyBanner(bannerIS)
    }

    interface OnCloseListener {
        fun onCloseAds()
    }
}

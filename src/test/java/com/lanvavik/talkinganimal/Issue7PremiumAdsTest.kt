package com.lanvavik.talkinganimal

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.applovin.mediation.ads.MaxInterstitialAd
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.subscription.SubscriptionHelper
import com.lanvavik.talkinganimal.ui.home.HomeFragment
import com.lanvavik.talkinganimal.ui.subscription.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Issue 7 from Home: the premium screen, the billing status and the interstitials and banners. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Issue7PremiumAdsTest {

    @Before
    fun start() = freshStart()

    @Test
    fun vipIconOpensPremiumScreenWhereSubscribingBuysNothingAndCloseReturns() {
        val app = AppDriver().toHome()
        val vip = app.activity.findViewById<View>(R.id.ivVip)!!
        assertEquals(View.VISIBLE, vip.visibility)

        vip.performClick()
        app.idle()
        val premium = launchStarted(app, SubscriptionActivity::class.java)
        assertTrue(premium.intent.getBooleanExtra("showVip", false))
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.bgSub)!!.visibility)
        app.screenshot(File("target/screens/issue7-premium.png"), premium)

        premium.findViewById<View>(R.id.buttonContinue1)!!.performClick()
        app.idle()
        assertEquals("Item is not available, please try again!", ShadowToast.getTextOfLatestToast())
        assertFalse(SubscriptionHelper.getBillingStatus(premium))

        premium.findViewById<View>(R.id.icClose)!!.performClick()
        assertTrue(premium.isFinishing)
        assertEquals(View.VISIBLE, vip.visibility)
    }

    /** Security keeps the signature check in force: a purchase the store stand-in reports unsigned is refused. */
    @Test
    fun purchaseWhoseSignatureCannotBeVerifiedSetsNoBillingStatus() {
        val app = AppDriver().toHome()
        val json = """{"productIds":["key_free_trial"],"purchaseState":1,"purchaseToken":"t","acknowledged":true}"""
        BillingClient.testPurchases.add(Purchase(json, "c2lnbmF0dXJl"))
        try {
            app.activity.findViewById<View>(R.id.ivVip)!!.performClick()
            app.idle()
            val premium = launchStarted(app, SubscriptionActivity::class.java)
            app.idle(1000)
            assertFalse(premium.isFinishing)
            assertFalse(SubscriptionHelper.getBillingStatus(premium))
        } finally {
            BillingClient.testPurchases.clear()
        }
    }

    @Test
    fun interstitialsShowBeforeHomeAndTheEditorAndBannerSitsOnHome() {
        val app = AppDriver()
        app.idle(500)
        val splashAd = interstitial()
        assertTrue(splashAd.isReady)
        app.toHome()
        assertFalse("the splash interstitial was shown", splashAd.isReady)
        val banner = app.activity.findViewById<ViewGroup>(R.id.bannerContainer)!!
        assertTrue(banner.getChildAt(0) is IronSourceBannerLayout)

        val templateAd = app.interstitialOfTemplateTap()
        assertFalse("the template interstitial was shown", templateAd.isReady)
    }

    @Test
    fun withBillingStatusSetTheVipIconHidesAndInterstitialsAreSkipped() {
        val app = AppDriver()
        SubscriptionHelper.setBillingStatus(app.activity)
        app.idle(500)
        val splashAd = interstitial()
        app.toHome()
        assertTrue("the splash interstitial was skipped", splashAd.isReady)
        assertEquals(View.GONE, app.activity.findViewById<View>(R.id.ivVip)!!.visibility)

        assertTrue("the template interstitial was skipped", app.interstitialOfTemplateTap().isReady)
    }

    private fun AppDriver.press(view: View) {
        view.performClick()
        idle(500)
    }

    /** Opens the first template from Home; returns the interstitial its tap had (the Templates page loads its own). */
    private fun AppDriver.interstitialOfTemplateTap(): MaxInterstitialAd {
        press((currentFragment as HomeFragment).binding.tabs.getTabAt(1)!!.view)
        val ad = interstitial()
        assertTrue(ad.isReady)
        openFirstTemplate()
        return ad
    }

    companion object {
        /** The activity the app asked to start, launched as the system would. */
        fun <T : Activity> launchStarted(app: AppDriver, cls: Class<T>): T {
            val intent: Intent = shadowOf(app.activity).nextStartedActivity
            assertEquals(cls.name, intent.component?.className)
            val started = Robolectric.buildActivity(cls, intent).setup().get()
            app.idle()
            return started
        }

        /** The interstitial AdsUtilities holds now (a shown one is replaced after it closes). */
        fun interstitial(): MaxInterstitialAd =
            AdsUtilities::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }
                .get(null) as MaxInterstitialAd
    }
}

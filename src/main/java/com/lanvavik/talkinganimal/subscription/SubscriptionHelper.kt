/*
 * Keeps purchase state, a product id and usage counters in one private SharedPreferences file, and
 * wraps Play Billing and Firebase Analytics calls. Each getter reads one key with a fixed default,
 * so a fresh install sees zero counts, no purchase and the default product. Setters write with
 * apply(), which updates the in-memory values at once and saves to disk in the background, so a
 * getter called right after sees the new value. AdsUtilities reads getBillingStatus to decide
 * whether to show interstitials.
 */
package com.lanvavik.talkinganimal.subscription

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics

object SubscriptionHelper {
    /**
     * Name of the preferences file that every method here opens with MODE_PRIVATE.
     */
    const val SHARE_NAME = "BILLING_STATUS"
    /**
     * Keys inside that file. The dayOfYear constant shares its name with the parameter of
     * setDayOfYear.
     */
    const val listVoiceUnlock = "listVoiceUnlock"
    const val isPurchased = "isPurchased"
    const val isCountry = "isCountry"
    const val countOpen = "countOpen"
    const val dayOfYear = "dayOfYear"
    const val countSave = "countSave"
    const val countRecord = "countRecord"
    const val countClickSticker = "countClickSticker"
    const val productID = "productID"
    const val testingValue = "testingValue"
    /**
     * The value is used as the event name and also as the key and value of its single bundle
     * entry. A null value throws at the !! before anything is logged.
     */
    fun putEvent(firebaseAnalytics: FirebaseAnalytics, value: String?) {
        val bundle = Bundle()
        bundle.putString(value, value)
        firebaseAnalytics.logEvent(value!!, bundle)
    }

    /**
     * The result comes from Security.verifyPurchase, applied to the purchase's original JSON and
     * its signature.
     */
    fun isSignatureValid(purchase: Purchase): Boolean {
        return Security.verifyPurchase(
            Security.BASE_64_ENCODED_PUBLIC_KEY, purchase.originalJson, purchase.signature
        )
    }

    /**
     * Opens the Play purchase screen over the activity for the given SkuDetails. The purchase
     * result comes back through the billing client's purchases listener.
     */
    fun launchBillingFlow(
        playStoreBillingClient: BillingClient, activity: Activity, skuDetails: SkuDetails
    ) {
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
        playStoreBillingClient.launchBillingFlow(activity, flowParams.build())
    }

    fun setListVoiceUnlock(activity: Activity, value: String) {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        preference.edit().putString(listVoiceUnlock, value).apply()
    }

    fun getListVoiceUnlock(activity: Activity): String {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        // Returns an empty string when no list has been stored.
        return preference.getString(listVoiceUnlock, "").toString()
    }

    fun setValueTesting(activity: Activity, value: String) {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        preference.edit().putString(testingValue, value).apply()
    }

    fun getValueTesting(activity: Activity): String {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        // Returns "1" when no testing value has been stored.
        return preference.getString(testingValue, "1").toString()
    }

    /**
     * Only ever writes true, and no method here sets it back to false.
     */
    fun setBillingStatus(activity: Activity) {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        preference.edit().putBoolean(isPurchased, true).apply()
    }


    /**
     * False until setBillingStatus has run once on this install.
     */
    fun getBillingStatus(activity: Activity): Boolean {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        return preference.getBoolean(isPurchased, false)
    }


    /**
     * Like the billing flag, this one can only be set to true.
     */
    fun setIsCountryStatus(activity: Activity) {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        preference.edit().putBoolean(isCountry, true).apply()
    }


    fun getIsCountryStatus(activity: Activity): Boolean {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        return preference.getBoolean(isCountry, false)
    }

    /**
     * Reads the current count and writes it plus one. For example, 4 becomes 5, and an absent key
     * counts as 0 and becomes 1.
     */
    fun setCountOpen(activity: Activity) {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        preference.edit().putInt(countOpen, getCountOpen(activity) + 1)
            .apply()
    }

    fun getCountOpen(activity: Activity): Int {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        return preference.getInt(countOpen, 0)
    }

    /**
     * Increments in the same way as setCountOpen.
     */
    fun setCountSave(activity: Activity) {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        preference.edit().putInt(countSave, getCountSave(activity) + 1).apply()
    }

    fun getCountSave(activity: Activity): Int {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        return preference.getInt(countSave, 0)
    }


    /**
     * Takes a Context rather than an Activity, so the record counter can also be updated from
     * other contexts.
     */
    fun setCountRecord(activity: Context) {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        preference.edit().putInt(countRecord, getCountRecord(activity) + 1)
            .apply()
    }

    fun getCountRecord(activity: Context): Int {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        return preference.getInt(countRecord, 0)
    }


    /**
     * Increments the sticker click count in the same way as the other counters.
     */
    fun setCountClickSticker(activity: Activity) {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        preference.edit().putInt(countClickSticker, getCountClickSticker(activity) + 1).apply()
    }

    fun getCountClickSticker(activity: Activity): Int {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        return preference.getInt(countClickSticker, 0)
    }

    fun setProductID(activity: Activity, value: String) {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        preference.edit().putString(productID, value).apply()
    }

    fun getProductID(activity: Activity): String {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        // Returns "key_free_trial" until setProductID stores another id.
        return preference.getString(productID, "key_free_trial").toString()
    }

    fun getDayOfYear(activity: Activity): Int {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        // Returns 0 when no day has been stored yet.
        return preference.getInt(dayOfYear, 0)
    }

    fun setDayOfYear(activity: Activity, dayOfYear: Int) {
        val preference = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE)
        // The key is qualified with SubscriptionHelper because the parameter dayOfYear shadows the
        // constant of the same name.
        preference.edit().putInt(SubscriptionHelper.dayOfYear, dayOfYear).apply()
    }
}

package com.lanvavik.talkinganimal.ui.subscription

import android.os.Bundle
import android.view.View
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
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.databinding.ActivitySubscriptionBinding
import com.lanvavik.talkinganimal.subscription.SubscriptionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subscription offer. Extra "show2" shows the second offer panel (after the free save / record is
 * used up); otherwise the VIP panel, or its test variant when the stored testing value is not "1".
 * A continue button starts the Play purchase of the product id SubscriptionHelper holds; a
 * verified purchase of it sets the billing status and closes the screen. The close button just
 * closes it.
 */
class SubscriptionActivity : AppCompatActivity(), PurchasesUpdatedListener, BillingClientStateListener,
    SkuDetailsResponseListener {
    private lateinit var binding: ActivitySubscriptionBinding
    private val listSkus = ArrayList<SkuDetails>()
    private var billingClient: BillingClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription)
        val panel = when {
            intent.getBooleanExtra("show2", false) -> binding.bgSub2
            intent.getBooleanExtra("showVip", false) && SubscriptionHelper.getValueTesting(this) != "1" -> binding.bgTest
            else -> binding.bgSub
        }
        listOf(binding.bgSub, binding.bgSub2, binding.bgTest).forEach {
            it.visibility = if (it == panel) View.VISIBLE else View.GONE
        }
        if (panel == binding.bgTest) {
            binding.buttonContinueTest.startRippleAnimation()
        }
        try {
            initBilling()
        } catch (e: RuntimeException) {
        }
        listOf(binding.buttonContinue1, binding.buttonContinue2, binding.buttonContinueTest).forEach {
            it.setOnClickListener { buy() }
        }
        binding.icClose.setOnClickListener { finish() }
    }

    private fun initBilling() {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        if (!billingClient!!.isReady) {
            billingClient!!.startConnection(this)
        }
    }

    private fun buy() {
        if (listSkus.isNotEmpty() && billingClient != null) {
            SubscriptionHelper.launchBillingFlow(billingClient!!, this, listSkus[0])
        } else {
            Toast.makeText(this, "Item is not available, please try again!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            billingClient!!.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS)
                    .setSkusList(listOf(SubscriptionHelper.getProductID(this)))
                    .build(), this
            )
            billingClient!!.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, list ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    processPurchases(billingClient!!, list)
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            listSkus.addAll(skuDetailsList)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(billingClient!!, purchases)
        }
    }

    /**
     * Only a purchased, signature-verified purchase of the stored product id unlocks.
     */
    private fun processPurchases(playStoreBillingClient: BillingClient, purchases: List<Purchase>) =
        CoroutineScope(Job() + Dispatchers.IO).launch {
            for (purchase in purchases) {
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                val signatureValid = SubscriptionHelper.isSignatureValid(purchase)
                if (signatureValid && purchase.skus.contains(SubscriptionHelper.getProductID(this@SubscriptionActivity))) {
                    withContext(Dispatchers.Main) {
                        SubscriptionHelper.setBillingStatus(this@SubscriptionActivity)
                        finish()
                    }
                }
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                    playStoreBillingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) { }
                }
            }
        }
}

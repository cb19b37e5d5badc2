/*
 * Holds the premium screen's billing state: the plans, the shown subscription, a loading/purchase
 * UI state and a channel of completed purchases. checkPremiumPlan fills the plans and starts the
 * jobs that follow acknowledging and purchases. makePurchase launches billing for a plan produced
 * by that query. On creation the view model also stores a country code from an IP lookup when none
 * is saved yet.
 */
package premium.subscription

import analytics.AnalyticsLogger
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.model.BillingPlan
import app.network.ApiService
import app.network.safeApiCall
import app.subscription.query.BitmapHandler
import app.subscription.query.ProductDetailsQuery
import app.subscription.query.SkuDetailsQuery
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.error.LegacyPurchaseFailedException
import com.app.enhancer.error.PurchaseFailedException
import com.app.enhancer.network.model.CustomResult
import com.app.enhancer.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class PremiumPlanViewModel(
    override var bitmapHandler: BitmapHandler,
    override var subscriptionRepository: SubscriptionRepository,
    application: Application,
    call: ApiService
): BaseViewModel(
    application,
    call,
    bitmapHandler,
    subscriptionRepository
) {
    /**
     * Empty until checkPremiumPlan's query completes; each plan built here has exactly one of
     * product details or SKU details set.
     */
    val plans = MutableStateFlow<List<BillingPlan>>(emptyList())
    val subscriptions = MutableLiveData<Subscription>()
    /**
     * A rendezvous channel: CheckSubscriptionJob's send suspends until ObservePurchasesJob
     * receives the pair.
     */
    val purchaseChannel = Channel<Pair<Purchase, ProductDetails?>>()
    /**
     * Set to Purchasing while the repository acknowledges, and to PurchaseFailed when a billing
     * flow does not start.
     */
    val loadingState = MutableStateFlow<PurchaseUiState>(PurchaseUiState.HideLoading)
    /**
     * nextBillingDate defaults to the time of construction, and CheckSubscriptionJob never passes
     * it.
     */
    data class Subscription(
        val plan: Int,
        val name: String,
        val type: String,
        val nextBillingDate: Date = Calendar.getInstance().time,
    )

    init {
        // Runs on IO for each new view model, but a non-empty stored code returns early, so the
        // lookup repeats only until one code is saved.
        viewModelScope.launch(Dispatchers.IO) {
            val prefs = SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            val current = prefs.getString("COUNTRY_CODE", null)
            if (!current.isNullOrEmpty()) return@launch
            // An error result or an empty country leaves preferences untouched, so the next view
            // model tries again.
            val resp = safeApiCall { call.fetchIpInfo() }
            if (resp is CustomResult.Success) {
                val info = resp.data
                val code = info?.country
                if (!code.isNullOrEmpty()) {
                    SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .edit().putString("COUNTRY_CODE", code).apply()
                }
            }
        }
    }

    /**
     * True while bought items are being acknowledged, so the screen must not be closed.
     */
    val isPurchasing: Boolean
        get() = subscriptionRepository.loading.value

    /**
     * Loads the plans of the remote config from billing (the legacy SKU details when product
     * details give none), then follows the purchases.
     */
    fun checkPremiumPlan() {
        viewModelScope.launch(Dispatchers.Main) {
            loadingState.value = PurchaseUiState.ShowLoading
            // Suspends on this coroutine until billing answers; the SKU query runs only when no
            // product details come back.
            val products = ProductDetailsQuery(subscriptionRepository)(this)
            plans.value = if (products.isNotEmpty()) {
                products.map { BillingPlan(it, null, 2) }
            } else {
                SkuDetailsQuery(subscriptionRepository)(this).map { BillingPlan(null, it, 1) }
            }
            loadingState.value = PurchaseUiState.HideLoading
        }
        viewModelScope.launch {
            // Only a switch to true is mirrored as Purchasing; HideLoading comes later from
            // CheckSubscriptionJob when the next purchase list arrives.
            subscriptionRepository.loading.collect { acknowledging ->
                if (acknowledging) loadingState.value = PurchaseUiState.Purchasing
            }
        }
        viewModelScope.launch {
            // Every call of checkPremiumPlan starts another set of these collectors, and they all
            // live until the view model is cleared.
            CheckSubscriptionJob(this@PremiumPlanViewModel).run()
        }
    }

    /**
     * Asks billing again for the user's purchases; the purchases flow then updates the screen.
     */
    fun restorePurchase() {
        // The refresh shows on screen only once checkPremiumPlan has started the purchase
        // collector.
        viewModelScope.launch {
            subscriptionRepository.refreshSubscriptions()
        }
    }

    /**
     * Starts the billing flow for the selected plan: its product with the chosen offer, else its
     * legacy SKU. A flow that does not start is logged and reported as a failed purchase.
     */
    fun makePurchase(activity: Activity, plan: BillingPlan?) {
        // A null plan returns without logging anything or changing state.
        if (plan == null) return
        val bundle = Bundle()
        // Logged before the launch, so the click is recorded even when billing fails to start.
        bundle.putAll(bundleOf("product_id" to plan.productId))
        AnalyticsLogger.getInstance().logEvent(bundle, "PREMIUM_PLAN_CLICK_SUBSCRIBE")
        val product = plan.product
        if (product != null) {
            // A missing offer or offer token becomes an empty string.
            val offerToken = (plan.lazyOffer.value as ProductDetails.SubscriptionOfferDetails?)?.offerToken ?: ""
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .setOfferToken(offerToken)
                .build()
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams))
                .build()
            // An OK code only means the billing UI was launched; the purchase outcome is not read
            // here.
            val result = subscriptionRepository.getBillingClient().launchBillingFlow(activity, flowParams)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Timber.e(PurchaseFailedException("Unable to purchase product " + product.productId + ", error: " + result.debugMessage))
                loadingState.value = PurchaseUiState.PurchaseFailed
            }
            // Returning here keeps a plan that has product details from also launching its SKU
            // path.
            return
        }
        // Legacy path, used only when there are no product details but SkuDetails are present.
        val skuDetails = plan.skuDetails ?: return
        val legacyFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        val legacyResult = subscriptionRepository.getBillingClient().launchBillingFlow(activity, legacyFlowParams)
        if (legacyResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.e(LegacyPurchaseFailedException("Unable to purchase product " + skuDetails.sku + ", error: " + legacyResult.debugMessage))
            loadingState.value = PurchaseUiState.PurchaseFailed
        }
    }
}

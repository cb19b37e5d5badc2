/*
 * Connects to Google Play Billing when a lifecycle owner is created, then loads subscription
 * product info for the plan IDs in remote config and tracks the user's subscription purchases.
 * onCreate builds the client and starts the connection, and a successful setup launches both the
 * product load and a purchase query. Purchases from that query and from purchase updates both pass
 * through processPurchases, which acknowledges new purchases and publishes the list on
 * purchaseFlow. billingClient is set only in onCreate, so every other method needs onCreate to
 * have run first.
 */
package com.app.enhancer.repository

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import app.subscription.query.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import timber.log.Timber

class SubscriptionRepository(
    private val context: Context,
    private val remoteConfig: RemoteConfigRepository
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Stays null until loadSubscriptions finishes on the product-details path; getSubscriptions
     * turns that null into an empty list.
     */
    private var subscriptions: List<ProductDetails>? = null
    private var skuDetails: List<SkuDetails>? = null
    /**
     * Accessing this before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Incremented on each disconnect callback and never reset here, so at most five reconnects
     * happen over this object's lifetime.
     */
    private var reconnectAttempts = 0
    private val MAX_RECONNECT_ATTEMPTS = 5

    /**
     * The SupervisorJob keeps one failed launched coroutine from cancelling the others started in
     * this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val purchases = MutableStateFlow<List<Purchase>?>(null)
    /**
     * Null means no purchase list has been processed yet; processPurchases publishes an empty list
     * at the least.
     */
    val purchaseFlow: StateFlow<List<Purchase>?> get() = purchases
    /**
     * True while purchased but unacknowledged items are being acknowledged, and false again once
     * processPurchases finishes.
     */
    val loading = MutableStateFlow(false)

    /**
     * Builds one Product per ID, all with the same type; for example ["a", "b"] gives two products
     * in one query. An empty list returns a default BillingResult with no details and skips the
     * billing call.
     */
    suspend fun queryProductDetailsByType(productType: String, params: List<String>): ProductDetailsResult {
        return if (!params.isEmpty()) {
            val prodList: MutableList<Product> =
                ArrayList(params.size)
          params.forEach {
                val builder: Product.Builder =
                    Product.newBuilder()
                        .setProductId(it)
                        .setProductType(productType)

                prodList.add(builder.build())
            }

            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(prodList)
                    .build()

            withContext(Dispatchers.IO) { billingClient.queryProductDetails(queryProductDetailsParams) }
        } else {
            ProductDetailsResult(BillingResult(), emptyList())
        }
    }

    // Falls back to SKU details when the device does not support product details.
    private suspend fun loadSubscriptions() {
        val result = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        // Any response code other than OK from the feature check takes the SKU path. Both paths
        // use only plans where isSubscription() is true, and a null productId is sent as an empty
        // string.
        if (result.responseCode != BillingClient.BillingResponseCode.OK)   {
            skuDetails = supervisorScope {
                querySkuDetailsByType(
                    BillingClient.SkuType.SUBS,
                    remoteConfig.premiumPlans.filter { plan ->
                        plan.isSubscription()
                    }.map { plan ->
                        plan.productId.orEmpty()
                    }
                ).skuDetailsList ?: emptyList()
            }
        } else {
            subscriptions = supervisorScope {
                queryProductDetailsByType(
                    BillingClient.ProductType.SUBS,
                    remoteConfig.premiumPlans.filter { plan ->
                        plan.isSubscription()
                    }.map { plan ->
                        plan.productId.orEmpty()
                    }
                ).productDetailsList ?: emptyList()
            }
        }

    }

    /**
     * Ignores the response code of the query and forwards only its purchase list.
     */
    suspend fun refreshSubscriptions() {
        coroutineScope {
            val result = billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
            processPurchases(result.purchasesList)
        }
    }

    /**
     * Returns true only when the acknowledge call reports OK.
     */
    private suspend fun acknowledgeQuery(token: String): Boolean {
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
        return withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
            ).responseCode == BillingClient.BillingResponseCode.OK
        }
    }

    suspend fun querySkuDetailsByType(type: String, skuList: List<String>): SkuDetailsResult {
        // An empty list returns an empty result without calling the billing client.
        return if (skuList.isNullOrEmpty()) {
            SkuDetailsResult(BillingResult(), emptyList())
        } else {
            // The IDs are copied into a new ArrayList before being handed to the params builder.
            val skuListCopy = ArrayList(skuList)
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuListCopy)
                .setType(type)
            withContext(Dispatchers.Main) {
                billingClient.querySkuDetails(params.build())
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // enablePendingPurchases is called before build, and this repository is registered as the
        // purchase listener.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The two launches run independently, so the purchase refresh may finish before the
            // products have loaded.
            scope.launch {
                loadSubscriptions()
            }
            scope.launch {
               refreshSubscriptions()
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // Only OK results reach processPurchases; cancellations and errors are only logged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchases(list)
        } else {
            Timber.e(
                Throwable(
                    "onPurchasesUpdated: " + billingResult.responseCode + " -- "
                            + billingResult.debugMessage
                )
            )
        }
    }

    fun getBillingClient(): BillingClient {
        return billingClient
    }

    fun getSubscriptions(): List<ProductDetails> {
        return subscriptions?: emptyList()
    }

    /**
     * A new, non-null list is handled in a coroutine: it acknowledges each purchased but
     * unacknowledged item one at a time and, if any acknowledgement succeeds, queries purchases
     * again. For example, one PURCHASED and unacknowledged item sets loading to true, gets
     * acknowledged, triggers a refresh, and the list is then published.
     */
    private fun processPurchases(listOfPurchases: List<Purchase>?) {
        if (listOfPurchases != null && listOfPurchases != purchases.value) {
            scope.launch {
                var isUpdated = false

                // loading is true only when at least one item still needs acknowledging.
                loading.value = listOfPurchases.any {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
                }

                listOfPurchases
                    .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
                    .forEach {
                        val token: String = it.purchaseToken
                        val isAcknowledged = withContext(Dispatchers.IO) { acknowledgeQuery(token) }
                        if (isAcknowledged) {
                            isUpdated = true
                        }
                    }

                // The refresh is needed because acknowledged purchases only report isAcknowledged
                // in a fresh query.
                if (isUpdated) {
                    refreshSubscriptions()
                }
                loading.value = false
                purchases.value = listOfPurchases
            }
        } else {
            scope.launch {
                // A null list or one equal to the current value still gets published, and a null
                // list becomes an empty list.
                purchases.value = listOfPurchases ?: emptyList()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // Once five attempts are used up, later disconnects are left alone.
        if (reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
            billingClient.startConnection(this)
            reconnectAttempts++
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // endConnection is called only on a client that reports ready.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }
}

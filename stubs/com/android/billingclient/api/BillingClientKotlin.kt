// Stand-in for billing-ktx: the suspend forms of the BillingClient queries and their result holders.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)

/**
 * The caller stays suspended until the listener answers, even after its coroutine is cancelled,
 * since suspendCoroutine ignores cancellation; billing-ktx instead awaits a CompletableDeferred,
 * which cancellation interrupts.
 */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCoroutine { continuation ->
        queryProductDetailsAsync(params) { billingResult, list ->
            continuation.resume(ProductDetailsResult(billingResult, list))
        }
    }

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCoroutine { continuation ->
        querySkuDetailsAsync(params) { billingResult, list ->
            continuation.resume(SkuDetailsResult(billingResult, list))
        }
    }

suspend fun BillingClient.queryPurchasesAsync(productType: String): PurchasesResult =
    suspendCoroutine { continuation ->
        queryPurchasesAsync(productType) { billingResult, list ->
            continuation.resume(PurchasesResult(billingResult, list))
        }
    }

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCoroutine { continuation ->
        acknowledgePurchase(params) { billingResult ->
            continuation.resume(billingResult)
        }
    }

/*
 * Acknowledges a Play Billing purchase by its token through the repository's BillingClient suspend
 * extension, and reports success as true only when the billing response code is OK.
 */
package app.subscription.query

import com.app.enhancer.repository.SubscriptionRepository
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.acknowledgePurchase

internal class AcknowledgePurchaseContinuation(
    private val repository: SubscriptionRepository,
    private val purchaseToken: String) {

    suspend operator fun invoke(): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        val billingResult = repository.getBillingClient().acknowledgePurchase(params)
        // Every other response code yields false instead of throwing.
        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }
}

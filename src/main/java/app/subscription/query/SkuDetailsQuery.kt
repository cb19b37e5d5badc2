/*
 * Loads SKU details for all premium plans by running a SUBS and an INAPP query concurrently, then
 * sorts each result by plan position and concatenates them, subscriptions first. For plans [A
 * subs, B inapp, C subs] and SUBS results [C, A], the output is [A, C, B]. A SKU with no matching
 * plan gets index -1 and sorts first.
 */
package app.subscription.query

import com.app.enhancer.repository.SubscriptionRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SkuDetailsQuery(private val repository: SubscriptionRepository) {
    suspend operator fun invoke(scope: CoroutineScope): List<SkuDetails> =
        listOf(
            scope.async {
                repository.querySkuDetailsByType(
                    BillingClient.SkuType.SUBS,
                    (RemoteConfigRepository.premiumPlans ?: listOf())
                        .filter { it.isSubscription() }
                        .map { it.productId ?: "" }
                )
            },
            scope.async {
                // A plan for which both isSubscription and isInApp are false is left out of both
                // queries.
                repository.querySkuDetailsByType(
                    BillingClient.SkuType.INAPP,
                    (RemoteConfigRepository.premiumPlans ?: listOf())
                        .filter { it.isInApp() }
                        .map { it.productId ?: "" }
                )
            }
        ).awaitAll().map { skuDetailsResult ->
            val plans = RemoteConfigRepository.premiumPlans ?: listOf()
            (skuDetailsResult.skuDetailsList ?: listOf()).sortedBy { details ->
                plans.indexOfFirst { it.productId == details.sku }
            }
        }.flatten()
}

package app.subscription.query

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.app.enhancer.repository.SubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 모든 플랜의 상품 정보 조회.
 * 구독/일회성 상품을 나눠 조회한 뒤 결과를 하나의 목록으로 합친다.
 */
class ProductDetailsQuery(private val repository: SubscriptionRepository) {
    /**
     * Both lookups run in the caller's scope, so cancelling that scope cancels them. The result
     * lists subscription products first, then one-time products.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<ProductDetails> {
        // 구독/일회성을 동시에 조회해 둘 다 끝날 때까지 기다린다.
        val results = listOf(
            scope.async {
                repository.queryProductDetailsByType(
                    BillingClient.ProductType.SUBS,
                    (RemoteConfigRepository.premiumPlans ?: emptyList())
                        .filter { it.isSubscription() }
                        .map { it.productId ?: "" }
                )
            },
            scope.async {
                repository.queryProductDetailsByType(
                    BillingClient.ProductType.INAPP,
                    (RemoteConfigRepository.premiumPlans ?: emptyList())
                        .filter { !it.isSubscription() }
                        .map { it.productId ?: "" }
                )
            }
        ).awaitAll()

        // 각 결과의 상품 정보를 플랜 목록 기준으로 정렬해 하나로 펼친다.
        return results.map { result ->
            val plans = RemoteConfigRepository.premiumPlans ?: emptyList()
            (result.productDetailsList ?: emptyList()).sortedBy { details ->
                plans.indexOfFirst { it.productId == details.productId }
            }
        }.flatten()
    }
}

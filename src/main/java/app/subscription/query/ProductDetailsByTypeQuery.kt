/*
 * Runs one product-details request on the repository's billing client and suspends until a result
 * reaches a CompletableDeferred wrapped in a g_2 callback. Each early-exit branch logs a
 * BillingEvents entry on billingClient.f and calls the callback directly with an empty list.
 * Otherwise the callback is handed to a g0_2 task and an h0_2 fallback, both passed to
 * billingClient.h.
 */
package app.subscription.query

import billing.BillingEvents
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.f_2
import com.app.enhancer.repository.SubscriptionRepository
import com.google.android.gms.internal.play_billing.zzb
import k6.g0_2
import k6.g_2
import k6.h0_2
import k6.m_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * 주어진 조건으로 상품 정보를 조회한다.
 */
class ProductDetailsByTypeQuery(
    private val repository: SubscriptionRepository,
    private val request: QueryProductDetailsParams
) {
    suspend operator fun invoke(scope: CoroutineScope): m_2 {
        val billingClient = repository.getBillingClient()
        val deferred = CompletableDeferred<m_2>()
        val callback = g_2(deferred)
        // The cast throws ClassCastException for any other BillingClient type, and a client that
        // is not ready never reaches the q check or the submission.
        if (!(billingClient as BillingClientImpl).isReady) {
            billingClient.f.a(
                BillingEvents.build(2, 7, f_2.l))
            callback.a(f_2.l, mutableListOf())
        } else if (!billingClient.q) {
            zzb.zzj("BillingClient", "Querying product details is not supported.")
            billingClient.f.a(
                BillingEvents.build(20, 7, f_2.q))
            callback.a(f_2.q, mutableListOf())
        } else {
            val task = g0_2(billingClient, request, callback, 0)
            // 제한 시간 안에 작업을 넣지 못하면 null이 돌아온다.
            val submitted = billingClient.h(task, 30000L,
                h0_2(billingClient, callback, 0),
                billingClient.d())
            // Only a null from h leads here: the status is read from billingClient.f() at this
            // moment, logged, and passed on with an empty list.
            if (submitted == null) {
                val current = billingClient.f()
                billingClient.f.a(
                    BillingEvents.build(25, 7, current))
                callback.a(current, mutableListOf())
            }
        }
        // Suspends until the deferred is completed or this coroutine is cancelled.
        return deferred.await()
    }
}

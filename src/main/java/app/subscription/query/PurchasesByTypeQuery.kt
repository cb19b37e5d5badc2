/*
 * Fetches the purchases for one product type from the repository's billing client and returns them
 * as a list. The type is copied into an r_2 holder, then checked in a fixed order: client
 * readiness, a non-empty type, and submission of an n0_2 task with an h0_2 fallback. Each branch
 * that stops early logs a BillingEvents entry and calls the h_2 callback with zzu.zzk(). The
 * method then suspends on the deferred.
 */
package app.subscription.query

import android.text.TextUtils
import billing.BillingEvents
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.f_2
import com.app.enhancer.repository.SubscriptionRepository
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import k6.h0_2
import k6.h_2
import k6.n0_2
import k6.p_2
import k6.r_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * 상품 유형별 구매 내역을 조회한다.
 */
class PurchasesByTypeQuery(
    private val repository: SubscriptionRepository,
    private val productType: String
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Purchase> {
        val params = r_2()
        params.a = productType
        // An empty productType passes this null check and is caught by the isEmpty branch, which
        // runs after the readiness check, so a client that is not ready reports f_2.l even for an
        // empty type.
        if (params.a == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val type = params.a
        val billingClient = repository.getBillingClient()
        val deferred = CompletableDeferred<p_2>()
        val callback = h_2(deferred)
        if (!(billingClient as BillingClientImpl).isReady) {
            billingClient.f.a(
                BillingEvents.build(2, 9, f_2.l))
            callback.a(f_2.l, zzu.zzk())
        } else if (TextUtils.isEmpty(type)) {
            zzb.zzj("BillingClient", "Please provide a valid product type.")
            billingClient.f.a(
                BillingEvents.build(50, 9, f_2.g))
            callback.a(f_2.g, zzu.zzk())
        } else {
            val task = n0_2(billingClient, type, callback, 0)
            // 제한 시간 안에 작업을 넣지 못하면 null이 돌아온다.
            val submitted = billingClient.h(task, 30000L,
                h0_2(billingClient, callback, 1),
                billingClient.d())
            if (submitted == null) {
                val current = billingClient.f()
                billingClient.f.a(
                    BillingEvents.build(25, 9, current))
                callback.a(current, zzu.zzk())
            }
        }
        // Only the b field of the p_2 value that reaches the deferred is returned.
        return deferred.await().b
    }
}

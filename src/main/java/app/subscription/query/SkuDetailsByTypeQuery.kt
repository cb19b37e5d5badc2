/*
 * Looks up SKU details for the type and list held in an s_2 request and suspends until an u_2
 * result is delivered. Checks run in order: client readiness, a non-empty request.a, then a
 * non-null request.b. The first check that fails logs its own BillingEvents entry and calls the
 * i_2 callback with a null list. When all pass, an f0 task built from both fields is submitted
 * with a j0_2 fallback.
 */
package app.subscription.query

import android.text.TextUtils
import billing.BillingEvents
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.f_2
import com.app.enhancer.repository.SubscriptionRepository
import com.google.android.gms.internal.play_billing.zzb
import k6.f0
import k6.i_2
import k6.j0_2
import k6.s_2
import k6.u_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class SkuDetailsByTypeQuery(
    private val repository: SubscriptionRepository,
    private val request: s_2
) {
    suspend operator fun invoke(scope: CoroutineScope): u_2 {
        val billingClient = repository.getBillingClient()
        val deferred = CompletableDeferred<u_2>()
        val callback = i_2(deferred)
        if (!(billingClient as BillingClientImpl).isReady) {
            billingClient.f.a(
                BillingEvents.build(2, 8,  f_2.l))
            callback.a(f_2.l, null)
        } else if (TextUtils.isEmpty(request.a)) {
            zzb.zzj("BillingClient", "Please fix the input params. SKU type can't be empty.")
            billingClient.f.a(
                BillingEvents.build(49, 8, f_2.f))
            callback.a(f_2.f, null)
        } else if (request.b == null) {
            // Only a null request.b reaches this branch; an empty list goes on to the f0 task.
            zzb.zzj("BillingClient", "Please fix the input params. The list of SKUs can't be empty.")
            billingClient.f.a(
                BillingEvents.build(48, 8, f_2.e))
            callback.a(f_2.e, null)
        } else {
            val task = f0(billingClient, request.a, request.b, callback)
            // 제한 시간 안에 작업을 넣지 못하면 null이 돌아온다.
            val submitted = billingClient.h(task, 30000L,
                j0_2(billingClient, callback),
                billingClient.d())
            if (submitted == null) {
                val current = billingClient.f()
                billingClient.f.a(
                    BillingEvents.build(25, 8, current))
                callback.a(current, null)
            }
        }
        // The whole u_2 is returned, unlike the purchases query, which unwraps one field.
        return deferred.await()
    }
}

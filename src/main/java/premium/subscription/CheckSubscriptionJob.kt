/*
 * Maps each purchase list from the repository onto the view model: a list with no purchased entry
 * clears the saved detail. Otherwise the first purchased entry is saved, paired with its matching
 * product, sent on the purchase channel and shown as the subscription.
 */
package premium.subscription

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.collectLatest

class CheckSubscriptionJob(
    private val viewModel: PremiumPlanViewModel
) {
    suspend fun run() {
        viewModel.subscriptionRepository.purchaseFlow.collectLatest { purchases ->
            if (purchases == null) return@collectLatest

            val hasPurchased = purchases.any { purchase ->
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            viewModel.loadingState.value = PurchaseUiState.HideLoading
            if (!hasPurchased) {
                viewModel.saveSubscriptionDetail(null)
                viewModel.loadingState.value = PurchaseUiState.HideLoading
                return@collectLatest
            }

            // first cannot throw here, because hasPurchased has already found a purchased entry.
            val activePurchase = purchases.first { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED }
            val activeSubscription = viewModel.subscriptionRepository.getSubscriptions().find { activePurchase.products.contains(it.productId) }

            viewModel.saveSubscriptionDetail(activePurchase)
            // This send waits for a receiver; a newer purchase list cancels that wait through
            // collectLatest, and the subscription below is then never set.
            viewModel.purchaseChannel.send(Pair(activePurchase, activeSubscription))
            viewModel.subscriptions.value = PremiumPlanViewModel.Subscription(
                plan = 2,
                name = activeSubscription?.title ?: "",
                type = activeSubscription?.productType ?: ""
            )
        }
    }
}

package app.base

import kotlinx.coroutines.flow.collectLatest

class SubscriptionStatusChecker(
    private val viewModel: BaseViewModel
) {
    suspend fun check() {
        // collectLatest cancels a pending save when a newer purchase list arrives.
        viewModel.subscriptionRepository.purchaseFlow.collectLatest { purchases ->
            // Passes null on when no purchase has state 1
            viewModel.saveSubscriptionDetail(purchases.orEmpty().find { it.purchaseState == 1 })
        }
    }
}

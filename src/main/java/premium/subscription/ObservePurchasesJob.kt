/*
 * Shows the purchase-success dialog for each pair the view model sends on its purchase channel,
 * logs the first product id, and runs PlanSourceResultAction on confirm. Collection runs only
 * while the activity is at least started, and run suspends until that lifecycle ends.
 */
package premium.subscription

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import analytics.AnalyticsLogger
import com.app.enhancer.screen.premium.PremiumPlanActivity
import com.enhancer.app.R
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ObservePurchasesJob(
    private val activity: PremiumPlanActivity,
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Each pair goes to one receiver only; while the activity is stopped nothing
                // receives, so the sender waits until collection restarts.
                activity.viewModel.purchaseChannel.receiveAsFlow()
                    .collect { (purchase, _) ->
                        purchase.products.firstOrNull()?.let {
                            // Skipped for a purchase with no products, but the dialog is still
                            // shown.
                            AnalyticsLogger.getInstance().logEvent(
                                Bundle().apply { putAll(bundleOf("product_id" to it)) },
                                "POPUP_PURCHASED_SUCCESSFULLY"
                            )
                        }
                        activity.showTitleDialog(
                            activity.getString(R.string.popup_purchase_success_title),
                            activity.getString(R.string.popup_purchase_success_body),
                            onConfirm = PlanSourceResultAction(activity)
                        )
                    }
            }
        }
    }
}

package premium.subscription

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.base.showAlert
import com.app.enhancer.screen.premium.PremiumPlanActivity
import com.enhancer.app.R
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class ObservePurchasesJob(
    private val activity: PremiumPlanActivity,
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.getViewModel().purchaseChannel.consumeAsFlow()
                    .collect { (purchase, _) ->
                        purchase.products.firstOrNull()?.let {
                            AnalyticsLogger.getInstance().log(
                                Bundle().apply { putAll(bundleOf("product_id" to it)) },
                                "POPUP_PURCHASED_SUCCESSFULLY"
                            )
                        }
                        activity.showAlert(
                            title = activity.getString(R.string.popup_purchase_success_title),
                            message = activity.getString(R.string.popup_purchase_success_body),
                            action = PlanSourceResultAction(activity)
                        )
                    }
            }
        }
    }
}

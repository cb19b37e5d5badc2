package premium.subscription

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network.ApiService
import app.network.safeApiCall
import app.subscription.query.BitmapHandler
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.network.model.CustomResult
import com.app.enhancer.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class PremiumPlanViewModel(
    override var bitmapHandler: BitmapHandler,
    override var subscriptionRepository: SubscriptionRepository,
    application: Application,
    var call: ApiService
): BaseViewModel(
    application,
    call,
    bitmapHandler,
    subscriptionRepository
) {
    val plans = MutableStateFlow<List<SubscriptionPlan>>(emptyList())
    val subscriptions = MutableLiveData<Subscription>()
    val purchaseChannel = Channel<Pair<Purchase, ProductDetails?>>()
    val loadingState = MutableStateFlow<PurchaseUiState>(PurchaseUiState.HideLoading)
    data class Subscription(
        val plan: Int,
        val name: String,
        val type: String,
        val nextBillingDate: Date = Calendar.getInstance().time,
    )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val prefs = SnapEditApplication.INSTANCE.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            val current = prefs.getString("COUNTRY_CODE", null)
            if (!current.isNullOrEmpty()) return@launch
            val resp = safeApiCall { call.fetchIpInfo() }
            if (resp is CustomResult.Success) {
                val info = resp.data
                val code = info?.country
                if (!code.isNullOrEmpty()) {
                    SnapEditApplication.INSTANCE.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .edit().putString("COUNTRY_CODE", code).apply()
                }
            }
        }
    }
}

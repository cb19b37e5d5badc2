package app.base

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.dataStore
import app.network.ApiService
import app.subscription.query.BitmapHandler
import app.subscription.query.RemoteConfigRepository
import app.util.SetProUserAction
import app.util.getApplication
import app.util.isPremium
import app.util.isPremiumCached
import app.util.isTrue
import app.util.putSharedBoolean
import app.util.putSharedString
import app.util.saveAccessTokenExpiry
import com.android.billingclient.api.Purchase
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.repository.SubscriptionRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

open class BaseViewModel(
    val context: Context,
    val call: ApiService,
    open val bitmapHandler: BitmapHandler,
    open val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    /**
     * Channel() is a rendezvous channel, so send suspends until a collector receives. Each event
     * reaches only one collector of eventFlow.
     */
    private val eventChannel = Channel<ProcessEvent>()
    protected open val eventFlow = eventChannel.receiveAsFlow()

    private val state = MutableStateFlow(EnhanceResultState.Idle)
    val liveState = state.asStateFlow()

    suspend fun emitError(requestCode: Int, requestType: RequestType) {
        // Only 1500 and 1600 have dedicated error types. Every other code is reported as an API
        // error.
        val errorType = when (requestCode) {
            1500 -> ErrorType.SERVER_OUTAGE
            1600 -> ErrorType.NETWORK
            else -> ErrorType.API
        }

        errorChannel.send(UiEvent.Error(errorType, null, requestType))
    }

    fun handleImageForAnime(uri: Uri) {
        // Image decoding and file writes run on IO so the main thread is not blocked.
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(ProcessEvent.ProcessingPickImage)
            try {
                logServiceMessage(message = "Processing gallery bitmap with presets ${RemoteConfigRepository.getFetchConfig()} started")

                val maxDimension = RemoteConfigRepository.getAnimeTransformConfig().maxDimension.toInt()
                // A non-positive configured size falls back to 1280px.
                val imageDimensionProcess = if (maxDimension > 0) (maxDimension) else 1280

                bitmapHandler.saveDownscaledJpeg(
                    uri = uri,
                    maxSize = imageDimensionProcess,
                    tempFile = bitmapHandler.getTempImageFile(),
                )

                eventChannel.send(ProcessEvent.ProcessPickAnimeDone)
            } catch (e: Exception) {
                eventChannel.send(ProcessEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForEnhance(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(ProcessEvent.ProcessingPickImage)

            try {

                // Null config values fall back to 1200px for the upload size and 3000px for the
                // supported maximum.
                val imageConfig = (if (isPremium()) {
                    RemoteConfigRepository.getEnhanceImageConfig().premiumUploadImageSize
                } else {
                    RemoteConfigRepository.getEnhanceImageConfig().standardUploadImageSize
                }) ?: 1200

                val maxSupportedSize = (if (isPremium()) {
                    RemoteConfigRepository.getEnhanceImageConfig().premiumMaxSupportedImageSize
                } else {
                    RemoteConfigRepository.getEnhanceImageConfig().standardMaxSupportedImageSize
                }) ?: 3000

                val (width, height) = bitmapHandler.readImageSize(uri) ?: return@launch
                val longestEdge = maxOf(width, height)

                // Worked numbers with the 1200/3000 defaults: a 4000px edge is capped at 3000, a
                // 2000px edge is reduced to 1200, and an 800px edge stays at 800.
                val maxDimension =
                    if (longestEdge > maxSupportedSize) maxSupportedSize else minOf(
                        longestEdge,
                        imageConfig
                    )

                bitmapHandler.saveScaledJpeg(
                    uri = uri,
                    maxSize = maxDimension,
                    tempFile = bitmapHandler.getTempImageFile(),
                )

                eventChannel.send(ProcessEvent.ProcessPickEnhanceDone)
            } catch (e: Exception) {
                Timber.tag("LogService").e(e, "Unable to pick photo")

                eventChannel.send(ProcessEvent.ProcessPickFailed)
            }

        }
    }

    fun handleImageForRemoveObject(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(ProcessEvent.ProcessingPickImage)

            try {
                logServiceMessage(message = "Processing gallery bitmap with presets ${RemoteConfigRepository.getFetchConfig()} started")

                // When saving locally is enabled, Int.MAX_VALUE means no configured dimension
                // limits the large copy. Otherwise proDimension is used, or 3000 when it is null.
                val mainImage = if (RemoteConfigRepository.getRemoveObjectConfig().saveImageLocalEnable) Int.MAX_VALUE
                else RemoteConfigRepository.getRemoveObjectConfig().proDimension ?: 3000

                bitmapHandler.saveScaledJpeg(
                    uri = uri,
                    maxSize = mainImage,
                    tempFile = File(bitmapHandler.getLargeTempImagePath()),
                )

                // A second, separately scaled copy goes to the regular temp file, so both files
                // exist before the done event is sent.
                bitmapHandler.saveScaledJpeg(
                    uri = uri,
                    maxSize = RemoteConfigRepository.getStandardDimension2(),
                    tempFile = bitmapHandler.getTempImageFile(),
                )

                eventChannel.send(ProcessEvent.ProcessPickObjectRemovalDone)
            } catch (e: Exception) {
                eventChannel.send(ProcessEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRestyle(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(ProcessEvent.ProcessingPickImage)

            try {
                logServiceMessage(message = "Processing gallery bitmap with presets ${RemoteConfigRepository.getFetchConfig()} started")

                // A null tier dimension falls back to the standard dimension.
                val chooseImageResolution =
                    (if (isPremium()) RestyleImageConfig?.premiumDimension
                    else RestyleImageConfig?.freeDimension)
                        ?: RemoteConfigRepository.getStandardDimension2()

                bitmapHandler.saveScaledJpeg(
                    uri = uri,
                    maxSize = chooseImageResolution,
                    tempFile = bitmapHandler.getTempImageFile(),
                )

                eventChannel.send(ProcessEvent.ProcessPickRestyleDone)
            } catch (e: Exception) {
                eventChannel.send(ProcessEvent.ProcessPickFailed)
            }
        }
    }

    fun handlePickImageCancelled() {
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(ProcessEvent.ProcessPickCancelled)
        }
    }

    private val errorChannel = Channel<UiEvent>()
    private val errorFlow = errorChannel.receiveAsFlow()

    private val pendingFlow = Channel<Any>().receiveAsFlow()


    fun saveSubscriptionDetail(purchase: Purchase?) {
        viewModelScope.launch {
            // Any non-null purchase counts as pro, and null clears pro status.
            val isPro = purchase != null
            SnapEditApplication.instance.dataStore.edit(
                SetProUserAction(
                    value = isPro
                )
            )

            // The token expiry is reset to 0 only when the pro flag differs from the cached
            // premium value. An unchanged status keeps the stored expiry.
            if (isPremiumCached() != (isPro)) {
                saveAccessTokenExpiry(0)
            }

            // This is true only when a purchased product id belongs to an in-app premium plan. A
            // null purchase yields null, which isTrue stores as false.
            val isLifetime =
                purchase?.products?.any {
                    RemoteConfigRepository.getPremiumPlans()
                        ?.filter { premiumPlan -> premiumPlan.isInApp }?.map { plan -> plan.productId }
                        ?.contains(it).isTrue
                }

            putSharedBoolean(getApplication(), "IS_LIFETIME", isLifetime.isTrue)
            // A null purchase writes empty strings here and below, which overwrites any earlier
            // purchase details.
            putSharedString(
                getApplication(),
                "PRODUCT_ID",
                purchase?.products?.firstOrNull() ?: ""
            )
            putSharedString(
                getApplication(),
                "PURCHASE_TOKEN",
                purchase?.purchaseToken ?: ""
            )
            putSharedString(
                getApplication(),
                "SUBSCRIPTION_TYPE",
                purchase?.products?.firstOrNull() ?: ""
            )
            // This picks the first repository entry whose c is among the purchased products. With
            // no match, an empty name is stored.
            val subscriptionItem =
                subscriptionRepository.getSubscriptions().firstOrNull {
                    purchase?.products?.contains(it.c).isTrue
                }
            putSharedString(getApplication(), "SUBSCRIPTION_NAME", subscriptionItem?.d ?: "")
            xd.a_2.a().b("is_premium", isPremium().toString())
        }
    }


}

/*
 * Prepares a picked gallery image for one of several editing features and records the user's
 * subscription state. Each handleImageFor method runs on the IO dispatcher, sends
 * ProcessingPickImage, and writes a scaled JPEG from the Uri into a temp file. The size comes from
 * remote config, the premium status and a fixed fallback, and the method then sends a
 * feature-specific done event, or ProcessPickFailed on any exception. Screens collect these events
 * from processEventFlow and errors from errorFlow, and both channels are rendezvous channels that
 * need a live collector. saveSubscriptionDetail writes the pro flag to DataStore, resets the token
 * expiry when pro status changes, stores purchase details in shared preferences and updates an
 * analytics user property.
 */
package app.base

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.UiAction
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
import app.state.ErrorType
import app.state.UiEvent
import app.state.UiState
import com.android.billingclient.api.Purchase
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.repository.SubscriptionRepository
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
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
     * reaches only one collector of processEventFlow.
     */
    private val eventChannel = Channel<ProcessEvent>()
    /**
     * If nothing collects this flow, every handleImageFor coroutine stays suspended at its first
     * send until viewModelScope is cancelled.
     */
    val processEventFlow = eventChannel.receiveAsFlow()

    /**
     * Nothing in this class writes to state after it starts as Idle; liveState only gives
     * collectors a read-only view of it.
     */
    private val state = MutableStateFlow<UiState>(UiState.Idle)
    val liveState = state.asStateFlow()

    /**
     * Code 1500 maps to SERVER_OUTAGE and 1600 to NETWORK; any other value, including 0 or a
     * negative one, falls through to API.
     */
    suspend fun emitError(requestCode: Int, requestType: UiAction) {
        val errorType = when (requestCode) {
            1500 -> ErrorType.SERVER_OUTAGE
            1600 -> ErrorType.NETWORK
            else -> ErrorType.API
        }

        // errorChannel is a rendezvous channel, so this call suspends its caller until some
        // collector of errorFlow receives the event.
        errorChannel.send(UiEvent.Error(errorType, null, requestType))
    }

    fun handleImageForAnime(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(ProcessEvent.ProcessingPickImage)
            try {
                logServiceMessage(message = "Processing gallery bitmap with presets ${RemoteConfigRepository.fetchConfig} started")

                // A configured value of 0 or below falls back to 1280, so a config of 0 gives 1280
                // and a config of 1024 gives 1024.
                val maxDimension = RemoteConfigRepository.animeTransformConfig.maxDimension.toInt()
                val imageDimensionProcess = if (maxDimension > 0) (maxDimension) else 1280

                BitmapHandler.saveDownscaledJpeg(
                    uri,
                    imageDimensionProcess,
                    BitmapHandler.getTempImageFile(),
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

                // Premium users get the premium upload size and others get the standard one, with
                // 1200 when the chosen config value is null.
                val imageConfig = (if (isPremium()) {
                    RemoteConfigRepository.enhanceImageConfig.premiumUploadImageSize
                } else {
                    RemoteConfigRepository.enhanceImageConfig.standardUploadImageSize
                }) ?: 1200

                // This is the hard ceiling for the output, chosen by the same premium check, with
                // 3000 when the config value is null.
                val maxSupportedSize = (if (isPremium()) {
                    RemoteConfigRepository.enhanceImageConfig.premiumMaxSupportedImageSize
                } else {
                    RemoteConfigRepository.enhanceImageConfig.standardMaxSupportedImageSize
                }) ?: 3000

                // A null size sends ProcessPickFailed and returns from the coroutine, so
                // ProcessPickEnhanceDone is never sent for that pick.
                val (width, height) = BitmapHandler.readImageSize(uri) as Pair<Int, Int>? ?: run {
                    eventChannel.send(ProcessEvent.ProcessPickFailed)
                    return@launch
                }
                val longestEdge = maxOf(width, height)

                // With a ceiling of 3000 and an upload size of 1200, a 4000 px edge gives 3000, a
                // 2000 px edge gives 1200 and an 800 px edge stays 800.
                val maxDimension =
                    if (longestEdge > maxSupportedSize) maxSupportedSize else minOf(
                        longestEdge,
                        imageConfig
                    )

                BitmapHandler.saveScaledJpeg(
                    uri,
                    maxDimension,
                    BitmapHandler.getTempImageFile(),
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
                logServiceMessage(message = "Processing gallery bitmap with presets ${RemoteConfigRepository.fetchConfig} started")

                // When saveImageLocalEnable is set, Int.MAX_VALUE is passed as the limit;
                // otherwise proDimension is used, or 3000 if it is null.
                val mainImage = if (RemoteConfigRepository.removeObjectConfig.saveImageLocalEnable) Int.MAX_VALUE
                else RemoteConfigRepository.removeObjectConfig.proDimension ?: 3000

                // Two files are written from the same Uri, one at the large temp path and one at
                // standardDimension. If the second write throws, the first file stays written and
                // ProcessPickFailed is still sent.
                BitmapHandler.saveScaledJpeg(
                    uri,
                    mainImage,
                    File(BitmapHandler.getLargeTempImagePath()),
                )

                BitmapHandler.saveScaledJpeg(
                    uri,
                    RemoteConfigRepository.standardDimension,
                    BitmapHandler.getTempImageFile(),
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
                logServiceMessage(message = "Processing gallery bitmap with presets ${RemoteConfigRepository.fetchConfig} started")

                // A null restyleConfig or a null dimension for the user's tier both fall back to
                // standardDimension.
                val chooseImageResolution =
                    (if (isPremium()) RemoteConfigRepository.restyleConfig?.premiumDimension
                    else RemoteConfigRepository.restyleConfig?.freeDimension)
                        ?: RemoteConfigRepository.standardDimension

                BitmapHandler.saveScaledJpeg(
                    uri,
                    chooseImageResolution,
                    BitmapHandler.getTempImageFile(),
                )

                eventChannel.send(ProcessEvent.ProcessPickRestyleDone)
            } catch (e: Exception) {
                eventChannel.send(ProcessEvent.ProcessPickFailed)
            }
        }
    }

    /**
     * Sending from a launched coroutine keeps the caller from suspending on the rendezvous
     * channel.
     */
    fun handlePickImageCancelled() {
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(ProcessEvent.ProcessPickCancelled)
        }
    }

    /** Fetches and activates the remote config; Firebase keeps its own minimum fetch interval. */
    suspend fun starUp() {
        RemoteConfigRepository.fetch()
    }

    /** Keeps the stored pro state in step with the purchases the billing client reports. */
    suspend fun syncUserState() {
        // The checker receives this view model, so it can use this class's members such as
        // saveSubscriptionDetail.
        SubscriptionStatusChecker(this).check()
    }

    fun logServiceMessage(message: String) {
        Timber.tag("LogService").i(message)
    }

    private val errorChannel = Channel<UiEvent>()
    val errorFlow = errorChannel.receiveAsFlow()

    private val pendingFlow = Channel<Any>().receiveAsFlow()


    /**
     * A null purchase is treated as not pro. Every key below is then written with false or an
     * empty string.
     */
    fun saveSubscriptionDetail(purchase: Purchase?) {
        viewModelScope.launch {
            val isPro = purchase != null
            // SetProUserAction is cast to the transform type that DataStore's edit expects. edit
            // suspends until the change is persisted, so the steps below run after the write.
            @Suppress("UNCHECKED_CAST")
            SnapEditApplication.instance.dataStore.edit(
                SetProUserAction(
                    isPro, null
                ) as suspend (MutablePreferences) -> Unit
            )

            // The access token expiry is set to 0 only when the cached premium flag differs from
            // the new pro state.
            if (isPremiumCached() != (isPro)) {
                saveAccessTokenExpiry(0)
            }

            // This is true only if some purchased product id matches the productId of an in-app
            // premium plan. For example, products [A] with in-app plans [A, B] give true; a null
            // purchase or null premiumPlans gives false through isTrue.
            val isLifetime =
                purchase?.products?.any {
                    RemoteConfigRepository.premiumPlans
                        ?.filter { premiumPlan -> premiumPlan.isInApp() }?.map { plan -> plan.productId }
                        ?.contains(it).isTrue()
                }

            putSharedBoolean(getApplication(), "IS_LIFETIME", isLifetime.isTrue())
            // PRODUCT_ID and SUBSCRIPTION_TYPE both store the first product id of the purchase, or
            // an empty string when there is none.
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
            // This picks the first known subscription whose productId appears in the purchase, and
            // SUBSCRIPTION_NAME stores its productType, or an empty string when nothing matches.
            val subscriptionItem =
                subscriptionRepository.getSubscriptions().firstOrNull {
                    purchase?.products?.contains(it.productId).isTrue()
                }
            putSharedString(getApplication(), "SUBSCRIPTION_NAME", subscriptionItem?.productType ?: "")
            // The analytics property is set last, after the DataStore edit and all shared
            // preference writes in this coroutine have run.
            Firebase.analytics.setUserProperty("is_premium", isPremium().toString())
        }
    }


}

/*
 * A process-wide singleton, registered as a lifecycle observer and as an activity lifecycle
 * callback, that tracks the foreground activity. Started and resumed activities go into
 * currentActivity. A started FullscreenReminderActivity goes into reminderActivity instead, and
 * SplashScreenActivity is ignored in every callback that does work. The ad entry points load and
 * show nothing: showAdThen runs its completion at once, and showAdOrFallback calls only
 * onAdsUnavailable.
 */
package com.app.enhancer.repository

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.subscription.query.RemoteConfigRepository
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.screen.FullscreenReminderActivity
import com.app.enhancer.screen.premium.PremiumPlanActivity
import com.app.enhancer.screen.splash.SplashScreenActivity
import com.google.android.gms.ads.nativead.NativeAd
import app.util.isTrue
import timber.log.Timber

/**
 * The object keeps Activity references in static fields for the life of the process, and this
 * suppresses the lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
object AdsService : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    var nativeAd: NativeAd? = null
    private var currentActivity: Activity? = null
    private var reminderActivity: Activity? = null
    /**
     * No initial value is set, so observers see null until something posts a value.
     */
    var loadedState = MutableLiveData<Boolean>()

    /** The object itself, for callers that reach it as AdsService.instance. */
    @JvmField
    val instance: AdsService = this


    /**
     * Keeps the enum and its constants from being removed or renamed by code shrinking, so their
     * names stay as written at runtime.
     */
    @Keep
    enum class AdsPosition {
        HOME,
        SHARE_IMAGE,
        ON_SAVE,
        ENHANCE_EDITOR,
        IMAGE_PICKER_REMOVAL,
        IMAGE_PICKER_ENHANCE,
        IMAGE_PICKER_ANIME,
        RESTYLING,
        ON_SAVE_RESTYLE,
        ON_SAVE_ENHANCE,
        MAX_FREE_REWARD_ADS,
        APP_OPEN,
        CONFIRM_EXIT,
        ANIME_ENHANCE,
        ANIME_STYLE,
        ANIME_VIDEO,
        ANIME_SAVE,
        ANIME_REDRAW
    }

    fun checkPosition(
        adPosition: AdsPosition
    ) {

    }

    /** The name a caller uses for checkPosition. */
    fun preloadAd(adPosition: AdsPosition) = checkPosition(adPosition)

    /**
     * Calls completion synchronously on the caller's thread before returning. The activity and
     * position are not read.
     */
    fun showAdThen(activity: Activity, adPosition: AdsPosition, completion: () -> Unit) {
        completion()
    }


    /**
     * Only onAdsUnavailable is invoked, synchronously. adShown and adClosed are never called here.
     */
    fun showAdOrFallback(
        activity: Activity,
        adPosition: AdsPosition,
        adShown: () -> Unit,
        adClosed: () -> Unit,
        onAdsUnavailable: () -> Unit
    ) {
           onAdsUnavailable()
    }

    /**
     * The return inside let leaves onStart itself, so splash and premium screens skip the config
     * lookup. Because first_launch defaults to true when it was never written, a fresh install
     * reads showOnResumeFirstLaunchEnabled rather than showOnResumeEnabled.
     */
    override fun onStart(owner: LifecycleOwner) {
        Timber.d("Activity: onStart with %s", currentActivity?.localClassName)
        currentActivity?.let {
            if (it is SplashScreenActivity || it is PremiumPlanActivity) return
            val showOnResume = if (
                SnapEditApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getBoolean("first_launch", true)
            ) {
                (RemoteConfigRepository.appOpenAdsConfig?.showOnResumeFirstLaunchEnabled).isTrue()
            } else {
                (RemoteConfigRepository.appOpenAdsConfig?.showOnResumeEnabled).isTrue()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    /**
     * Keeping the reminder screen in its own field means that starting it does not replace the
     * tracked foreground activity.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is SplashScreenActivity) return
        if (activity is FullscreenReminderActivity) {
            this.reminderActivity = activity
            return
        }
        this.currentActivity = activity
        Timber.d("Activity: onActivityStarted %s", activity.localClassName)
    }

    /**
     * Unlike onActivityStarted, this does not exclude FullscreenReminderActivity, so a resumed
     * reminder screen does become currentActivity.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity is SplashScreenActivity) return
        this.currentActivity = activity

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Destroying any activity other than the splash or reminder screen clears currentActivity,
     * even when a different activity is the one stored.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (activity is SplashScreenActivity) return
        if (activity is FullscreenReminderActivity) return
        this.currentActivity = null
    }

}

/*
 * Entry screen that logs a start event, preloads an animation, sizes the shared banner ad and then
 * waits for the splash view model to report that loading is done. When a true event arrives,
 * checkNavigate picks the next screen from the FIRST_OPEN preference and from the launching
 * intent's share data. Separately, onResume starts AliveMonitorService while the first_launch
 * preference is still true. The two keys in the snap_edit preferences are the state this screen
 * shares with that service.
 */
package com.app.enhancer.screen.splash

import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowInsets
import app.util.ExitDialogState
import app.util.repeatOnActivityStarted
import app.base.BaseActivity
import com.airbnb.lottie.LottieCompositionFactory
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.screen.home.HomeActivity
import com.app.enhancer.screen.language.LanguageActivity
import com.app.enhancer.screen.share.ShareImageToSnapEditActivity
import com.app.enhancer.util.AliveMonitorService
import com.enhancer.app.R
import com.enhancer.app.databinding.ActivitySplashScreenBinding
import com.google.android.gms.ads.AdSize
import com.ironsource.mediationsdk.IronSource
import extensions.getShareData
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.getViewModel
import splash.SplashViewModel
import timber.log.Timber

class SplashScreenActivity : BaseActivity() {

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
        // first_launch defaults to true and is set false only by AliveMonitorService when the task
        // is removed, so the service is started on every resume until then.
        val sharedPreferences = SnapEditApplication.context.getSharedPreferences("snap_edit", MODE_PRIVATE)
        val isFirstOpen = sharedPreferences.getBoolean("first_launch", true)
        if (isFirstOpen) {
            try {
                startService(Intent(this, AliveMonitorService::class.java))
            } catch (e: RuntimeException) {
                Timber.tag("LogService").e("unable to start service")
            }
        }
    }

    private val splashViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<SplashViewModel>()
    }

    private val sourceExtra: String? by lazy {
        intent.getStringExtra("SOURCE")
    }

    /**
     * -1 is passed on when the launching intent has no SOURCE_FEATURE extra.
     */
    private val sourceFeature: Int by lazy {
        intent.getIntExtra("SOURCE_FEATURE", -1)
    }


    private fun checkNavigate(loadingFinished: Boolean) {
        if (!loadingFinished) return
        val sharedPreferences = SnapEditApplication.context.getSharedPreferences("snap_edit", MODE_PRIVATE)
        // Unless FIRST_OPEN has been stored as true, the user goes to the language screen;
        // HomeActivity and the share screen are reached only once it is true.
        val isFirstOpen = sharedPreferences.getBoolean("FIRST_OPEN", false)
        if (!isFirstOpen) {
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("from_setting", false)
            startActivity(intent)
            finish()
        } else {
            if (intent?.getShareData() == null) {
                val intent = Intent(this, HomeActivity::class.java)

                val sourceExtra = sourceExtra
                intent.putExtra("ARG_SOURCE", sourceExtra)

                val sourceFeature = sourceFeature
                intent.putExtra("SOURCE_FEATURE", sourceFeature)

                startActivity(intent)
                finish()
            } else {
                val shareIntent = intent
                // The share branch forwards all extras to the share screen and does not finish the
                // splash. The stream extra is then dropped from this activity's intent.
                if (shareIntent?.getShareData() != null) {
                    val newIntent = Intent(this, ShareImageToSnapEditActivity::class.java)
                    shareIntent.extras?.let { newIntent.putExtras(it) }
                    startActivity(newIntent)
                    shareIntent.removeExtra(Intent.EXTRA_STREAM)
                }
            }
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle()

        AnalyticsLogger.getInstance().logEvent(bundle, "enhancer_start_splash")

        // A launcher tap while the task is already running must not open a second splash
        if (!isTaskRoot) if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) if (intent.getAction() != null) if (intent.getAction()!!.contains(
                Intent.ACTION_MAIN
            )
        ) {
            finish()
            return
        }

        val binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Preload the banner animation into Lottie's cache
        val banner = R.raw.home_banner
        LottieCompositionFactory.fromRawRes(this, banner)


        // Passes whether this launch carries shared content; the event later collected in
        // handleEvent is what triggers navigation.
        splashViewModel.onAppCreated(this, intent?.getShareData() != null)

        // Gets the usable width in pixels: on API 30 and above, the window bounds minus the left
        // and right system bar insets; otherwise, the display width. Dividing by density gives dp,
        // e.g. 1080 px at density 2.75 becomes 392 dp for the adaptive banner.
        val adaptiveHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            val insets = windowManager.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        ExitDialogState.bannerSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (adaptiveHeight / resources.displayMetrics.density).toInt())
        if (SnapEditApplication.context.getSharedPreferences("snap_edit", MODE_PRIVATE).getBoolean("FIRST_OPEN", false)) {
            ExitDialogState.markRewardShown(this)
        }

        repeatOnActivityStarted {
            handleEvent()
        }


    }

    private suspend fun handleEvent() {
        // collectLatest cancels an unfinished handler when a new value arrives. False values are
        // ignored, so navigation happens only on a true event.
        splashViewModel.event.collectLatest { shouldNavigateMain ->
            if (shouldNavigateMain) {
                checkNavigate(true)
            }
        }
    }
}

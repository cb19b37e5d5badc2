/*
 * Runs the onboarding pager, with tabs that only mark which page is showing. Three ad holders are
 * filled by ExitDialogState observers. Each emission stores its value and calls initNative with
 * that page's index, and initNative launches the matching native-ad block only when that index
 * equals currentPage and the holder is set. The ad container is hidden when the premium flag emits
 * true or when remote config has ads off, and nothing here shows it again.
 */
package com.app.enhancer.screen.onboarding

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import app.ads.AdState

import app.base.BaseActivity

import app.binding.TabPagerBinding

import com.app.enhancer.screen.home.HomeActivity
import com.enhancer.app.R
import com.google.android.material.tabs.TabLayoutMediator
import com.ironsource.mediationsdk.IronSource

import app.subscription.query.RemoteConfigRepository

import app.onboarding.OnBoardingAdapter
import app.onboarding.OnBoardingInitNativeAd1
import app.onboarding.OnBoardingInitNativeAd2
import app.onboarding.OnBoardingInitNativeAd3
import app.onboarding.OnBoardingPageListener

import app.click.DispatchClickListener

import analytics.logEvent

import app.util.ExitDialogState
import app.util.LocaleUtils.applySavedLanguage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingActivity : BaseActivity() {
    companion object {
        const val DEFAULT_PAGE = 0
    }

    lateinit var binding: TabPagerBinding

    @JvmField
    var primaryAdHolder: AdState? = null
    @JvmField
    var secondaryAdHolder: AdState? = null
    @JvmField
    var tertiaryAdHolder: AdState? = null

    /**
     * A public field that initNative checks each page against. It starts at DEFAULT_PAGE, so only
     * page 0's ad can launch until something changes it.
     */
    @JvmField
    var currentPage: Int = DEFAULT_PAGE
    override fun onCreate(savedInstanceState: Bundle?) {
        applySavedLanguage(this)
        binding = TabPagerBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        logEvent("onboarding_launch")
        setContentView(binding.root)

        binding.pager.adapter = OnBoardingAdapter(this)
        binding.pager.registerOnPageChangeCallback(OnBoardingPageListener(this))
        // The empty configure callback gives every tab no text or icon, so the tabs only follow
        // the pager position.
        TabLayoutMediator(binding.tabs, binding.pager) { _, _ -> }.attach()

        // The title is the Next button: it advances the pages and finishes after the last one.
        binding.title.setOnClickListener(DispatchClickListener(this, 10))

        // The three holders stay null until ExitDialogState emits a value for each state.
        ExitDialogState.markRewardShown(this)
        // Each observer is bound to this activity's lifecycle: page 0 takes the enhance state,
        // page 1 the anime state and page 2 the result state.
        ExitDialogState.enhanceState.observe(this) {
            primaryAdHolder = it
            initNative(0)
        }
        ExitDialogState.animeState.observe(this) {
            secondaryAdHolder = it
            initNative(1)
        }
        ExitDialogState.resultState.observe(this) {
            tertiaryAdHolder = it
            initNative(2)
        }
        // Only a true value acts here, and a later false leaves the container invisible.
        ExitDialogState.premiumFlag.observe(this) { isPremium ->
            if (isPremium) {
                binding.container.visibility = View.INVISIBLE
            }
        }

        // Read once at creation, so a later config change does not affect this screen.
        if(!RemoteConfigRepository.isAdsEnabled) {
            binding.container.visibility = View.INVISIBLE
        }

        // Draw edge-to-edge behind a transparent status bar
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Shows the native ad of [page] once its holder is set while that page is on screen: the
     * shimmer is hidden and the ad frame shown, on the main thread.
     */
    private fun initNative(page: Int) {
        // Example: with currentPage 0, an animeState emission sets secondaryAdHolder and returns
        // here without launching anything.
        if (page != currentPage) return
        // Any page other than 0 and 1 uses the third holder, and a null holder returns without
        // launching.
        val show: Any = when (page) {
            0 -> if (primaryAdHolder != null) OnBoardingInitNativeAd1(this, null) else return
            1 -> if (secondaryAdHolder != null) OnBoardingInitNativeAd2(this, null) else return
            else -> if (tertiaryAdHolder != null) OnBoardingInitNativeAd3(this, null) else return
        }
        // The chosen object is launched as a suspend block on the main dispatcher inside
        // lifecycleScope, so it is cancelled when the activity is destroyed.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.Main, block = show as suspend CoroutineScope.() -> Unit)
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the IronSource SDK after the base class has handled it, and
        // onPause does the same for the pause.
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

}

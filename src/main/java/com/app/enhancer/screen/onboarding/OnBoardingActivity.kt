package com.app.enhancer.screen.onboarding

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import ads.AdHolder

import base.BaseActivity

import app.binding.TabPagerBinding

import com.app.enhancer.screen.main.MainActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.ironsource.mediationsdk.IronSource

import app.subscription.query.RemoteConfigRepository

import app.onboarding.OnBoardingAdapter
import app.onboarding.OnBoardingPageListener

import tracking.logEvent

import util.RewardManager
import util.applySavedLanguage

class OnBoardingActivity : BaseActivity() {
    companion object {
        const val DEFAULT_PAGE = 0
    }

    lateinit var binding: TabPagerBinding

    var primaryAdHolder: AdHolder? = null
    var secondaryAdHolder: AdHolder? = null
    var tertiaryAdHolder: AdHolder? = null

    var currentPage: Int = DEFAULT_PAGE
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the layout is inflated so the inflated views use the saved language.
        applySavedLanguage(this)
        binding = TabPagerBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        logEvent("onboarding_launch")
        setContentView(binding.root)

        binding.pager.adapter = OnBoardingAdapter(this)
        binding.pager.registerOnPageChangeCallback(OnBoardingPageListener(this))
        TabLayoutMediator(binding.tabs, binding.pager) { _, _ -> }.attach()

        // Tapping the title skips onboarding; finish() keeps Back from returning here.
        binding.title.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        // The three holders stay null until RewardManager emits a value for each state.
        RewardManager.markRewardShown(this)
        RewardManager.enhanceState.observe(this) {
            primaryAdHolder = it
        }
        RewardManager.animeState.observe(this) {
            secondaryAdHolder = it
        }
        RewardManager.resultState.observe(this) {
            tertiaryAdHolder = it
        }
        // Nothing here ever makes the ad container visible again. INVISIBLE keeps its layout
        // space, so the pager does not shift.
        RewardManager.premiumFlag.observe(this) { isPremium ->
            if (isPremium) {
                binding.container.visibility = View.INVISIBLE
            }
        }

        if(!RemoteConfigRepository.isAdsEnabled()) {
            binding.container.visibility = View.INVISIBLE
        }

        // Draw edge-to-edge behind a transparent status bar
        window.apply {
            // A translucent status bar would override statusBarColor, so it is cleared before the
            // transparent colour is set.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onResume() {
        super.onResume()
        // IronSource needs every resume and pause forwarded to track the activity lifecycle.
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

}

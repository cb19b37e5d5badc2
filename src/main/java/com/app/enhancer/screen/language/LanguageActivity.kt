/*
 * Shows the language picker, either at first launch or from settings, as set by the from_setting
 * intent extra. onCreate applies the saved locale before super.onCreate so the screen's resources
 * use it, lays the window edge to edge, fills the LanguageAdapter and wires the buttons. From
 * settings, the full list and a back button are shown with no ad. Otherwise only the first five
 * languages are listed, and a banner frame follows ExitDialogState's bannerReady and bannerState.
 * The choose button appears once the adapter reports a pick, and IronSource is told of pause and
 * resume.
 */
package com.app.enhancer.screen.language

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.ironsource.mediationsdk.IronSource
import analytics.logEvent
import app.binding.ShimmerListBinding
import app.model.LanguageOption
import com.app.enhancer.screen.home.HomeActivity
import com.app.enhancer.screen.onboarding.OnBoardingActivity
import app.language.LanguageAdapter
import app.click.DialogClickListener
import app.click.ViewClickListener
import app.subscription.query.RemoteConfigRepository
import app.util.ExitDialogState
import app.util.LocaleUtils

class LanguageActivity : AppCompatActivity(), LanguageAdapter.OnLanguageSelectedListener {
    private lateinit var binding: ShimmerListBinding
    lateinit var languageAdapter: LanguageAdapter
    @JvmField
    var fromSettings: Boolean = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleUtils.applySavedLanguage(this)
        super.onCreate(savedInstanceState)

        binding = ShimmerListBinding.inflate(layoutInflater)

        logEvent("language_launch")

        // Drops the translucent status flag and lets the layout draw under the system bars with a
        // transparent status bar, so content extends behind it.
        with(window) {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
        setContentView(binding.root)
        ExitDialogState.premiumFlag.value = true

        ExitDialogState.canShowAds()

        fromSettings = intent.getBooleanExtra("from_setting", false)

        if (fromSettings) {
            binding.frAds.visibility = View.GONE
            binding.imgBack.visibility = View.VISIBLE
        } else {
            binding.imgBack.visibility = View.GONE

            // With remote ads off, the frame starts hidden, but the observers below still set its
            // visibility as banner state arrives.
            if (!RemoteConfigRepository.isAdsEnabled) {
                binding.frAds.visibility = View.GONE
            }
            ExitDialogState.bannerReady.observe(this) { isReady ->
                if (isReady) {
                    binding.frAds.visibility = View.VISIBLE
                } else {
                    binding.frAds.visibility = View.GONE
                }
            }
            ExitDialogState.bannerState.observe(this) { state ->
                val params = binding.frAds.layoutParams as ConstraintLayout.LayoutParams
                // Banner height arrives in dp and is converted to pixels; for example, 50 dp at
                // density 3.0 gives 150 px.
                params.height  = (state.sizeParams.heightDp * resources.displayMetrics.density).toInt()
                binding.frAds.layoutParams= params

                if(!state.isLoading && state.views !=null){
                    // A view that already has a parent cannot be added again, so the banner is
                    // detached from any earlier container and the frame is emptied before it is
                    // added.
                    state.views?.let {view:ViewGroup?->
                        binding.frAds.removeAllViews()
                        (view?.parent as? ViewGroup)?.removeView(view)
                        binding.frAds.addView(view)
                    }
                }else{
                    // While the banner is loading or has no view, the frame is emptied so no stale
                    // banner stays on screen.
                    binding.frAds.removeAllViews()
                }
            }
        }


        languageAdapter = LanguageAdapter(this)

        // Get languages
        val languages =
            if (fromSettings) {
                LocaleUtils.getSupportedLanguages()
            } else {
                // The first-launch list is cut to the first five supported languages, or fewer if
                // fewer exist.
                LocaleUtils.getSupportedLanguages().take(5)
            }

        // Update RecyclerView with languages
        languageAdapter.items.clear()
        languageAdapter.items.addAll(languages)
        // The items were replaced wholesale, so the whole list is redrawn.
        languageAdapter.notifyDataSetChanged()

        binding.rvcLanguage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvcLanguage.adapter = languageAdapter


        // Saves and applies the chosen language (the first selected one, or the first of the list),
        // then goes on: from settings back home on a cleared task, otherwise to onboarding.
        binding.imgChoose.setOnClickListener(ViewClickListener(this, 10))
        binding.imgBack.setOnClickListener(DialogClickListener(this, 11))
    }

    override fun onLanguageSelected(language: String) {
        // Any pick reveals the choose button; the language value itself is not read here.
        binding.imgChoose.isVisible = true
    }

    override fun onPause() {
        super.onPause()
        // The activity's pause is forwarded to IronSource, and onResume below forwards the
        // matching resume.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStop() {
        super.onStop()
    }
}

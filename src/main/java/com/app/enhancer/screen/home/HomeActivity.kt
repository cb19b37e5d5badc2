/*
 * Runs the home screen. onCreate inflates the layout, hides the ad area when no ads should show,
 * and gives each tool button a listener built with this activity and a kind number. runAfterAd is
 * the shared path that lets the home ad step finish before the chosen tool's picker opens. Only
 * the anime branch builds its picker Intent here; the other tools call their own launch helpers.
 */
package com.app.enhancer.screen.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.click.ClickRouter
import app.dialog.ImageRequest
import app.dialog.ViewClickHandler
import app.util.ExitDialogState
import com.app.enhancer.repository.AdsService
import com.app.enhancer.screen.picker.ImagePickerActivity
import com.app.enhancer.screen.premium.PremiumPlanActivity
import com.app.enhancer.screen.setting.SettingActivity
import com.enhancer.app.databinding.ActivityHomeBinding
import app.click.ViewClickListener
import app.click.DialogClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home screen: the tools (each opens the image picker after the home ad), the pro icon and
 * settings, with a banner area under a shimmer placeholder.
 */
class HomeActivity : BaseActivity() {

    /**
     * Assigned in onCreate. It is lateinit, so any earlier read throws.
     */
    lateinit var binding: ActivityHomeBinding

    // HomeViewModel: the view model that Koin builds for home (HomeViewModelDefinition).
    override val viewModel: ImageRequest by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // No ad shows (ads off, or a premium user): the ad container and its shimmer go.
        if (!ExitDialogState.shouldShowAds()) {
            binding.adContainer.visibility = View.GONE
        }

        // Each listener object holds this activity and a kind number; what a click does is decided
        // inside those listener classes.
        binding.btnEnhance.setOnClickListener(DialogClickListener(this, 10))
        binding.btnRemoveObject.setOnClickListener(ViewClickHandler(this, 8))
        binding.btnAnime.setOnClickListener(ClickRouter(this, 10))
        binding.imgPro.setOnClickListener(ViewClickListener(this, 9))
        // Settings open directly, with no ad step.
        binding.imgSetting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
    }

    /**
     * Shows the home ad if there is one, then opens the image picker of [toolType]; with
     * SHOULD_SEND_RESULT false the picker opens the picked image's tool itself.
     */
    fun runAfterAd(toolType: ToolType) {
        // The tool is chosen inside the callback, so no picker opens until AdsService runs it.
        AdsService.showAdThen(this, AdsService.AdsPosition.HOME) {
            when (toolType) {
                ToolType.EnhanceImage -> launchEnhancePicker()
                ToolType.RemoveObject -> launchRemovePicker()
                ToolType.Restyle -> launchRestylePicker()
                // The result of this launch is not used for anime: with SHOULD_SEND_RESULT false,
                // the picker's sendResult opens the effects screen itself.
                ToolType.Anime -> photoPickerLauncher.launch(
                    Intent(this, ImagePickerActivity::class.java).apply {
                        putExtra("FEATURE", "ANIME")
                        putExtra("SHOULD_SEND_RESULT", false)
                    }
                )
            }
        }
    }
}

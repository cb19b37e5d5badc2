package com.app.enhancer.screen.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.click.ClickRouter
import app.dialog.ImageRequest
import app.dialog.ViewClickHandler
import app.restyle.RestyleActivity
import app.util.ExitDialogState
import com.app.enhancer.repository.AdsService
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity
import com.app.enhancer.screen.picker.ImagePickerActivity
import com.app.enhancer.screen.premium.PremiumPlanActivity
import com.app.enhancer.screen.removeobject.EditPhotoActivity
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

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ActivityHomeBinding

    // HomeViewModel: the view model that Koin builds for home (HomeViewModelDefinition).
    override val viewModel: ImageRequest by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // No ad shows (ads off, or a premium user): the ad container and its shimmer go, as the
        // first commit does when home's ad fails (ActivityBindingCallback, adContainer GONE).
        if (!ExitDialogState.shouldShowAds()) {
            binding.adContainer.visibility = View.GONE
        }

        binding.btnEnhance.setOnClickListener(DialogClickListener(this, 10))
        binding.btnRemoveObject.setOnClickListener(ViewClickHandler(this, 8))
        binding.btnAnime.setOnClickListener(ClickRouter(this, 10))
        binding.imgPro.setOnClickListener(ViewClickListener(this, 9))
        binding.imgSetting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
    }

    /**
     * Shows the home ad if there is one, then opens the image picker of [toolType]; the picked
     * image comes back through BaseActivity's launchers.
     */
    fun runAfterAd(toolType: ToolType) {
        AdsService.showAdThen(this, AdsService.AdsPosition.HOME) {
            when (toolType) {
                ToolType.EnhanceImage -> launchEnhancePicker()
                ToolType.RemoveObject -> launchRemovePicker()
                ToolType.Restyle -> launchRestylePicker()
                ToolType.Anime -> photoPickerLauncher.launch(
                    Intent(this, ImagePickerActivity::class.java).apply {
                        putExtra("FEATURE", "ANIME")
                        putExtra("SHOULD_SEND_RESULT", false)
                    }
                )
            }
        }
    }

    // A picked image, once the view model has prepared it, opens its tool's screen over home.
    override fun navigateToRemoveObjectAndFinish() = startActivity(Intent(this, EditPhotoActivity::class.java))

    override fun navigateToEnhanceAndFinish() = openEnhanceImageScreen()

    override fun navigateToRestyleAndFinish() = startActivity(Intent(this, RestyleActivity::class.java))

    override fun navigateToAnimeAndFinish() =
        startActivity(Intent(this, EffectSelectionActivity::class.java).putExtra("extra_is_photo_selected", true))
}

/*
 * Drives the anime result screen from the view model's state. updateUi switches tabs, creates the
 * video page lazily, shows or hides the loading stub and fires each saved toast once. The tier
 * sheet callbacks choose between an ad, the premium screen and direct access, and every path ends
 * in runFeature, which opens the video tab, redraws or saves.
 */
package com.app.enhancer.screen.anime.result

import app.click.DispatchClickListener
import app.click.ViewClickListener
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.anime.result.AnimeImageResultFragment
import app.anime.result.AnimeResultClickListener
import app.anime.result.AnimeResultInflateListener
import app.anime.result.AnimeResultNavClickListener
import app.anime.result.AnimeResultUiModel
import app.anime.result.AnimeResultViewModel
import app.anime.result.AnimeVideoResultFragment
import app.base.BaseActivity
import app.dialog.EnhanceTierSheet
import app.dialog.ViewClickHandler
import app.editor.listeners.ButtonClickListener
import app.util.isPremium
import com.app.enhancer.repository.AdsService
import com.app.enhancer.screen.premium.PremiumPlanActivity
import app.binding.ResultLoadingBinding
import app.state.UiEvent
import app.subscription.query.RemoteConfigRepository
import app.util.repeatOnActivityStarted
import com.enhancer.app.R
import com.enhancer.app.databinding.ActivityAnimeResultBinding
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Anime result: the transformed image (tab 1) and its before/after video (tab 2), with redraw,
 * save and share. The effect and quality come from the anime context set on the style picker.
 */
class AnimeResultActivity : BaseActivity(), EnhanceTierSheet.TierSelectListener {

    override val viewModel: AnimeResultViewModel by viewModel()

    lateinit var binding: ActivityAnimeResultBinding

    /** Bound by [AnimeResultInflateListener] when the loading stub first inflates. */
    @JvmField
    var loadingBinding: ResultLoadingBinding? = null

    /** Whether a non-pro user may open the video tab although video is a premium feature. */
    @JvmField
    var hasVideoAccess = false

    /**
     * These last-seen flags survive stop and start, so state collected again does not repeat a
     * toast. A recreated activity starts them from false.
     */
    private var shownImageSaved = false
    private var shownVideoSaved = false

    /** The result whose video was last asked for while the video tab showed. */
    private var videoAskedFor: String? = null

    /** The tier sheet's feature that waits for the premium screen's purchase. */
    private var pendingFeature: String? = null

    /**
     * Registered as a field, because registerForActivityResult must run before the activity is
     * started.
     */
    private val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val feature = pendingFeature
        // Cleared before the check, so a cancelled or failed purchase drops the feature instead of
        // running it later.
        pendingFeature = null
        if (result.resultCode == RESULT_OK && feature != null) {
            runFeature(feature)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnimeResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the FragmentManager restores the image page itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.imageContainer, AnimeImageResultFragment())
                .commit()
        }

        binding.imgBack.setOnClickListener(AnimeResultNavClickListener(this, 0))
        binding.btnRedraw.setOnClickListener(ButtonClickListener(this, 8))
        binding.btnShareFacebook.setOnClickListener(AnimeResultClickListener(this, 1))
        binding.btnShareInstagram.setOnClickListener { viewModel.shareResult(2) }
        binding.btnShareTiktok.setOnClickListener(AnimeResultNavClickListener(this, 1))
        binding.btnShareMore.setOnClickListener(ViewClickListener(this, 8))
        binding.btnSave.setOnClickListener(app.editor.listeners.ActionClickListener(this, 4))
        binding.tabImage.setOnClickListener(app.click.ActionClickListener(this, 8))
        binding.tabVideo.setOnClickListener(DispatchClickListener(this, 8))
        // The video tab exists only where the remote config enables anime videos.
        binding.tabs.visibility =
            if (RemoteConfigRepository.animeTransformConfig.videoEnabled == true) View.VISIBLE else View.GONE
        // The stub's inflate listener is what sets loadingBinding, so it must be attached before
        // updateUi can inflate the stub.
        binding.loadingStub.setOnInflateListener(AnimeResultInflateListener(this))

        // Collection stops at each stop and restarts at each start, so updateUi sees the latest
        // state again when the user returns to the screen.
        repeatOnActivityStarted { viewModel.state.collectLatest(::updateUi) }
    }

    override fun onUiEvent(event: UiEvent) {
        // Only the retry event is acted on here, and it reruns processAnime.
        if (event == AnimeResultViewModel.ScreenEvent.RetryAction) {
            viewModel.processAnime()
        }
    }

    private fun updateUi(state: AnimeResultUiModel) {
        // A missing effect ends the screen before any view is touched.
        if (state.isEffectNotExists) {
            finish()
            return
        }

        // Tab 2 is the video; any other value shows the image page.
        val isVideoTab = state.animeResultTab == 2
        binding.tabImage.isSelected = !isVideoTab
        binding.tabVideo.isSelected = isVideoTab
        binding.imageContainer.visibility = if (isVideoTab) View.GONE else View.VISIBLE
        binding.videoContainer.visibility = if (isVideoTab) View.VISIBLE else View.GONE
        // The video page is created on first use, so its video is generated only when asked for.
        if (isVideoTab && supportFragmentManager.findFragmentById(R.id.videoContainer) == null) {
            // commitNow makes the page visible to findFragmentById in the next state, so it is not
            // created twice.
            supportFragmentManager.beginTransaction()
                .replace(R.id.videoContainer, AnimeVideoResultFragment())
                .commitNow()
        } else if (isVideoTab && state.currentResult?.animeImagePath != videoAskedFor) {
            // The page exists: a redraw (or another result) shown on it asks for its own video.
            viewModel.getAnimeVideoIfNeeded()
        }
        // Recorded on every video-tab state. For example, a redraw that changes animeImagePath
        // from a to b makes the next update call getAnimeVideoIfNeeded once, and then b is stored.
        if (isVideoTab) {
            videoAskedFor = state.currentResult?.animeImagePath
        }

        if (state.progressLoading != null) {
            // inflate() can run only once, since the stub is then gone; after that,
            // loadingBinding, set by its listener, is used.
            if (loadingBinding == null) {
                binding.loadingStub.inflate()
            }
            loadingBinding?.root?.visibility = View.VISIBLE
        } else {
            loadingBinding?.root?.visibility = View.GONE
        }

        // Each saved notice is shown once when its flag turns on.
        if (state.showImageSavedMessage && !shownImageSaved) {
            Toast.makeText(this, R.string.anime_image_saved, Toast.LENGTH_SHORT).show()
        }
        // Stored on every update, so the flag must turn off and on again before another toast
        // appears.
        shownImageSaved = state.showImageSavedMessage
        if (state.showVideoSavedMessage && !shownVideoSaved) {
            Toast.makeText(this, R.string.anime_video_saved, Toast.LENGTH_SHORT).show()
        }
        shownVideoSaved = state.showVideoSavedMessage
    }

    /** The free choice of a tier sheet that this screen opened: its feature after an ad. */
    override fun onFreeTierSelected(feature: String) {
        // Unknown features, the save feature among them, map to the save ad position.
        val position = when (feature) {
            "ARG_FEATURE_ANIME_VIDEO" -> AdsService.AdsPosition.ANIME_VIDEO
            "ARG_FEATURE_ANIME_REDRAW" -> AdsService.AdsPosition.ANIME_REDRAW
            else -> AdsService.AdsPosition.ANIME_SAVE
        }
        AdsService.showAdThen(this, position) { runFeature(feature) }
    }

    /** The pro choice: pro users get the feature, others the premium screen first. */
    override fun onProTierSelected(feature: String) {
        if (isPremium()) {
            runFeature(feature)
            return
        }
        // Held until premiumLauncher's result; a second choice from the sheet before then
        // overwrites it.
        pendingFeature = feature
        premiumLauncher.launch(Intent(this, PremiumPlanActivity::class.java).putExtra("source", "select_tier_popup"))
    }

    private fun runFeature(feature: String) {
        // Any other feature name does nothing.
        when (feature) {
            "ARG_FEATURE_ANIME_VIDEO" -> {
                // Access is given: the tab now opens without the gate.
                hasVideoAccess = true
                // The gate listener is swapped for the direct one before performClick, so the
                // click opens the tab through the new listener.
                binding.tabVideo.setOnClickListener(ViewClickHandler(this, 5))
                binding.tabVideo.performClick()
            }
            "ARG_FEATURE_ANIME_REDRAW" -> viewModel.applyEffect()
            "ARG_FEATURE_SAVE_ANIME" -> viewModel.saveAnime()
        }
    }
}

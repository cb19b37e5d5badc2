package com.app.enhancer.screen.anime.result

import app.click.ViewClickListener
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
class AnimeResultActivity : BaseActivity() {

    override val viewModel: AnimeResultViewModel by viewModel()

    lateinit var binding: ActivityAnimeResultBinding

    /** Bound by [AnimeResultInflateListener] when the loading stub first inflates. */
    @JvmField
    var loadingBinding: ResultLoadingBinding? = null

    /** Whether a non-pro user may open the video tab although video is a premium feature. */
    @JvmField
    var hasVideoAccess = false

    private var shownImageSaved = false
    private var shownVideoSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnimeResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.imageContainer, AnimeImageResultFragment())
                .commit()
        }

        binding.imgBack.setOnClickListener(AnimeResultNavClickListener(this, 0))
        binding.btnRedraw.setOnClickListener(AnimeResultClickListener(this, 0))
        binding.btnShareFacebook.setOnClickListener(AnimeResultClickListener(this, 1))
        binding.btnShareInstagram.setOnClickListener { viewModel.shareResult(2) }
        binding.btnShareTiktok.setOnClickListener(AnimeResultNavClickListener(this, 1))
        binding.btnShareMore.setOnClickListener(ViewClickListener(this, 8))
        binding.btnSave.setOnClickListener { viewModel.saveResult() }
        binding.tabImage.setOnClickListener(app.click.ActionClickListener(this, 8))
        binding.tabVideo.setOnClickListener { viewModel.selectTab(2) }
        // The video tab exists only where the remote config enables anime videos.
        binding.tabs.visibility =
            if (RemoteConfigRepository.animeTransformConfig.videoEnabled == true) View.VISIBLE else View.GONE
        binding.loadingStub.setOnInflateListener(AnimeResultInflateListener(this))

        repeatOnActivityStarted { viewModel.state.collectLatest(::updateUi) }
    }

    override fun onUiEvent(event: UiEvent) {
        if (event == AnimeResultViewModel.ScreenEvent.RetryAction) {
            viewModel.processAnime()
        }
    }

    private fun updateUi(state: AnimeResultUiModel) {
        if (state.isEffectNotExists) {
            finish()
            return
        }

        val isVideoTab = state.animeResultTab == 2
        binding.tabImage.isSelected = !isVideoTab
        binding.tabVideo.isSelected = isVideoTab
        binding.imageContainer.visibility = if (isVideoTab) View.GONE else View.VISIBLE
        binding.videoContainer.visibility = if (isVideoTab) View.VISIBLE else View.GONE
        // The video page is created on first use, so its video is generated only when asked for.
        if (isVideoTab && supportFragmentManager.findFragmentById(R.id.videoContainer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.videoContainer, AnimeVideoResultFragment())
                .commit()
        }

        if (state.progressLoading != null) {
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
        shownImageSaved = state.showImageSavedMessage
        if (state.showVideoSavedMessage && !shownVideoSaved) {
            Toast.makeText(this, R.string.anime_video_saved, Toast.LENGTH_SHORT).show()
        }
        shownVideoSaved = state.showVideoSavedMessage
    }

    companion object {
        const val INIT_FLAG = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }
}

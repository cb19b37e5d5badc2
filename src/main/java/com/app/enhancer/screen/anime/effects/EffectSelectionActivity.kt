/*
 * Shows effect categories as pages of a ViewPager2 tied to a TabLayout, and acts on each state the
 * view model emits. onCreate binds the layout, seeds the view model from the launch intent, then
 * collects uiState and passes each model to updateUi. updateUi builds the pager once, when
 * categories first arrive, turns the picker, premium and render-type flags into launches, and
 * toggles the loading dialog and the tutorial overlay. Banner ads are attached in onResume and
 * released in onStop, and the "extra_is_photo_selected" extra changes both the launch-time ad
 * checks and the render-type path.
 */
package com.app.enhancer.screen.anime.effects

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import obrivel.getEffects
import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import obrivel.ObriVelPickerViewModel
import obrivel.EffectsFragment
import obrivel.EffectSelectionUiModel
import obrivel.EnhanceAdCallback
import obrivel.ImageSheetClickListener
import obrivel.RenderTypeCallback
import obrivel.TutorialInflateListener
import app.base.BaseActivity
import com.app.enhancer.repository.AdsService
import com.app.enhancer.screen.picker.ImagePickerActivity
import com.app.enhancer.screen.premium.PremiumPlanActivity
import com.enhancer.app.R
import com.google.android.material.tabs.TabLayoutMediator
import com.enhancer.app.databinding.ActivityEffectSelectionBinding
import com.enhancer.app.databinding.LayoutAnimeEffectTutorialBinding
import app.state.UiEvent
import app.util.ExitDialogState
import app.util.isPremium
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.render.selector.AnimeQualitySelectorSheet
import app.core2.TabConfigurator
import ui.statusBarColor
import util.ScrollListener
import app.util.repeatOnActivityStarted

/**
 * Lets the user pick an anime effect from the categories shown in tabs.
 */
class EffectSelectionActivity : BaseActivity() {
    //region State & ViewModel
    lateinit var binding: ActivityEffectSelectionBinding
    /**
     * Null until the guide stub is inflated; while it is non-null, updateUi shows or hides this
     * overlay instead of inflating the stub again.
     */
    var tutorialOverlay: LayoutAnimeEffectTutorialBinding? = null
    companion object{
        const val DEFAULT_INDEX = 0
    }
    /**
     * Resolved lazily through Koin's viewModel() delegate and scoped to this activity.
     */
    override val viewModel: ObriVelPickerViewModel by viewModel()
    //endregion
    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEffectSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener(app.click.ClickRouter(this, 8))
        // Seeds the view model from the launch intent before uiState is collected on the next
        // line.
        viewModel.setInitialState(intent)
        // collectLatest cancels an unfinished updateUi call when a newer state arrives.
        repeatOnActivityStarted { viewModel.uiState.collectLatest(::updateUi) }
        // The extra defaults to false when absent, so the picker ad position is checked unless the
        // caller says a photo was already selected.
        if(!intent.getBooleanExtra("extra_is_photo_selected", false)){
            AdsService.checkPosition(AdsService.AdsPosition.IMAGE_PICKER_ANIME)
        }
        AnalyticsLogger.getInstance().logEvent(Bundle(), "ANIME_STYLE_PICKER_LAUNCH")
        AdsService.preloadAd(AdsService.AdsPosition.ANIME_SAVE)
        AdsService.checkPosition(AdsService.AdsPosition.ANIME_REDRAW)
        AdsService.checkPosition(AdsService.AdsPosition.ANIME_VIDEO)
    }

    override fun onResume() {
        super.onResume()
        // The banner is built only when ads are enabled and the user is not premium;
        // otherwise the ad frame is hidden.
        if (ExitDialogState.shouldShowAds() && !isPremium()) {
            val adView = ExitDialogState.getBanner(this) {
                // Hide the shimmer placeholder once the banner is ready
                binding.frAds.findViewById<FrameLayout>(R.id.fl_shimemr)?.apply { visibility = View.GONE }
            }
            // Each resume obtains a banner here, and each stop hands it to destroyBanner, so
            // getBanner and destroyBanner are called in pairs over one start/stop cycle.
            binding.frAds.addView(adView)
        } else {
            binding.frAds.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        ExitDialogState.destroyBanner(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    //endregion

    override fun onUiEvent(uiEvent: UiEvent) {
        // The styles' error (its only one) retries: the styles are fetched again.
        viewModel.viewModelScope.launch { viewModel.getEffects() }
    }

    /** The picked photo is ready for anime (ProcessPickAnimeDone): go on to the render type. */
    override fun navigateToAnimeAndFinish() {
        super.navigateToAnimeAndFinish()
        viewModel.navigateToAnimeEffectsScreen()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is logged after the default back handling has run.
        AnalyticsLogger.getInstance().logEvent(Bundle(), "ANIME_STYLE_PICKER_CLICK_BACK")
    }

    private fun updateUi(model: EffectSelectionUiModel) {
        val selectedCategory = model.selectedCategory
        val categoryNames = model.categories.map { it.name }

        // The adapter check makes this setup run only once, for the first state that has
        // categories; later states with a different category list do not rebuild the pages or the
        // tabs.
        if (categoryNames.isNotEmpty() && binding.viewPager.adapter == null) {
            // Set up the adapter for the ViewPager
            binding.viewPager.adapter = EffectPagerAdapter(this, categoryNames)

            binding.viewPager.registerOnPageChangeCallback(ImageSheetClickListener(this))
            // Attach the helper as touch and scroll listener of the pager's inner RecyclerView
            (binding.viewPager[0] as? RecyclerView)?.let { recyclerView ->
                val scrollCarousel = ScrollListener()
                recyclerView.addOnItemTouchListener(scrollCarousel)
                recyclerView.addOnScrollListener(scrollCarousel)
            }

            // Link TabLayout with ViewPager
            TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigurator(categoryNames)).attach()
        }

        // Show the page of the selected category
        val currentPosition = selectedCategory?.let { categoryNames.indexOf(it.name) } ?: 0
        // For example, categories [A, B, C] with B selected give page 1, and no selected category
        // gives page 0.
        binding.viewPager.currentItem = currentPosition

        if (model.showImagePicker) {
            photoPickerLauncher.launch(
                Intent(this, ImagePickerActivity::class.java).apply {
                    putExtra("FEATURE", "ANIME")
                    putExtra("SHOULD_SEND_RESULT", true)
                }
            )
            // updateUi runs for every emitted state, so the flag is handed back to the view model
            // right after launching; while showImagePicker stays true, each new state would launch
            // the picker again.
            viewModel.consumeImagePicker()
        }

        if (model.showPremium) {
            val intent = Intent(this, PremiumPlanActivity::class.java)
            intent.putExtra("source", "select_anime_effect")
            startActivity(intent)
            // Handed back to the view model for the same reason as the picker flag: each state
            // with showPremium still true would open the premium screen again.
            viewModel.consumePremium()
        }

        if (model.showRenderType){
            // With a photo already selected, an enhance ad is shown first and EnhanceAdCallback
            // takes over; otherwise the quality sheet is offered and the tutorial is marked as
            // shown.
            if (intent.getBooleanExtra("extra_is_photo_selected", false)){
                AdsService.showAdThen(this, AdsService.AdsPosition.ANIME_ENHANCE, EnhanceAdCallback(this))
            }else{
                AnimeQualitySelectorSheet.showIfNeeded(supportFragmentManager, RenderTypeCallback(this))
                viewModel.markTutorialShown()
            }
        }

        val isLoading = model.isLoading
        // isLoading is copied into a local so the coroutine uses this state's value, and
        // launchWhenStarted holds the dialog change until the activity is at least started.
        lifecycleScope.launchWhenStarted {
            if (isLoading) showEmptyLoadingDialog() else dismissTitleDialog()
        }

        val effect = model.selectedCategory?.effects?.firstOrNull()
        // The tutorial needs at least one effect in the selected category, because the first
        // effect is passed to its inflate listener.
        if (model.showGuideline && effect != null) {
            if (tutorialOverlay != null) {
                tutorialOverlay?.root?.visibility = View.VISIBLE
                statusBarColor(R.color.tutorial_dimmed_background, isDarkIcons = false)
            } else {
                // The listener is set before inflate() so that it sees this inflation; a ViewStub
                // can be inflated only once, which is why this branch runs only while
                // tutorialOverlay is null.
                binding.guideViewStub.setOnInflateListener(TutorialInflateListener(this, effect))
                binding.guideViewStub.inflate()
                statusBarColor(R.color.tutorial_dimmed_background, isDarkIcons = false)

            }
        } else {
            // Hiding the tutorial also replaces the dimmed status bar with a transparent one and
            // dark icons.
            tutorialOverlay?.root?.visibility = View.GONE
            statusBarColor(android.R.color.transparent, isDarkIcons = true)

        }
    }

    /**
     * Maps each page position to one EffectsFragment, with page i built from effectNames[i] and
     * the page count equal to the number of names.
     */
    class EffectPagerAdapter(
        activity: EffectSelectionActivity,
        val effectNames: List<String>
    ) : FragmentStateAdapter(activity) {

        override fun createFragment(position: Int): Fragment {
            val effectName = effectNames[position]
            return EffectsFragment.newInstance(effectName)
        }

        override fun getItemCount(): Int {
            return effectNames.size
        }
    }
}

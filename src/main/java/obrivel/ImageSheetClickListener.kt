/*
 * Passes every page change of the category pager, whether from a swipe or from code, to the view
 * model's onCategorySelected as that page's zero-based position.
 */
package obrivel

import androidx.viewpager2.widget.ViewPager2
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity

/**
 * Page callback of the style picker's category pager: the shown page becomes the selected category,
 * so later states keep the pager on it.
 */
class ImageSheetClickListener(private val activity: EffectSelectionActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.viewModel.onCategorySelected(position)
    }
}

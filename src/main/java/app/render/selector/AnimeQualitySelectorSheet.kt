/*
 * Offers a bottom sheet for choosing an anime render quality, entered through showIfNeeded. That
 * function counts the configured styles that match ObriVel keys and either runs the callback at
 * once or creates the sheet with the callback stored in onSelected. The sheet logs analytics on
 * creation and on dismissal. Its views are reached through self, which is valid only after
 * onCreateView. onViewCreated loads the preview, wires three click listeners, expands the sheet
 * after layout and picks the subtitles by premium status.
 */
package app.render.selector

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsLogger
import app.click.ActionClickListener
import app.click.DispatchClickListener
import app.editor.listeners.ButtonClickListener
import com.enhancer.app.databinding.RenderTypeSelectionBinding
import app.subscription.query.RemoteConfigRepository
import app.util.isPremium
import app.util.AfterMeasuredListener
import coil.load
import com.enhancer.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnimeQualitySelectorSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, so self throws IllegalStateException if it is read before inflation.
     */
    private var binding: RenderTypeSelectionBinding? = null
    val viewModel by viewModel<AnimeQualityViewModel>()
    /**
     * showIfNeeded sets this callback, but this class never invokes it. The click listeners
     * receive the sheet and can reach it because it is public.
     */
    var onSelected: (() -> Unit)? = null
    private val self
        get() = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsLogger.getInstance().logEvent(Bundle(), "ANIME_QUALITY_SELECTOR_LAUNCH")
    }

    /**
     * The dialog takes the ActionSheetStyle theme instead of the default bottom sheet theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RenderTypeSelectionBinding.inflate(inflater, container, false)
        // Inflation passes false for attachToParent, so the binding root is returned unattached.
        return self.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The back event is logged on every dismissal, whatever closed the sheet.
        AnalyticsLogger.getInstance().logEvent(Bundle(), "ANIME_QUALITY_SELECTOR_CLICK_BACK")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Round only the top corners of the preview image
        val radius = resources.getDimensionPixelSize(R.dimen.radius_12dp).toFloat()
        self.image.shapeAppearanceModel = self.image.shapeAppearanceModel.toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
            .build()

        // Coil loads the repository's preview URL into the image asynchronously.
        viewModel.repository.animePreviewUrl().let { imageUrl ->
            self.image.load(imageUrl)
        }

        // Each of the three controls gets a different listener class, and all of them receive this
        // sheet and the argument 9.
        self.close.setOnClickListener(ButtonClickListener(this, 9))

        this.self.bestLook.setOnClickListener(ActionClickListener(this, 9))

        self.fastRender.setOnClickListener(DispatchClickListener(this, 9))

        // Once measured, expand the sheet and peek at its full content height
        view.viewTreeObserver.addOnGlobalLayoutListener(
            AfterMeasuredListener(view) {
                // If the Material bottom sheet container is not found, the sheet is neither
                // expanded nor resized.
                dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    val behavior =
                        BottomSheetBehavior.from(it)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    // Setting the peek height to the full measured height keeps the whole content
                    // visible even when the sheet collapses.
                    behavior.setPeekHeight(view.measuredHeight)
                }
            }
        )

        // Premium users get the plain subtitles, and all others get the _pro variants.
        val showSuperDualQuality = isPremium()
        self.bestLookAd.text =
            if (showSuperDualQuality) getString(R.string.anime_subtitle_quality_super) else getString(
                R.string.anime_subtitle_quality_super_pro
            )
        self.fastRenderAd.text =
            if (showSuperDualQuality) getString(R.string.anime_subtitle_quality_simple) else getString(
                R.string.anime_subtitle_quality_simple_pro
            )
    }

    companion object {
        const val NONE = 0

        /** Shows the selector only when more than one anime style is available; otherwise calls [onSelected] directly. */
        fun showIfNeeded(
            fragmentManager: FragmentManager,
            onSelected: () -> Unit
        ) {
            // Style keys from the feature settings are matched to ObriVel keys ignoring case;
            // unknown keys are dropped, so duplicates or unmatched entries can leave one or zero
            // styles.
            val styles =
                RemoteConfigRepository.animeTransformConfig
                    .transformQuality.mapNotNull { key ->
                        ObriVel.values().firstOrNull { it.key.equals(key, true) }
                    }
            // For example, if the config lists two keys and both match, the sheet is shown; with
            // zero or one match, the callback runs with no UI.
            if (styles.size <= 1) {
                onSelected()
            } else {
                val sheet = AnimeQualitySelectorSheet()
                sheet.onSelected = onSelected
                // The sheet is shown with a null tag, so it cannot later be found by tag.
                sheet.show(fragmentManager, null)
            }
        }
    }
}

/*
 * Shows a bottom sheet that asks the user to pick a free or a pro tier for a named feature, then
 * reports the choice. The factory stores the feature name and two optional titles in the
 * arguments. When the feature is absent it falls back to "Enhance", and an absent title keeps the
 * layout's own text. Choices go to the listener field, which a host activity implementing the
 * interface fills in onAttach, and also to the parent fragment if it implements the interface;
 * each click notifies both and then dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import analytics.AnalyticsLogger
import app.binding.EnhanceTierBinding
import com.enhancer.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EnhanceTierSheet : BottomSheetDialogFragment() {

    /**
     * Can be set by the caller, but onAttach overwrites it when the host activity implements
     * TierSelectListener.
     */
    var listener: TierSelectListener? = null


    object EnhanceTierSheetFactory {
        @JvmStatic
        fun newInstance(
            feature: String,
            freeTitle: String,
            proTitle: String
        ) = EnhanceTierSheet().apply {
            arguments = Bundle().apply {
                putString("Feature", feature)
                putString("ARG_FREE_TITLE", freeTitle)
                putString("ARG_PRO_TITLE", proTitle)
            }
        }
    }

    /**
     * Read once on first access and cached; for example, a sheet built without arguments reports
     * "Enhance" to its listeners.
     */
    val feature by lazy {
        arguments?.getString("Feature") ?: "Enhance"
    }

    interface TierSelectListener {
        fun onFreeTierSelected(feature: String)
        fun onProTierSelected(feature: String)
    }

    private val binding: EnhanceTierBinding by lazy {
        val inflater = layoutInflater.inflate(R.layout.download_enhance_image_selection_dialog, null, false)
        // Tìm view con bắt buộc, thiếu thì ném lỗi
        fun <T : View> requiredView(id: Int): T = inflater.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflater.resources.getResourceName(id)))
        val tvFreeTitle = requiredView<TextView>(R.id.tvFreeTitle)
        // Not kept in the binding; the lookup only makes a layout without the pro subtitle fail at
        // inflation.
        requiredView<TextView>(R.id.tvProSubtitle)
        EnhanceTierBinding(
            inflater as LinearLayout,
            tvFreeTitle,
            requiredView(R.id.tvProTitle),
            requiredView(R.id.vFree),
            requiredView(R.id.vPro),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TierSelectListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vFree.setOnClickListener {
            listener?.onFreeTierSelected(feature)
            (parentFragment as? TierSelectListener)?.onFreeTierSelected(feature)
            dismiss()
        }
        binding.vPro.setOnClickListener {
            listener?.onProTierSelected(feature)
            (parentFragment as? TierSelectListener)?.onProTierSelected(feature)
            dismiss()
        }
        // Logs the launch event with an empty parameter bundle each time the view is created,
        // including after recreation.
        AnalyticsLogger.getInstance().logEvent(
            Bundle(),
            "POPUP_ENHANCE_SELECT_TIER_LAUNCH"
        )

        // A missing title argument leaves whatever text the layout defines.
        arguments?.getString("ARG_FREE_TITLE")?.let {
            binding.tvFreeTitle.text = it
        }

        arguments?.getString("ARG_PRO_TITLE")?.let {
            binding.tvProTitle.text = it
        }
    }
}

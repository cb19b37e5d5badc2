/*
 * Shows a dialog at 80% of the screen width with a native ad area and two buttons whose labels
 * come from the shared ExitDialogState values. Callers set the two DialogListener fields, and
 * optionally onDismissCallback, before showing it. Each button calls its listener with the current
 * dialog and then dismisses, and every dismissal triggers onDismissCallback. Label changes keep
 * reaching the buttons while the fragment's lifecycle is active, because the fragment is the
 * observing owner.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.binding.ExitDialogBinding
import app.binding.NativeShimmerBinding
import app.util.ExitDialogState
import com.enhancer.app.R

class ExitDialogFragment : DialogFragment() {
    @JvmField
    var primaryListener: DialogListener? = null
    @JvmField
    var secondaryListener: DialogListener? = null
    var onDismissCallback: (() -> Unit)? = null
    /**
     * The shimmer placeholder is bound from the included layout; the root must be a LinearLayout
     * or the cast fails.
     */
    private val binding: ExitDialogBinding by lazy {
        val inflater = layoutInflater.inflate(R.layout.exit_dialog_common, null, false)
        // Tìm view con bắt buộc, thiếu thì ném lỗi
        fun <T : View> requiredView(id: Int): T = inflater.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflater.resources.getResourceName(id)))
        ExitDialogBinding(
            inflater as LinearLayout,
            requiredView(R.id.frAds),
            NativeShimmerBinding.bind(requiredView(R.id.includeNative)),
            requiredView(R.id.vPrimary),
            requiredView(R.id.vSecondary)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Width is 80% of the display width in pixels, for example 1080 px gives 864 px;
            // height wraps the content.
            window?.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set background cho window của dialog
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        setCancelable(false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vSecondary.setOnClickListener {
            // The listener runs before dismiss, while dialog still refers to the showing dialog.
            secondaryListener?.onShow(dialog)
            dismiss()
        }
        binding.vPrimary.setOnClickListener {
            primaryListener?.onShow(dialog)
            dismiss()
        }

        // Each current value and each later change replaces the matching button label, and updates
        // stop with the fragment's lifecycle.
        ExitDialogState.primary.observe(this, ::observePrimary)
        ExitDialogState.secondary.observe(this, ::observeSecondary)
    }

    /**
     * onDismissCallback runs after every dismissal, whichever button or call caused it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    private fun observePrimary(title: String) {
        binding.vPrimary.text = title
    }

    private fun observeSecondary(title: String) {
        binding.vSecondary.text = title
    }
}

/*
 * Shows a centered confirmation dialog with a title, a message and two labeled actions; the caller
 * sets the four text fields, and optionally the two callbacks, before showing it. The text fields
 * survive recreation through the saved-state bundle, but the callbacks are never stored there, so
 * a recreated dialog starts with null callbacks and only a parent fragment implementing the
 * listener interfaces still gets clicks. The view is inflated once and cached in binding.
 * onViewCreated then copies the texts into it and wires each button to notify and then dismiss.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.enhancer.app.R
import com.enhancer.app.databinding.DialogConfirmBinding

class ConfirmDialogFragment : DialogFragment() {
    var onCancel: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null
    var title: String = ""
    var content: String = ""
    var cancelText: String = ""
    var confirmText: String = ""

    /**
     * Inflates on first access and throws a NullPointerException naming the resource if any of the
     * six child views is missing; the root is cast to LinearLayout, so a layout with another root
     * type fails with ClassCastException.
     */
    private val binding: DialogConfirmBinding by lazy {
        val inflater = layoutInflater.inflate(R.layout.dialog_confirm, null, false)
        // Tìm view con bắt buộc, thiếu thì ném lỗi
        fun <T : View> requiredView(id: Int): T = inflater.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflater.resources.getResourceName(id)))
        DialogConfirmBinding(
            inflater as LinearLayout,
            requiredView(R.id.tvCancel),
            requiredView(R.id.tvConfirm),
            requiredView(R.id.tvContent),
            requiredView(R.id.tvTitle),
            requiredView(R.id.vCancel),
            requiredView(R.id.vConfirm)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
        // On first creation savedInstanceState is null, so the values set by the caller stay; on
        // recreation each stored string replaces its field, and the current value is the fallback
        // when a key is absent.
        savedInstanceState?.let {
            title = it.getString(KEY_TITLE, title)
            content = it.getString(KEY_CONTENT, content)
            cancelText = it.getString(KEY_CANCEL_TEXT, cancelText)
            confirmText = it.getString(KEY_CONFIRM_TEXT, confirmText)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TITLE, title)
        outState.putString(KEY_CONTENT, content)
        outState.putString(KEY_CANCEL_TEXT, cancelText)
        outState.putString(KEY_CONFIRM_TEXT, confirmText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set background cho window của dialog
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        // Back presses and outside taps cannot close the dialog, which leaves the two buttons, or
        // a dismiss call from code, as the ways out.
        setCancelable(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty title hides the title view rather than leaving a blank line, while the content
        // and button labels are set even when empty.
        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        binding.tvContent.text = content
        binding.tvCancel.text = cancelText
        binding.tvConfirm.text = confirmText

        // A parent fragment that implements ConfirmListener gets the click; otherwise onConfirm
        // runs (the case of a dialog shown by an activity). The dialog closes either way.
        binding.vConfirm.setOnClickListener {
            (parentFragment as? ConfirmListener)?.onConfirm() ?: onConfirm?.invoke()
            dismiss()
        }
        binding.vCancel.setOnClickListener {
            (parentFragment as? CancelListener)?.onCancel() ?: onCancel?.invoke()
            dismiss()
        }
    }

    /**
     * Keys shared by onSaveInstanceState and onCreate; each field must use the same key on both
     * sides or the value is lost on recreation.
     */
    companion object {
        private const val KEY_TITLE = "confirm_dialog_title"
        private const val KEY_CONTENT = "confirm_dialog_content"
        private const val KEY_CANCEL_TEXT = "confirm_dialog_cancel_text"
        private const val KEY_CONFIRM_TEXT = "confirm_dialog_confirm_text"
    }
}

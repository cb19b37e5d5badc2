/*
 * A dialog fragment configured through public fields before it is shown, usually by the
 * companion's show, which sets them and shows the fragment under a fixed tag. The fields are read
 * only in onViewCreated, so later changes do not reach views that already exist. Because they are
 * plain properties and not fragment arguments, they are lost when the system recreates the
 * fragment through its no-argument constructor.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.enhancer.app.R
import com.enhancer.app.databinding.DialogActionSheetBinding

/**
 * A centered sheet with an optional icon, a title, a message and up to two labelled buttons. Each
 * button hands the dialog to its [LabeledDialogListener], which decides whether to dismiss it.
 */
class ActionSheetDialog : DialogFragment() {
    @JvmField
    var primaryAction: LabeledDialogListener? = null

    @JvmField
    var secondaryAction: LabeledDialogListener? = null

    var title: String? = null
    var message: CharSequence? = null
    var icon: Int? = null
    var gravity: Int = android.view.Gravity.CENTER
    var onDismissListener: (() -> Any?)? = null

    /**
     * Non-null only between onCreateView and onDestroyView; clearing it lets the views be freed
     * while the fragment object lives on.
     */
    private var binding: DialogActionSheetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog exists by the time onCreateView runs, so its window background can be set
        // here.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        val newBinding = DialogActionSheetBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early only if onCreateView set no binding.
        val b = binding ?: return
        val iconRes = icon
        b.ivIcon.isVisible = iconRes != null
        if (iconRes != null) {
            b.ivIcon.setImageResource(iconRes)
        }
        b.tvTitle.text = title
        // A null or empty title hides the title view, leaving only the message.
        b.tvTitle.isVisible = !title.isNullOrEmpty()
        b.tvTitle.gravity = gravity
        b.tvMessage.text = message
        b.tvMessage.gravity = gravity

        // With no primaryAction the button is hidden; otherwise it shows that action's label.
        b.btnPrimary.isVisible = primaryAction != null
        b.btnPrimary.text = primaryAction?.label
        b.btnPrimary.setOnClickListener(app.editor.listeners.ButtonClickListener(this, 6))

        // A secondary action with an empty label shows no button.
        val secondaryLabel = secondaryAction?.label
        // A null secondaryAction also gives a null label, so it hides the button as well.
        b.btnSecondary.isVisible = !secondaryLabel.isNullOrEmpty()
        b.btnSecondary.text = secondaryLabel
        // secondaryAction is read at click time and is passed the fragment's Dialog, which is
        // nullable.
        b.btnSecondary.setOnClickListener { secondaryAction?.onShow(dialog) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including a cancel by back press or an outside touch when the
        // sheet is cancelable.
        onDismissListener?.invoke()
    }

    companion object {
        /** Builds the sheet, shows it on [fragmentManager] and returns it. */
        fun show(
            fragmentManager: FragmentManager,
            title: String?,
            message: CharSequence?,
            primaryAction: LabeledDialogListener?,
            secondaryAction: LabeledDialogListener?,
            icon: Int? = null,
            cancelable: Boolean = true,
            gravity: Int = android.view.Gravity.CENTER,
            onDismissListener: (() -> Any?)? = null,
        ): ActionSheetDialog {
            val sheet = ActionSheetDialog()
            sheet.title = title
            sheet.message = message
            sheet.primaryAction = primaryAction
            sheet.secondaryAction = secondaryAction
            sheet.icon = icon
            sheet.gravity = gravity
            sheet.onDismissListener = onDismissListener
            // Controls whether back press and outside touches dismiss the sheet.
            sheet.isCancelable = cancelable
            // show only commits a fragment transaction, so the views are built after this returns.
            sheet.show(fragmentManager, "ActionSheetDialog")
            return sheet
        }
    }
}

/*
 * Asks the user to grant the denied photo permission from system settings, and the host sets the
 * two callbacks before showing it. The settings button logs an analytics event, dismisses the
 * dialog and then calls onOpenSettings, while the close button only dismisses. Every way of
 * closing ends in onDismiss, which runs onDismissCallback.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsLogger
import com.enhancer.app.R
import com.enhancer.app.databinding.DialogPermissionBinding

/**
 * Shown after the photo permission was denied for good: explains why it is needed and offers to
 * open the app's system settings ([onOpenSettings]). [onDismissCallback] runs however it closes.
 */
class PermissionDialogFragment : DialogFragment() {
    /**
     * These are plain fields rather than arguments, so a fragment that the system recreates starts
     * with both callbacks null, and its buttons then only dismiss.
     */
    @JvmField
    var onOpenSettings: (() -> Unit)? = null

    @JvmField
    var onDismissCallback: (() -> Unit)? = null

    private var binding: DialogPermissionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        val newBinding = DialogPermissionBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnGoSetting?.setOnClickListener {
            AnalyticsLogger.getInstance().logEvent(Bundle(), "POPUP_PERMISSION_CLICK_GO_SETTING")
            dismiss()
            onOpenSettings?.invoke()
        }
        binding?.btnClose?.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs after a button click and also after a back press or an outside tap, because this dialog
     * is left cancelable.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}

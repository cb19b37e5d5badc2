/*
 * A progress dialog that the user cannot cancel. Its message starts from the "dialog_title"
 * argument, and the host then rewrites it through the public binding while the work runs.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.enhancer.app.R
import com.enhancer.app.databinding.DialogProgressBinding

/**
 * A not-cancelable progress dialog whose message starts as the "dialog_title" argument; the screen
 * updates it through [binding] while the dialog is visible.
 */
class ProgressDialogFragment : DialogFragment() {
    /**
     * Public so the host can change messageView. It is null before the view is created and after
     * it is destroyed, so host updates must use safe calls.
     */
    var binding: DialogProgressBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
        // Back presses and outside taps do not close it; only a dismiss from the host does.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        val newBinding = DialogProgressBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.messageView?.text = arguments?.getString("dialog_title").orEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

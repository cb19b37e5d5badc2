/*
 * Shows a centered spinner that the user cannot cancel, with an optional caption read from its
 * arguments. The caller puts "dialog_title" into the arguments before showing it and later
 * dismisses it itself. The binding exists only between view creation and view destruction.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.databinding.LoadingBinding
import com.enhancer.app.R

/**
 * A spinner with the "dialog_title" argument under it (no text when it is empty). Not cancelable:
 * the screen dismisses it when its work ends.
 */
class LoadingDialogFragment : DialogFragment() {
    /**
     * Cleared in onDestroyView because the fragment can outlive its view, so any view reached
     * through it is valid only while the view exists.
     */
    private var binding: LoadingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        val newBinding = LoadingBinding.bind(inflater.inflate(R.layout.dialog_loading, container, false))
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("dialog_title").orEmpty()
        binding?.textView?.text = title
        // An empty or missing title hides the text view and leaves only the spinner.
        binding?.textView?.isVisible = title.isNotEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

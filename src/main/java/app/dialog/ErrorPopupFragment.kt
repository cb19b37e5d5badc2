/*
 * Shows a centered popup that cannot be cancelled by back or outside taps. Its message depends on
 * errorType, and its single button closes it and posts a GoToSetting event on the default
 * EventBus. errorType is a plain field: it must be set before the view is created, and it is not
 * saved, so a recreated popup falls back to NO_INTERNET.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.ErrorPopupBinding
import com.enhancer.app.R
import org.greenrobot.eventbus.EventBus

class ErrorPopupFragment : DialogFragment() {
    /** Which message the popup shows. */
    enum class ErrorType {
        NO_INTERNET,
        UNKNOWN,
        TIMEOUT,
    }

    /**
     * Defaults to NO_INTERNET when the caller sets nothing.
     */
    var errorType = ErrorType.NO_INTERNET

    private val binding: ErrorPopupBinding by lazy {
        val inflater = layoutInflater.inflate(R.layout.error_popup, null, false)
        // Tìm view con bắt buộc, thiếu thì ném lỗi
        fun <T : View> requiredView(id: Int): T = inflater.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflater.resources.getResourceName(id)))
        // imgMain is not kept in the binding; the lookup only makes a layout without it fail at
        // inflation.
        requiredView<ImageView>(R.id.imgMain)
        ErrorPopupBinding(
            inflater as ConstraintLayout,
            requiredView(R.id.tvContent),
            requiredView(R.id.vGoSetting)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set background cho window của dialog
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // TIMEOUT reaches the else branch, and so would any constant added to ErrorType later.
        when (errorType) {
            ErrorType.NO_INTERNET -> {
                binding.tvContent.text = getString(R.string.popup_error_no_connection_body)
            }

            ErrorType.UNKNOWN -> {
                binding.tvContent.text = getString(R.string.popup_error_unknown_body)
            }
            else -> {
                binding.tvContent.text = getString(R.string.popup_error_timeout_body)
            }
        }

        binding.vGoSetting.setOnClickListener {
            // Dismisses first and then posts, so subscribers get the event while the popup is
            // already closing.
            dismiss()
            EventBus.getDefault().post(GoToSetting())
        }
    }
}

/*
 * Shows a small centered dialog whose Share button sends Const.STORE_URL as plain text through a
 * chooser, and logs a launch event when created. The binding is inflated lazily on first use in
 * onCreateView, after the style and window background are set up.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsLogger
import com.enhancer.app.R
import com.enhancer.app.databinding.ShareBinding

/**
 * A small centered dialog that invites the user to share the app.
 */
class ShareDialog : DialogFragment() {

    private val binding: ShareBinding by lazy {
        ShareBinding.bind(layoutInflater.inflate(R.layout.dialog_share, null, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the dialog, and with it the style, is built after onCreate and
        // before onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog)

        val params = Bundle()
        // Logged with an empty bundle on every onCreate, including when the fragment is recreated.
        AnalyticsLogger.getInstance().logEvent(params, "POPUP_SHARE_APP_LAUNCH")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog window already exists here, because DialogFragment builds the dialog before
        // calling onCreateView.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close button
        binding.btnClose.setOnClickListener {
            // Dismisses only while attached to an activity.
            if (getActivity() != null) {
                dismiss()
            }
        }
        // "Share" button
        binding.btnShare.setOnClickListener { onShare() }

        // The exit button starts hidden, yet still dismisses if it is shown later.
        binding.btnExit.isVisible = false
        binding.btnExit.setOnClickListener { dismiss() }
    }

    // ═══════════════════════════════════════════════════════════════════════
    // Share
    // ═══════════════════════════════════════════════════════════════════════

    private fun onShare() {
        getContext()?.let { ctx ->
            runCatching {
                ctx.startActivity(
                    Intent.createChooser(
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, Const.STORE_URL)
                            type = "text/plain"
                        },
                        "Share App"
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

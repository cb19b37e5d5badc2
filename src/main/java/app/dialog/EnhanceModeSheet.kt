/*
 * Presents a bottom sheet that previews one image and offers a free and a pro way to continue with
 * it. Callers build it through the factory, which stores the image Uri and a sample flag in the
 * arguments. onViewCreated reads these back, loads the preview with Coil, and sends clicks to a
 * ModeSelectListener. It looks for that listener on the parent fragment first, then on the host
 * activity. The free option passes the Uri on, the close button reports onClose, and both then
 * dismiss the sheet.
 */
package app.dialog

import app.click.DialogClickListener
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EnhanceModeBinding
import app.util.toBoolean
import coil.load
import com.enhancer.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EnhanceModeSheet : BottomSheetDialogFragment() {


    /**
     * The Uri is kept in the arguments bundle, which the system restores when it recreates the
     * fragment; onViewCreated requires the IMAGE_URI entry and throws IllegalArgumentException
     * without it.
     */
    object EnhanceModeSheetFactory {
        @JvmStatic
        fun newInstance(
            isSample: Boolean,
            uri: Uri
        ) = EnhanceModeSheet().apply {
            arguments = Bundle().apply {
                putParcelable("IMAGE_URI", uri)
                putBoolean("IS_SAMPLE", isSample)
            }
        }
    }

    /**
     * The sheet keeps no field for this listener; it looks the listener up again each time its
     * view is created.
     */
    interface ModeSelectListener {
        fun onImageChosen(uri: Uri)
        fun onClose()
    }

    /**
     * Besides the four views kept in the binding, the two pro text views are looked up only so
     * that a layout missing them fails at inflation.
     */
    private val binding: EnhanceModeBinding by lazy {
        val inflater = layoutInflater.inflate(R.layout.action_select_enhance_mode_dialog, null, false)
        // Tìm view con bắt buộc, thiếu thì ném lỗi
        fun <T : View> requiredView(id: Int): T = inflater.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflater.resources.getResourceName(id)))
        val ibClose = requiredView<ImageButton>(R.id.ibClose)
        val ivSelectedImage = requiredView<AppCompatImageView>(R.id.ivSelectedImage)
        val layoutFree = requiredView<LinearLayout>(R.id.layoutFree)
        val layoutPro = requiredView<ConstraintLayout>(R.id.layoutPro)
        requiredView<TextView>(R.id.tvProSubtitle)
        requiredView<TextView>(R.id.tvProTitle)
        EnhanceModeBinding(
            inflater as ScrollView,
            ibClose,
            ivSelectedImage,
            layoutFree,
            layoutPro,
        )
    }

    /**
     * Uses a BottomSheetDialog themed with ActionSheetStyle instead of the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand ne
        dialog?.let { d ->
            (d as? BottomSheetDialog)?.let { bs ->
                val sheet = bs.behavior
                // Starts the sheet fully expanded rather than at its collapsed peek height.
                sheet.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Lấy URI from arguments
        val imageUri: Uri = requireNotNull(arguments?.getParcelable<Uri>("IMAGE_URI"))
        val isSample = arguments?.getBoolean("IS_SAMPLE").toBoolean()

        binding.ivSelectedImage.load(imageUri)
        // Click events
        // The listener is the parent fragment, or else the host activity.
        val listener = (parentFragment as? ModeSelectListener) ?: (activity as? ModeSelectListener)
        // If neither the parent fragment nor the activity implements the listener, a tap here only
        // dismisses the sheet.
        binding.layoutFree.setOnClickListener {
            listener?.onImageChosen(imageUri)
            dismiss()
        }

        // The pro option reports onClose, the same call as the close button, and does not pass the
        // image.
        // DialogClickListener's branch 4 first opens the paywall from an ImagePickerActivity
        // (premiumLauncher, which then opens the image: OpenImageUri).
        binding.layoutPro.setOnClickListener(DialogClickListener(this, 4))
        binding.ibClose.setOnClickListener {
            listener?.onClose()
            dismiss()
        }
    }
}

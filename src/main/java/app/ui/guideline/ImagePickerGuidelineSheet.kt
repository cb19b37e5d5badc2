/*
 * Shows a guideline bottom sheet and counts how many times it has been opened. Each time the
 * fragment is created, onCreate adds one to a counter in the "snap_edit" shared preferences.
 * onCreateDialog supplies a styled BottomSheetDialog, and onCreateView inflates the layout, checks
 * that every expected child view exists, and only then builds the binding. onViewCreated needs
 * that binding, so it must run after onCreateView, and it wires the OK button to dismiss the
 * sheet. onDestroyView clears the binding again.
 */
package app.ui.guideline

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding.ImagePickerGuidelineBinding
import com.app.enhancer.SnapEditApplication
import com.enhancer.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import androidx.viewbinding.ViewBindings

class ImagePickerGuidelineSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * This is the fallback when the counter key has never been written, so the first creation
         * stores 0 + 1 = 1.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The binding is non-null only between a successful onCreateView and onDestroyView. Reading it
     * outside that window finds null.
     */
    @JvmField
    var binding: ImagePickerGuidelineBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is a read-then-write increment. If the stored value is 2, the code writes 3. It
        // runs on every onCreate, so a fragment recreated with saved state bumps the counter
        // again.
        val counter = SnapEditApplication.instance
            .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .getInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", DEFAULT_VALUE)
        
        // apply() updates the in-memory preferences at once and saves to disk in the background,
        // so a later read in the same process already sees counter + 1.
        SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
            .putInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", counter + 1)
            .apply()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This dialog is created before onCreateView runs, so the ActionSheetStyle theme is what
        // the inflated layout sits in.
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_image_picker_guideline, container, false)
        // Every child view of the layout must be present; the first missing one is reported
        var id = R.id.bad_img1
        if ((ViewBindings.findChildViewById<View>(view, R.id.bad_img1) as ShapeableImageView?) != null) {
            id = R.id.bad_img2
            if ((ViewBindings.findChildViewById<View>(view, R.id.bad_img2) as ShapeableImageView?) != null) {
                id = R.id.bad_img3
                if ((ViewBindings.findChildViewById<View>(view, R.id.bad_img3) as ShapeableImageView?) != null) {
                    id = R.id.bad_img4
                    if ((ViewBindings.findChildViewById<View>(view, R.id.bad_img4) as ShapeableImageView?) != null) {
                        id = R.id.btnOk
                        // The button is kept in a local variable because it is one of the two
                        // views passed into the binding.
                        val button = ViewBindings.findChildViewById<View>(view, R.id.btnOk) as MaterialButton?
                        if (button != null) {
                            id = R.id.good_img1
                            if ((ViewBindings.findChildViewById<View>(view, R.id.good_img1) as ShapeableImageView?) != null) {
                                id = R.id.good_img2
                                if ((ViewBindings.findChildViewById<View>(view, R.id.good_img2) as ShapeableImageView?) != null) {
                                    id = R.id.good_img3
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.good_img3) as ShapeableImageView?) != null) {
                                        id = R.id.good_img4
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.good_img4) as ShapeableImageView?) != null) {
                                            id = R.id.icon_checked_img1
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.icon_checked_img1) as ImageView?) != null) {
                                                id = R.id.icon_checked_img2
                                                if ((ViewBindings.findChildViewById<View>(view, R.id.icon_checked_img2) as ImageView?) != null) {
                                                    id = R.id.icon_checked_img3
                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.icon_checked_img3) as ImageView?) != null) {
                                                        id = R.id.icon_checked_img4
                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.icon_checked_img4) as ImageView?) != null) {
                                                            id = R.id.icon_warning_img1
                                                            if ((ViewBindings.findChildViewById<View>(view, R.id.icon_warning_img1) as ImageView?) != null) {
                                                                id = R.id.icon_warning_img2
                                                                if ((ViewBindings.findChildViewById<View>(view, R.id.icon_warning_img2) as ImageView?) != null) {
                                                                    id = R.id.icon_warning_img3
                                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.icon_warning_img3) as ImageView?) != null) {
                                                                        id = R.id.icon_warning_img4
                                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.icon_warning_img4) as ImageView?) != null) {
                                                                            // The root of the layout must be a LinearLayout, or
                                                                            // this cast throws ClassCastException. The other
                                                                            // checked views are only tested for presence and are
                                                                            // not stored in the binding.
                                                                            val layout = view as LinearLayout
                                                                            binding = ImagePickerGuidelineBinding(layout, button)
                                                                            return layout
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name of the missing view's ID,
        // which makes the error message readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If onCreateView did not set the binding, requireNotNull throws IllegalArgumentException
        // here rather than failing later on the button.
        val currentBinding = requireNotNull(binding)
        // Tapping OK closes the sheet through the fragment's own dismiss().
        currentBinding.btnOk.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to the destroyed view hierarchy.
        // A later onCreateView builds a fresh binding.
        binding = null
    }
}

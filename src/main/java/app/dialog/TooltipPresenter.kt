/*
 * Shows a tooltip, with the layout chosen by ToolTip type, in a PopupWindow placed above an anchor
 * view. Every open popup stays in the shared openPopups list until it is dismissed. The content is
 * measured before showing, so its natural size can center it horizontally over the anchor and
 * place its arrow from the anchor's x position. Popups close on an outside touch or on the
 * layout's close button.
 */
package app.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.enhancer.app.R
import java.util.ArrayList

object TooltipPresenter {

    /**
     * Shared by all callers; a popup is added right after it is shown and removed by its own
     * dismiss listener, so the list holds only popups not yet dismissed.
     */
    val openPopups = ArrayList<PopupWindow>()

    fun show(activity: Activity, view: View, type: ToolTip) {
        // Types not listed here fall back to the removal tooltip layout.
        val layoutId = when (type) {
            ToolTip.OBJECT_DETECT -> R.layout.tooltip_refresh_anime
            ToolTip.OBJECT_DETECTED -> R.layout.tool_tip_object_detected
            ToolTip.REMOVE -> R.layout.tool_tip_removal
            ToolTip.MANUAL -> R.layout.tool_tip_brush
            ToolTip.ENHANCE -> R.layout.tooltip_enhance_slider
            ToolTip.SKETCH_TO_IMAGE -> R.layout.tooltip_enhance_image
            else -> R.layout.tool_tip_removal
        }
        val popup = PopupWindow(view.context)
        // Not focusable, so the window underneath keeps input focus while the tooltip is shown.
        popup.isFocusable = false

        // Inflate nội dung tooltip
        val root =
            LayoutInflater.from(view.context).inflate(layoutId, null)

        // UNSPECIFIED specs let the layout report its natural width and height, which rootSize
        // reads below.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        popup.contentView = root

        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Vị trí gốc của view trong cửa sổ
        val location = IntArray(2)
        view.getLocationInWindow(location)

        val rootSize = Size(
            popup.contentView.measuredWidth,
            popup.contentView.measuredHeight
        )
        // Nền trong suốt
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Every tooltip layout must contain imgArrow and btnClose, or the non-null assertions
        // throw.
        val arrow = popup.contentView.findViewById<ImageView>(R.id.imgArrow)!!
        val layoutParams = arrow.layoutParams as ConstraintLayout.LayoutParams
        val offsetX = arrow.context.resources.getDimension(R.dimen.space_medium)
        // With the anchor at x = 300 and space_medium at 16 px, the margin becomes 284 minus the
        // arrow's current width.
        layoutParams.marginStart = location[0].minus(offsetX.toInt()).minus(arrow.width)
        arrow.layoutParams = layoutParams

        // Centers the content over the anchor: an anchor at x = 300 and 100 px wide, with 500 px
        // of content, gives x = 300 - (500 - 100) / 2 = 100.
        val x = location[0].minus((rootSize.width - view.width) / 2)
        // Places the popup above the anchor by its own height plus half the anchor's height, for
        // example 800 - 120 - 50 / 2 = 655.
        val y = location[1] - rootSize.height - view.height/2
        // Đóng popup khi chạm ra ngoài
        popup.isOutsideTouchable = true
        // Hiển thị popup phía trên view gốc
        popup.showAtLocation(view, Gravity.TOP or Gravity.START, x, y)

        // Xoá khỏi danh sách khi popup bị đóng
        popup.setOnDismissListener { openPopups.remove(popup) }

        // Lưu tham chiếu popup đang mở
        openPopups += popup
        root.findViewById<View>(R.id.btnClose)!!.setOnClickListener { popup.dismiss() }
    }

}

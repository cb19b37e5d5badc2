/*
 * Defines the mutable state a face tile is drawn from and the holder that caches the tile's views.
 * Epoxy calls bindView once per new item view to fill the holder. It then calls bind to push the
 * current fields into the holder, and unbind when the view is recycled. The chaining setters and
 * equality come from the AdditionalFaceEpoxyModel_ subclass.
 */
package faces

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.enhancer.app.R
import java.io.File

/**
 * A tile of the enhance screen's face strip: the whole image (originalImagePath) or one face
 * (bitmap), with a subtitle and a border while selected.
 */
abstract class AdditionalFaceEpoxyModel : EpoxyModelWithHolder<AdditionalFaceEpoxyModel.AdditionalFaceHolder>() {
    var bitmap: Bitmap? = null
    var faceId: Int = 0
    var originalImagePath: String? = null
    var subtitle: String? = null
    var selected: Boolean = false
    var isOriginal: Boolean = false
    var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.item_additional_face

    override fun bind(holder: AdditionalFaceHolder) {
        val path = originalImagePath
        // A bitmap takes precedence: originalImagePath is loaded through Coil only when no bitmap
        // is set.
        if (bitmap != null) {
            holder.image.setImageBitmap(bitmap)
        } else if (path != null) {
            holder.image.load(File(path))
        }
        holder.subtitle.text = subtitle
        // INVISIBLE keeps the frame's space, so selecting a tile does not shift its layout.
        holder.selectedFrame.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.root.setOnClickListener(clickListener)
    }

    override fun unbind(holder: AdditionalFaceHolder) {
        // Clearing the listener stops a recycled view from reporting taps for its previous face.
        holder.root.setOnClickListener(null)
    }

    class AdditionalFaceHolder : EpoxyHolder() {
        lateinit var root: View
        lateinit var image: ImageView
        lateinit var subtitle: TextView
        lateinit var selectedFrame: View

        override fun bindView(itemView: View) {
            root = itemView
            // The !! makes a layout missing one of these ids fail here, when the holder is first
            // filled.
            image = itemView.findViewById<ImageView>(R.id.imgFace)!!
            subtitle = itemView.findViewById<TextView>(R.id.tvFaceSubtitle)!!
            selectedFrame = itemView.findViewById<View>(R.id.vFaceSelected)!!
        }
    }
}

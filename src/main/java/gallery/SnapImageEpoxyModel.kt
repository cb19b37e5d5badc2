/*
 * Draws one picker tile from a Uri and forwards taps through an Epoxy click listener. The
 * chainable setters guard each write with onMutation. bind asks Coil to load the Uri into the
 * holder's ImageView and installs the listener, and unbind removes it on recycle. Equality uses
 * the Uri and whether a listener is set.
 */
package gallery

import android.net.Uri
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.enhancer.app.R

/**
 * One image tile of the picker grid.
 */
class SnapImageEpoxyModel : EpoxyModelWithHolder<SnapImageEpoxyModel.SnapImageHolder>() {
    /**
     * Starts as Uri.EMPTY rather than null, so bind always has a Uri to hand to Coil.
     */
    private var imageUri: Uri = Uri.EMPTY
    private var clickListener: View.OnClickListener? = null

    fun imageUri(imageUri: Uri): SnapImageEpoxyModel = apply { onMutation(); this.imageUri = imageUri }
    /**
     * This read-only accessor lets a click handler learn which image the tapped model shows.
     */
    fun imageUri(): Uri = imageUri

    fun clickListener(listener: OnModelClickListener<SnapImageEpoxyModel, SnapImageHolder>?): SnapImageEpoxyModel = apply {
        onMutation()
        clickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
    }

    /**
     * Both id overloads only narrow the return type for chaining.
     */
    override fun id(id: Long): SnapImageEpoxyModel = apply { super.id(id) }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): SnapImageEpoxyModel =
        apply { super.id(key, *otherKeys) }

    override fun getDefaultLayout(): Int = R.layout.view_snap_image

    override fun createNewHolder(parent: ViewParent): SnapImageHolder = SnapImageHolder()

    override fun bind(holder: SnapImageHolder) {
        // The placeholder shows while the request runs, replacing the previous tile's image on a
        // recycled view.
        holder.image.load(imageUri) {
            placeholder(R.drawable.ic_image_place_holder)
        }
        holder.image.setOnClickListener(clickListener)
    }

    override fun unbind(holder: SnapImageHolder) {
        // Clearing the listener keeps a recycled view from reporting taps for the model it showed
        // before.
        holder.image.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is SnapImageEpoxyModel && super.equals(other) && imageUri == other.imageUri &&
            (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int = (super.hashCode() * 31 + imageUri.hashCode()) * 31 + if (clickListener != null) 1 else 0

    class SnapImageHolder : EpoxyHolder() {
        lateinit var image: ImageView

        override fun bindView(itemView: View) {
            image = itemView.findViewById<ImageView>(R.id.ivImage)!!
        }
    }
}

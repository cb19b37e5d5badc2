/*
 * Keeps a header's title, icon and count in private fields, set through chainable setters that
 * each call onMutation first. bind writes these fields into a HeaderHolder, which caches the three
 * views found once per item view. equals and hashCode take every field, so Epoxy rebinds a header
 * only when one of them changes.
 */
package gallery

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.enhancer.app.R

/**
 * Section header of the picker grid: an optional icon (iconRes -1 hides it), a title and a count.
 */
class HeaderEpoxyModel : EpoxyModelWithHolder<HeaderEpoxyModel.HeaderHolder>() {
    private var title: String = ""
    /**
     * -1 means no icon, so a header built without iconRes shows only its title and count.
     */
    private var iconRes: Int = -1
    private var count: String = ""

    fun title(title: String): HeaderEpoxyModel = apply { onMutation(); this.title = title }
    fun iconRes(iconRes: Int): HeaderEpoxyModel = apply { onMutation(); this.iconRes = iconRes }
    fun count(count: String): HeaderEpoxyModel = apply { onMutation(); this.count = count }

    /**
     * This and the spanSizeOverride override only narrow the return type, so both can sit in the
     * setter chain.
     */
    override fun id(key: CharSequence?): HeaderEpoxyModel = apply { super.id(key) }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): HeaderEpoxyModel =
        apply { super.spanSizeOverride(spanSizeCallback) }

    override fun getDefaultLayout(): Int = R.layout.view_header_layout

    override fun createNewHolder(parent: ViewParent): HeaderHolder = HeaderHolder()

    override fun bind(holder: HeaderHolder) {
        holder.title.text = title
        holder.count.text = count
        if (iconRes == -1) {
            holder.icon.visibility = View.GONE
        } else {
            // Visibility is set on both branches because a recycled holder may still be GONE from
            // an earlier header without an icon.
            holder.icon.visibility = View.VISIBLE
            holder.icon.setImageResource(iconRes)
        }
    }

    override fun equals(other: Any?): Boolean =
        other is HeaderEpoxyModel && super.equals(other) && title == other.title && iconRes == other.iconRes && count == other.count

    /**
     * Folds the fields in with 31. For example, with super hash h, title hash t, iconRes 5 and
     * count hash c, the result is ((31h + t)*31 + 5)*31 + c.
     */
    override fun hashCode(): Int = ((super.hashCode() * 31 + title.hashCode()) * 31 + iconRes) * 31 + count.hashCode()

    class HeaderHolder : EpoxyHolder() {
        lateinit var title: TextView
        lateinit var icon: ImageView
        lateinit var count: TextView

        override fun bindView(itemView: View) {
            title = itemView.findViewById<TextView>(R.id.tvTitle)!!
            icon = itemView.findViewById<ImageView>(R.id.ivIcon)!!
            count = itemView.findViewById<TextView>(R.id.tvCount)!!
        }
    }
}

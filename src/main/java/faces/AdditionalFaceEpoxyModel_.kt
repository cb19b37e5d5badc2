/*
 * Adds the chainable setters, holder creation and equality that Epoxy needs to diff face tiles.
 * Every setter calls onMutation first, then stores the value and returns this. equals and hashCode
 * cover every field, so a changed tile is rebound. The pre- and post-bind hooks compare the hash
 * recorded when the model was added with the current one, to catch changes made too late.
 */
package faces

import android.graphics.Bitmap
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/**
 * The builder Epoxy's processor would generate for AdditionalFaceEpoxyModel.
 */
class AdditionalFaceEpoxyModel_ : AdditionalFaceEpoxyModel(), GeneratedModel<AdditionalFaceEpoxyModel.AdditionalFaceHolder> {

    /**
     * The holder starts empty; Epoxy fills it through bindView once the item view exists.
     */
    override fun createNewHolder(parent: ViewParent): AdditionalFaceHolder = AdditionalFaceHolder()

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: AdditionalFaceHolder, position: Int) {
        // This throws with the given message when a field changed after the model joined the
        // controller, because the diff already used the old values.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: AdditionalFaceHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): AdditionalFaceEpoxyModel_ {
        super.id(key, *otherKeys)
        return this
    }

    fun bitmap(bitmap: Bitmap?): AdditionalFaceEpoxyModel_ {
        // onMutation lets Epoxy reject the change once a built controller holds the model, so it
        // must run before the field is written.
        onMutation()
        this.bitmap = bitmap
        return this
    }

    fun faceId(faceId: Int): AdditionalFaceEpoxyModel_ {
        onMutation()
        this.faceId = faceId
        return this
    }

    fun originalImagePath(originalImagePath: String?): AdditionalFaceEpoxyModel_ {
        onMutation()
        this.originalImagePath = originalImagePath
        return this
    }

    fun subtitle(subtitle: String?): AdditionalFaceEpoxyModel_ {
        onMutation()
        this.subtitle = subtitle
        return this
    }

    fun selected(selected: Boolean): AdditionalFaceEpoxyModel_ {
        onMutation()
        this.selected = selected
        return this
    }

    fun isOriginal(isOriginal: Boolean): AdditionalFaceEpoxyModel_ {
        onMutation()
        this.isOriginal = isOriginal
        return this
    }

    fun clickListener(listener: OnModelClickListener<AdditionalFaceEpoxyModel_, AdditionalFaceHolder>?): AdditionalFaceEpoxyModel_ {
        onMutation()
        // The typed listener is adapted to the View.OnClickListener that bind installs, and
        // passing null clears it.
        this.clickListener = if (listener == null) null else WrappedEpoxyModelClickListener(listener)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdditionalFaceEpoxyModel_ || !super.equals(other)) return false
        // Listeners compare only by presence. A rebuilt model with a fresh listener therefore
        // still equals the old one, and that change alone does not cause a rebind.
        return bitmap == other.bitmap && faceId == other.faceId &&
            originalImagePath == other.originalImagePath && subtitle == other.subtitle &&
            selected == other.selected && isOriginal == other.isOriginal &&
            (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Each step multiplies by 31 and adds the next field, with null counting as 0. For
        // example, with super hash h, a null bitmap and faceId 2, the running value is 31h, then
        // 961h + 2.
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        result = 31 * result + faceId
        result = 31 * result + (originalImagePath?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        result = 31 * result + isOriginal.hashCode()
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }
}

/*
 * Binds nothing itself: the model only supplies view_loading_image, so every instance shows the
 * same static view.
 */
package gallery

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.enhancer.app.R

/**
 * Placeholder tile for an image that has not been read yet.
 */
class LoadingEpoxyModel : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.view_loading_image
}

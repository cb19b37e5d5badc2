/*
 * The radius comes from host's resources on every outline call, while the rectangle uses the
 * outlined view's own width and height.
 */
package views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.enhancer.app.R

/** Rounds the corners of the view it outlines (radius R.dimen.tools_banner_corner_radius of [host]). */
class OutlineProvider(private val host: View) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = host.resources.getDimension(R.dimen.tools_banner_corner_radius)
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

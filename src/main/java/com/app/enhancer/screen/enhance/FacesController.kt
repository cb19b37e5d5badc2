/*
 * Builds the Epoxy list for the enhance screen: an optional tile for the whole original image,
 * then one tile per face in additionalFaces. The highlighted tile is held in selectedFaceId, where
 * IMAGE_ID marks the image tile and null marks none. Tile clicks go to onImageClick or
 * onFaceClick, which check selectable, update the selection, notify the Listener, call
 * requestModelBuild so buildModels redraws the highlight, and log an analytics event.
 */
package com.app.enhancer.screen.enhance

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyController
import com.enhancer.app.R
import enhance.EnhanceImageViewModel
import faces.AdditionalFaceEpoxyModel
import faces.AdditionalFaceEpoxyModel_
import java.util.UUID

class FacesController(private val context: Context) : EpoxyController() {

    companion object {
        /**
         * Face id given to the original-image tile and stored in selectedFaceId while that tile is
         * selected; the controller starts with it selected.
         */
        private const val IMAGE_ID = -1000
    }

    var listener: Listener? = null
    var originalImage: String? = null
        set(value) {
            field = value
            // A new image gets a fresh random imageId, so the image tile's Epoxy id changes and
            // Epoxy treats it as a new model rather than rebinding the old one.
            imageId = UUID.randomUUID().toString()
        }
    var selectedModel: Int = 0
    var selectable: Boolean = true
    var additionalFaces: List<EnhanceImageViewModel.Face> = listOf()
    var imageId: String = UUID.randomUUID().toString()
    var selectedFaceId: Int? = IMAGE_ID

    private fun onImageClick(
        model: AdditionalFaceEpoxyModel_,
        holder: AdditionalFaceEpoxyModel.AdditionalFaceHolder,
        view: View,
        i: Int
    ) {
        // Clicking the image tile while it is already selected does nothing, so the listener,
        // rebuild and analytics fire only on a real change.
        if (IMAGE_ID != selectedFaceId && selectable) {
            selectedFaceId = IMAGE_ID
            listener?.onImageSelected()
            requestModelBuild()
            AnalyticsLogger.getInstance().logEvent(
                Bundle(),
                "EDITOR_ENHANCE_CLICK_IMAGE"
            )
        }
    }

    private fun onFaceClick(
        model: AdditionalFaceEpoxyModel_,
        holder: AdditionalFaceEpoxyModel.AdditionalFaceHolder,
        view: View,
        i: Int
    ) {
        // While selection is locked, face clicks do nothing at all, not even the onFaceClicked
        // callback or logging.
        if (!selectable) return
        // For face tiles isOriginal carries the face's own selected flag, so a face without it
        // only reports onFaceClicked and leaves the current selection alone. Clicking the face
        // that is already selected is ignored.
        if (model.isOriginal.not()) {
            listener?.onFaceClicked()
            AnalyticsLogger.getInstance().logEvent(
                Bundle().apply {
                    putAll(
                        bundleOf(
                            "face_id" to model.faceId,
                            "model" to selectedModel,
                        )
                    )
                },
                "EDITOR_ENHANCE_CLICK_FACE"
            )
            return
        } else if (selectedFaceId == model.faceId) {
            return
        }

        selectedFaceId = model.faceId
        val face = additionalFaces
            .firstOrNull { it.id == model.faceId }
        // The listener hears of the choice only when the id matches a face in additionalFaces, but
        // the highlight is rebuilt either way.
        if (face != null) {
            listener?.onFaceSelected(model.faceId)
        }
        requestModelBuild()

        AnalyticsLogger.getInstance().logEvent(
            Bundle().apply {
                putAll(
                    bundleOf(
                        "face_id" to model.faceId,
                        "model" to selectedModel,
                    )
                )
            },
            "EDITOR_ENHANCE_CLICK_FACE"
        )
    }

    override fun buildModels() {
        originalImage?.let { originalImage ->
            AdditionalFaceEpoxyModel_()
                .id("AdditionalFaceEpoxyModel", imageId)
                .bitmap(null)
                .faceId(IMAGE_ID)
                .originalImagePath(originalImage)
                .subtitle(context.getString(R.string.editor_enhance_subtitle_image))
                .selected(IMAGE_ID == selectedFaceId)
                .isOriginal(true)
                .clickListener { model, holder, view, i ->
                    onImageClick(
                        model,
                        holder,
                        view, i
                    )
                }
                .addTo(this)
        }

        additionalFaces.forEach { additionalFace ->
            AdditionalFaceEpoxyModel_()
                .id(
                    "AdditionalFaceEpoxyModel",
                    additionalFace.id.toString()
                )
                .faceId(additionalFace.id)
                .bitmap(additionalFace.bitmap)
                .originalImagePath(null)
                .subtitle(context.getString(R.string.editor_enhance_subtitle_face, additionalFace.id + 1))
                .selected(additionalFace.id == selectedFaceId)
                .isOriginal(additionalFace.selected)
                .clickListener { model, holder, view, i -> onFaceClick(model, holder, view, i) }
                .addTo(this)
        }
    }

    fun clear() {
        additionalFaces = emptyList()
        // Null matches no tile, not even the image tile, so after the rebuild nothing is
        // highlighted.
        selectedFaceId = null
        requestModelBuild()
    }

    interface Listener {
        fun onImageSelected()
        fun onFaceSelected(faceId: Int)
        fun onFaceClicked()
    }
}

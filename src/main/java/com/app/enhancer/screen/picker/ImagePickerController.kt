/*
 * Builds an image picker grid whose layout depends on the type string. buildModels turns images
 * into item models and hands them to addModels, which puts an optional section of suggested sample
 * images first. After that come a gallery header, then an empty tile or a camera tile, then the
 * gallery items. The sample section shows only while the count of saved images of this type in
 * shared preferences is below a remote-config threshold. Clicks reach OnImagePickerListener with a
 * flag that tells samples from gallery images, and each click is also logged to analytics.
 */
package com.app.enhancer.screen.picker

import android.content.Context
import android.net.Uri
import android.os.Bundle

import analytics.AnalyticsLogger

import androidx.core.os.bundleOf

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.app.enhancer.SnapEditApplication
import com.enhancer.app.R

import app.subscription.query.RemoteConfigRepository

import gallery.CameraEpoxyModel
import gallery.EmptyImageEpoxyModel
import gallery.HeaderEpoxyModel
import gallery.LoadingEpoxyModel
import gallery.SnapImageEpoxyModel

import app.model.SnapAlbum
import app.model.SnapImage

/**
 * type selects the saved-count key, the sample set and whether a camera tile appears, and listener
 * receives camera requests and image selections.
 */
class ImagePickerController(
    private val type: String,
    private val context: Context,
    private val listener: OnImagePickerListener
) : EpoxyController() {

    /**
     * Used only for the gallery header's title and count, since the images arrive separately.
     */
    var album: SnapAlbum? = null

    // The gallery images of the selected album, read from MediaStore
    var images: List<SnapImage> = emptyList()

    interface OnImagePickerListener {
        fun onCameraRequested()
        fun onImageSelected(suggested: Boolean, uri: Uri)
    }


    companion object {
        private const val FULL_ROW_SPAN_COUNT = 3

        private val enhanceSample = listOf(
            R.raw.snapedit_enhance_demo_1,
            R.raw.snapedit_enhance_demo_2,
            R.raw.snapedit_enhance_demo_3
        )

        private val removeObjectSamples = listOf(
            R.raw.remove_object_demo_1,
            R.raw.remove_object_demo_2,
            R.raw.remove_object_demo_3
        )

        private val animeSamples = listOf(
            R.raw.anime_demo_1,
            R.raw.anime_demo_2,
            R.raw.anime_demo_3
        )
    }

    var itemCount: Int = 0
        private set

    fun addModels(models: List<EpoxyModel<*>>) {
        // Counts only the gallery item models passed in, not the headers, samples or camera and
        // empty tiles.
        itemCount = models.size
        val totalModels = ArrayList<EpoxyModel<*>>()
        // REMOVAL, ANIME and ENHANCE each read their own key, any other type (RESTYLE included)
        // reads the restyle key, and a missing key gives 0.
        val usageCount = when(type) {
            "REMOVAL" -> {
                SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getInt("SAVED_REMOVE_IMAGE_COUNT", 0)
            }
            "ANIME" -> {
                SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getInt("SAVED_ANIME_IMAGE_COUNT", 0)
            }
            "ENHANCE" -> {
                SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getInt("SAVED_ENHANCE_IMAGE_COUNT", 0)
            }
            else -> {
                SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getInt("SAVED_RESTYLE_IMAGE_COUNT", 0)
            }
        }
        // Sample images are suggested until the user has saved enough images of this type
        val hideTime = RemoteConfigRepository.fetchConfig.hideSuggestionImagesAfterSaved?.toInt() ?: 3
        // Example: with no config value the threshold is 3, so counts 0, 1 and 2 show the samples
        // and a count of 3 hides them.
        if(usageCount < hideTime) {
            val suggestedHeader = HeaderEpoxyModel()
                .id("SUGGESTION_IMAGE_ID")
                .title(context.getString(R.string.image_picker_section_suggested_images))
                .iconRes(R.drawable.ic_star_24dp)
                .count("")
                .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }

            totalModels.add(suggestedHeader)

            // Every type other than REMOVAL and ANIME, RESTYLE included, gets the enhance samples.
            val imageModels: Iterable<Int> = when (type) {
                "REMOVAL" -> removeObjectSamples
                "ANIME" -> animeSamples
                else -> enhanceSample
            }

            // Each raw resource id becomes an android.resource URI whose path is that numeric id.
            val suggestedUriList = imageModels
                .map { resId ->
                    Uri.Builder()
                        .scheme("android.resource")
                        .authority("com.enhancer.app")
                        .appendEncodedPath(resId.toString())
                        .build()
                }

            // Each sample's id joins a fixed label with its URI so no two samples clash, and the
            // index is logged as a string.
            suggestedUriList.forEachIndexed { index, uri ->
                totalModels.add(
                    SnapImageEpoxyModel()
                        .id("SnapImageModelView", uri.toString())
                        .imageUri(uri)
                        .clickListener { model, _, _, _ ->
                            listener.onImageSelected(true, model.imageUri())
                            val bundle = Bundle()
                            bundle.putAll(bundleOf("position" to index.toString()))
                            AnalyticsLogger.getInstance().logEvent(bundle, "IMAGE_PICKER_SUGGESTED_IMAGE")
                        }
                )
            }
        }



        // With no album set, the title falls back to the all-photos string and the count is empty.
        val galleryHeader = HeaderEpoxyModel()
            .id("SELECTED_ALBUM_IMAGE_ID")
            .title(album?.name
                ?: context.getString(R.string.image_picker_section_all_photos))
            .iconRes(-1)
            .count(album?.imageCount?.toString() ?: "")
            .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }

        totalModels.add(galleryHeader)

        // An empty gallery gets a full-row empty tile, which also requests the camera, whatever
        // the type.
        if (models.isEmpty()) {
            totalModels.add(
                EmptyImageEpoxyModel()
                    .id("EmptyImageEpoxyModel")
                    .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                    .clickListener { _, _, _, _ -> listener.onCameraRequested() }
            )
        } else if(type == "REMOVAL" || type == "RESTYLE" || type == "ANIME") {
            // Only REMOVAL, RESTYLE and ANIME get a camera tile next to a non-empty gallery, while
            // ENHANCE and other types get none.
            totalModels.add(
                CameraEpoxyModel()
                    .id("CameraModelView")
                    .clickListener { _, _, _, _ -> listener.onCameraRequested() }
            )
        }

        totalModels.addAll(models)

        // Adds every collected model in order, so addModels has to run during a model build.
        add(totalModels.toList())
    }

    /**
     * Replaces the images and asks Epoxy to rebuild, which calls buildModels.
     */
    fun submitData(images: List<SnapImage>) {
        this.images = images
        requestModelBuild()
    }

    override fun buildModels() {
        addModels(images.mapIndexed { index, image -> buildItemModel(index, image) })
    }

    /**
     * A non-null item becomes a clickable image keyed by its imageId, and a null item becomes a
     * loading placeholder.
     */
    fun buildItemModel(currentPosition: Int, item: SnapImage?): EpoxyModel<*> {
        return if (item != null) {
            SnapImageEpoxyModel()
                .imageUri(item.uri)
                .id(item.imageId)
                .clickListener { model, _, _, _ ->
                    listener.onImageSelected(false, model.imageUri())
                    val bundle = Bundle()
                    // Gallery clicks log an empty bundle, while sample clicks also carry their
                    // position.
                    AnalyticsLogger.getInstance().logEvent(bundle, "IMAGE_PICKER_GALLERY")
                }
        } else {
            // Every loading placeholder shares this one fixed id.
            LoadingEpoxyModel().id("LoadingEpoxyModel")
        }
    }


}

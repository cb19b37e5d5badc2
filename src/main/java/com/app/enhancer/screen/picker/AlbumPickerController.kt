/*
 * Builds one Epoxy model per album, keyed by the album id, and passes a click on any album to the
 * listener with that model's album. Assigning album does not rebuild the list by itself;
 * requestModelBuild must be called.
 */
package com.app.enhancer.screen.picker

import android.view.View

import com.airbnb.epoxy.EpoxyController

import gallery.AlbumEpoxyModel
import gallery.AlbumModel

import app.model.SnapAlbum

class AlbumPickerController : EpoxyController() {

    interface OnAlbumSelectedListener {
        fun onAlbumSelected(musicTrack: SnapAlbum)
    }

    var listener: OnAlbumSelectedListener? = null
    var album: List<SnapAlbum> = emptyList()

    override fun buildModels() {
        album.forEach { track ->
            AlbumEpoxyModel()
                .id(track.id)
                .album(track)
                .clickListener(this::onAlbumClick)
                .addTo(this)
        }
    }


    private fun onAlbumClick(
        model: AlbumEpoxyModel,
        parentView: AlbumModel.AlbumHolder,
        clickedView: View,
        position: Int
    ) {
        // Does nothing when no listener is set.
        listener?.onAlbumSelected(model.album())
    }

}

/*
 * Handles an image shared into the app. It previews the Uri from EXTRA_STREAM and lists the remote
 * config's services as a two-column Epoxy grid. Tapping a service either shows the enhance mode
 * sheet or goes straight to openService, which marks the screen for closing and calls
 * dispatchImageToTool. The sheet's choice comes back in onImageChosen and takes that same path.
 */
package com.app.enhancer.screen.share

import app.click.ViewClickListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import app.base.parcelable
import app.dialog.EnhanceModeSheet
import app.dialog.SnapService
import app.service.ServiceEpoxyModel
import app.subscription.query.RemoteConfigRepository
import com.airbnb.epoxy.EpoxyController
import com.enhancer.app.databinding.ActivityShareImageToSnapEditBinding

/**
 * An image shared into the app: shows it with the app's services as tiles, and hands it to the
 * service that is tapped (enhance first asks for the mode).
 */
class ShareImageToSnapEditActivity : BaseActivity(), EnhanceModeSheet.ModeSelectListener {

    companion object {
        /** Columns of the service tiles. */
        @JvmField
        var spanCount = 2
    }

    lateinit var binding: ActivityShareImageToSnapEditBinding

    /** The shared image, as the splash handed it over in EXTRA_STREAM. */
    fun getImage(): Uri = requireNotNull(intent.parcelable<Uri>(Intent.EXTRA_STREAM))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing waits for this screen's result: the chosen tool opens itself (setToolResult).
        intent.putExtra("ARG_PICKER_IS_CLOSED", true)
        binding = ActivityShareImageToSnapEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgPreview.setImageURI(getImage())
        binding.imgClose.setOnClickListener(ViewClickListener(this, 13))

        // Read once. Services that change later do not rebuild this grid.
        val services = RemoteConfigRepository.availableServices.savedSuccessPopupServices
        val controller = object : EpoxyController() {
            override fun buildModels() {
                services.forEach { service ->
                    ServiceEpoxyModel().apply {
                        // The service name is the Epoxy model id.
                        id(service.service)
                        this.service = service
                        clickListener = View.OnClickListener { onServiceClick(service) }
                    }.addTo(this)
                }
            }
        }
        binding.rvServices.layoutManager = GridLayoutManager(this, spanCount)
        binding.rvServices.adapter = controller.adapter
        // The adapter is set before the first build, so the models appear once this build
        // finishes.
        controller.requestModelBuild()
    }

    /** Enhance first asks free or pro in the mode sheet; any other service opens at once. */
    private fun onServiceClick(service: SnapService) {
        // Compared with the literal first, so a null service name simply takes the else branch.
        if ("enhance_image" == service.service) {
            EnhanceModeSheet.EnhanceModeSheetFactory.newInstance(false, getImage())
                .show(supportFragmentManager, "ENHANCE_MODE_SELECT_DIALOG_FRAGMENT")
        } else {
            openService(getImage(), service.service)
        }
    }

    /**
     * Hands [uri] to the tool of [service]. Once the tool's image is written, navigate…AndFinish
     * opens the tool (setToolResult: no picker waits for this screen) and closes this screen.
     */
    fun openService(uri: Uri, service: String) {
        // Set before the dispatch starts, so the flag is already true when the navigate…AndFinish
        // step runs.
        isPendingClose = true
        dispatchImageToTool(uri, service)
    }

    override fun onImageChosen(uri: Uri) {
        // The mode sheet's choice always goes to enhance_image, with the uri the sheet returns.
        openService(uri, "enhance_image")
    }

    override fun onClose() {
    }
}

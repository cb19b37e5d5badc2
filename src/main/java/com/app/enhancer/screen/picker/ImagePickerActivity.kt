/*
 * Runs the photo picker. onCreate sets up a three-column image grid and an album list and shows
 * the samples and camera tile at once. It then asks for storage permission, after which
 * setupLoader reads the albums and the images. Camera shots and grid taps go to the Load* helpers.
 * routeSelectedImage, sendResult and openTool are the steps that either return the image or open
 * its tool. viewModel.pendingUri carries the current image across the camera, the mode sheet and
 * the premium screen, and toolLauncher decides what happens when an opened tool answers.
 */
package com.app.enhancer.screen.picker

import app.click.ViewClickListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.binding.ImagePickerBinding
import app.dialog.EnhanceModeSheet
import app.dialog.ViewClickHandler
import app.enhancer.picker.AlbumLoader
import app.enhancer.picker.LoadCameraUri
import app.enhancer.picker.LoadPickedUri
import app.enhancer.picker.LoadPickedUriSecond
import app.enhancer.picker.OpenImageUri
import app.enhancer.picker.PermissionChecker
import app.enhancer.picker.PickerPresenter
import app.enhancer.picker.ResumeOnPermissionGranted
import app.model.SnapAlbum
import app.restyle.RestyleActivity
import app.util.BooleanUtils
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity
import com.app.enhancer.screen.enhance.EnhanceImageActivity
import com.app.enhancer.screen.removeobject.EditPhotoActivity
import com.enhancer.app.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks a photo for a feature (extra FEATURE: ENHANCE, REMOVAL, RESTYLE or ANIME): suggested
 * samples, the camera and the gallery by album. The chosen image goes back to the caller in
 * KEY_IMAGE_URI, with the feature's tool in KEY_SELECTED_TOOL, unless SHOULD_SEND_RESULT is false:
 * then the picker prepares the image and opens the tool itself. For ENHANCE the mode sheet comes
 * first.
 */
class ImagePickerActivity : BaseActivity(),
    ImagePickerController.OnImagePickerListener,
    AlbumPickerController.OnAlbumSelectedListener,
    EnhanceModeSheet.ModeSelectListener {

    companion object {
        /**
         * The caller reads these keys from the result Intent that sendResult sets before
         * finishing.
         */
        const val KEY_IMAGE_URI = "KEY_IMAGE_URI"
        const val KEY_SELECTED_TOOL = "KEY_SELECTED_TOOL"
    }

    override val viewModel: PickerPresenter by viewModel()

    @JvmField
    var binding: ImagePickerBinding? = null

    lateinit var imagePickerController: ImagePickerController
    /**
     * Built once per activity. setupLoader fills its albums and onAlbumSelected receives its taps.
     */
    private val albumPickerController = AlbumPickerController()
    private lateinit var permissionChecker: PermissionChecker
    /**
     * Stays ENHANCE when the FEATURE extra is missing.
     */
    private var feature = "ENHANCE"

    // The photo taken by the camera is written to viewModel.pendingUri
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = viewModel.pendingUri
        // If the user backs out of the camera, or no uri was stored, nothing is picked.
        if (saved == true && uri != null) {
            onImagePicked(uri)
        }
    }

    // Back from the premium screen opened by the enhance mode sheet's pro row
    val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = viewModel.pendingUri
        // pendingUri is the uri that routeSelectedImage stored before the mode sheet opened. The
        // image opens only after a successful premium result.
        if (result.resultCode == RESULT_OK && uri != null) {
            OpenImageUri(this, uri).invoke()
        }
    }

    // A tool opened from here answers this screen: its close result closes the picker too (as
    // ForwardingCallback's ImagePickerActivity branch does), and a tool suggestion's
    // EXTRA_NEW_SERVICE opens that tool, as setToolResult's ARG_PICKER_IS_CLOSED branch does.
    val toolLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val next = result.data?.getStringExtra("EXTRA_NEW_SERVICE")
            // A suggested next tool takes priority over the close flag. An answer with neither
            // leaves the picker open.
            if (next != null) {
                openTool(next)
            } else if (result.data?.getBooleanExtra("extra_close", false) == true) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ImagePickerBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        feature = intent.getStringExtra("FEATURE") ?: "ENHANCE"
        permissionChecker = PermissionChecker(this)

        imagePickerController = ImagePickerController(feature, this, this)
        val layoutManager = GridLayoutManager(this, 3)
        // The controller's spanCount must match the GridLayoutManager's 3, because Epoxy's
        // spanSizeLookup sizes items against it.
        imagePickerController.spanCount = 3
        layoutManager.spanSizeLookup = imagePickerController.spanSizeLookup
        binding.rvImages.layoutManager = layoutManager
        binding.rvImages.setController(imagePickerController)

        albumPickerController.listener = this
        binding.rvAlbums.layoutManager = LinearLayoutManager(this)
        binding.rvAlbums.setController(albumPickerController)

        binding.imgBack.setOnClickListener(ViewClickHandler(this, 9))
        binding.tvAlbumName.setOnClickListener(ViewClickListener(this, 11))

        // The samples and the camera tile show even before the gallery can be read
        imagePickerController.requestModelBuild()
        // The permission check calls this callback with whether storage access was granted.
        @Suppress("UNCHECKED_CAST")
        permissionChecker.requestStoragePermission(ResumeOnPermissionGranted(this) as (Boolean) -> Unit)
    }

    /**
     * Reads the albums, then the images of all albums.
     */
    fun setupLoader() {
        lifecycleScope.launch {
            val albums = withContext(Dispatchers.IO) {
                // AlbumLoader emits into the flow, and first() takes the first emitted list and
                // cancels the rest.
                flow { AlbumLoader(viewModel).load(this) }.first()
            }
            // The album list is updated on the main thread. Then the images of all albums (a null
            // id) load.
            albumPickerController.album = albums
            albumPickerController.requestModelBuild()
            loadImages(null)
        }
    }

    private fun loadImages(album: SnapAlbum?) {
        lifecycleScope.launch {
            // Reading runs on IO. The album and its images are handed to the grid together
            // afterwards.
            val images = withContext(Dispatchers.IO) { viewModel.imageRepository.loadImages(album?.id) }
            imagePickerController.album = album
            imagePickerController.submitData(images)
        }
    }

    fun setAlbumVisible(show: Boolean) {
        binding?.layoutAlbum?.isVisible = show
    }

    override fun onAlbumSelected(musicTrack: SnapAlbum) {
        // Hides the album list and shows the album's name before its images load.
        setAlbumVisible(false)
        binding?.tvAlbumName?.text = musicTrack.name
        loadImages(musicTrack)
    }

    override fun onCameraRequested() {
        // The timestamped name gives each shot a new file in cacheDir.
        val file = File(cacheDir, "camera_" + System.currentTimeMillis() + ".jpg")
        val uri = BooleanUtils.getUriForFile(this, file)
        // File and uri are kept in the view model until cameraLauncher's callback reads
        // pendingUri.
        viewModel.cacheFile = file
        viewModel.pendingUri = uri
        cameraLauncher.launch(uri)
    }

    fun onImagePicked(uri: Uri) {
        // Camera shots pass false. In onImageSelected, only suggested samples pass true.
        LoadCameraUri(this, false, uri).invoke()
    }

    override fun onImageSelected(suggested: Boolean, uri: Uri) {
        if (suggested) {
            // Suggested samples and gallery images go through different loaders.
            LoadPickedUri(this, true, uri).invoke()
        } else {
            LoadPickedUriSecond(this, false, uri).invoke()
        }
    }

    /**
     * For ENHANCE the mode sheet (free or pro) is shown first; other features return the image.
     */
    fun routeSelectedImage(uri: Uri) {
        // Stored first so that premiumLauncher can open this image after the pro row's premium
        // screen.
        viewModel.pendingUri = uri
        if (feature == "ENHANCE") {
            // The sheet gets the sample flag and the uri, and its choice comes back through
            // onImageChosen.
            EnhanceModeSheet.EnhanceModeSheetFactory.newInstance(isSampleImage, uri)
                .show(supportFragmentManager, "EnhanceModeSheet")
        } else {
            sendResult(uri)
        }
    }

    override fun onImageChosen(uri: Uri) {
        // The mode sheet's choice follows the same return path as the other features.
        sendResult(uri)
    }

    override fun onClose() {
    }

    private fun sendResult(uri: Uri) {
        // For example, RESTYLE maps to restyle; ENHANCE or any unknown feature maps to
        // enhance_image.
        val tool = when (feature) {
            "REMOVAL" -> "remove_object"
            "RESTYLE" -> "restyle"
            "ANIME" -> "anime"
            else -> "enhance_image"
        }
        // SHOULD_SEND_RESULT false: the screen that started the picker may close after it ("New
        // image"), so the picker hands the image to the tool itself and opens it (openTool).
        if (!intent.getBooleanExtra("SHOULD_SEND_RESULT", true)) {
            dispatchImageToTool(uri, tool)
            return
        }
        // The caller reads both keys, and finish returns control to it.
        setResult(RESULT_OK, Intent().apply {
            putExtra(KEY_IMAGE_URI, uri)
            putExtra(KEY_SELECTED_TOOL, tool)
        })
        finish()
    }

    /** Opens the tool whose image the view model has prepared, with the sample flag. */
    fun openTool(tool: String) {
        // Any tool name not listed opens the enhance screen.
        val intent = when (tool) {
            "remove_object" -> Intent(this, EditPhotoActivity::class.java)
            "anime" -> Intent(this, EffectSelectionActivity::class.java).putExtra("extra_is_photo_selected", true)
            "restyle" -> Intent(this, RestyleActivity::class.java)
            else -> Intent(this, EnhanceImageActivity::class.java)
        }
        // Launched for a result, so toolLauncher sees the tool's answer while the picker stays
        // underneath.
        toolLauncher.launch(intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage))
    }

    // The picked image is ready (dispatchImageToTool): open its tool over the picker.
    override fun navigateToRemoveObjectAndFinish() = openTool("remove_object")

    override fun navigateToEnhanceAndFinish() = openTool("enhance_image")

    override fun navigateToRestyleAndFinish() = openTool("restyle")

    override fun navigateToAnimeAndFinish() = openTool("anime")

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so later binding?. calls do nothing.
        binding = null
    }
}

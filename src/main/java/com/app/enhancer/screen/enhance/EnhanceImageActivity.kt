/*
 * Runs the enhance screen from view model state. onCreate wires the buttons and the face strip
 * controller, then starts three collectors that run only while the screen is started: one for UI
 * events, one for retryable errors and one for the loading dialog. For non-premium users, zoom and
 * save clicks go through the tier sheet or the premium screen, and premiumLauncher resumes the
 * interrupted action from the returned "source" extra. isPremium is read from the cache on create
 * and again after each successful premium result. binding is cleared in onDestroy, so methods that
 * can run later read it through a null check.
 */
package com.app.enhancer.screen.enhance

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.base.BaseActivity
import app.binding.EnhanceImageBinding
import app.binding.GuidelineButtonBinding
import app.dialog.EnhanceTierSheet
import app.util.isPremiumCached
import com.app.enhancer.screen.premium.PremiumPlanActivity
import enhance.EnhanceClickListener
import enhance.EnhanceImageViewModel
import enhance.EnhanceRetryAction
import enhance.SetupEventCollector
import enhance.SetupEventLambda
import enhance.enhanceImage
import enhance.pickupNewImageCoroutine
import events.EnhanceUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.DialogEvent
import state.EnhanceResultState
import state.ErrorSource

/**
 * The enhance screen: uploads the picked image to the enhance API, shows the result on the
 * before/after slider with a strip of detected faces, and saves the result to the gallery.
 */
class EnhanceImageActivity : BaseActivity(), FacesController.Listener, EnhanceTierSheet.TierSelectListener {

    /**
     * Koin supplies the view model. enhanceImage, retry, saveImage and the flows collected in
     * onCreate all go through it, and the enhance requests run in its viewModelScope rather than
     * in this activity's lifecycleScope.
     */
    override val viewModel: EnhanceImageViewModel by viewModel()

    @JvmField
    var binding: EnhanceImageBinding? = null

    // Set when the slider tutorial stub inflates
    @JvmField
    var tutorialBinding: GuidelineButtonBinding? = null

    /**
     * Built in onCreate before rvFaces receives it. This activity is its listener and receives the
     * face and image overrides below.
     */
    lateinit var faceController: FacesController

    /**
     * Gates x4 zoom and direct saving. It is set in onCreate and refreshed in premiumLauncher
     * after a successful premium result.
     */
    @JvmField
    var isPremium = false

    // The action of the last failed request, run again by the retry button
    private var retryAction: EnhanceRetryAction? = null

    /**
     * Returns from the premium screen. The "source" extra tells which prompt opened it: the
     * download popup saves, a more-faces prompt enhances again, any other repeats the save click.
     */
    @JvmField
    val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // This is refreshed before the dispatch so the resumed action sees the new status. For
            // example, the else branch's save click then saves directly instead of showing the
            // tier sheet again.
            isPremium = isPremiumCached()
            // showPremiumPrompt's "image_enhance_zoom" source also falls to the else branch, which
            // clicks tvAction (save), not a zoom button. A result without data or source does the
            // same.
            when (result.data?.getStringExtra("source")) {
                "select_enhance_download_popup" -> viewModel.onDownloadPopupResult()
                "image_enhance_more_face_detected" -> viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Enhances again at factor 2 with true as the second argument, on the IO
                    // dispatcher in the view model's scope.
                    viewModel.enhanceImage(2, true)
                }
                else -> binding?.tvAction?.performClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = EnhanceImageBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // The picker's openTool puts this extra on every tool intent. When it is absent the flag
        // is false.
        isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false)
        isPremium = isPremiumCached()

        faceController = FacesController(this)
        faceController.listener = this
        binding.rvFaces.setController(faceController)

        binding.imgBack.setOnClickListener(EnhanceClickListener(this, 0))
        // Save starts disabled, so tapping it can do nothing until the button is enabled again.
        binding.tvAction.isEnabled = false
        binding.tvAction.setOnClickListener { onSaveClick() }
        // The buttons start as they would after onZoomClick(2): x2 is disabled and x4 is enabled.
        binding.zoomOutButton.isEnabled = false
        binding.zoomOutButton.setOnClickListener { onZoomClick(2) }
        binding.zoomInButton.setOnClickListener { onZoomClick(4) }
        // Hiding the button first stops a second tap from retrying twice. With no stored
        // retryAction, the tap only hides the button.
        binding.btnRetry.setOnClickListener {
            binding.btnRetry.isVisible = false
            retryAction?.let { viewModel.retry(it) }
        }

        // Started once per create, outside repeatOnLifecycle, so it is not restarted each time the
        // screen returns to STARTED.
        lifecycleScope.launch { SetupEventLambda(this@EnhanceImageActivity).run() }
        lifecycleScope.launch {
            // Each collector is cancelled when the screen stops and restarted when it starts
            // again. They run as separate launches because each collect suspends its own
            // coroutine.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    @Suppress("UNCHECKED_CAST")
                    val handler = SetupEventCollector(this@EnhanceImageActivity, null) as suspend (EnhanceUiState) -> Unit
                    viewModel.eventFlow.collect { handler(it) }
                }
                launch {
                    viewModel.errorEventFlow.collect { event ->
                        if (event is DialogEvent.Retry) {
                            // Stored before the button shows, so a tap retries the latest failed
                            // action. A newer error replaces it.
                            retryAction = event.action
                            // Either way the touch blocker goes and Retry shows, so the screen is
                            // not stuck; an HTTP/API error also gets the error popup.
                            showRetry()
                            if (event.source != ErrorSource.NETWORK) showError()
                        }
                    }
                }
                launch {
                    viewModel.resultState.collect { state ->
                        when (state) {
                            is EnhanceResultState.Loading -> showLoadingDialog(getString(state.messageRes))
                            is EnhanceResultState.Idle -> dismissTitleDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * x2 runs for everyone; x4 only for premium users, others get the premium prompt. The button
     * of the running factor is disabled.
     */
    private fun onZoomClick(factor: Int) {
        // A click after onDestroy finds no binding and does nothing.
        val binding = binding ?: return
        // For example, a free user tapping x4 gets the premium prompt with no request and
        // unchanged buttons. A premium user tapping x4 disables x4 and enables x2.
        if (factor == 4 && !isPremium) {
            showPremiumPrompt()
            return
        }
        binding.zoomInButton.isEnabled = factor != 4
        binding.zoomOutButton.isEnabled = factor == 4
        // The button states change at once, before the result arrives, because the request runs in
        // this separate IO coroutine.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.enhanceImage(factor, false)
        }
        // The factor is logged as a string, "2" or "4".
        AnalyticsLogger.getInstance().logEvent(Bundle().apply {
            putAll(bundleOf("zoom_factor" to factor.toString()))
        }, "EDITOR_ENHANCE_CLICK_ZOOM")
    }

    private fun onSaveClick() {
        AnalyticsLogger.getInstance().logEvent(Bundle(), "EDITOR_ENHANCE_CLICK_SAVE")
        // Premium users save at once. Others choose in EnhanceTierSheet, which answers through
        // onFreeTierSelected or onProTierSelected.
        if (isPremium) {
            viewModel.saveImage()
        } else {
            val sheet = EnhanceTierSheet()
            sheet.arguments = Bundle().apply { putString("Feature", "Enhance") }
            sheet.show(supportFragmentManager, "DownloadEnhanceImageFragment")
        }
    }

    fun showPremiumPrompt() {
        // On RESULT_OK, premiumLauncher handles this source in its else branch.
        premiumLauncher.launch(Intent(this, PremiumPlanActivity::class.java).apply {
            putExtra("source", "image_enhance_zoom")
        })
    }

    fun showError() {
        showServerErrorDialog()
    }

    /**
     * Hides the touch blocker and shows Retry. Once the binding is cleared, this does nothing.
     */
    fun showRetry() {
        val binding = binding ?: return
        binding.blockView.isVisible = false
        binding.btnRetry.isVisible = true
    }

    /**
     * The free tier saves whatever the premium status is.
     */
    override fun onFreeTierSelected(feature: String) {
        viewModel.saveImage()
    }

    /**
     * Non-premium users go to the premium screen. On success, premiumLauncher calls
     * onDownloadPopupResult instead of saving here.
     */
    override fun onProTierSelected(feature: String) {
        if (isPremium) {
            viewModel.saveImage()
        } else {
            premiumLauncher.launch(Intent(this, PremiumPlanActivity::class.java).apply {
                putExtra("source", "select_enhance_download_popup")
            })
        }
    }

    /**
     * The picker of this screen (a new image from the save dialog) has written the new image:
     * the screen starts over with it instead of opening another enhance screen.
     */
    override fun navigateToEnhanceAndFinish() {
        // Both steps run in one coroutine, in order: the new image is picked up first, then the
        // initial bitmap is loaded.
        lifecycleScope.launch {
            viewModel.pickupNewImageCoroutine()
            viewModel.loadInitialBitmap()
        }
    }

    override fun onImageSelected() {
        viewModel.switchEditorState(EnhanceImageViewModel.EditorState.Overview)
    }

    /**
     * The tapped face's id selects the per-face editor state.
     */
    override fun onFaceSelected(faceId: Int) {
        viewModel.switchEditorState(EnhanceImageViewModel.EditorState.Face(faceId))
    }

    /** A face without enhanced models: premium users get them by enhancing again. */
    override fun onFaceClicked() {
        premiumLauncher.launch(Intent(this, PremiumPlanActivity::class.java).apply {
            putExtra("source", "image_enhance_more_face_detected")
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so later null checks stop any work on the destroyed
        // screen's views.
        binding = null
    }
}

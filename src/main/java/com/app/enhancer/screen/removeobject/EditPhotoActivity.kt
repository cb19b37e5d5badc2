package com.app.enhancer.screen.removeobject

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.app.enhancer.SnapEditApplication
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity
import com.applovin.impl.adview.b0_2
import com.enhancer.app.R
import com.enhancer.app.databinding.ActivityEditPhotoBinding
import app.binding.ComparisonBinding
import com.google.android.gms.ads.AdView

import e.d_2

import app.base.BaseActivity
import app.bundle.AnalyticsLogger
import app.core.UiEvent
import app.dialog.TooltipPresenter
import media.session.SessionUtils
import app.removeobject.EditPhotoViewModel
import app.removeobject.EditPhotoViewModel.EditAction
import app.restyle.RestyleActivity
import app.ui.setStatusBarColor
import app.util.ExitDialogState
import app.util.getSharedPrefs
import app.util.putSharedBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class EditPhotoActivity : BaseActivity() {

    companion object {
        const val defaultFlag = 0
    }

    lateinit var binding: ActivityEditPhotoBinding

    private val logTag = "EditPhotoActivityLog"

    override val viewModel: EditPhotoViewModel by viewModel()

    var tutorialBinding: ComparisonBinding? = null

    private val resultLauncher = registerForActivityResult(d_2()) {
    }

    override fun onCloseRequested() {
        showLoadingDialog("")
    }

    override fun navigateToRemoveObjectAndFinish() {
        super.navigateToRemoveObjectAndFinish()
        viewModel.apply {
            // These flags are cleared before the new image is picked, so it starts unprocessed and
            // unsaved.
            setProcessed(false)
            setSaved(false)
            setSaveClicked(false)
            isSaving = false
            // pickupNewImage runs on the IO dispatcher, in the view model's scope rather than the
            // activity's.
            viewModelScope.launch(Dispatchers.IO) {
                pickupNewImage()
            }
        }
    }

    override fun navigateToAnimeAndFinish() {
        super.navigateToAnimeAndFinish()
        val intent = Intent(this, EffectSelectionActivity::class.java)
        intent.putExtra("extra_is_photo_selected", true)
        startActivity(intent)
    }

    override fun dismissAllDialogs() {
        super.dismissAllDialogs()
        binding.vObjectDetect.setLoading(false)
    }

    override fun navigateToEnhanceAndFinish() {
        dismissTitleDialog()
        openEnhanceImageScreen()
    }

    override fun navigateToRestyleAndFinish() {
        super.navigateToRestyleAndFinish()
        val intent = Intent(this, RestyleActivity::class.java)
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        startActivity(intent)
    }

    private fun observeData() {
        Timber.tag(logTag)
        Timber.d("observeData")
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.uiState.collect {
                updateButtonStates()
            }
        }
        Timber.tag(logTag)
        Timber.d("observeData done")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = ActivityEditPhotoBinding.inflate(layoutInflater)
        binding = inflate
        setContentView(binding.root)
        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.btnUndo.setOnClickListener {
            viewModel.undo {
                updateButtonStates()
                updateRemovalTooltip()
            }
        }
        binding.btnRedo.setOnClickListener {
            viewModel.redo {
                updateButtonStates()
                updateRemovalTooltip()
            }
        }
        binding.imgReload.setOnClickListener {
            viewModel.revert {
                updateButtonStates()
                updateRemovalTooltip()
            }
        }
        binding.tvSave.setOnClickListener {
            viewModel.onSaveClick()
        }
        binding.vRemove.setOnClickListener {
            viewModel.onRemoveClick()
        }
        // Holding the preview button shows the original image
        binding.btnPreview.setOnTouchListener { _, event ->
            when (event.action) {
                // Returning true from this listener consumes ACTION_DOWN. Without that, the later
                // UP or CANCEL would never arrive and the original would stay shown.
                MotionEvent.ACTION_DOWN -> binding.vSnapPad.showOriginal(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.vSnapPad.showOriginal(false)
            }
            true
        }
        binding.vEditor.setOnModeChanged { mode ->
            binding.vSnapPad.mode = mode
            // After a mode switch, the editor's brush size control is synced to the pad's current
            // size.
            binding.vEditor.setBrushSize(binding.vSnapPad.brushSize)
        }
        binding.vEditor.setOnBrushSizeChanged { binding.vSnapPad.setBrushSize(it) }
        binding.vEditor.setOnEraserModeChanged { binding.vSnapPad.toggleEraserMode(it) }
        binding.vObjectDetect.setOnObjectSelect { mask, isSelected ->
            binding.vSnapPad.addMask(mask, isSelected)
            updateRemovalTooltip()
        }
        binding.vObjectDetect.setOnClose { binding.vSnapPad.enableMenuMode(false) }
        binding.vObjectDetect.setOnPeopleSelect { binding.vSnapPad.enablePeopleTab() }
        binding.vObjectDetect.setOnOtherSelect { binding.vSnapPad.enableOtherTab() }
        binding.vSnapPad.setToggleMaskSelect { enabled ->
            if (enabled) {
                // The detector is reset only when mask selection is turned on, not when it is
                // turned off.
                binding.vObjectDetect.reset()
            }
            binding.vSnapPad.enableMenuMode(enabled)
        }
        binding.vSnapPad.setOnBrushChange {
            viewModel.invalidate()
            updateRemovalTooltip()
        }
        binding.imgInfo.setOnClickListener {
            showAiTutorial()
        }

        // Collection starts before initialize(), so the state changes it triggers reach
        // updateButtonStates.
        observeData()
        viewModel.initialize()

        val bundle = Bundle()
        AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_LAUNCH")

        // Sets the button states once up front, so they are correct before the first uiState
        // emission.
        updateButtonStates()
        val shownAi = SnapEditApplication.instance.getSharedPreferences("snap_edit", 0)
            .getBoolean("SHOWN_AI_TUTORIAL", false)
        val shownBrush = SnapEditApplication.instance.getSharedPreferences("snap_edit", 0)
            .getBoolean("show_brush", false)
        // The tutorial reappears on every launch until both flags read true.
        if (!shownAi || !shownBrush) {
            showAiTutorial()
        }
        binding.vSnapPad.setMiniMapView(binding.minimap)
    }

    fun getSessionId(): String? {
        return viewModel.sessionId
    }

    fun updateButtonStates() {
        updateRemovalTooltip()
        // Undo is enabled by either committed edits or uncommitted brush strokes. Redo below
        // follows the same rule with the redo and undone-path stacks.
        binding.btnUndo.isEnabled = viewModel.editHistory.isEmpty().not() || binding.vSnapPad.binding.drawingView.paths.isEmpty().not()
        binding.btnRedo.isEnabled = viewModel.redoHistory.isEmpty().not() || binding.vSnapPad.binding.drawingView.undonePaths.isEmpty().not()
        // Brush strokes alone never enable saving. It takes at least one committed edit, and the
        // button stays off once a save has finished.
        binding.tvSave.isEnabled = viewModel.editHistory.isEmpty().not() && !viewModel.isSaveDone
    }

    fun updateRemovalTooltip() {
        val selectedCount = binding.vSnapPad.getSelectedIds().size
        var hasUnappliedMasks = binding.vSnapPad.binding.drawingView.paths.isEmpty().not()
        // Removal needs at least one detected object selected or at least one drawn stroke.
        binding.vRemove.isEnabled = selectedCount > 0 || hasUnappliedMasks
        if (binding.vRemove.isEnabled) {
            val isRemovalTutorialShown = SnapEditApplication.instance.getSharedPreferences("snap_edit", 0)
                .getBoolean("SHOWN_REMOVAL_TUTORIAL", false)
            // The flag is written before the tooltip is shown. This function runs on every state
            // update, so the tooltip appears at most once.
            if (!isRemovalTutorialShown) {
                SnapEditApplication.instance.getSharedPreferences("snap_edit", 0).edit()
                    .putBoolean("SHOWN_REMOVAL_TUTORIAL", true).apply()
                TooltipPresenter.show(this, binding.removalToolTipAnchor, 3)
            }
        }
    }

    fun showAiTutorial() {
        val tutorial = tutorialBinding
        if (tutorial == null) {
            // The tutorial layout is inflated lazily on first use
            binding.stubTutorial.setOnInflateListener { _, inflated ->
                val inflatedBinding = ComparisonBinding.bind(inflated)
                tutorialBinding = inflatedBinding
                // The first tap on the overlay moves to the brush step. showBrushTutorial replaces
                // this listener, so the second tap dismisses it.
                inflatedBinding.root.setOnClickListener { showBrushTutorial() }
                // The inflate listener has just set tutorialBinding, so this call takes the else
                // branch. Later calls skip inflate(), which a ViewStub allows only once.
                showAiTutorial()
            }
            binding.stubTutorial.inflate()
        } else {
            val aiTutorialView = tutorial.root
            aiTutorialView.visibility = View.VISIBLE
            tutorial.buttonContinue.setText(R.string.common_next)
            tutorial.tutorialText.setText(R.string.tutorial_prompt_select_autoai)
            tutorial.tutorialBrush.visibility = View.INVISIBLE
            tutorial.tutorialBrushLine.visibility = View.INVISIBLE
            tutorial.tutorialAi.visibility = View.VISIBLE
            tutorial.tutorialAutoAILine.visibility = View.VISIBLE
        }
    }

    fun showBrushTutorial() {
        val bundle = Bundle()
        AnalyticsLogger.getInstance().logEvent(bundle, "TUTORIAL_VIEW_BRUSH_LAUNCH")
        val tutorial = tutorialBinding
        if (tutorial != null) {
            tutorial.buttonContinue.setText(R.string.common_finish)
            tutorial.tutorialText.setText(R.string.tutorial_prompt_select_brush)
            // Replaces the "next" listener set at inflation, so this tap ends the tutorial and
            // stores both tutorial flags.
            tutorial.root.setOnClickListener {
                dismissAiTutorialAndBrush()
            }
            tutorial.tutorialBrush.visibility = View.VISIBLE
            tutorial.tutorialBrushLine.visibility = View.VISIBLE
            tutorial.tutorialAi.visibility = View.INVISIBLE
            tutorial.tutorialAutoAILine.visibility = View.INVISIBLE
        }
    }

    fun dismissAiTutorial() {
        this.setStatusBarColor(android.R.color.transparent, true)
        val aiTutorialView = tutorialBinding?.root
        aiTutorialView?.visibility = View.GONE
        SnapEditApplication.instance.getSharedPreferences("snap_edit", 0).edit()
            .putBoolean("SHOWN_AI_TUTORIAL", true).apply()
    }

    fun dismissAiTutorialAndBrush() {
        this.setStatusBarColor(android.R.color.transparent, true)
        val aiTutorialView = tutorialBinding?.root
        aiTutorialView?.visibility = View.GONE
        putSharedBoolean(getSharedPrefs(), "SHOWN_AI_TUTORIAL", true)
        putSharedBoolean(getSharedPrefs(), "show_brush", true)
    }

    override fun onBackPressed() {
        // With nothing edited, or the result already saved, back leaves without asking for
        // confirmation.
        if (viewModel.editHistory.isEmpty() || viewModel.isSaveDone) {
            finish()
            return
        }
        val sessionId = getSessionId()
        val bundle = SessionUtils.createBundle()
        // A missing session id is logged as an empty string.
        bundle.putString("session_id", sessionId ?: "")
        AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_BACK_LAUNCH")
        showConfirmDialog(
            message = getString(R.string.popup_back_body),
            onOk = {
                val sessionId = getSessionId()
                val bundle = SessionUtils.createBundle()
                bundle.putString("session_id", sessionId ?: "")
                AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_BACK_CLICK_OK")
                finish()
            },
            onCancel = {
                val sessionId = getSessionId()
                val bundle = SessionUtils.createBundle()
                bundle.putString("session_id", sessionId ?: "")
                AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_BACK_CLICK_CANCEL")
            })
    }

    override fun onHandleDataMain(it: UiEvent) {
        if (it is EditAction.ShowAdsAction) {
            viewModel.maybeShowInterstitial()
        } else if (it is EditAction.EraseAction) {
            // The mask is captured asynchronously. The selected ids and types are read when the
            // capture callback runs, not when the event arrives.
            binding.vSnapPad.captureBitmap { cropMask ->
                showLoadingDialog(getString(R.string.popup_loading_remove_objects))
                viewModel.erase(
                    binding.vSnapPad.getSelectedIds(),
                    binding.vSnapPad.getSelectedObjectTypes(),
                    cropMask
                )
            }
        } else if (it is EditAction.SaveImageAction) {
            viewModel.saveLargeImageToGallery(it.bitmap, shouldOpenPreviewScreen = false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (ExitDialogState.canShowAds() && !(b0_2.c(null) as Boolean)) {
            val bannerView: AdView = ExitDialogState.prepareBanner(this) {
                binding.frAds.findViewById<FrameLayout>(R.id.fl_shimemr)?.visibility = View.GONE
            }
            binding.frAds.addView(bannerView)
        } else {
            binding.frAds.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        Timber.d("Activity :EditPhotoActivity onStart")
    }

    override fun onStop() {
        super.onStop()
        ExitDialogState.markRewardShown(this)
    }
}

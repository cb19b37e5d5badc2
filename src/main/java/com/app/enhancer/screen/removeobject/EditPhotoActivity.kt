/*
 * Hosts the photo editor screen. It inflates the editor layout and sends clicks, touches and view
 * callbacks to small listener and action classes or to the view model. It then starts collecting
 * the view model's state and event flows before asking it to load the first bitmap. Undo, redo and
 * save enablement is rebuilt from two sources: the view model's edit and redo histories, and the
 * drawing view's own undo and redo stacks. Tutorial and tooltip flags live in the "snap_edit"
 * shared preferences, so each guide keeps appearing until its flag is written.
 */
package com.app.enhancer.screen.removeobject

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.app.enhancer.SnapEditApplication
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity
import com.enhancer.app.R
import app.binding.ComparisonBinding
import app.binding.EditorScreenBinding
import com.app.enhancer.network.model.ObjectType
import com.app.enhancer.repository.AdsService
import com.google.android.gms.ads.AdView

import app.base.BaseActivity
import analytics.AnalyticsLogger
import app.state.UiEvent
import app.dialog.ToolTip
import app.dialog.TooltipPresenter
import app.removeobject.EditPhotoViewModel
import app.removeobject.EditPhotoViewModel.EditAction
import app.removeobject.BackOrDismissClickListener
import app.removeobject.BrushModeListener
import app.removeobject.BrushSizeChangeAction
import app.removeobject.CloseObjectListAction
import app.removeobject.CompareTouchListener
import app.removeobject.EditModeChangeAction
import app.removeobject.MaskSelectAction
import app.removeobject.MaskSelectListener
import app.removeobject.ObserveDataCoroutine
import app.removeobject.OtherTabClickAction
import app.removeobject.PeopleTabClickAction
import app.removeobject.RedoOrSpotlightClickListener
import app.removeobject.RevertOrSpotlightClickListener
import app.removeobject.SaveOrDismissClickListener
import app.removeobject.TutorialInflateListener
import app.removeobject.UndoOrTutorialClickListener
import app.restyle.RestyleActivity
import ui.StatusBarHelper
import app.util.BundleFactory
import app.util.ExitDialogState
import app.util.isPremium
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

    lateinit var binding: EditorScreenBinding

    val logTag = "EditPhotoActivityLog"

    override val viewModel: EditPhotoViewModel by viewModel()

    /**
     * Stays null until the tutorial ViewStub is inflated. The show methods check it, and the
     * dismiss methods use safe calls, so dismissing before inflation only writes the preference
     * flags.
     */
    @JvmField
    var tutorialBinding: ComparisonBinding? = null

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity starts; the result callback does nothing with what comes
     * back.
     */
    @JvmField
    val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun onCloseRequested() {
        // Shows the loading dialog with an empty message.
        showLoadingDialog("")
    }

    /**
     * Clears the view model's processed, saved and save-clicked flags and isSaving before a new
     * image is picked, so the new image starts without any saved state.
     */
    override fun navigateToRemoveObjectAndFinish() {
        super.navigateToRemoveObjectAndFinish()
        viewModel.apply {
            setProcessed(false)
            setSaved(false)
            setSaveClicked(false)
            isSaving = false
            // Launched in viewModelScope on the IO dispatcher, so picking the image is tied to the
            // view model's lifetime rather than this activity's lifecycleScope.
            viewModelScope.launch(Dispatchers.IO) {
                pickupNewImage()
            }
        }
    }

    override fun navigateToAnimeAndFinish() {
        super.navigateToAnimeAndFinish()
        val intent = Intent(this, EffectSelectionActivity::class.java)
        // The effect screen receives extra_is_photo_selected set to true.
        intent.putExtra("extra_is_photo_selected", true)
        startActivity(intent)
    }

    override fun dismissAllDialogs() {
        super.dismissAllDialogs()
        // Also turns off the object-detect panel's loading state, which a ScanAction event
        // switches on.
        binding.vObjectDetect.setLoading(false)
    }

    /**
     * Unlike the other navigate overrides, this one does not call super; it dismisses the title
     * dialog itself and then opens the enhance screen.
     */
    override fun navigateToEnhanceAndFinish() {
        dismissTitleDialog()
        openEnhanceImageScreen()
    }

    override fun navigateToRestyleAndFinish() {
        super.navigateToRestyleAndFinish()
        val intent = Intent(this, RestyleActivity::class.java)
        // Forwards this activity's isSampleImage under ARG_IS_SAMPLE_IMAGE.
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        startActivity(intent)
    }

    /**
     * Collecting a flow suspends for as long as it keeps emitting, so each collector needs its own
     * launch; two collect calls in one coroutine would leave the second waiting. All three run on
     * the main dispatcher because they touch views.
     */
    private fun observeData() {
        // Timber.tag applies only to the next log call, so the tag is set again before the second
        // message.
        Timber.tag(logTag)
        Timber.d("observeData")
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.uiState.collect {
                // The emitted state value is ignored; every emission simply recomputes the button
                // states and the Remove button from current data.
                updateButtonStates()
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.uiAction.collect { onUiEvent(it) }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            ObserveDataCoroutine(this@EditPhotoActivity).observe()
        }
        Timber.tag(logTag)
        Timber.d("observeData done")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before any listener below reads it.
        val inflate = EditorScreenBinding.inflate(layoutInflater)
        binding = inflate
        setContentView(binding.root)
        // Each listener class receives this activity and the index 0.
        binding.imgBack.setOnClickListener(BackOrDismissClickListener(this, 0))
        binding.btnUndo.setOnClickListener(UndoOrTutorialClickListener(this, 0))
        binding.btnRedo.setOnClickListener(RedoOrSpotlightClickListener(this, 0))
        binding.imgReload.setOnClickListener(RevertOrSpotlightClickListener(this, 0))
        binding.tvSave.setOnClickListener(SaveOrDismissClickListener(this, 0))
        binding.vRemove.setOnClickListener {
            viewModel.onRemoveClick()
        }
        // Holding the compare button shows the original image
        binding.zoomIcon.setOnTouchListener(CompareTouchListener(this, 0))
        // After a mode change, the brush size is copied again from the snap pad so that the editor
        // and the pad use the same size.
        binding.vEditor.onModeChanged = { mode ->
            EditModeChangeAction(this).invoke(mode)
            binding.vEditor.setBrushSize(binding.vSnapPad.brushSize)
        }
        binding.vEditor.onBrushSizeChanged = { showPreview, size -> BrushSizeChangeAction(this).invoke(showPreview, size) }
        binding.vEditor.onEraserModeChanged = { BrushModeListener(this).invoke(it) }
        binding.vObjectDetect.onObjectSelect = { mask, isSelected ->
            MaskSelectListener(this).invoke(mask, isSelected)
        }
        binding.vObjectDetect.onClose = { CloseObjectListAction(this).invoke() }
        // Choosing a tab runs its action and also filters the detected-object list to that
        // ObjectType.
        binding.vObjectDetect.onPeopleSelect = {
            PeopleTabClickAction(this).invoke()
            binding.vObjectDetect.filterByType(ObjectType.person)
        }
        binding.vObjectDetect.onOtherSelect = {
            OtherTabClickAction(this).invoke()
            binding.vObjectDetect.filterByType(ObjectType.other)
        }
        binding.vSnapPad.toggleMaskSelect = { maskId, selected ->
            MaskSelectAction(this).invoke(maskId, selected)
        }
        // A brush change invalidates the view model and refreshes the Remove button, because new
        // strokes can enable it even when no mask is selected.
        binding.vSnapPad.onBrushChange = {
            viewModel.invalidate()
            updateRemovalTooltip()
        }
        binding.imgInfo.setOnClickListener(app.editor.listeners.ButtonClickListener(this, 13))

        // Collectors are started before loadInitialBitmap, so they are already running when the
        // load begins.
        observeData()
        viewModel.loadInitialBitmap()

        val bundle = Bundle()
        AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_LAUNCH")

        updateButtonStates()
        val shownAi = SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .getBoolean("SHOWN_AI_TUTORIAL", false)
        val shownBrush = SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .getBoolean("show_brush", false)
        // The tutorial shows if either flag is missing. dismissAiTutorial writes only the AI flag,
        // so the tutorial comes back on the next launch. dismissAiTutorialAndBrush writes both
        // flags and ends it for good.
        if (!shownAi || !shownBrush) {
            showAiTutorial()
        }
        binding.vSnapPad.setMiniMapView(binding.minimap)
    }

    fun getSessionId(): String? {
        return viewModel.sessionId
    }

    /**
     * Undo is enabled if either history or either stack has entries. Save needs at least one
     * applied edit in the view model and no completed save. For example, one brush stroke with no
     * erase enables undo but leaves save disabled.
     */
    fun updateButtonStates() {
        updateRemovalTooltip()
        binding.btnUndo.isEnabled = viewModel.editHistory.isEmpty().not() || binding.vSnapPad.binding.drawingView.undoStack.isEmpty().not()
        binding.btnRedo.isEnabled = viewModel.redoHistory.isEmpty().not() || binding.vSnapPad.binding.drawingView.redoStack.isEmpty().not()
        binding.tvSave.isEnabled = viewModel.editHistory.isEmpty().not() && !viewModel.isSaveDone
    }

    fun updateRemovalTooltip() {
        // Remove is enabled when at least one detected mask is selected or the drawing view has
        // strokes to undo. For example, 0 selected masks and 2 strokes still enable it.
        val selectedCount = binding.vSnapPad.getSelectedIds().size
        var hasUnappliedMasks = binding.vSnapPad.binding.drawingView.undoStack.isEmpty().not()
        binding.vRemove.isEnabled = selectedCount > 0 || hasUnappliedMasks
        if (binding.vRemove.isEnabled) {
            val isRemovalTutorialShown = SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getBoolean("SHOWN_REMOVAL_TUTORIAL", false)
            // The flag is written before the tooltip is shown. This method runs on every state
            // emission and every brush change, and writing the flag first means the tooltip
            // appears only once.
            if (!isRemovalTutorialShown) {
                SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                    .putBoolean("SHOWN_REMOVAL_TUTORIAL", true).apply()
                TooltipPresenter.show(this, binding.removalToolTipAnchor, ToolTip.REMOVE)
            }
        }
    }

    fun showAiTutorial() {
        val tutorial = tutorialBinding
        // inflate() is called only on the first use.
        if (tutorial == null) {
            // The tutorial layout is inflated lazily on first use
            // TutorialInflateListener binds the overlay, wires its buttons and picks the step;
            // the layout starts on the AI step. Later calls skip inflate(), which a ViewStub
            // allows only once.
            binding.stubTutorial.setOnInflateListener(TutorialInflateListener(this))
            binding.stubTutorial.inflate()
        } else {
            // When the overlay already exists, it is reset to the AI step: Next button, auto-AI
            // prompt, AI highlight shown and brush highlight hidden.
            val aiTutorialView = tutorial.root
            aiTutorialView.visibility = View.VISIBLE
            tutorial.btnTutorialAction.setText(R.string.common_next)
            tutorial.tvGuideline.setText(R.string.tutorial_prompt_select_autoai)
            tutorial.tutorialBrush.visibility = View.INVISIBLE
            tutorial.tutorialBrushLine.visibility = View.INVISIBLE
            tutorial.tutorialAi.visibility = View.VISIBLE
            tutorial.tutorialAutoAILine.visibility = View.VISIBLE
        }
    }

    /**
     * Switches the overlay to the brush step, with a Finish button and a tap on the overlay root
     * that dismisses it and records both flags. If the overlay was never inflated, this only logs
     * the analytics event.
     */
    fun showBrushTutorial() {
        val bundle = Bundle()
        AnalyticsLogger.getInstance().logEvent(bundle, "TUTORIAL_VIEW_BRUSH_LAUNCH")
        val tutorial = tutorialBinding
        if (tutorial != null) {
            tutorial.btnTutorialAction.setText(R.string.common_finish)
            tutorial.tvGuideline.setText(R.string.tutorial_prompt_select_brush)
            tutorial.root.setOnClickListener {
                dismissAiTutorialAndBrush()
            }
            tutorial.tutorialBrush.visibility = View.VISIBLE
            tutorial.tutorialBrushLine.visibility = View.VISIBLE
            tutorial.tutorialAi.visibility = View.INVISIBLE
            tutorial.tutorialAutoAILine.visibility = View.INVISIBLE
        }
    }

    /**
     * Hides the overlay, makes the status bar transparent again and records only the AI flag.
     */
    fun dismissAiTutorial() {
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true)
        val aiTutorialView = tutorialBinding?.root
        aiTutorialView?.visibility = View.GONE
        SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
            .putBoolean("SHOWN_AI_TUTORIAL", true).apply()
    }

    fun dismissAiTutorialAndBrush() {
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true)
        val aiTutorialView = tutorialBinding?.root
        aiTutorialView?.visibility = View.GONE
        // Both flags are written through the shared-preference helpers, which stops onCreate from
        // showing the tutorial again.
        putSharedBoolean(getSharedPrefs(), "SHOWN_AI_TUTORIAL", true)
        putSharedBoolean(getSharedPrefs(), "show_brush", true)
    }

    override fun onBackPressed() {
        // With no applied edits, or after a completed save, back closes the screen at once;
        // otherwise a confirmation dialog is shown first.
        if (viewModel.editHistory.isEmpty() || viewModel.isSaveDone) {
            finish()
            return
        }
        val sessionId = getSessionId()
        val bundle = BundleFactory.create()
        // A null session id is logged as an empty string. Each dialog callback below reads the id
        // again and logs its own event.
        bundle.putString("session_id", sessionId ?: "")
        AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_BACK_LAUNCH")
        showConfirmDialog(
            message = getString(R.string.popup_back_body),
            confirmCallback = {
                val sessionId = getSessionId()
                val bundle = BundleFactory.create()
                bundle.putString("session_id", sessionId ?: "")
                AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_BACK_CLICK_OK")
                finish()
            },
            cancelCallback = {
                val sessionId = getSessionId()
                val bundle = BundleFactory.create()
                bundle.putString("session_id", sessionId ?: "")
                AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_BACK_CLICK_CANCEL")
            })
    }

    /**
     * Dispatches the view model's one-off events. Only the four action types are handled, and any
     * other event is ignored.
     */
    override fun onUiEvent(it: UiEvent) {
        if (it is EditAction.ShowAdsAction) {
            // The callback after the ad is empty, so nothing follows the ad here.
            AdsService.showAdThen(this, AdsService.AdsPosition.ON_SAVE) {}
        } else if (it is EditAction.EraseAction) {
            // captureBitmap delivers the crop mask in a callback. The loading dialog and the erase
            // request are both issued there, using the pad's current selected ids and object
            // types.
            binding.vSnapPad.captureBitmap { cropMask ->
                showLoadingDialog(getString(R.string.popup_loading_remove_objects))
                viewModel.erase(
                    binding.vSnapPad.getSelectedIds(),
                    binding.vSnapPad.getSelectedObjectTypes(),
                    cropMask
                )
            }
        } else if (it is EditAction.SaveImageAction) {
            // The save quality comes from the event itself.
            viewModel.saveLargeImageToGallery(it.quality, shouldWaitForDialog = false)
        } else if (it is EditAction.ScanAction) {
            // Retry of a failed scan: scan again, as choosing auto AI does.
            showLoadingDialog(getString(R.string.popup_loading_scan_objects))
            viewModel.startAIScan(System.currentTimeMillis().toDouble())
            binding.vObjectDetect.setLoading(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A banner is added only when ExitDialogState allows ads and the user is not premium;
        // otherwise the ad container is hidden. The callback hides the shimmer placeholder frame
        // inside the container.
        if (ExitDialogState.canShowAds() && !isPremium()) {
            val bannerView: AdView = ExitDialogState.prepareBanner(this) {
                binding.frAds.findViewById<FrameLayout>(R.id.fl_shimemr)?.visibility = View.GONE
                Unit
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
        // ExitDialogState.markRewardShown runs on every stop, including when the user leaves the
        // app without finishing.
        ExitDialogState.markRewardShown(this)
    }
}

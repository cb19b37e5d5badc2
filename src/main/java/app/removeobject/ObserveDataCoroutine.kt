/*
 * Carries the edit screen's view-model state into its views. While the activity is at least
 * CREATED, five coroutines each collect one view-model flow and push its values into the drawing
 * view, the detected-objects panel, the buttons and the dialogs. Each collector hands its flow a
 * small FlowCollector handler, so the values of one flow are handled one at a time, in order.
 * Handlers share state only through the activity: its binding, its view model, and the "snap_edit"
 * shared preferences.
 */
package app.removeobject

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.TooltipPresenter
import analytics.AnalyticsLogger
import app.dialog.ToolTip
import app.util.BundleFactory
import editor.EditorEvent
import app.util.getApplication
import app.util.getSavedImageCount
import app.util.onObjectRemoved
import app.util.putSharedInt
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.network.model.DetectObjectModel
import com.app.enhancer.screen.removeobject.EditPhotoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Observes the view model flows of EditPhotoActivity while it is at least CREATED.
 */
class ObserveDataCoroutine(private val activity: EditPhotoActivity) {

    /**
     * Must be called from a coroutine. It suspends while the block runs: the block starts once the
     * activity reaches CREATED and is cancelled, with all five collectors, when the activity is
     * destroyed.
     */
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // A fresh launcher is built each time the block starts. launchAll only launches and
            // returns, and repeatOnLifecycle keeps this scope alive until its child coroutines are
            // cancelled.
            ObserveDataLauncher(activity).launchAll(this)
        }
    }

    class ObserveDataLauncher(private val activity: EditPhotoActivity) {
        fun launchAll(scope: CoroutineScope) {
            // The five collectors run side by side in one scope. This code fixes no order between
            // values from different flows, only within each flow.
            scope.launch { ScreenStateCollector(activity).observe() }
            scope.launch { DetectedObjectsCollector(activity).observe() }
            scope.launch { BitmapCollector(activity).observe() }
            scope.launch { MaskIdsCollector(activity).observe() }
            scope.launch { ButtonEnabledCollector(activity).observe() }
        }

        class ScreenStateCollector(private val activity: EditPhotoActivity) {
            suspend fun observe() {
                Timber.tag("LogService").d("Observing EditPhoto's Screen State")
                activity.viewModel.screenState.collect(ScreenStateHandler(activity))
            }

            class ScreenStateHandler(private val activity: EditPhotoActivity) : FlowCollector<EditorEvent> {
                override suspend fun emit(value: EditorEvent) {
                    Timber.tag(activity.logTag).d("handleScreenState $value")
                    when (value) {
                        EditorEvent.HideSavingImage -> {
                            activity.dismissAllDialogs()
                        }

                        // Both detection outcomes get the same UI handling here. The object list
                        // itself arrives separately through detectedObjects.
                        EditorEvent.DetectedObject, EditorEvent.NoObjectDetected -> {
                            activity.dismissAllDialogs()
                            activity.updateButtonStates()
                        }

                        EditorEvent.DeleteObjectSuccess -> {
                            activity.dismissAllDialogs()
                            // Undo and redo history is emptied before updateButtonStates runs, so
                            // the buttons are computed against empty stacks.
                            val undoStack = activity.binding.vSnapPad.binding.drawingView.undoStack
                            val redoStack = activity.binding.vSnapPad.binding.drawingView.redoStack
                            undoStack.clear()
                            redoStack.clear()
                            activity.binding.vSnapPad.binding.drawingView.invalidate()
                            activity.updateButtonStates()
                            // Runs last, after the drawing view and buttons already show the
                            // post-deletion state.
                            onObjectRemoved(activity)
                        }

                        EditorEvent.RedoDone -> {
                            activity.dismissAllDialogs()
                            activity.updateButtonStates()
                        }

                        EditorEvent.UndoDone -> {
                            activity.dismissAllDialogs()
                            activity.updateButtonStates()
                        }

                        // This event, like NO_CREDITS, ALREADY, RESET_SAVING and ASYNC_UNDO_2
                        // below, causes no UI change in this handler.
                        EditorEvent.ASKING_UNDO_2 -> {
                        }

                        EditorEvent.ResetDone -> {
                            activity.dismissAllDialogs()
                            // Clear all history
                            val undoStack = activity.binding.vSnapPad.binding.drawingView.undoStack
                            val redoStack = activity.binding.vSnapPad.binding.drawingView.redoStack
                            undoStack.clear()
                            redoStack.clear()
                            activity.binding.vSnapPad.binding.drawingView.invalidate()
                            activity.updateButtonStates()
                            // Clear all selection
                            activity.binding.vSnapPad.binding.drawingView.maskSelectedIds.clear()
                            // Both bitmaps are dropped before initBitmaps is called, and the view
                            // is invalidated again after it.
                            activity.binding.vSnapPad.binding.drawingView.brushBitmap = null
                            activity.binding.vSnapPad.binding.drawingView.previewBitmap = null
                            activity.binding.vSnapPad.binding.drawingView.initBitmaps()
                            activity.binding.vSnapPad.binding.drawingView.invalidate()
                        }

                        EditorEvent.SaveDone -> {
                            // Increase Image Save Count
                            if (!activity.isSampleImage) {
                                // Only non-sample images raise this global counter: it reads the
                                // current value and stores one more, so 4 becomes 5.
                                putSharedInt(getApplication(), 1 + getSavedImageCount(), "SAVED_IMAGE_COUNT")
                            }
                            // Increase removed image save count
                            val savedRemoveImageCount = SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                .getInt("SAVED_REMOVE_IMAGE_COUNT", 0) + 1
                            SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                                .putInt("SAVED_REMOVE_IMAGE_COUNT", savedRemoveImageCount).apply()
                            // Dialogs are dismissed before the result dialog is shown, so this
                            // call cannot close the new one.
                            activity.dismissAllDialogs()
                            // Show Saved Image Dialog
                            activity.showSavedImageDialog(activity.viewModel.saveResultBitmap, activity.getSessionId(), activity.viewModel.imageId)
                            // The image is saved: Save stays off until the next edit (as
                            // updateButtonStates does once isSaveDone, set just after this event, reads true).
                            activity.binding.tvSave.isEnabled = false
                        }

                        EditorEvent.PickupDone -> {
                            activity.dismissAllDialogs()
                            // Puts the editor back to its starting tool state: view reset, brush
                            // selected, AI auto-selection cleared, tools visible.
                            activity.binding.vSnapPad.resetView()
                            val editToolsView = activity.binding.vEditor
                            editToolsView.selectBrush()
                            editToolsView.clearAutoAiSelection()
                            editToolsView.updateActivation()
                            editToolsView.binding.toolsContainer.visibility = View.VISIBLE
                            // Clear detected objects
                            val objectsView = activity.binding.vObjectDetect
                            // The panel's object list and the adapter's items, removed and
                            // selected sets are held separately, so each is cleared. Because they
                            // are changed directly, notifyDataSetChanged is then needed.
                            objectsView.objects.clear()
                            val objectsAdapter = objectsView.adapter
                            objectsAdapter.items.clear()
                            objectsAdapter.removedIds.clear()
                            objectsAdapter.selectedIds.clear()
                            objectsAdapter.notifyDataSetChanged()
                            // Hide Objects Adapter
                            activity.binding.vObjectDetect.visibility = View.INVISIBLE
                            activity.updateButtonStates()
                            // The view model is reset only after the UI has been emptied.
                            activity.viewModel.reset()
                        }

                        EditorEvent.InternetError -> {
                            val sessionId = activity.getSessionId()
                            val bundle = BundleFactory.create()
                            // A null session id is logged as an empty string. The analytics event
                            // is sent before the dialog is shown.
                            bundle.putString("session_id", sessionId ?: "")
                            AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_SOMEWTHING_WRONG_LAUNCH")
                            activity.showNoNetworkDialog()
                        }

                        EditorEvent.AI_FEATURE_ERROR -> {
                            // Unlike InternetError, no analytics event is logged for this error.
                            activity.showServerErrorDialog()
                        }

                        EditorEvent.NO_CREDITS -> {

                        }

                        EditorEvent.ALREADY -> {
                        }

                        EditorEvent.RESET_SAVING -> {

                        }

                        EditorEvent.SavingImage -> {
                            // The loading dialog is shown with an empty message.
                            activity.showLoadingDialog("")
                        }

                        EditorEvent.DISMISS_MY_DESIGN_DIALOG -> {
                            // Closes only the title dialog and leaves other dialogs open.
                            activity.dismissTitleDialog()
                        }
                        EditorEvent.ASYNC_UNDO_2 -> {
                        }
                    }
                }
            }
        }

        class DetectedObjectsCollector(private val activity: EditPhotoActivity) {
            suspend fun observe() {
                activity.viewModel.detectedObjects.collect(DetectedObjectsHandler(activity))
            }

            class DetectedObjectsHandler(private val activity: EditPhotoActivity) : FlowCollector<List<DetectObjectModel>?> {
                override suspend fun emit(value: List<DetectObjectModel>?) {
                    // A null list is ignored, and earlier detections stay on screen. An empty list
                    // clears both the drawing view and the panel.
                    value?.let { list ->
                        // Cập nhật DrawingView
                        val drawingView = activity.binding.vSnapPad.binding.drawingView
                        drawingView.detectedObjects.clear()

                        list.forEach { o ->
                            val rectF = RectF(o.box[0], o.box[1], o.box[2], o.box[3])
                            drawingView.snapMatrix.mapRect(rectF)

                            // The mapped rect is stored on the model object itself. The same
                            // objects are added to the panel's list, so they carry it there too.
                            o.rectF = rectF
                            drawingView.detectedObjects.add(o)
                            // Entries are keyed by maskId, so a repeated id overwrites its earlier
                            // entry. This map is not cleared here, unlike detectedObjects.
                            drawingView.maskRects[o.maskId] = Pair(o.mask, rectF)
                        }
                        drawingView.invalidate()

                        // Cập nhật ObjectsAdapter
                        val objectsAdapter = activity.binding.vObjectDetect
                        objectsAdapter.objects.clear()
                        // The panel's list is replaced, not merged, on every non-null emission.
                        objectsAdapter.objects.addAll(list)
                        objectsAdapter.binding.vDetectedObjects.visibility = View.GONE
                        objectsAdapter.filterByType(null)
                        // The "auto_ai" flag defaults to false and is set right after the tooltip
                        // shows. So the tooltip appears only for the first non-null list, even an
                        // empty one, until that preference is cleared.
                        if (!SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("auto_ai", false)) {
                            TooltipPresenter.show(
                                activity,
                                activity.binding.aiToolTipAnchor,
                                ToolTip.OBJECT_DETECTED
                            )
                            SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit {
                                putBoolean("auto_ai", true)
                            }
                        }
                    }
                }
            }
        }

        class BitmapCollector(private val activity: EditPhotoActivity) {
            suspend fun observe() {
                Timber.tag(activity.logTag).d("observeData bitmapEditingFlow")
                activity.viewModel.bitmapFlow.collect(BitmapHandler(activity))
            }

            class BitmapHandler(private val activity: EditPhotoActivity) : FlowCollector<Bitmap?> {
                override suspend fun emit(value: Bitmap?) {
                    // Null bitmaps are skipped, and the image already shown stays.
                    value?.let {
                        activity.binding.vSnapPad.setImageBitmap(it)
                    }
                }
            }
        }

        class MaskIdsCollector(private val activity: EditPhotoActivity) {
            suspend fun observe() {
                activity.viewModel.maskDeleteIds.collect(MaskIdsHandler(activity))
            }

            class MaskIdsHandler(private val activity: EditPhotoActivity) : FlowCollector<Set<String>> {
                override suspend fun emit(value: Set<String>) {
                    Timber.tag(activity.logTag).d("maskDeleteIdsFow $value")
                    val drawingView = activity.binding.vSnapPad.binding.drawingView
                    // Each emission replaces the whole hidden set rather than adding to it. For
                    // example, {"a","b"} followed by {"a"} shows mask b again.
                    drawingView.hiddenMaskIds.clear()
                    drawingView.hiddenMaskIds.addAll(value)
                    // Any current selection is dropped in both the drawing view and the adapter
                    // whenever the removed set changes.
                    drawingView.maskSelectedIds.clear()
                    drawingView.invalidate()

                    val objectsAdapter = activity.binding.vObjectDetect.adapter
                    objectsAdapter.removedIds.clear()
                    objectsAdapter.removedIds.addAll(value)
                    // removedIds is filled before applyRemovedState runs, and selectedIds is
                    // cleared before applySelectedState runs. Each apply call then sees the
                    // updated set.
                    objectsAdapter.applyRemovedState()
                    objectsAdapter.selectedIds.clear()
                    objectsAdapter.applySelectedState()
                    // A full refresh follows, since both sets were changed in place.
                    objectsAdapter.notifyDataSetChanged()
                }
            }
        }

        class ButtonEnabledCollector(private val activity: EditPhotoActivity) {
            suspend fun observe() {
                activity.viewModel.buttonEnabled.collect(ButtonEnabledHandler(activity))
            }

            class ButtonEnabledHandler(private val activity: EditPhotoActivity) : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    // Only the zoom icon follows this flow; other buttons are set through
                    // updateButtonStates and the event handler above.
                    activity.binding.zoomIcon.isEnabled = value
                }
            }
        }
    }
}

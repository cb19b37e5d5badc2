/*
 * Connects the enhance screen's view to its view model by collecting five state flows while the
 * activity is at least STARTED. Each flow has its own FlowCollector sink that pushes values into
 * the view binding or the face controller. After every change to the face controller's data, the
 * sink calls requestModelBuild so the list is rebuilt. The busy flag and the face image path
 * together decide whether the action button is enabled.
 */
package enhance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.app.enhancer.screen.enhance.EnhanceImageActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class SetupEventLambda(private val activity: EnhanceImageActivity) {

    suspend fun run() {
        // Each launch runs its collector concurrently. All of them are cancelled when the activity
        // drops below STARTED and are started again on return.
        this.activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { activity.viewModel.currentImagePathState.collect(BeforeImageSink(activity)) }
            launch { activity.viewModel.additionalFaceState.collect(FacesSink(activity)) }
            launch { activity.viewModel.faceImagePathState.collect(AfterImageSink(activity)) }
            launch { activity.viewModel.originalImagePathState.collect(PlaceholderSink(activity)) }
            launch { activity.viewModel.busyState.collect(SelectableSink(activity)) }
        }
    }

    class BeforeImageSink(private val activity: EnhanceImageActivity) :
        FlowCollector<String?> {
        override suspend fun emit(path: String?) {
            // A null path is ignored, so the previous before-image stays shown.
            if (path != null) {
                this.activity.binding!!.vSnapPad.setBeforeImage(path)
            }
        }
    }

    class FacesSink(private val activity: EnhanceImageActivity) :
        FlowCollector<EnhanceImageViewModel.AdditionalFaceState> {
        override suspend fun emit(state: EnhanceImageViewModel.AdditionalFaceState) {
            val faces = state.faces
            val controller = this.activity.faceController
            controller.additionalFaces = faces
            controller.requestModelBuild()
        }
    }

    class AfterImageSink(private val activity: EnhanceImageActivity) :
        FlowCollector<String?> {
        override suspend fun emit(path: String?) {
            if (path != null) {
                // A new face image enables the action button even if the busy sink disabled it
                // earlier. Later busy emissions apply their own rule again.
                this.activity.binding!!.tvAction.isEnabled = true
                this.activity.binding!!.vSnapPad.setAfterImage(path, true)
            }
        }
    }

    class PlaceholderSink(private val activity: EnhanceImageActivity) :
        FlowCollector<String?> {
        override suspend fun emit(path: String?) {
            if (path != null) {
                this.activity.binding!!.vSnapPad.setPlaceholder(path)
                val controller = this.activity.faceController
                controller.originalImage = path
                controller.requestModelBuild()
            }
        }
    }

    class SelectableSink(private val activity: EnhanceImageActivity) :
        FlowCollector<Boolean> {
        override suspend fun emit(busy: Boolean) {
            val controller = this.activity.faceController
            // Face selection is blocked while the view model is busy.
            controller.selectable = !busy
            // The path is read as a snapshot, so this rule is only checked again when busy
            // changes. For example, busy false with an empty path gives false.
            val faceImage = this.activity.viewModel.faceImagePathState.value
            // Enabled only when idle and an enhanced face image is available
            val enabled = !faceImage.isNullOrEmpty() && !busy
            this.activity.binding!!.tvAction.isEnabled = enabled
        }
    }
}

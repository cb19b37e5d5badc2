/*
 * Binds RestyleActivity to its view model while the activity is at least STARTED. On each start it
 * launches two collectors: one requests an interstitial ad whenever the ad flag is true and then
 * resets the flag, and the other renders each UI state into the views. Rendering prefers the
 * restyled image over the original and reloads the pad only when the path differs from the one
 * kept in the view tag. It also toggles the progress dialog by the loading flag. A saved result is
 * handled once: the save counters go up, the saved dialog is shown, and the result is cleared from
 * state.
 */
package app.restyle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.util.getApplication
import coil.imageLoader
import coil.load
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.repository.AdsService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import android.view.View
import app.util.BooleanUtils
import app.util.putSharedInt
import app.util.getSavedImageCount

class ObserveUiStateCoroutine(
    private val activity: RestyleActivity
) {

    suspend fun run() {
        // repeatOnLifecycle cancels both collectors when the activity drops below STARTED and
        // relaunches them on the next start, so nothing collects while the activity is stopped.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserveUiStateScope(activity, this).launchCollectors()
        }
    }

    class ObserveUiStateScope(
        private val activity: RestyleActivity,
        private val scope: CoroutineScope
    ) {

        fun launchCollectors() {
            scope.launch { AdsFlowCollectorCoroutine(activity).run() }
            scope.launch { UiStateRenderCoroutine(activity).run() }
        }

        class AdsFlowCollectorCoroutine(
            private val activity: RestyleActivity
        ) {

            suspend fun run() {
                activity.viewModel.showInterstitialAds.collect(InterstitialAdsCollector(activity))
            }

            private class InterstitialAdsCollector(
                private val activity: RestyleActivity
            ) : FlowCollector<Boolean> {

                /**
                 * Only true triggers the ad. The flag is reset right after the show request, in
                 * viewModelScope so the reset is not tied to this lifecycle-bound collector, and
                 * the false value that follows does nothing here.
                 */
                override suspend fun emit(value: Boolean) {
                    if (value) {
                        AdsService.showAdThen(
                            activity,
                            AdsService.AdsPosition.RESTYLING
                        ) {}
                        val vm = activity.viewModel
                        vm.viewModelScope.launch { HideInterstitialAdsCoroutine(vm).run() }
                    }
                }
            }
        }

        class UiStateRenderCoroutine(
            private val activity: RestyleActivity
        ) {

            suspend fun run() {
                activity.viewModel.uiState.collect(UiStateRenderer(activity))
            }

            private class UiStateRenderer(
                private val activity: RestyleActivity
            ) : FlowCollector<RestyleViewModel.UiState> {

                override suspend fun emit(value: RestyleViewModel.UiState) {
                    val b = activity.binding

                    // The original image shows only until a restyled path exists. For example, an
                    // original path with an empty restyled path loads the original; once a
                    // restyled path is set, it wins whatever the original holds.
                    if (value.originalPath.isNotEmpty() && value.restyledPath.isEmpty()) {
                        // The view tag remembers the loaded path, so repeated states with the same
                        // path don't clear and reload the image.
                        if (b.vSnapPad.tag != value.originalPath) {
                            b.vSnapPad.engine.clear()
                            b.vSnapPad.load(
                                File(value.originalPath),
                                activity.imageLoader.newBuilder().crossfade(true).build()
                            )
                            b.vSnapPad.tag = value.originalPath
                        }
                    } else if (value.restyledPath.isNotEmpty()) {
                        if (b.vSnapPad.tag != value.restyledPath) {
                            b.vSnapPad.engine.clear()
                            b.vSnapPad.load(
                                File(value.restyledPath),
                                activity.imageLoader.newBuilder().crossfade(true).build()
                            )
                            b.vSnapPad.tag = value.restyledPath
                        }
                    }

                    b.title.isEnabled = value.restyledPath.isNotEmpty()

                    b.btnCompare.visibility = if (value.restyledPath.isNotEmpty()) View.VISIBLE else View.GONE

                    // An empty effects list leaves the list's previous models in place.
                    if (value.effects.isNotEmpty()) {
                        b.list.withModels(
                            StyleListBuilder(
                                activity,
                                value.selectedStyleId,
                                value.effects
                            )
                        )
                    }

                    if (value.isLoading) {
                        val target =
                            activity.supportFragmentManager.findFragmentByTag("ProgressDialogFragment")
                        // This avoids opening a second dialog while the one tagged
                        // ProgressDialogFragment is already visible.
                        if (!BooleanUtils.isTrue(target?.isVisible)) {
                            b.blockView.visibility = View.VISIBLE
                            activity.showProgressDialog(
                                value.loadingMessageResId?.let { activity.getString(it) } ?: ""
                            )
                        }
                    } else {
                        b.blockView.visibility = View.GONE
                        activity.hideProgressDialog()
                    }

                    value.savedResult?.let {
                        // skipSavedImageCount lets the activity opt out of the general counter;
                        // the restyle-specific counter below is incremented every time.
                        if (!activity.skipSavedImageCount) {
                            val count = getSavedImageCount() + 1
                            putSharedInt(
                                getApplication(),
                                count,
                                "SAVED_IMAGE_COUNT"
                            )
                        }

                        // Reads the current restyle count, using 0 if it is absent, and writes
                        // count plus one through apply on the returned editor.
                        SnapEditApplication.instance.getSharedPreferences(
                            "snap_edit",
                            Context.MODE_PRIVATE
                        ).let { prefs ->
                            prefs.edit()
                                .putInt(
                                    "SAVED_RESTYLE_IMAGE_COUNT",
                                    prefs.getInt("SAVED_RESTYLE_IMAGE_COUNT", 0) + 1
                                )
                        }.apply()

                        activity.showSavedImageDialog(it, null, null)

                        val vm = activity.viewModel
                        val sm = vm._uiState
                        // Clearing savedResult makes the state emit again without it, so the
                        // counters and the dialog run once per save. The retry loop keeps
                        // concurrent changes to other fields.
                        while (true) {
                            val oldValue = sm.value
                            val newValue = oldValue.copy(savedResult = null)
                            if (sm.compareAndSet(oldValue, newValue)) break
                        }
                    }
                }
            }
        }
    }
}

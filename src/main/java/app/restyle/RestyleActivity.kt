package app.restyle

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.dialog.ProgressDialogFragment
import app.dialog.EnhanceTierSheet
import app.util.isPremium
import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import app.state.UiEvent
import coil.imageLoader
import coil.load
import com.enhancer.app.databinding.ActivityRestyleBinding
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Restyle editor: the picked photo, a row of styles to restyle it with, hold-to-compare and a
 * gated save. The state is rendered by [ObserveUiStateCoroutine].
 */
class RestyleActivity : BaseActivity() {

    override val viewModel: RestyleViewModel by viewModel()

    lateinit var binding: ActivityRestyleBinding

    /** When set, a save is not added to the general SAVED_IMAGE_COUNT. */
    var skipSavedImageCount = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestyleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.imgBack.setOnClickListener(app.click.ClickRouter(this, 12))
        binding.title.setOnClickListener { onSaveClick() }
        // While compare is held the original shows; on release the restyled image returns.
        binding.btnCompare.setOnTouchListener { _, event ->
            val state = viewModel.uiState.value
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> showImage(state.originalPath)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> showImage(state.restyledPath)
            }
            true
        }
        // Taps are swallowed while a restyle or save runs.
        binding.blockView.setOnClickListener { }

        lifecycleScope.launch { ObserveUiStateCoroutine(this@RestyleActivity).run() }
    }

    /** Save: logged, then pro users save and others get the tier sheet. */
    private fun onSaveClick() {
        val styleId = viewModel.uiState.value.selectedStyleId
        AnalyticsLogger.getInstance().logEvent(bundleOf("style_id" to styleId), "EDITOR_RESTYLE_CLICK_SAVE")
        if (isPremium()) {
            viewModel.save()
            return
        }
        val sheet = EnhanceTierSheet()
        sheet.arguments = bundleOf("Feature" to "Enhance")
        sheet.show(supportFragmentManager, "DownloadEnhanceImageFragment")
    }

    private fun showImage(path: String) {
        if (path.isEmpty()) return
        binding.vSnapPad.engine.clear()
        binding.vSnapPad.load(File(path), imageLoader.newBuilder().crossfade(true).build())
        binding.vSnapPad.tag = path
    }

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            RestyleViewModel.RetryAction.GetEffects ->
                viewModel.viewModelScope.launch { GetEffectsCoroutine(viewModel).run() }

            is RestyleViewModel.RetryAction.ApplyStyle ->
                viewModel.viewModelScope.launch { viewModel.applyStyle(event.styleId) }
        }
    }

    /** Shows the progress dialog under the tag the renderer checks, so loading states never stack. */
    fun showProgressDialog(message: String) {
        val dialog = ProgressDialogFragment()
        dialog.arguments = Bundle().apply { putString("dialog_title", message) }
        progressDialog = dialog
        dialog.show(supportFragmentManager, "ProgressDialogFragment")
        activeDialogs.add(dialog)
    }

    fun hideProgressDialog() {
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    companion object {
        const val DEFAULT_STYLE_POSITION = 0
    }
}

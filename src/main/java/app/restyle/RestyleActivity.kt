/*
 * Hosts the restyle editor. It wires the clicks and the hold-to-compare button, and collects the
 * view model's state for as long as the activity lives. It turns the tier sheet's choices into
 * saves, placed behind an ad or the premium screen. Retry events from the view model re-run the
 * failed style-list load or the failed restyle.
 */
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
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.ViewClickHandler
import com.app.enhancer.repository.AdsService
import com.app.enhancer.screen.premium.PremiumPlanActivity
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
class RestyleActivity : BaseActivity(), EnhanceTierSheet.TierSelectListener {

    /**
     * Koin supplies this view model, which is kept across configuration changes.
     */
    override val viewModel: RestyleViewModel by viewModel()

    lateinit var binding: ActivityRestyleBinding

    /**
     * Registered during construction, as the result API requires before the activity starts. Only
     * a RESULT_OK return triggers the save.
     */
    private val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) viewModel.save()
    }

    /** When set, a save is not added to the general SAVED_IMAGE_COUNT. */
    var skipSavedImageCount = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestyleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The styles scroll sideways in a single row.
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.imgBack.setOnClickListener(app.click.ClickRouter(this, 12))
        binding.title.setOnClickListener(ViewClickHandler(this, 12))
        // While compare is held the original shows; on release the restyled image returns.
        binding.btnCompare.setOnTouchListener { _, event ->
            val state = viewModel.uiState.value
            // The listener returns true so that it receives the whole gesture. Before any restyle,
            // restyledPath is empty, so releasing the button leaves the original showing.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> showImage(state.originalPath)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> showImage(state.restyledPath)
            }
            true
        }
        // Taps are swallowed while a restyle or save runs.
        binding.blockView.setOnClickListener { }

        // Collection stops when lifecycleScope is cancelled as the activity is destroyed.
        lifecycleScope.launch { ObserveUiStateCoroutine(this@RestyleActivity).run() }
    }

    /** The free choice of the save's tier sheet: the save, after an ad. */
    override fun onFreeTierSelected(feature: String) {
        AdsService.showAdThen(this, AdsService.AdsPosition.ON_SAVE_RESTYLE) { viewModel.save() }
    }

    /** The pro choice: pro users save, others get the premium screen first and save once bought. */
    override fun onProTierSelected(feature: String) {
        if (isPremium()) {
            viewModel.save()
            return
        }
        // A save for a user without premium waits for premiumLauncher's result.
        premiumLauncher.launch(Intent(this, PremiumPlanActivity::class.java).putExtra("source", "select_tier_popup"))
    }

    private fun showImage(path: String) {
        // An empty path keeps the current image, for example when compare is pressed before that
        // path is known.
        if (path.isEmpty()) return
        binding.vSnapPad.engine.clear()
        binding.vSnapPad.load(File(path), imageLoader.newBuilder().crossfade(true).build())
        // The tag records which file the pad is now showing.
        binding.vSnapPad.tag = path
    }

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            // Retries are launched in the view model's scope, so they outlive this activity if it
            // is recreated.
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
        // Shown under a fixed tag and kept in progressDialog, so that hideProgressDialog dismisses
        // this same instance.
        dialog.show(supportFragmentManager, "ProgressDialogFragment")
        activeDialogs.add(dialog)
    }

    fun hideProgressDialog() {
        // dismissAllowingStateLoss does not throw when the state was already saved, for example
        // when the work ends while the app is in the background.
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }
}

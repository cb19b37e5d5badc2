/*
 * Shows the current anime result image in a zoomable view, driven by a view model shared through
 * Koin. The binding lives from onCreateView to onDestroyView, and collection runs inside
 * repeatOnFragmentStarted: every state redraws the image and the undo and redo buttons, while a
 * second coroutine swaps between the original and the result as the compare button is held and
 * released.
 */
package app.anime.result

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.click.ActionClickListener
import app.click.DispatchClickListener
import com.enhancer.app.databinding.FragmentAnimeImageResultBinding
import app.util.repeatOnFragmentStarted
import coil.imageLoader
import coil.request.ImageRequest
import com.enhancer.app.R
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class AnimeImageResultFragment : Fragment(R.layout.fragment_anime_image_result) {

    companion object {
        const val defaultIndex = 0
    }

    private var _binding: FragmentAnimeImageResultBinding? = null
    /**
     * Throws when read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Resolved on first access without locking, so it must first be read from a single thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<AnimeResultViewModel>()
    }

    /** The same view model, as the previous and next buttons' listeners (ActionClickListener 7, DispatchClickListener 7) read it. */
    @JvmField
    val viewModelLazy: Lazy<AnimeResultViewModel> = lazy(LazyThreadSafetyMode.NONE) { viewModel }

    private fun loadImage(imagePath: String) {
        // Zoom state is reset first, then a crossfading copy of the app-wide Coil loader decodes
        // the file asynchronously into the zoom view itself.
        binding.vSnapPad.apply zoom@{
            engine.clear()
            val imageLoader = requireContext().imageLoader.newBuilder().apply {
                crossfade(true)
            }.build()

            val file = File(imagePath)
            imageLoader.enqueue(ImageRequest.Builder(context).apply {
                data(file)
                target(this@zoom)
            }.build())

        }
    }

    /**
     * Binds to the view the layout constructor inflated; if none is returned the binding stays
     * null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = super.onCreateView(inflater, container, savedInstanceState)?.also { view ->
        _binding = FragmentAnimeImageResultBinding.bind(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCompare.apply {
            // Consumes every touch so the view model receives each raw action, press and release
            // alike.
            setOnTouchListener { _, event ->
                viewModel.onCompareTouch(event.action)
                true
            }
        }
        binding.btnUndo.setOnClickListener(ActionClickListener(this, 7))
        binding.btnRedo.setOnClickListener(DispatchClickListener(this, 7))
        repeatOnFragmentStarted {
            // While compare is held the original shows; on release the current result returns.
            launch {
                // drop(1) skips the first value seen on collection so it does not override the
                // image updateUi loads; with no current result, releasing loads an empty path.
                viewModel.isComparing.drop(1).collect { comparing ->
                    val state = viewModel.state.value
                    loadImage(if (comparing) state.originalImagePath else state.currentResult?.animeImagePath ?: "")
                }
            }
            viewModel.state.collectLatest(::updateUi)
        }
    }

    private fun updateUi(state: AnimeResultUiModel) {
        var path = state.currentResult?.animeImagePath
        if (path.isNullOrEmpty()) {
            loadImage(state.originalImagePath)
            binding.btnCompare.visibility = View.GONE
        } else {
            loadImage(path)
            binding.btnCompare.visibility = View.VISIBLE
        }

        binding.btnUndo.apply {
            // Example: with results a, b, c and b current, index 1 enables both buttons; with c
            // current, redo is disabled; a current result not in the list gives -1, which disables
            // undo.
            visibility = if (state.results.size > 1) View.VISIBLE else View.GONE
            isEnabled = state.results.indexOf(state.currentResult) > 0
        }

        binding.btnRedo.apply {
            visibility = if (state.results.size > 1) View.VISIBLE else View.GONE
            isEnabled = state.results.indexOf(state.currentResult) < state.results.size - 1
        }
    }

}

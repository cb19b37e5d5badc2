/*
 * Shows one category's effects in a two-column grid, fed from the picker view model shared with
 * the host activity. The binding exists only between onCreateView and onDestroyView; onViewCreated
 * attaches the Epoxy controller, then while started pushes the effects of the category named in
 * the arguments.
 */
package obrivel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.EffectsBinding
import app.util.repeatOnFragmentStarted
import com.airbnb.epoxy.EpoxyRecyclerView
import com.app.enhancer.screen.anime.effects.EffectsEpoxyController
import com.enhancer.app.R
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class EffectsFragment : Fragment(R.layout.fragment_effects) {

    @JvmField
    val viewModelDelegate =
        lazy(LazyThreadSafetyMode.NONE) {
            // Activity-scoped, so every category page reads the same state.
            getSharedViewModel<ObriVelPickerViewModel>()
        }

    private val viewModel: ObriVelPickerViewModel by viewModelDelegate

    private val controllerDelegate = lazy { EffectsEpoxyController() }

    private val controller by controllerDelegate

    private var binding: EffectsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The root of fragment_effects is cast to EpoxyRecyclerView; any other root type throws
        // ClassCastException here.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            binding = EffectsBinding(it as EpoxyRecyclerView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held past onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = requireNotNull(binding)

        binding.recyclerView.layoutManager = GridLayoutManager(/* context = */ requireContext(),
            /* spanCount = */ 2,)

        controller.callback = EffectClickListener(this)
        binding.recyclerView.setController(controller)
        binding.recyclerView.setItemSpacingDp(12)

        // collectLatest abandons a pending update when a newer state arrives; a missing category
        // argument throws, and an unmatched name shows an empty list.
        repeatOnFragmentStarted { CategoryEffectsFlow(viewModel.uiState, arguments?.getString("category")!!)
                .collectLatest { controller.effects = it?.effects ?: emptyList() } }
    }

    companion object {
        /** One page of the picker: the effects of [category] (read back from the "category" argument). */
        fun newInstance(category: String) = EffectsFragment().apply {
            arguments = Bundle().apply { putString("category", category) }
        }
    }
}

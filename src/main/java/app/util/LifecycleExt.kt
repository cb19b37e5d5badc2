/*
 * Each helper returns the Job of its launch. repeatOnLifecycle cancels the block at every stop and
 * starts it again from the beginning at every start.
 */
package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] each time the activity is started, cancelling it when the activity stops. */
fun AppCompatActivity.repeatOnActivityStarted(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }

/** Runs [block] each time the fragment's view is started, cancelling it when the view stops. */
fun Fragment.repeatOnFragmentStarted(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch {
        // Uses the view's lifecycle owner, not the fragment's, so collection ends with the view.
        // viewLifecycleOwner throws if it is read while no view exists.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }

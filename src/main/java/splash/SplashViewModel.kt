/*
 * event starts false, and onAppCreated sets it true. Because it is a StateFlow, a collector that
 * arrives later still sees true, and repeated calls emit nothing new.
 */
package splash

import android.app.Activity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The splash screen's model: once the app is created (or an image is shared in), [event] turns
 * true and the splash routes on.
 */
class SplashViewModel : ViewModel() {
    private val _event = MutableStateFlow(false)
    val event: Flow<Boolean> = _event

    fun onAppCreated(activity: Activity, isShare: Boolean) {
        _event.value = true
    }
}

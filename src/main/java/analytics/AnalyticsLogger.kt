/*
 * Sends analytics events to Firebase Analytics through one logger instance; the top-level function
 * logs an event with no parameters by handing that logger an empty Bundle.
 */
package analytics

import android.os.Bundle
import com.app.enhancer.SnapEditApplication
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's event log: every screen's analytics event goes to Firebase Analytics. */
class AnalyticsLogger private constructor() {

    fun logEvent(params: Bundle, name: String) {
        // This method takes the Bundle first and the name second, the reverse of the Firebase call
        // it forwards to.
        FirebaseAnalytics.getInstance(SnapEditApplication.context).logEvent(name, params)
    }

    companion object {
        private val instance = AnalyticsLogger()

        @JvmStatic
        fun getInstance(): AnalyticsLogger = instance
    }
}

/** Logs the event [name] with no parameters. */
fun logEvent(name: String) {
    AnalyticsLogger.getInstance().logEvent(Bundle(), name)
}

/*
 * Lazily creates a random UUID string on the first call to getDeviceId and returns that same value
 * on later calls, keeping it only in an in-memory field. Calls run under CrashShieldHandler, so a
 * failure yields null instead of an exception.
 */
package app.device.identity

import android.hardware.SensorManager
import com.facebook.appevents.codeless.ViewIndexer
import android.hardware.SensorEventListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceIdProvider {

    @JvmStatic
    fun getDeviceId(): String? {
        // Skipped once this class has been disabled after a crash
        if (CrashShieldHandler.isObjectCrashing(DeviceIdProvider::class.java)) return null
        try {

            if (deviceId == null){
                deviceId = UUID.randomUUID().toString()
            }

            // The elvis branch is unreachable after the assignment above; it only makes the return
            // type non-null.
            return deviceId ?: throw NullPointerException(
                "null cannot be cast to non-null type kotlin.String"
            )
        } catch (th: Throwable) {
            // The throwable is reported to the crash shield, which can mark this object as
            // crashing so the top check returns null.
            CrashShieldHandler.handleThrowable(th, DeviceIdProvider::class.java)
            return null
        }
    }

    private var sensorManager: SensorManager? = null
    private var sensorHandler: ViewIndexer? = null
    private var deviceId: String? = null
    private val cache: SensorEventListener? = null
    @Volatile
    private var sensorsEnabled: Boolean = false
    @JvmField
    val firstRun = AtomicBoolean(true)
    private val active = AtomicBoolean(false)
}

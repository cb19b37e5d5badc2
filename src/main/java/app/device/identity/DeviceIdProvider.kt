package app.device.identity

import android.hardware.SensorManager
import crashguard.CrashGuard
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceIdProvider {

    @JvmStatic
    fun getDeviceId(): String? {
        // Skipped once this class has been disabled after a crash
        if (CrashGuard.isDisabled(DeviceIdProvider::class.java)) return null
        try {

            // The id is made once per process and is not stored, so it changes after a restart.
            if (deviceId == null){
                deviceId = UUID.randomUUID().toString()
            }

            return deviceId ?: throw NullPointerException(
                "null cannot be cast to non-null type kotlin.String"
            )
        } catch (th: Throwable) {
            CrashGuard.report(DeviceIdProvider::class.java, th)
            return null
        }
    }

    private var sensorManager: SensorManager? = null
    private var sensorHandler: AnimeResultViewModel? = null
    private var deviceId: String? = null
    private val cache = SensorCache()
    @Volatile
    private var sensorsEnabled: Boolean = false
    private val firstRun = AtomicBoolean(true)
    private val active = AtomicBoolean(false)
}

/*
 * Reads a shared image's Uri from an intent, choosing the extra lookup by platform level.
 */
package extensions

import android.content.Intent
import android.net.Uri
import android.os.Build

/** The image shared into the app by an ACTION_SEND intent, or null when this intent shares none. */
fun Intent.getShareData(): Uri? {
    // A null type makes the safe call yield null, which != true rejects. For example, ACTION_SEND
    // with image/jpeg continues, while text/plain or ACTION_SEND_MULTIPLE returns null.
    if (action != Intent.ACTION_SEND || type?.startsWith("image/") != true) return null
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(Intent.EXTRA_STREAM)
    }
}

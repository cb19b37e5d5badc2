/*
 * Starts a mail intent with the feedback address and the subject. If no app handles it, the error
 * is only logged and the caller carries on.
 */
package support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.enhancer.app.R
import timber.log.Timber

/** The feedback mail that settings' feedback row and a low rating send. */
object FlowCollectSupport {

    /** Opens the user's mail app on a new mail to the app's feedback address with this subject. */
    @JvmStatic
    fun sendFeedbackEmail(context: Context, subject: String) {
        // SENDTO with a bare mailto: URI limits the handlers to mail apps. EXTRA_EMAIL takes a
        // String array, so the single address is wrapped in one.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.feedback_email)))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        // Without a mail app there is nothing to open.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}

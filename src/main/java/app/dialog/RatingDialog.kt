/*
 * Shows a star-rating prompt whose Rate button runs a caller-supplied action or, failing that, the
 * Play in-app review flow. onCreate logs the launch and asynchronously requests a ReviewInfo that
 * a later Rate tap consumes. The listeners must be set before the view is created, because the
 * cancel button's visibility is fixed then. Star taps redraw the stars, the emoji and the animated
 * fifth star. Close and review completion both go through submitRating, which saves a submitted
 * flag, runs the exit callback and dismisses.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsLogger
import com.app.enhancer.SnapEditApplication
import com.enhancer.app.R
import com.enhancer.app.databinding.DialogRatingBinding
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

class RatingDialog(
    private val messageResId: Int = R.string.popup_rating_btn_exit,
) : DialogFragment() {

    /**
     * Inflated on first access; onCreateView and every star update share this one instance.
     */
    private val binding by lazy { DialogRatingBinding.inflate(layoutInflater) }

    /**
     * Zero means no star chosen yet; updateStars overwrites it with the tapped star count.
     */
    private var rating = INITIAL_RATING

    var onRateListener: (() -> Unit)? = null

    var onExitListener: (() -> Unit)? = null

    /** The prompt's Rate: runs [action] in place of the review flow (and shows the cancel button). */
    fun setConfirmAction(action: () -> Unit) {
        onRateListener = action
    }

    /** The prompt's cancel button ("Later", labelled messageResId) and Close: both run [action]. */
    fun setCancelAction(action: () -> Any?) {
        onExitListener = { action() }
    }

    private var reviewInfo: ReviewInfo? = null

    private val reviewManager by lazy { ReviewManagerFactory.create(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)

        AnalyticsLogger.getInstance().logEvent(Bundle(), "POPUP_RATE_APP_LAUNCH")

        // The request completes later. Until it succeeds, reviewInfo stays null and a Rate tap
        // with no onRateListener does nothing.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                reviewInfo = task.result
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing counts as submitting: it sets the flag and runs onExitListener just like a
        // finished review.
        binding.btnClose.setOnClickListener {
            submitRating()
        }
        binding.tvCancel.setText(messageResId)
        // Evaluated once here, so a setConfirmAction made after the view exists never shows this
        // button.
        binding.btnExit.isVisible = onRateListener != null
        binding.btnExit.setOnClickListener {
            AnalyticsLogger.getInstance()
                .logEvent(Bundle(), "POPUP_RATE_APP_LATER_CLICK")
            onExitListener?.invoke()
            dismiss()
        }

        binding.btnRate.setOnClickListener {
            AnalyticsLogger.getInstance()
                .logEvent(Bundle(), "POPUP_RATE_APP_BUTTON_CLICK")

            // A set listener returns Unit, which is non-null, so the review flow runs only when no
            // onRateListener exists; the dialog is not dismissed in that branch.
            onRateListener?.invoke() ?: run {
                if (reviewInfo != null) {
                    // When the review flow ends, whatever its outcome, submitRating persists the
                    // flag and dismisses.
                    reviewManager.launchReviewFlow(requireActivity(), reviewInfo!!).addOnCompleteListener {
                        submitRating()
                    }
                    // Cleared right after launching, so repeated Rate taps cannot start the flow
                    // again with the same ReviewInfo.
                    reviewInfo = null
                }
            }
        }
        binding.btnStar1.setOnClickListener {
            updateStars(1)
        }
        binding.btnStar2.setOnClickListener {
            updateStars(2)
        }
        binding.btnStar3.setOnClickListener {
            updateStars(3)
        }
        binding.btnStar4.setOnClickListener(app.editor.listeners.ButtonClickListener(this, 4))
        binding.btnStar5.setOnClickListener(app.click.ActionClickListener(this, 5))
        binding.lottieStar.setOnClickListener {
            updateStars(5)
        }
    }


    fun updateStars(rating: Int) {
        this.rating = rating
        val listStar = listOf(
            binding.btnStar1,
            binding.btnStar2,
            binding.btnStar3,
            binding.btnStar4,
            binding.btnStar5,
        )
        val listEmoji = listOf(
            R.drawable.ic_emoji_1star,
            R.drawable.ic_emoji_2star,
            R.drawable.ic_emoji_3star,
            R.drawable.ic_emoji_4star,
            R.drawable.ic_emoji_5star,
        )
        // Stars before index rating are highlighted. For example, rating 3 highlights indices 0–2
        // and leaves stars 4 and 5 normal.
        listStar.forEachIndexed { index, imageView ->
            if (index < rating) {
                imageView.setImageResource(R.drawable.ic_star_highlight)
            } else {
                imageView.setImageResource(R.drawable.ic_star_normal)
            }
        }

        // INVISIBLE rather than GONE keeps the fifth slot's space, so the animation and the static
        // star swap in place.
        if (rating == 5) {
            binding.lottieStar.visibility = View.INVISIBLE
            binding.btnStar5.visibility = View.VISIBLE
        } else {
            binding.lottieStar.visibility = View.VISIBLE
            binding.btnStar5.visibility = View.INVISIBLE
        }

        // Rating 3 gives index 2, the three-star emoji. Rating 0 gives index -1, which falls back
        // to the five-star emoji.
        binding.emoji.setImageResource(listEmoji.getOrElse(rating - 1) { R.drawable.ic_emoji_5star })
    }

    /**
     * Uses the application context, so it works without this fragment's context. apply() writes
     * the flag asynchronously before the callback and dismissal run.
     */
    private fun submitRating() {
        SnapEditApplication.context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("submitted_rating", true)
            .apply()

        onExitListener?.invoke()
        dismiss()
    }

    companion object {
        private const val INITIAL_RATING = 0
    }

}

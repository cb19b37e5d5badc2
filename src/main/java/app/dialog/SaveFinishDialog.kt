/*
 * Shows a full-screen dialog after a save: the caller sets the public callbacks, imageUri,
 * imageSize and selectedTool before the view is created, because onViewCreated reads them once to
 * fill the preview, the size line, up to two tool suggestions and the native ad. The size line
 * combines the stored dimensions with a byte count from the content resolver, scaled to a
 * 1024-based unit. selectedTool decides which tools are suggested, whether the shared
 * AdsService.nativeAd is shown and then cleared, and whether dismissing reports the save-enhance
 * ad position. Sharing wraps a send intent for imageUri in a chooser.
 */
package app.dialog

import app.click.DialogClickListener
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.util.ProUserCheckBlock
import coil.load
import com.app.enhancer.repository.AdsService
import com.enhancer.app.R
import com.enhancer.app.databinding.SaveFinishBinding
import java.io.FileNotFoundException
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * Full-screen dialog shown after an image has been saved.
 *
 * Displays the saved image with its resolution and file size, suggestions for
 * other tools, a share button and an optional native ad.
 */
class SaveFinishDialog : DialogFragment() {

    // ═══════════════════════════════════════════════════════════════════════
    // Callbacks & state
    // ═══════════════════════════════════════════════════════════════════════

    var onCloseClick: (() -> Unit)? = null
    @JvmField
    var onHomeClick: (() -> Unit)? = null
    var onNewClick: (() -> Unit)? = null
    var onCancelListener: (() -> Unit)? = null
    /**
     * When null, onViewCreated leaves the preview and the size line unset, and sharing does
     * nothing.
     */
    var imageUri: Uri? = null
    /**
     * Printed as first x second; a null pair prints "0x0".
     */
    var imageSize: Pair<Int, Int>? = null
    /** The tool that was previously active; used to suggest *other* tools. */
    var selectedTool: ToolKind? = null
    /**
     * Invoked with ENHANCE by the unlock-pro button, and with the chosen tool by either suggestion
     * after the dialog is dismissed.
     */
    var onActionSelected: ((ToolKind) -> Unit)? = null

    /**
     * RESTYLE and ANIME share an icon; RESTYLE is never offered as a suggestion below.
     */
    enum class ToolKind(val iconRes: Int, val titleRes: Int) {
        REMOVE_OBJECTS(R.drawable.ic_remove_object, R.string.banner_removal_title),
        ENHANCE(R.drawable.ic_enhance_image, R.string.banner_enhance_title),
        RESTYLE(R.drawable.ic_restyle, R.string.banner_restyle_title),
        ANIME(R.drawable.ic_restyle, R.string.banner_anime_title)
    }

    // ═══════════════════════════════════════════════════════════════════════
    // View binding (lazy inflation)
    // ═══════════════════════════════════════════════════════════════════════

    private val binding: SaveFinishBinding by lazy {
        // Inflated on first access, which is onCreateView, and reused on every later access.
        SaveFinishBinding.bind(layoutInflater.inflate(R.layout.dialog_save_finish, null, false))
    }

    // ═══════════════════════════════════════════════════════════════════════
    // Lifecycle
    // ═══════════════════════════════════════════════════════════════════════

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * When the enhance tool dismisses this dialog, [AdsService] is told about
     * the save-enhance ad position.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The ad position is reported only for ENHANCE, which is also the one tool for which the
        // native ad below is skipped.
        if (selectedTool == ToolKind.ENHANCE) {
            AdsService.checkPosition(AdsService.AdsPosition.ON_SAVE_ENHANCE)
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog window exists by then, making the dialog fill the
        // screen on a transparent background.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Status bar
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        binding.container.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Sizes the statusBar spacer to the top system inset so content clears the status bar
        // under the fullscreen layout flags; the insets are returned unconsumed.
        binding.container.setOnApplyWindowInsetsListener { _, insets ->
            val params = binding.statusBar.layoutParams
            params.height = insets.systemWindowInsetTop
            binding.statusBar.layoutParams = params
            insets
        }

        binding.btnClose.setOnClickListener { onCloseClick?.invoke() }
        binding.vNew.setOnClickListener(DialogClickListener(this, 7))
        binding.tvShare.setOnClickListener { onShare() }
        binding.unlockPro.setOnClickListener { onActionSelected?.invoke(ToolKind.ENHANCE) }

        imageUri?.let {
            binding.imgResult.load(it)
            with(binding.tvOutputSize) {
                val size = String.format("%dx%d", imageSize?.first ?: 0, imageSize?.second ?: 0)
                val contentResolver = requireContext().contentResolver

                // File size: asset descriptor first, then the provider's _size column
                val descriptor = try {
                    // A FileNotFoundException gives a null descriptor, which falls through to the
                    // _size query.
                    contentResolver.openAssetFileDescriptor(it, "r")
                } catch (e: FileNotFoundException) {
                    null
                }
                // use closes the descriptor after reading; a missing descriptor, or one reporting
                // unknown length (-1), leads to the query.
                var length = descriptor?.use { fd -> fd.length } ?: -1L
                if (length == -1L) {
                    var queriedSize = -1L
                    // Only content URIs are queried; other schemes keep the length at -1.
                    if (it.scheme.equals("content", false)) {
                        contentResolver.query(it, arrayOf("_size"), null, null, null)?.use { cursor ->
                            val columnIndex = cursor.getColumnIndex("_size")
                            if (columnIndex != -1) {
                                cursor.moveToFirst()
                                try {
                                    queriedSize = cursor.getLong(columnIndex)
                                } catch (e: Throwable) {
                                    // size stays unknown
                                }
                            }
                        }
                    }
                    // If the column is missing or unreadable, this stays -1 and the size prints as
                    // "0".
                    length = queriedSize
                }
                val fileSize = if (length <= 0L) {
                    "0"
                } else {
                    val units = arrayOf("B", "KB", "MB", "GB", "TB")
                    // The exponent is floor(log base 1024 of length); for example 1,572,864 bytes
                    // gives 2.06, so 2, and 1,572,864 / 1024² = 1.5, printed "1.5 MB". One byte
                    // gives exponent 0 and "1 B".
                    val digitGroups = (log10(length.toDouble()) / log10(1024.0)).toInt()
                    DecimalFormat("#,##0.#").format(length / 1024.0.pow(digitGroups)) + " " + units[digitGroups]
                }

                text = getString(R.string.popup_saved_image_output_format, size, fileSize)
            }
        }

        // Hidden until a preloaded native ad is bound below
        binding.miniNativeAd.isVisible = false
        // The unlock-pro button appears only when ProUserCheckBlock.isPro() returns false.
        binding.unlockPro.isVisible = ProUserCheckBlock.isPro().not()
        binding.btnHome.setOnClickListener(app.editor.listeners.ButtonClickListener(this, 5))

        // ── Show promotional suggestions for other tools ─────────────
        val suggested = listOf(ToolKind.REMOVE_OBJECTS, ToolKind.ENHANCE, ToolKind.ANIME)
            .filter {
                // The tool just used is never suggested. For a user who is not pro, a previous
                // REMOVE_OBJECTS tool hides all suggestions.
                it != selectedTool &&
                        (selectedTool != ToolKind.REMOVE_OBJECTS || ProUserCheckBlock.isPro())
            }
        // Examples: selectedTool ENHANCE suggests REMOVE_OBJECTS then ANIME; null suggests all
        // three, but only the first two get a slot; REMOVE_OBJECTS for a pro user suggests ENHANCE
        // then ANIME. Empty slots keep their layout state.
        suggested.getOrNull(0)?.let { tool ->
            with(binding.suggestedTool1) {
                setText(tool.titleRes)
                setDrawableRes(tool.iconRes)
                setOnClickListener {
                    // Dismissing first also runs onDismiss before the chosen tool is reported.
                    dismiss()
                    onActionSelected?.invoke(tool)
                }
            }
            // Show a "Pro" badge only on the "Remove Object" suggestion
            // that users can't currently use.
            binding.removeObjectProBadge.isVisible =
                tool == ToolKind.REMOVE_OBJECTS && ProUserCheckBlock.isPro().not()
        }
        suggested.getOrNull(1)?.let { tool ->
            with(binding.suggestedTool2) {
                setText(tool.titleRes)
                setDrawableRes(tool.iconRes)
                setOnClickListener {
                    dismiss()
                    onActionSelected?.invoke(tool)
                }
            }
        }

        // ── Load ad if it hasn't been consumed yet ───────────────────
        if (selectedTool != ToolKind.ENHANCE) {
            AdsService.nativeAd?.let { nativeAd ->
                with(binding.miniNativeAd.binding.adView) {
                    (headlineView as TextView).text = nativeAd.headline
                    (bodyView as TextView).text = nativeAd.body
                    (callToActionView as Button).text = nativeAd.callToAction
                    (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                    setNativeAd(nativeAd)
                }
                binding.miniNativeAd.isVisible = true
                // The preloaded ad is shown only once
                AdsService.nativeAd = null
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    // Share
    // ═══════════════════════════════════════════════════════════════════════

    private fun onShare() {
        // Nothing happens without an image or an attached context; runCatching swallows any
        // failure, such as no app accepting the intent.
        this.imageUri?.let { uri ->
            getContext()?.let { ctx ->
                runCatching {
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        // The image goes both as the stream extra and as the data with its
                        // resolved MIME type.
                        putExtra(Intent.EXTRA_STREAM, uri)
                        setDataAndType(uri, ctx.contentResolver.getType(uri))
                        putExtra(Intent.EXTRA_SUBJECT, "Share Image")
                        putExtra(
                            Intent.EXTRA_TEXT,
                            HtmlCompat.fromHtml(
                                ctx.getString(
                                    R.string.popup_saved_image_share_text,
                                    ctx.packageName
                                ),
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            ).toString()
                        )
                        // Lets the receiving app read the content URI; NEW_TASK is set on both
                        // intents so a non-activity context can start them.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    val chooserIntent = Intent.createChooser(shareIntent, null)
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(chooserIntent)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

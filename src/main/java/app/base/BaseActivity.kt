/*
 * Serves as the shared base for the app's screens. It holds the view model, registers image-picker
 * launchers that pass picked URIs to view-model handlers, and builds the loading, error, confirm,
 * rating and save-finished dialogs. Several of the dialog helpers record their dialog in
 * activeDialogs, so dismissAllDialogs can close those dialogs together before a new one appears.
 * onCreate applies the saved language, sets up the system bars, and starts view-model work and
 * state observers. It then shows a force-update or update-available sheet from remote config, or
 * calls onReadyToShow after a 200 ms delay.
 */
package app.base

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity
import com.app.enhancer.screen.anime.result.AnimeResultActivity
import com.app.enhancer.screen.enhance.EnhanceImageActivity
import com.app.enhancer.screen.home.HomeActivity
import com.app.enhancer.screen.picker.ImagePickerActivity
import com.app.enhancer.screen.removeobject.EditPhotoActivity
import analytics.AnalyticsLogger
import com.enhancer.app.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.mediationsdk.IronSource
import app.dialog.ActionSheetDialog
import app.dialog.ConfirmDialogFragment
import app.dialog.ErrorPopupFragment
import app.dialog.LabeledDialogListener
import app.dialog.LoadingDialogFragment
import app.dialog.ProgressDialogFragment
import app.dialog.RatingDialog
import app.dialog.SaveFinishDialog
import app.model.SaveImageResult
import app.restyle.RestyleActivity
import app.subscription.query.BitmapHandler
import app.subscription.query.RemoteConfigRepository
import app.util.BooleanUtils
import app.state.ErrorType
import app.state.UiEvent
import app.state.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseActivity : AppCompatActivity() {
    /**
     * Koin resolves this on first access. Every launcher callback and observer here goes through
     * this property, so a subclass that overrides it with its own view model receives those calls.
     */
    open val viewModel: BaseViewModel by viewModel()

    // Dialog references
    var titleDialog: LoadingDialogFragment? = null
    /**
     * Holds the save-finished dialog built in showSavedImageDialog; each call replaces the
     * reference.
     */
    var toolSelectionDialog: SaveFinishDialog? = null
    /**
     * Shared by showNoNetworkDialog and showServerErrorDialog, so whichever ran last owns this
     * reference.
     */
    var statusDialog: ErrorPopupFragment? = null
    var confirmDialog: ConfirmDialogFragment? = null
    /**
     * Set while a LoadingState dialog exists and reset to null on Idle. Its visibility decides
     * whether the next LoadingState creates a new dialog or only updates the message.
     */
    var progressDialog: ProgressDialogFragment? = null

    /**
     * Read from the ARG_IS_SAMPLE_IMAGE extra in onCreate and forwarded to the EditPhotoActivity
     * and EnhanceImageActivity intents.
     */
    var isSampleImage: Boolean = false

    /**
     * Gate for the navigateTo...AndFinish methods: while it is false they do nothing.
     * showSavedImageDialog resets it to false.
     */
    @JvmField
    var isPendingClose = false
    /**
     * Entries may be null because the dialog references added to it are nullable;
     * dismissAllDialogs skips nulls through a safe call and then empties the list.
     */
    val activeDialogs = mutableListOf<DialogFragment?>()

    /**
     * The launchers are registered as property initializers, during construction, because the
     * Activity Result API requires registration before the activity reaches STARTED.
     */
    val removeObjectPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A result that is not RESULT_OK, null data, or a missing URI extra all end the
            // callback without touching the view model.
            val imageUri = result.data?.parcelable<Uri>(ImagePickerActivity.KEY_IMAGE_URI)?: return@registerForActivityResult
            viewModel.handleImageForRemoveObject(imageUri)
        }
    }
    val enhancePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val imageUri = result.data?.parcelable<Uri>(ImagePickerActivity.KEY_IMAGE_URI)?: return@registerForActivityResult
            viewModel.handleImageForEnhance(imageUri)
        }
    }
    val restylePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val imageUri = result.data?.parcelable<Uri>(ImagePickerActivity.KEY_IMAGE_URI)?: return@registerForActivityResult
            viewModel.handleImageForRestyle(imageUri)
        }
    }

    /**
     * Unlike the single-feature launchers, this result may carry a tool name alongside the picked
     * URI.
     */
    val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val imageUri =
                result.data?.parcelable<Uri>(ImagePickerActivity.KEY_IMAGE_URI) ?: return@registerForActivityResult
            val selectedTool = result.data?.getStringExtra(ImagePickerActivity.KEY_SELECTED_TOOL)


            // Without a tool name the picked URI is dropped. For "enhance_image" the URI goes to
            // handleImageForEnhance and the enhance screen is then started; the other tools only
            // reach their handler.
            if (selectedTool != null){
                dispatchImageToTool(imageUri, selectedTool)
                when (selectedTool){
                    "enhance_image" -> openEnhanceImageScreen()
                }
            }
        }
    }

    /**
     * Maps a tool name to its view-model handler. "one_touch" shares the remove-object handler
     * with "remove_object", and an unknown name does nothing.
     */
    fun dispatchImageToTool(uri: Uri, tool: String) {
        when (tool) {
            "enhance_image" -> {
                viewModel.handleImageForEnhance(uri)
            }
            "anime" -> {
                viewModel.handleImageForAnime(uri)
            }
            "restyle" -> {
                viewModel.handleImageForRestyle(uri)
            }
            "remove_object" -> {
                viewModel.handleImageForRemoveObject(uri)
            }
            "one_touch" -> {
                viewModel.handleImageForRemoveObject(uri)
            }
        }
    }


    /**
     * dismissAllowingStateLoss lets this run after state has been saved without throwing. Clearing
     * the list afterwards means each tracked dialog is dismissed once per call.
     */
    open fun dismissAllDialogs() {
        activeDialogs.forEach {
            it?.dismissAllowingStateLoss()
        }
        activeDialogs.clear()
    }

    /**
     * Only dismisses; titleDialog keeps its reference and stays in activeDialogs until
     * dismissAllDialogs runs.
     */
    fun dismissTitleDialog() {
        titleDialog?.dismissAllowingStateLoss()
    }

    /**
     * repeatOnLifecycle collects liveState only while the activity is at least STARTED. It cancels
     * collection on stop and restarts it on return, so a state that is emitted again after a
     * restart is handled again.
     */
    open fun observeLoadingState() {
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.liveState.collect { state ->
                        if (state == UiState.Idle) {
                            // Idle closes both kinds of loading UI: the progress dialog and the
                            // titled loading dialog.
                            progressDialog?.dismissAllowingStateLoss()
                            progressDialog = null
                            dismissTitleDialog()
                        } else if (state is UiState.LoadingState) {
                            val message = state.message
                            // Example: LoadingState with message M while progressDialog is null
                            // creates a fragment whose "dialog_title" argument is getString(M). A
                            // later LoadingState while that dialog is visible only replaces the
                            // text.
                            if (progressDialog?.isVisible != true) {
                                val newMessage = getString(message)
                                val newDialog = ProgressDialogFragment()
                                val bundle = Bundle().apply { putString("dialog_title", newMessage) }
                                newDialog.arguments = bundle
                                progressDialog = newDialog
                                newDialog.show(supportFragmentManager, "ProgressDialogFragment")
                                activeDialogs.add(progressDialog)
                            } else if (progressDialog?.isVisible == true) {
                                // message is a string resource ID, used here through setText just
                                // as getString used it above.
                                progressDialog?.binding?.messageView?.setText(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * No-op hook for subclasses.
     */
    open fun onUiEvent(event: UiEvent) {}

    /**
     * No-op hook; onCreate calls it 200 ms after creation when no update sheet is shown.
     */
    open fun onReadyToShow() {

    }

    /**
     * Unlike the other three navigate methods, this one does not dismiss tracked dialogs first.
     * The finish() after setToolResult covers the branch that only sets a result.
     */
    open fun navigateToAnimeAndFinish() {
        if (isPendingClose && this !is AnimeResultActivity) {
            setToolResult("anime")
            finish()
        }
    }

    open fun navigateToRemoveObjectAndFinish() {
        if (isPendingClose && this !is EditPhotoActivity) {
            dismissAllDialogs()
            setToolResult("remove_object")
            finish()
        }
    }

    open fun navigateToEnhanceAndFinish() {
        if (isPendingClose && this !is EnhanceImageActivity) {
            dismissAllDialogs()
            setToolResult("enhance_image")
            finish()
        }
    }

    open fun navigateToRestyleAndFinish() {
        if (isPendingClose && this !is RestyleActivity) {
            dismissAllDialogs()
            setToolResult("restyle")
            finish()
        }
    }

    open fun onCloseRequested() {}

    /**
     * Sets a RESULT_OK result with extra_close = true but does not finish; the caller decides when
     * to close.
     */
    fun setCloseResult() {
        val intent = Intent()
        intent.putExtra("extra_close", true)
        setResult(RESULT_OK, intent)
    }

    /**
     * The path depends on ARG_PICKER_IS_CLOSED in the intent that started this activity. When it
     * is true, this activity starts the tool's screen itself and finishes. Otherwise it returns
     * the tool name to its caller; for example, "restyle" with the flag unset gives RESULT_OK with
     * EXTRA_NEW_SERVICE = "restyle".
     */
    fun setToolResult(tool: String) {
        if (intent.getBooleanExtra("ARG_PICKER_IS_CLOSED", false)) {
            when (tool) {
                "remove_object" -> {
                    // Forwards the sample-image flag and keeps ARG_PICKER_IS_CLOSED set on the
                    // started edit screen.
                    val intent = Intent(this, EditPhotoActivity::class.java).apply {
                        putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                        putExtra("ARG_PICKER_IS_CLOSED", true)
                    }
                    startActivity(intent)
                }

                "anime" -> {
                    val intent =
                        Intent(this, EffectSelectionActivity::class.java).apply {
                            putExtra("extra_is_photo_selected", true)
                        }
                    startActivity(intent)
                }

                "enhance_image" -> {
                    openEnhanceImageScreen()
                }

                "restyle" -> startActivity(Intent(this, RestyleActivity::class.java))
            }
            // Reached for any tool name in this branch, so an unknown name still finishes this
            // activity without starting anything.
            finish()
        } else {
            val resultIntent = Intent().apply {
                putExtra("EXTRA_NEW_SERVICE", tool)
            }
            setResult(RESULT_OK, resultIntent)
        }
    }

    /**
     * Does nothing unless the activity is at least STARTED, since showing a fragment after state
     * is saved throws. It clears every tracked dialog first so the popup stands alone.
     */
    fun showNoNetworkDialog() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        dismissAllDialogs()

        statusDialog = ErrorPopupFragment().apply {
            this.errorType = ErrorPopupFragment.ErrorType.NO_INTERNET
        }
        statusDialog?.show(supportFragmentManager, "")
        activeDialogs.add(statusDialog)
    }

    /**
     * For API and network errors the primary button passes the dialog to [errorCode] (optional).
     */
    open fun showErrorDialog(errorType: ErrorType, message: String? = null, errorCode: ((Dialog?) -> Unit)? = null) {
        // The five whens pick the title, body, icon and both labels per ErrorType. A non-null
        // message replaces only the body.
        val title = when (errorType) {
            ErrorType.API -> R.string.popup_error_no_connection_title
            ErrorType.NETWORK -> R.string.popup_error_unknown_title
            ErrorType.SERVER_OUTAGE -> R.string.popup_error_timeout_title
        }

        val body = message ?: when (errorType) {
            ErrorType.API -> getString(R.string.popup_error_no_connection_body)
            ErrorType.NETWORK -> getString(R.string.popup_error_unknown_body)
            ErrorType.SERVER_OUTAGE -> getString(R.string.popup_error_timeout_body)
        }

        val icon = when (errorType) {
            ErrorType.API -> R.drawable.ic_connection_lost
            ErrorType.NETWORK -> R.drawable.ic_connectivity_error
            ErrorType.SERVER_OUTAGE -> R.drawable.ic_server_outage
        }

        val primaryAction = when (errorType) {
            ErrorType.API -> R.string.common_retry
            ErrorType.NETWORK -> R.string.common_retry
            ErrorType.SERVER_OUTAGE -> R.string.common_ok
        }
        val secondAction = when (errorType) {
            ErrorType.API -> R.string.common_ok
            ErrorType.NETWORK -> R.string.common_ok
            // SERVER_OUTAGE pairs R.string.empty as the second label with an OK primary button
            // that finishes the activity.
            ErrorType.SERVER_OUTAGE -> R.string.empty
        }
        // This sheet is not added to activeDialogs, so dismissAllDialogs leaves it open. Because
        // cancelable is false, only its buttons close it.
        ActionSheetDialog.show(
            fragmentManager = supportFragmentManager,
            title = getString(title),
            message = body,
            primaryAction = object : LabeledDialogListener {
                override fun getLabel(): String = getString(primaryAction)

                override fun onShow(dialog: Dialog?) {
                    when (errorType) {
                        // For API and NETWORK the dialog stays open unless errorCode dismisses it.
                        // With errorCode null, the primary button does nothing.
                        ErrorType.API, ErrorType.NETWORK -> errorCode?.invoke(dialog)
                        ErrorType.SERVER_OUTAGE -> finish()
                        else -> dialog?.dismiss()
                    }
                }
            },
            secondaryAction = object : LabeledDialogListener {
                override fun getLabel(): String = getString(secondAction)

                override fun onShow(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            },
            icon = icon,
            cancelable = false,
            gravity = Gravity.CENTER
        )
    }

    /**
     * Same guard and flow as showNoNetworkDialog, but with the UNKNOWN popup type.
     */
    fun showServerErrorDialog() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        dismissAllDialogs()

        statusDialog = ErrorPopupFragment().apply {
            this.errorType = ErrorPopupFragment.ErrorType.UNKNOWN
        }
        statusDialog?.show(supportFragmentManager, "")
        activeDialogs.add(statusDialog)
    }

    /**
     * The title travels as the "dialog_title" argument, the same key observeLoadingState uses for
     * the progress dialog.
     */
    fun showLoadingDialog(withTitle: String) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        dismissAllDialogs()
        val fragment = LoadingDialogFragment()
        val bundle = Bundle().apply { putString("dialog_title", withTitle) }
        fragment.arguments = bundle
        titleDialog = fragment
        fragment.show(supportFragmentManager, "")
        activeDialogs.add(titleDialog)
    }

    /**
     * Shows the loading dialog with an empty title.
     */
    fun showEmptyLoadingDialog() {
        showLoadingDialog("")
    }

    /**
     * Does not call dismissAllDialogs, so it can appear over other tracked dialogs. It logs
     * POPUP_SAVED_IMAGE_LAUNCH and writes null session or image IDs as empty strings.
     */
    fun showSavedImageDialog(
        saveImageResult: SaveImageResult?,
        sessionId: String?,
        imageId: String?
    ) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        BooleanUtils.dismissKeyboard(this)

        val params = Bundle()
        params.putString("session_id", sessionId ?: "")
        params.putString("image_id", imageId ?: "")
        AnalyticsLogger.getInstance().logEvent(params, "POPUP_SAVED_IMAGE_LAUNCH")
        // Reset here, so later navigateTo...AndFinish calls do nothing until something sets the
        // flag to true again.
        isPendingClose = false
        toolSelectionDialog = SaveFinishDialog().apply {
            this.imageUri = saveImageResult?.savedUri
            // The size from readImageSize is cast unchecked to Pair<Int, Int>?. The tool kind
            // falls back to RESTYLE for any screen other than EditPhotoActivity and
            // EnhanceImageActivity.
            @Suppress("UNCHECKED_CAST")
            this.imageSize = BitmapHandler.readImageSize(saveImageResult?.savedUri) as Pair<Int, Int>?
            this.selectedTool = when (this@BaseActivity) {
                is EditPhotoActivity -> SaveFinishDialog.ToolKind.REMOVE_OBJECTS
                is EnhanceImageActivity -> SaveFinishDialog.ToolKind.ENHANCE
                else -> SaveFinishDialog.ToolKind.RESTYLE
            }
        }
        // Each callback is assigned after show() and routes through showRatingDialog. The chosen
        // action therefore runs after the rating prompt, or at once if a rating was already
        // submitted.
        toolSelectionDialog?.show(supportFragmentManager, "")
        toolSelectionDialog?.onActionSelected =
            { showRatingDialog(SavedImageAction(saveImageResult, this, it)) }
        toolSelectionDialog?.onCloseClick = { showRatingDialog(GoHomeClick(this, sessionId, imageId)) }
        // Here a lambda builds and invokes ShareImageClick, while the other callbacks pass their
        // objects directly as the function.
        toolSelectionDialog?.onHomeClick = { showRatingDialog { ShareImageClick(this, saveImageResult, sessionId, imageId).invoke() } }
        toolSelectionDialog?.onNewClick = { showRatingDialog(NewImageClick(this, sessionId, imageId)) }
        toolSelectionDialog?.onCancelListener = { showRatingDialog(CloseClick(sessionId, imageId)) }
        activeDialogs.add(toolSelectionDialog)
    }

    fun showRatingDialog(onConfirm: () -> Unit) {
        // Reads the flag from the "snap_edit" preferences through the application instance, not
        // this activity.
        val sharedPreferences = SnapEditApplication.instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
        // The prompt appears only while "submitted_rating" is false. When it is true, no prompt
        // is shown and onConfirm runs at once.
        if (!sharedPreferences.getBoolean("submitted_rating", false)) {
            RatingDialog(messageResId = R.string.common_cancel).apply {
                // The confirm and cancel actions are both built around the same onConfirm.
                this.setConfirmAction(DismissAfterCallback(onConfirm, this))
                this.setCancelAction(DismissAfterInvoke(onConfirm, this))
            }.show(supportFragmentManager, "")
        } else {
            onConfirm()
        }
    }

    /** An alert with a title, a message and one OK button that closes it and then runs [onConfirm]. */
    fun showTitleDialog(title: String, message: String?, onConfirm: (() -> Any?)? = null) {
        // Guarded and cleared like the other helpers; the sheet has no secondary button and cannot
        // be cancelled.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        dismissAllDialogs()
        val dialog = ActionSheetDialog.show(
            fragmentManager = supportFragmentManager,
            title = title,
            message = message,
            primaryAction = object : LabeledDialogListener {
                override fun getLabel(): String = getString(R.string.common_ok)

                override fun onShow(dialog: Dialog?) {
                    dialog?.dismiss()
                    onConfirm?.invoke()
                }
            },
            secondaryAction = null,
            cancelable = false,
        )
        activeDialogs.add(dialog)
    }

    /**
     * Unlike most helpers here, it has no lifecycle guard and does not clear other dialogs. okText
     * defaults to a literal "OK" while cancelText comes from resources, and a null message becomes
     * empty content.
     */
    fun showConfirmDialog(
        title: String = "",
        message: String?,
        cancelText: String = getString(R.string.common_cancel),
        okText: String = "OK",
        confirmCallback: () -> Unit,
        cancelCallback: (() -> Unit)? = null,
    ) {
        confirmDialog = ConfirmDialogFragment().apply {
            this.title = title
            this.content = message.orEmpty()
            this.cancelText = cancelText
            this.confirmText = okText
            this.onConfirm = confirmCallback
            this.onCancel = cancelCallback
        }
        confirmDialog?.show(supportFragmentManager, "")
        activeDialogs.add(confirmDialog)
    }

    /**
     * Each picker launch sets FEATURE and SHOULD_SEND_RESULT = false, and its matching launcher
     * above handles the result.
     */
    fun launchEnhancePicker() {
        val intent = Intent(this, ImagePickerActivity::class.java).apply {
            putExtra("FEATURE", "ENHANCE")
            putExtra("SHOULD_SEND_RESULT", false)
        }
        enhancePickerLauncher.launch(intent)
    }

    fun launchRemovePicker() {
        val intent = Intent(this, ImagePickerActivity::class.java).apply {
            putExtra("FEATURE", "REMOVAL")
            putExtra("SHOULD_SEND_RESULT", false)
        }
        removeObjectPickerLauncher.launch(intent)
    }

    fun launchRestylePicker() {
        val intent = Intent(this, ImagePickerActivity::class.java).apply {
            putExtra("FEATURE", "RESTYLE")
            putExtra("SHOULD_SEND_RESULT", false)
        }
        restylePickerLauncher.launch(intent)
    }

    /**
     * Starts the enhance screen without finishing this one; the photo picker callback and
     * setToolResult both use it.
     */
    fun openEnhanceImageScreen() {
        val intent = Intent(this, EnhanceImageActivity::class.java).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        }
        startActivity(intent)
    }

    /**
     * Reads HIDE_NAVIGATION_BAR from remote config at call time, so the result depends on the
     * values activated when the screen is created.
     */
    open fun configureSystemBars() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            val isImmersive = FirebaseRemoteConfig.getInstance().getBoolean("HIDE_NAVIGATION_BAR")

            if (isImmersive) {
                decorView.systemUiVisibility =
                    (SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or SYSTEM_UI_FLAG_FULLSCREEN)

                // When the system shows the bars again and the FULLSCREEN bit clears, the full
                // immersive flag set is applied again.
                decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                    if ((visibility and SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.systemUiVisibility =
                            (SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or SYSTEM_UI_FLAG_FULLSCREEN)
                    }
                }
            } else {
                // The non-immersive mode sets only the light status bar flag, giving dark icons
                // over the transparent status bar set below.
                decorView.systemUiVisibility =
                    SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The chosen language applies to every screen's resources, as on the language screen.
        app.util.LocaleUtils.applySavedLanguage(this)
        super.onCreate(savedInstanceState)

        configureSystemBars()

        // starUp and syncUserState run as separate coroutines, so neither waits for the other.
        // Both are cancelled with lifecycleScope when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) { viewModel.starUp() }
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.syncUserState()
        }

        observeLoadingState()
        // The view model's pick-processing events and errors reach the screen through these.
        lifecycleScope.launch(Dispatchers.Main) { BaseActivityStateObserver(this@BaseActivity).observe() }
        lifecycleScope.launch(Dispatchers.Main) { BaseActivityLifecycleObserver(this@BaseActivity).observe() }

        // BooleanUtils.toBoolean receives null when there is no intent, because of the safe call.
        isSampleImage = BooleanUtils.toBoolean(intent?.getBooleanExtra(
            "ARG_IS_SAMPLE_IMAGE",
            false
        ))

        // force update
        val versionConfig = RemoteConfigRepository.versionConfig


        // There are three outcomes. A force-update sheet never reaches onReadyToShow. An
        // update-available sheet appears only on HomeActivity. Every other case, including a null
        // config, calls onReadyToShow after 200 ms.
        if(versionConfig != null) {
            if (BooleanUtils.toBoolean(RemoteConfigRepository.versionConfig?.isForceUpdate)) {

                var title = versionConfig.title
                var body = versionConfig.message
                val url = versionConfig.url

                // Remote title and message win; string resources fill in only when they are null.
                if(title == null)
                    title = getString(R.string.popup_force_update_title)
                if(body == null)
                    body = getString(R.string.popup_force_update_body)

                val primaryAction =
                    ForceUpdateOption(this, url)
                // This sheet is neither cancelable nor tracked in activeDialogs, so the other
                // helpers' dismissAllDialogs does not close it.
                ActionSheetDialog.show(
                    fragmentManager = supportFragmentManager,
                    icon = null,
                    title = title,
                    message = body,
                    primaryAction = primaryAction,
                    secondaryAction = null,
                    cancelable = false,
                    gravity = Gravity.START
                )
            } else {
                // new update
                if (BooleanUtils.toBoolean(RemoteConfigRepository.versionConfig?.isNewUpdate) && this is HomeActivity) {

                    // The fallback body is HTML filled in with latestAppVersion, which is why body
                    // is typed CharSequence.
                    var title = versionConfig.title
                    var body: CharSequence? = versionConfig.message
                    val url = versionConfig.url

                    if(title == null)
                        title = getString(R.string.popup_update_available_title)
                    if(body == null)
                        body = HtmlCompat.fromHtml(
                            getString(
                                R.string.popup_update_available_body,
                                RemoteConfigRepository.fetchConfig.latestAppVersion
                            ),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    val primaryAction =
                        UpdateAvailableOption(
                            this,
                            url
                        )
                    val secondaryAction = CancelOption(this)
                    val onDismissListener = ShowInterstitialAd(
                        this,
                    )
                    // Unlike the force-update sheet, this one can be cancelled and has a dismiss
                    // listener; onReadyToShow is not called in this branch.
                    ActionSheetDialog.show(
                        fragmentManager = supportFragmentManager,
                        icon = null,
                        title = title,
                        message = body,
                        primaryAction = primaryAction,
                        secondaryAction = secondaryAction,
                        cancelable = true,
                        gravity = Gravity.START,
                        onDismissListener = onDismissListener
                    )
                } else {
                    // lifecycle.coroutineScope is the same scope as lifecycleScope, so the delayed
                    // onReadyToShow call is cancelled if the activity is destroyed within 200 ms.
                    lifecycle.coroutineScope.launch(Dispatchers.Main) {
                        delay(200)
                        onReadyToShow()
                    }
                }
            }
        }
        else {
            lifecycle.coroutineScope.launch(Dispatchers.Main) {
                delay(200)
                onReadyToShow()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to IronSource after the platform's own handling.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to IronSource after the platform's own handling.
        IronSource.onResume(this)
    }

    enum class ToolType {
        RemoveObject,
        EnhanceImage,
        Restyle,
        Anime,
    }

    companion object {
        /**
         * Has the value 0, the same value as RESULT_CANCELED.
         */
        const val RESULT_NONE = 0
    }
}

/*
 * Shows a fullscreen reminder over the lock screen with a before-and-after comparison for a tool
 * chosen by the current hour, and sends taps into the splash screen. onCreate cancels notification
 * 10000, sets ReminderScheduler.isReminderShowing and sets up the lock-screen window. It then
 * copies two raw resources into the images directory and gives their paths to the comparison
 * slider. onResume reloads the after image if the slider reports it as not loaded, and onDestroy
 * clears the flag and the window settings.
 */
package com.app.enhancer.screen

import app.click.ViewClickListener
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.app.NotificationManagerCompat
import app.base.BaseActivity

import com.enhancer.app.databinding.ActivityFullscreenReminderBinding

import com.app.enhancer.receiver.ReminderScheduler

import com.app.enhancer.screen.splash.SplashScreenActivity

import app.lockscreen.LockScreenContent
import app.lockscreen.LockScreenHelper
import app.lockscreen.ShowWhenLockedDisabler
import app.lockscreen.ShowWhenLockedEnabler
import app.lockscreen.TurnScreenOnDisabler
import app.lockscreen.TurnScreenOnEnabler

import app.subscription.query.BitmapHandler

import org.koin.android.ext.android.inject

import app.util.PurchaseManager

import java.io.FileOutputStream
import java.util.Calendar

class FullscreenReminderActivity : BaseActivity() {
    lateinit var binding: ActivityFullscreenReminderBinding
    /**
     * Kept as a field so onResume can load the same file again; it stays empty until onCreate sets
     * it.
     */
    var afterImagePath: String = ""
    private val appService: PurchaseManager by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationManagerCompat.from(appService.context).cancel(10000)
        // Stays true until onDestroy sets it back to false.
        ReminderScheduler.isReminderShowing = true


        // Hour runs from 0 to 23; for example, 17 selects ArtGen, while 2 or 20 falls through to
        // Enhancer.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        binding = ActivityFullscreenReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On API 27 and later the helpers are used; older versions use window flags instead, and
        // onDestroy undoes them with the same version split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ShowWhenLockedEnabler.enableShowWhenLocked(this)
            TurnScreenOnEnabler.enableTurnScreenOn(this)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )
        }
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // The keyguard is only asked to dismiss on API 26 and later; older versions show over it
        // without dismissing it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LockScreenHelper.dismissKeyguard(keyguardManager, this)
        }
        // Pick the featured tool by hour of day
        val content = when (hour) {
            in 4..11 -> LockScreenContent.RemoveObject
            in 12..15 -> LockScreenContent.Enhancer2
            in 16..18 -> LockScreenContent.ArtGen
            else -> LockScreenContent.Enhancer
        }

        // Fixed file names mean each showing overwrites the previous copies, which must be written
        // before the slider is given the paths.
        val beforePath = BitmapHandler.getImagesDirectory() + DEFAULT_BEFORE
        afterImagePath = BitmapHandler.getImagesDirectory() + DEFAULT_AFTER
        copyRawResource(this, content.beforeRes, beforePath)
        copyRawResource(this, content.afterRes, afterImagePath)
        binding.comparisonSlider.setBeforeImage(beforePath)
        binding.comparisonSlider.setAfterImage(
            imageFile = afterImagePath,
            retry = true
        )
        binding.afterLabel.setText(content.titleRes)
        binding.beforeLabel.setText(content.subtitleRes)
        // The content's id (1-4) is sent as SOURCE_FEATURE, as ReminderClickListener does.
        binding.root.setOnClickListener { openSplashWithSource(content.id) }
        binding.closeImage.setOnClickListener(ViewClickListener(this, 7))
        binding.actionButton.setOnClickListener { openSplashWithSource(content.id) }
        binding.comparisonSlider.setPlaceholderClickable { openSplashWithSource(content.id) }
        // Hides the status and navigation bars and lays the content out behind them.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onDestroy() {
        super.onDestroy()
        ReminderScheduler.isReminderShowing = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ShowWhenLockedDisabler.disableShowWhenLocked(this)
            TurnScreenOnDisabler.disableTurnScreenOn(this)
        } else {
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The load is only repeated when the earlier attempt did not finish.
        if (!binding.comparisonSlider.isAfterImageLoaded) {
            binding.comparisonSlider.setAfterImage(
                imageFile = afterImagePath,
                retry = true
            )
        }
    }


    /**
     * Copies in 1024-byte chunks until read returns -1, overwriting any existing file; for
     * example, a 2500-byte resource is written as 1024, 1024 and 452 bytes.
     */
    fun copyRawResource(context: Context, resourceId: Int, outputFile: String) {
        val inputStream = context.resources.openRawResource(resourceId)
        val outputStream = FileOutputStream(outputFile)
        val buffer = ByteArray(1024)
        var length: Int
        while (inputStream.read(buffer).also { length = it } > 0) {
            outputStream.write(buffer, 0, length)
        }
        inputStream.close()
        outputStream.close()
    }

    /**
     * mediaType is passed on as the SOURCE_FEATURE extra; the NEW_TASK and CLEAR_TASK flags make
     * the splash screen the root of a fresh task.
     */
    fun openSplashWithSource(mediaType: Int) {
        val intent = Intent(this, SplashScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            this.putExtra("SOURCE", "SOURCE_REMINDER_IMAGE_PICKER")
            this.putExtra("SOURCE_FEATURE", mediaType)
        }
        finish()
        startActivity(intent)
    }

    companion object {
        const val DEFAULT_BEFORE = "before_image.jpg"
        const val DEFAULT_AFTER = "after_image.jpg"
    }
}

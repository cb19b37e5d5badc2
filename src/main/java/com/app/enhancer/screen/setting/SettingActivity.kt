package com.app.enhancer.screen.setting

import android.content.Intent
import android.os.Bundle
import analytics.logEvent
import app.base.BaseActivity
import app.dialog.ShareDialog
import com.app.enhancer.screen.language.LanguageActivity
import com.app.enhancer.screen.premium.PremiumPlanActivity
import com.enhancer.app.databinding.ActivitySettingBinding

/** Settings: back, the language screen, the premium plan and sharing the app. */
class SettingActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener { finish() }
        binding.txtLanguage.setOnClickListener {
            // From settings the language screen shows the full list and comes back home.
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("from_setting", true)
            startActivity(intent)
        }
        binding.txtPremium.setOnClickListener(app.editor.listeners.ButtonClickListener(this, 14))
        binding.txtShare.setOnClickListener {
            logEvent("SETTING_CLICK_SHARE")
            // The dialog goes on the activity's fragment manager under a fixed tag.
            ShareDialog().show(supportFragmentManager, "ShareDialogFragment")
        }
    }
}

/*
 * Runs the settings screen. onCreate inflates the layout and gives every row a click listener.
 * Only the language row's behaviour is written here; each other row uses a listener class built
 * with this activity and either a numbered kind or DEFAULT_KIND.
 */
package com.app.enhancer.screen.setting

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.click.ActionClickListener
import app.click.ClickRouter
import app.click.DialogClickListener
import app.click.DispatchClickListener
import app.click.ViewClickListener
import app.dialog.ViewClickHandler
import com.app.enhancer.screen.language.LanguageActivity
import com.enhancer.app.databinding.ActivitySettingBinding

/**
 * Settings: back, the premium plan, the language screen, sharing and rating the app, feedback,
 * FAQ and terms; each row runs its listener's branch for this screen (the default kind where a
 * listener's last branch is this screen's).
 */
class SettingActivity : BaseActivity() {

    companion object {
        /** A kind past each listener's numbered branches: its default branch, the settings one. */
        const val DEFAULT_KIND = -1
    }

    /**
     * Assigned in onCreate. It is lateinit, so any earlier read throws.
     */
    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fully qualified name makes this the app.editor.listeners ActionClickListener, not
        // the imported app.click one that the rate row uses.
        binding.imgBack.setOnClickListener(app.editor.listeners.ActionClickListener(this, 8))
        binding.txtLanguage.setOnClickListener {
            // From settings the language screen shows the full list and comes back home.
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("from_setting", true)
            startActivity(intent)
        }
        // The premium, feedback and terms rows pass numbered kinds; share, rate and FAQ pass
        // DEFAULT_KIND.
        binding.txtPremium.setOnClickListener(ClickRouter(this, 13))
        binding.txtShare.setOnClickListener(DispatchClickListener(this, DEFAULT_KIND))
        binding.txtRate.setOnClickListener(ActionClickListener(this, DEFAULT_KIND))
        binding.txtFeedback.setOnClickListener(ViewClickHandler(this, 13))
        binding.txtFaq.setOnClickListener(DialogClickListener(this, DEFAULT_KIND))
        binding.txtTerms.setOnClickListener(ViewClickListener(this, 12))
    }
}

/*
 * Displays the activity_loading layout and nothing else, with no state or input handling.
 */
package com.app.enhancer.screen.anime

import android.os.Bundle

import app.base.BaseActivity

import com.enhancer.app.R

class LoadingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
    }
}

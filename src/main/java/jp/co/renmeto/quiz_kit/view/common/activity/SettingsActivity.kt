/*
 * Shows the sound setting as a single switch bound to the user data store, and offers a static way
 * to open this screen from any activity.
 */
package jp.co.renmeto.quiz_kit.view.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Switch
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.infrastructure.repository.UserDataRepositoryImpl

/**
 * The settings: the sound switch.
 */
class SettingsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.qk_settings)
        val userData = UserDataRepositoryImpl.shared
        setContentView(Switch(this).apply {
            setText(R.string.qk_sound)
            isChecked = userData.isSoundOn
            // Each change is saved at once, so the screen needs no save step on exit.
            setOnCheckedChangeListener { _, on -> userData.setSoundOn(on) }
        })
    }

    companion object {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, SettingsActivity::class.java))
    }
}

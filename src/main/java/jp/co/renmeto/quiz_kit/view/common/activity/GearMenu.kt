/*
 * Lets a screen offer a gear menu: the host says when the mode is on and builds the dialog, which
 * lists a single settings entry.
 */
package jp.co.renmeto.quiz_kit.view.common.activity

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.renmeto.quiz_kit.R

/**
 * A screen that can be the app's top screen, where back opens the gear menu.
 */
interface GearMenuHost {
    val supportFragmentManager: FragmentManager
    fun isGearMenuMode(): Boolean
    fun createGearMenuDialog(): DialogFragment
}

/**
 * The gear menu: a plain list whose one item opens the settings.
 */
class GearMenuDialog : DialogFragment() {
    @Deprecated("android.app.DialogFragment")
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog =
        AlertDialog.Builder(activity)
            .setItems(arrayOf(getString(R.string.qk_settings))) { _, _ -> SettingsActivity.start(activity) }
            .create()
}

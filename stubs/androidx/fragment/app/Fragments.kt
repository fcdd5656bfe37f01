/*
 * Stand-in for androidx.fragment (not served on Maven Central): FragmentActivity, FragmentManager
 * and DialogFragment, handing on to android.app's own Activity, FragmentManager and DialogFragment.
 */
package androidx.fragment.app

import android.app.Activity

/**
 * supportFragmentManager wraps the platform manager anew on each read, unlike androidx, which
 * keeps one FragmentManager per activity.
 */
open class FragmentActivity : Activity() {
    @Suppress("DEPRECATION")
    val supportFragmentManager: FragmentManager
        get() = FragmentManager(fragmentManager)
}

@Suppress("DEPRECATION")
class FragmentManager(val platform: android.app.FragmentManager)

@Suppress("DEPRECATION")
open class DialogFragment : android.app.DialogFragment() {
    fun show(manager: FragmentManager, tag: String?) = show(manager.platform, tag)
}

/*
 * Pairs a menu label with a web address and opens the address through an ACTION_VIEW intent.
 */
package jp.co.renmeto.quiz_kit.model.feature

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * An HTML page offered in the menu, opened by the viewer that takes its address.
 */
data class HTMLMenuContent(val name: String, val url: String) {
    fun open(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/*
 * Gives simple screens a resource title and one text view showing it, with the intent's category
 * name below.
 */
package jp.co.renmeto.quiz_kit.view.common.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import cb.IntentExtras

/**
 * A screen that shows its title and the category it was opened with.
 */
abstract class PlainActivity(private val titleResId: Int) : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(titleResId)
        val category = IntentExtras.getQuizCategory(intent)
        setContentView(TextView(this).apply {
            // With no category the second line is left out rather than shown as null.
            text = listOfNotNull(getString(titleResId), category?.modifiedName).joinToString("\n")
        })
    }
}

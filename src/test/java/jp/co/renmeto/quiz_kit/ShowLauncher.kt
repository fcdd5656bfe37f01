/*
 * Starts the launcher activity under Robolectric and prints its view tree as text. It prints a
 * header with the activity's class name, then every TextView's text, indented two more spaces per
 * nesting level.
 */
package jp.co.renmeto.quiz_kit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.co.renmeto.quiz_kit.view.menu.categorylist.screen.CategoryListActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start: runs the launcher activity under Robolectric and prints what its screen shows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class ShowLauncher {
    @Test
    fun show() {
        val activity = Robolectric.buildActivity(CategoryListActivity::class.java).setup().get()
        println("== ${activity.javaClass.simpleName} ==")
        print(activity.window.decorView, "")
    }

    private fun print(view: View, indent: String) {
        // Newlines become " / " so each text stays on one line, and clickable text gets a [tap]
        // mark.
        if (view is TextView) println(indent + view.text.toString().replace("\n", " / ") + if (view.hasOnClickListeners()) "  [tap]" else "")
        // Recurses depth first, so children print right after their parent.
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}

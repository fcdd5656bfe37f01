package jp.co.renmeto.quiz_kit.view.menu.categorylist.screen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryListActivityTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherShowsTitleAndCategories() {
        val activity = Robolectric.buildActivity(CategoryListActivity::class.java).setup().get()
        val shown = texts(activity.window.decorView)
        assertEquals("クイズキット", shown.first())
        assertTrue(shown.toString(), "プログラミング  5 / 20" in shown)
        assertTrue(shown.toString(), "タイムアタック  12 / 30" in shown)
    }
}

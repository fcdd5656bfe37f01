/*
 * Robolectric tests for the challenge result screen. Each test builds ChallengeResultActivity from
 * an intent and runs it through setup, then finds views anywhere under the window's decor view by
 * exact text or content description. It checks colours, heights, clicks, started activities and
 * the dialog. Most tests use the first or second category loaded from Subject, while the writing
 * and web test pass only extras. The last test takes a started activity's state, edits it, renders
 * lambda$_1775674196 through k_2 into a bare FrameLayout and records every event that content
 * sends.
 */
package jp.co.renmeto.quiz_kit.view.result.screen.main

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.k_2
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.allViews
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.model.QuizCategory
import jp.co.renmeto.quiz_kit.model.study.Subject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ChallengeResultActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The tests expect categories[0] to give an uncleared "5 / 20" result and categories[1] a
     * cleared "15 / 15" one, so the order Subject.load returns matters.
     */
    private val categories = Subject.load(context).quizCategories.map { it as QuizCategory }

    private fun start(intent: Intent = ChallengeResultActivity.intent(context, categories[0])) =
        Robolectric.buildActivity(ChallengeResultActivity::class.java, intent).setup().get()

    private fun intent() = Intent(context, ChallengeResultActivity::class.java)

    /**
     * Returns every match rather than one, so callers state how many they expect through single(),
     * last() or size.
     */
    private fun Activity.texts(text: String) = allViews(window.decorView).filter { (it as? TextView)?.text == text }

    /**
     * single() throws unless exactly one view carries the description, so a bare call such as
     * described("Back") already asserts that the view is there once.
     */
    private fun Activity.described(description: String) = allViews(window.decorView).single { it.contentDescription == description }

    /**
     * Robolectric removes the intent it returns from its queue, so a later call sees only later
     * starts; null means nothing was started.
     */
    private fun Activity.nextStarted() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun barShowsTitleOnBarColourAndBottomRowIsAsHighAsFirstItem() {
        val activity = start()
        val title = activity.texts("プログラミング").single()
        // The colour is read from the title's parent, the bar, whose background must be a plain
        // ColorDrawable for the cast to succeed.
        assertEquals(context.getColor(R.color.colorPrimary), ((title.parent as View).background as ColorDrawable).color)
        activity.described("Back")
        activity.described("バーアイテム0")
        // last() takes the final "5 / 20" in tree order, and the height check goes two levels up
        // from it, to its row.
        val status = activity.texts("5 / 20").last()
        // The height is in pixels; at Robolectric's default density of 1, a height of 56 dp gives
        // the same number.
        assertEquals(56, ((status.parent as View).parent as View).layoutParams.height)
    }

    @Test
    fun statusTakesItsColourOnlyWhenItHasOne() {
        val uncleared = start().texts("5 / 20").last() as TextView
        val cleared = start(ChallengeResultActivity.intent(context, categories[1])).texts("15 / 15").last() as TextView
        assertEquals(context.getColor(R.color.qk_result_clear), cleared.currentTextColor)
        // Only inequality is checked for the uncleared status, so any colour other than the clear
        // colour passes.
        assertTrue(uncleared.currentTextColor != cleared.currentTextColor)
    }

    @Test
    fun backFinishes() {
        val activity = start()
        (activity.described("Back").parent as View).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun itemClickRunsThatItemsAction() {
        val retry = start()
        (retry.texts("もう一度").single().parent as View).performClick()
        assertEquals(ChallengeActivity::class.java.name, retry.nextStarted())
        val menu = start()
        (menu.texts("メニュー").single().parent as View).performClick()
        assertTrue(menu.isFinishing)
        // Menu must finish the screen without starting anything.
        assertNull(menu.nextStarted())
    }

    @Test
    fun actionIconShowsDialogWhoseChoiceRunsAndDismissalCloses() {
        val activity = start()
        (activity.described("バーアイテム0").parent as View).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Item 1 must be the platform cancel label, and item 0, clicked further down, must start a
        // new challenge.
        assertEquals(context.getString(android.R.string.cancel), shadowOf(dialog).items[1])
        dialog.cancel()
        // Idling runs whatever the cancel posted to the main looper before the view model state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.viewModel.getState().value.dialog)
        assertNull(activity.nextStarted())

        (activity.described("バーアイテム0").parent as View).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals(ChallengeActivity::class.java.name, activity.nextStarted())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun writingAndWebResultsShowTheirContent() {
        val writing = start(
            intent().putExtra(ChallengeResultActivity.EXTRA_ANSWERS, arrayOf("cat", "dog"))
                .putExtra(ChallengeResultActivity.EXTRA_MARKS, booleanArrayOf(true, false))
        )
        // With marks true and false, the answers get ○ and × in front of them, and one correct
        // answer out of two gives "1 / 2"; each text must appear exactly once.
        assertEquals(listOf(1, 1, 1), listOf("○ cat", "× dog", "1 / 2").map { writing.texts(it).size })

        val web = start(intent().putExtra(ChallengeResultActivity.EXTRA_HTML, "<p>結果</p>"))
        val webView = allViews(web.window.decorView).filterIsInstance<WebView>().single()
        // The HTML extra must reach the WebView unchanged through loadDataWithBaseURL.
        assertEquals("<p>結果</p>", shadowOf(webView).lastLoadDataWithBaseURL.data)
        assertTrue(web.described("Back").isShown)
    }

    @Test
    fun nullFirstBottomItemCollapsesTheRowAndNoDialogShowsNone() {
        val state = start().viewModel.getState().value
        val root = FrameLayout(context)
        val sent = mutableListOf<ChallengeEvent>()
        // The content renders into a detached FrameLayout, so its views are found by walking root,
        // not the activity's window.
        k_2(context, root).compose {
            `ComposableSingletons$ChallengeResultScreenKt`.`lambda$_1775674196`(state.copy(bottomItems = listOf(null) + state.bottomItems), { sent += it }, it, 0)
        }
        val menu = allViews(root).single { (it as? TextView)?.text == "メニュー" }
        // A null at the front of bottomItems must collapse the row to height 0, while its items
        // still exist and take clicks.
        assertEquals(0, ((menu.parent as View).parent as View).layoutParams.height)
        (menu.parent as View).performClick()
        // Start is listed before the click's event, so it must be sent during rendering; the click
        // then sends ItemClick(3).
        assertEquals(listOf(ChallengeEvent.Start, ChallengeEvent.ItemClick(3)), sent)
        // Robolectric resets its dialog records between tests, so null here means this rendering
        // opened no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}

/*
 * Robolectric tests that start ChallengeActivity the way the category list does: they tap a cell
 * and replay the intent that tap started. They then check which timer, bar item, row renderer,
 * result views, music player and permissions the builder chose for each category, by reading the
 * activity's fields or walking its view tree with allViews. The timed test moves the main looper's
 * clock to watch the countdown and the handoff to the result screen. The speaking test drives
 * lifecycle and permission callbacks to see when recording stops.
 */
package jp.co.renmeto.quiz_kit.challenge

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import java.time.Duration
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.allViews
import jp.co.renmeto.quiz_kit.challenge.b1.EikaiwaQuestionDescriptionView
import jp.co.renmeto.quiz_kit.challenge.b1.EikaiwaQuestionResultContentGenerator
import jp.co.renmeto.quiz_kit.challenge.builder.GTECSpeakingQuestionChallengeActivityBuilder
import jp.co.renmeto.quiz_kit.challenge.c1.EisakubunQuestionResultContentGenerator
import jp.co.renmeto.quiz_kit.challenge.e1.DrillProgrammingQuestionResultContentGenerator
import jp.co.renmeto.quiz_kit.challenge.mc.McQuestionCellViewRenderer
import jp.co.renmeto.quiz_kit.challenge.view.gtec_speaking.GtecSpeakingMusicPlayer
import jp.co.renmeto.quiz_kit.challenge.view.gtec_speaking.GtecSpeakingQuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.view.gtec_speaking.GtecSpeakingQuestionContentViewHolder
import jp.co.renmeto.quiz_kit.component.app_type.drill.activity.DrillQuestionResultViewHolder
import jp.co.renmeto.quiz_kit.view.menu.categorylist.screen.CategoryListActivity
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ChallengeActivityTest {
    /** The challenge as the category list starts it for the cell. */
    private fun fromList(cell: String): ActivityController<ChallengeActivity> {
        // The list must be fully set up so its cells exist as views before one is tapped.
        val list = Robolectric.buildActivity(CategoryListActivity::class.java).setup().get()
        // single fails unless exactly one view has this text, so the cell labels must stay unique.
        allViews(list.window.decorView).single { (it as? TextView)?.text?.toString() == cell }.performClick()
        // Replays the started intent so the challenge gets the same extras as in the app. The
        // controller is returned unstarted so a test can drive its lifecycle.
        return Robolectric.buildActivity(ChallengeActivity::class.java, shadowOf(list).nextStartedActivity)
    }

    private fun start(cell: String) = fromList(cell).setup().get()

    private fun ChallengeActivity.texts() = allViews(window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Counts the direct children of the question content layout, one per row; if that view is not
     * a LinearLayout, the cast throws.
     */
    private fun ChallengeActivity.rows() = (questionContentViewHolder().view as LinearLayout).childCount

    @Test
    fun timedChallengeCountsDownAndEndsWithTheCategorysResult() {
        val activity = start("タイムアタック  12 / 30")
        assertTrue(activity.questionBarButtonItem is TimedQuestionBarButtonItem)
        assertTrue(activity.questionTimer is ChallengeQuestionTimer)
        assertTrue("残り60秒" in activity.texts())
        // Moving the clock one second on drops the countdown from 60 to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("残り59秒" in activity.texts())
        // Another 60 seconds makes 61 in all, past the 59 left, so the timer has run out and
        // started the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(ChallengeResultActivity::class.java.name, result.component?.className)
        // The result extras equal the counts shown on the tapped cell, 12 of 30.
        assertEquals(12 to 30, result.getIntExtra(ChallengeResultActivity.EXTRA_CORRECT, 0) to result.getIntExtra(ChallengeResultActivity.EXTRA_QUESTIONS, 0))
        // The challenge finishes itself after starting the result.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun untimedGetsTheAppTypesBarItemFromTheGeneratorsQuestionIcon() {
        val drill = start("プログラミング  5 / 20")
        // The untimed drill gets the shared empty bar item and no timer; both are compared by
        // identity.
        assertSame(EmptyQuestionBarButtonItem, drill.questionBarButtonItem)
        assertSame(NoChallengeTimer, drill.questionTimer)
        val eikaiwa = start("英会話 定番  15 / 15")
        // An exact class check, so a subclass of QuestionBarButtonItem would fail it.
        assertEquals(QuestionBarButtonItem::class.java, eikaiwa.questionBarButtonItem.javaClass)
        // The bar item's icon is told apart from the result effect icon by its parent, which is
        // not a RelativeLayout.
        assertTrue(allViews(eikaiwa.window.decorView).any { it is ImageView && it.parent !is RelativeLayout })
    }

    @Test
    fun rowsAreRenderedFromTheWordOrDescriptionLayout() {
        val word = start("プログラミング  5 / 20")
        assertEquals(R.layout.qk_default_word_question_row, (word.questionCellViewRenderer as McQuestionCellViewRenderer).layoutResId)
        // The word layout gives 3 rows for this category, and the description layout gives 2 for
        // the other.
        assertEquals(3, word.rows())
        val description = start("英作文  0 / 12")
        assertEquals(R.layout.qk_default_description_question_row, (description.questionCellViewRenderer as McQuestionCellViewRenderer).layoutResId)
        assertEquals(2, description.rows())
    }

    @Test
    fun drillProgrammingGeneratorDrivesTheBarItemAndEffectIcons() {
        val activity = start("プログラミング  5 / 20")
        val generator = activity.builder.questionResultContentGenerator
        assertTrue(generator is DrillProgrammingQuestionResultContentGenerator)
        val effect = activity.questionResultEffectViewHolder as IconQuestionResultEffectViewHolder
        // The order is questionIcon, effectIcon, showOnlyMaru.
        assertEquals(listOf(false, false, true), listOf(effect.questionIcon, effect.effectIcon, effect.showOnlyMaru))
        // The result view holder must hold the very generator the builder made.
        assertSame(generator, (activity.questionResultViewHolder as DrillQuestionResultViewHolder).questionResultContentGenerator)
        assertTrue(activity.builder.bookmarksEnabled(activity))
    }

    @Test
    fun eikaiwaShowsItsIconTopRightWithMusicAndItsDescriptionView() {
        val activity = start("英会話 定番  15 / 15")
        val icon = (activity.questionResultEffectViewHolder as IconQuestionResultEffectViewHolder).icon()
        // isShown needs the icon and all its ancestors to be visible.
        assertTrue(icon.isShown)
        val params = icon.layoutParams as RelativeLayout.LayoutParams
        val size = activity.resources.getDimensionPixelSize(R.dimen.qk_button_size_s)
        val padding = activity.resources.getDimensionPixelSize(R.dimen.qk_padding_s)
        // The icon is a square of qk_button_size_s, inset by qk_padding_s from the top and the
        // right.
        assertEquals(listOf(size, size, padding, padding), listOf(params.width, params.height, params.topMargin, params.rightMargin))
        // RelativeLayout stores TRUE under ALIGN_PARENT_RIGHT when that rule is set.
        assertEquals(RelativeLayout.TRUE, params.rules[RelativeLayout.ALIGN_PARENT_RIGHT])
        assertTrue(activity.challengeMusicPlayer.isMusicEnabled)
        assertTrue(activity.questionContentViewHolder().view is EikaiwaQuestionDescriptionView)
        val generator = activity.builder.questionResultContentGenerator as EikaiwaQuestionResultContentGenerator
        assertTrue(generator.bookmarksEnabled)
    }

    @Test
    fun eisakubunKeepsAnEmptyBarWhenTimedWithoutBookmarksAsDaimon() {
        val activity = start("模擬テスト")
        // This category is timed yet keeps the empty bar item, so the bar item does not follow the
        // timer.
        assertSame(EmptyQuestionBarButtonItem, activity.questionBarButtonItem)
        assertTrue(activity.questionTimer is ChallengeQuestionTimer)
        assertFalse((activity.builder.questionResultContentGenerator as EisakubunQuestionResultContentGenerator).bookmarksEnabled)
        // Its result view holder is built with daimon set.
        assertTrue((activity.questionResultViewHolder as StandardQuestionResultViewHolder).daimon)
    }

    @Test
    fun gtecSpeakingContentGetsTheActivitysLifecycleAndPermissions() {
        // setup runs create through resume, after which the microphone permission request is
        // expected.
        val controller = fromList("GTEC\nスピーキング  2 / 8").setup()
        val activity = controller.get()
        val holder = activity.questionContentViewHolder() as GtecSpeakingQuestionContentViewHolder
        assertSame(holder, (activity.builder as GTECSpeakingQuestionChallengeActivityBuilder).questionContentViewHolder)
        assertTrue(activity.questionBarButtonItem is GtecSpeakingQuestionBarButtonItem)
        assertTrue(activity.challengeMusicPlayer is GtecSpeakingMusicPlayer && !activity.challengeMusicPlayer.isMusicEnabled)
        assertFalse(activity.builder.bookmarksEnabled(activity))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())
        // A pause and resume must not ask again: the last request is still the same object.
        controller.pause().resume()
        assertSame(request, shadowOf(activity).lastRequestedPermission)

        // The content holds exactly one Button, the record button.
        val record = allViews(activity.window.decorView).single { it is Button }
        // Before the grant, a tap does not start recording.
        record.performClick()
        assertFalse(holder.isRecording)
        // A grant delivered with the holder's request code lets the next tap record.
        activity.onRequestPermissionsResult(GtecSpeakingQuestionContentViewHolder.REQUEST_MICROPHONE,
            arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        record.performClick()
        assertTrue(holder.isRecording)
        // Pausing stops the recording.
        controller.pause()
        assertFalse(holder.isRecording)
        record.performClick()
        // A new intent stops a recording started again, and destroy does the same below.
        controller.newIntent(Intent())
        assertFalse(holder.isRecording)
        record.performClick()
        controller.destroy()
        assertFalse(holder.isRecording)
    }
}

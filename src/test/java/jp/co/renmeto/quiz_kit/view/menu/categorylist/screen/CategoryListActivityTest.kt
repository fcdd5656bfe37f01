/*
 * Robolectric tests of the category list activity driven through its views. Each test launches it,
 * taps a cell by its exact text, and checks the started intent, the dialog shown, a toast or the
 * view model's state. Whether the activity is the task root decides gear menu mode, which changes
 * the title, the menu cells and what back does. The main looper is idled wherever a tap's work is
 * posted rather than run at once.
 */
package jp.co.renmeto.quiz_kit.view.menu.categorylist.screen

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import cb.IntentExtras
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.allViews
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.model.infrastructure.repository.UserDataRepositoryImpl
import jp.co.renmeto.quiz_kit.view.ankicard.AnkicardSortingActivity
import jp.co.renmeto.quiz_kit.view.common.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategoryListActivityTest {
    /**
     * The application context, shared with UserDataRepositoryImpl so the test reads the same
     * stored flags the activity writes.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** In gear menu mode when it is the app's top screen. */
    private fun launch(topScreen: Boolean = true): CategoryListActivity {
        val controller = Robolectric.buildActivity(CategoryListActivity::class.java)
        // Set before setup so it is already in place when the activity is created.
        shadowOf(controller.get()).setIsTaskRoot(topScreen)
        return controller.setup().get()
    }

    private fun CategoryListActivity.texts() = allViews(window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Fails unless exactly one view shows this text.
     */
    private fun CategoryListActivity.tap(text: String) =
        allViews(window.decorView).single { (it as? TextView)?.text?.toString() == text }.performClick()

    /**
     * Takes the next started intent off the queue, so repeated calls see later starts.
     */
    private fun CategoryListActivity.started(): Intent = shadowOf(this).nextStartedActivity

    private fun Intent.categoryName() = IntentExtras.getQuizCategory(this)?.modifiedName

    /**
     * Runs everything posted to the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun launcherShowsTitleAndCategories() {
        val shown = launch().texts()
        assertEquals("クイズキット", shown.first())
        val cells = listOf("サウンド", "暗記カード", "ブックマーク", "模擬テスト", "学習の手引き", "漢字ギャラリー",
            "プログラミング  5 / 20", "タイムアタック  12 / 30", "広告なしプレミアム", "おすすめアプリ")
        // Filtering keeps only the listed cells, so this checks both that they are present and
        // their order.
        assertEquals(cells, shown.filter { it in cells })
        val notTop = launch(topScreen = false).texts()
        // When it is not the top screen, the first text is the list's own title and the anki card
        // cell is absent.
        assertEquals("漢検5級 総合ドリル", notTop.first())
        assertFalse("暗記カード" in notTop)
    }

    @Test
    fun soundToggleFlipsTheStoredFlagIconAndBgmAndSettingsSwitchesIt() {
        val activity = launch()
        // With sound on, the study BGM is set.
        assertEquals(R.raw.qk_study_bgm, activity.viewModel.getState().value.bgmResId)
        activity.tap("サウンド")
        val state = activity.viewModel.getState().value
        // Toggling it off swaps the icon and clears the BGM. It also stores the flag, which a
        // fresh launch then reads back.
        assertEquals(listOf(R.drawable.ic_volume_off_white_24dp, null), listOf(state.soundCells[0].icon, state.bgmResId))
        assertFalse(UserDataRepositoryImpl(context).isSoundOn)
        assertEquals(R.drawable.ic_volume_off_white_24dp, launch().viewModel.getState().value.soundCells[0].icon)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        (settings.window.decorView.let(::allViews).single { it is Switch } as Switch).toggle()
        // The settings switch writes the same stored flag back to on.
        assertTrue(UserDataRepositoryImpl(context).isSoundOn)
    }

    @Test
    fun categoryTapStartsChallengeWithTheCategory() {
        val activity = launch()
        activity.tap("タイムアタック  12 / 30")
        val intent = activity.started()
        assertEquals(ChallengeActivity::class.java.name, intent.component?.className)
        // The intent carries the category, read back by its modifiedName.
        assertEquals("タイムアタック", intent.categoryName())
    }

    @Test
    fun menuTapsOpenAnkiCardsBookmarkQuizAndTest() {
        val activity = launch()
        activity.tap("暗記カード")
        assertEquals(AnkicardSortingActivity::class.java.name, activity.started().component?.className)
        activity.tap("ブックマーク")
        // The bookmark cell starts a quiz over a bookmark category, not a separate activity.
        assertEquals("ブックマークの問題", activity.started().categoryName())
        activity.tap("模擬テスト")
        assertEquals("模擬テスト", activity.started().also {
            assertEquals(ChallengeActivity::class.java.name, it.component?.className)
        }.categoryName())
    }

    @Test
    fun galleryTapDeepLinksToTheGradeOrOffersTheStore() {
        val activity = launch()
        activity.tap("漢字ギャラリー")
        // With no app able to handle the deep link, the tap offers the store in a dialog.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("漢字検索アプリ", shadowOf(dialog).title)
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming opens the store page once the posted work runs, and the view model's dialog
        // is cleared.
        idle()
        assertEquals("market://details?id=jp.co.renmeto.kanjikensaku", activity.started().dataString)
        assertNull(activity.viewModel.getState().value.dialog)

        activity.tap("漢字ギャラリー")
        // Cancelling clears the dialog state too.
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        idle()
        assertNull(activity.viewModel.getState().value.dialog)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("kanjikensaku://search?grade=5"))
        val app = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "kanjikensaku"; name = "Search" } }
        // Once the package manager resolves the deep link, the tap opens it directly with no
        // dialog.
        shadowOf(context.packageManager).addResolveInfoForIntent(link, app)
        activity.tap("漢字ギャラリー")
        assertEquals(link.dataString, activity.started().dataString)
    }

    @Test
    fun billingTapOffersTheProductWhichStaysUnpaid() {
        val activity = launch()
        activity.tap("広告なしプレミアム")
        idle()
        // The billing offer is a fragment added under the tag billingProductDialog.
        assertTrue(activity.fragmentManager.findFragmentByTag("billingProductDialog").isAdded)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The test expects the confirmed purchase to fail, shown by a failure toast.
        assertEquals("購入できませんでした", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun htmlTapClearsBgmAndOpensTheContent() {
        val activity = launch()
        activity.tap("学習の手引き")
        // Tapping the HTML cell clears the BGM as its page opens.
        assertNull(activity.viewModel.getState().value.bgmResId)
        assertEquals("https://www.example.com/quiz-kit/guide.html", activity.started().dataString)
    }

    @Test
    fun adBannerTapOpensTheAdvertisedAppsStorePage() {
        val activity = launch()
        activity.tap("おすすめアプリ")
        // The ad banner leads to the same store page as the gallery's store offer.
        assertEquals("market://details?id=jp.co.renmeto.kanjikensaku", activity.started().dataString)
    }

    @Test
    fun backShowsTheGearMenuOnTopAndFinishesOtherwise() {
        val top = launch()
        // As the top screen, back shows the gear menu instead of finishing, and the menu's first
        // item opens settings.
        @Suppress("DEPRECATION") top.onBackPressed()
        idle()
        assertFalse(top.isFinishing)
        val menu = ShadowAlertDialog.getLatestAlertDialog().listView as ListView
        shadowOf(menu).performItemClick(0)
        assertEquals(SettingsActivity::class.java.name, top.started().component?.className)

        val inner = launch(topScreen = false)
        @Suppress("DEPRECATION") inner.onBackPressed()
        // Below another screen, back finishes.
        assertTrue(inner.isFinishing)
    }
}

/*
 * Turns each CategoryListItem destination into an Android screen change, such as starting an
 * activity, launching a quiz, showing a dialog, opening a deep link or store page, or finishing
 * the current screen. Each route checks what kind of Context the navigator was built with and does
 * nothing if the kind does not fit. Most routes need an Activity, the billing dialog needs a
 * FragmentActivity and the gear menu needs a GearMenuHost. Only the kanji deep link and the store
 * page work with any Context. The app type and deep link use case come from shared defaults unless
 * the constructor is given others.
 */
package jp.co.renmeto.quiz_kit.view.menu.categorylist.screen

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import bb.QuizLauncher

import cb.IntentExtras

import jp.co.renmeto.quiz_kit.QuizKit
import jp.co.renmeto.quiz_kit.model.challenge.quiz.TestQuiz
import jp.co.renmeto.quiz_kit.model.entity.type.BillingProductType
import jp.co.renmeto.quiz_kit.model.feature.HTMLMenuContent
import jp.co.renmeto.quiz_kit.model.study.IQuizCategory
import jp.co.renmeto.quiz_kit.model.study.ISubject
import jp.co.renmeto.quiz_kit.model.study.SubjectBookmarks
import jp.co.renmeto.quiz_kit.model.usecase.DeepLinkUseCase
import jp.co.renmeto.quiz_kit.model.usecase.DeepLinkUseCaseImpl
import jp.co.renmeto.quiz_kit.service.common.AppType
import jp.co.renmeto.quiz_kit.view.ankicard.AnkicardSortingActivity
import jp.co.renmeto.quiz_kit.view.common.activity.GearMenuHost
import jp.co.renmeto.quiz_kit.view.common.activity.SettingsActivity
import jp.co.renmeto.quiz_kit.view.kanjikaki.GalleryKanjiKakiQuestionsActivity
import jp.co.renmeto.quiz_kit.view.menu.challengelist.dialog.BillingProductDialog

import s9.StoreLauncher

/**
 * カテゴリー一覧画面からの各遷移先を開く。
 */
class CategoryListNavigator(
    private val context: Context,
    private val appType: AppType = QuizKit.config().appType,
    private val deepLinkUseCase: DeepLinkUseCase = DeepLinkUseCaseImpl.shared,
) : CategoryRouter {

    /**
     * Read once when the navigator is built, so a later change in the host's gear-menu mode is not
     * seen. It is false when the context is not a GearMenuHost.
     */
    override val isGearMenuEnabled: Boolean = (context as? GearMenuHost)?.isGearMenuMode() ?: false

    /**
     * Each branch unpacks the destination's payload and passes it to one private opener. Nothing
     * is returned, so the only failure reported back to the caller is the Deeplink failed
     * callback.
     */
    override fun navigate(destination: CategoryListItem) {
        when (destination) {
            is CategoryListItem.ChallengeList -> openChallengeList(destination.category)
            is CategoryListItem.AnkiCard -> openAnkicardSorting()
            is CategoryListItem.Gallery -> openGalleryKanjiKaki(destination.category)
            is CategoryListItem.Deeplink -> openKanjiKensaku(destination.grade, destination.failed)
            is CategoryListItem.Bookmark -> openBookmarkQuiz(destination.subject)
            is CategoryListItem.Test -> openTestQuiz(destination.subject)
            is CategoryListItem.Billing -> showBillingProductDialog(destination.product)
            is CategoryListItem.Html -> openHtmlMenuContent(destination.content)
            is CategoryListItem.Back -> finishActivity()
            is CategoryListItem.Sound -> openSettings()
            is CategoryListItem.Menu -> showGearMenu()
            is CategoryListItem.Store -> openAppStore()
        }
    }

    private fun openSettings() {
        (context as? Activity)?.let {
            SettingsActivity.start(it)
        }
    }

    /**
     * Only bookmarks of the concrete SubjectBookmarks type can build a quiz. With any other
     * implementation the tap does nothing. The quiz is created from the context when this route
     * runs.
     */
    private fun openBookmarkQuiz(subject: ISubject) {
        val activity = context as? Activity ?: return
        (subject.bookmarks as? SubjectBookmarks)?.let {
            QuizLauncher.startQuiz(activity, it.createQuiz(context))
        }
    }

    /**
     * The subject's test quiz is started as it is, but only if it is a TestQuiz. With any other
     * type nothing happens.
     */
    private fun openTestQuiz(subject: ISubject) {
        val activity = context as? Activity ?: return
        (subject.testQuiz as? TestQuiz)?.let {
            QuizLauncher.startQuiz(activity, it)
        }
    }

    private fun openGalleryKanjiKaki(category: IQuizCategory) {
        val activity = context as? Activity ?: return
        // The intent is built from the context, which is the same object as activity after the
        // cast above.
        val intent = Intent(context, GalleryKanjiKakiQuestionsActivity::class.java)
        IntentExtras.putQuizCategory(intent, category)
        activity.startActivity(intent)
    }

    private fun openChallengeList(category: IQuizCategory) {
        val activity = context as? Activity ?: return
        // The screen class comes from appType, so different app types can open different challenge
        // list activities for the same category.
        val intent = Intent(activity, appType.challengeListActivityClass())
        IntentExtras.putQuizCategory(intent, category)
        activity.startActivity(intent)
    }

    /**
     * When the use case has no store type, tapping the store entry does nothing.
     */
    private fun openAppStore() {
        deepLinkUseCase.appInStoreType?.let { store ->
            StoreLauncher.openStorePage(context, store.bundleId)
        }
    }

    private fun openKanjiKensaku(grade: Int?, failed: (() -> Unit)?) {
        val intent = deepLinkUseCase.deepLinkKanjiKensaku(grade)
        // A null result means no installed app handles the deep link. The failed callback then runs
        // instead of startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            failed?.invoke()
        }
    }

    private fun openHtmlMenuContent(content: HTMLMenuContent) {
        val activity = context as? Activity ?: return
        content.open(activity)
    }

    /**
     * Used for the Back destination. If the context is not an Activity, nothing happens.
     */
    private fun finishActivity() {
        (context as? Activity)?.finish()
    }

    private fun showBillingProductDialog(product: BillingProductType) {
        val fragmentActivity = context as? FragmentActivity ?: return
        // The fixed tag names this dialog's fragment in the fragment manager.
        BillingProductDialog(product, fragmentActivity)
            .show(fragmentActivity.supportFragmentManager, "billingProductDialog")
    }

    private fun showGearMenu() {
        val gearMenuHost = context as? GearMenuHost ?: return
        // GearMenuHost provides its own supportFragmentManager, so no FragmentActivity cast is
        // needed here.
        gearMenuHost.createGearMenuDialog().show(gearMenuHost.supportFragmentManager, "gearMenuDialog")
    }

    private fun openAnkicardSorting() {
        val activity = context as? Activity ?: return
        activity.startActivity(Intent(activity, AnkicardSortingActivity::class.java))
    }
}

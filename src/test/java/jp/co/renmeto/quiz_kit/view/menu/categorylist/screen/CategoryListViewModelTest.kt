/*
 * Tests CategoryListViewModel directly with hand-made collaborators. They are a Flags data class
 * whose defaults turn most features on, a Router that records destinations instead of navigating,
 * and a billing use case with no product. The Subject is copied from the loaded one with a chosen
 * bookmark count and daimon flag. Each test changes one input from these defaults and checks the
 * menu cells, the dialog or the recorded destinations.
 */
package jp.co.renmeto.quiz_kit.view.menu.categorylist.screen

import android.app.Activity
import features.FeatureFlags
import jp.co.renmeto.quiz_kit.model.QuestionType
import jp.co.renmeto.quiz_kit.model.entity.type.BillingProductType
import jp.co.renmeto.quiz_kit.model.entity.type.ScreenType
import jp.co.renmeto.quiz_kit.model.infrastructure.repository.UserDataRepositoryImpl
import jp.co.renmeto.quiz_kit.model.study.Subject
import jp.co.renmeto.quiz_kit.model.study.SubjectBookmarks
import jp.co.renmeto.quiz_kit.model.usecase.BillingUseCase
import jp.co.renmeto.quiz_kit.model.usecase.HouseAdUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The branches the category list's jobs rest on: feature flags, empty bookmarks, no product.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryListViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The defaults enable bookmarks, kanjiKensaku, the menu bookmark and the test; pass one named
     * argument to turn a single feature off.
     */
    private data class Flags(
        override val bookmark: Boolean = true,
        val soundInSettings: Boolean = false,
        val kanjiKensaku: Boolean = true,
        val menuBookmark: Boolean = true,
        val test: Boolean = true,
    ) : FeatureFlags {
        override fun usesSettingsForSound() = soundInSettings
        override fun isKanjiKensakuEnabled() = kanjiKensaku
        override fun isAnkiCardEnabled() = true
        override fun isMenuBookmarkEnabled() = menuBookmark
        override fun isTestEnabled() = test
        override fun isTestCellEnabled() = true
        override fun isKidsEnabled() = false
    }

    /**
     * isGearMenuEnabled stands for gear menu mode, and navigate only records the destination.
     */
    private class Router(override val isGearMenuEnabled: Boolean) : CategoryRouter {
        val destinations = mutableListOf<CategoryListItem>()
        override fun navigate(destination: CategoryListItem) {
            destinations += destination
        }
    }

    /**
     * Offers no product on any screen, and purchase never calls done.
     */
    private val noProduct = object : BillingUseCase {
        override fun getProductOn(screenType: ScreenType, isGearMenuMode: Boolean): BillingProductType? = null
        override fun purchase(activity: Activity, product: BillingProductType, done: (paid: Boolean) -> Unit) = Unit
    }

    /**
     * Keeps the loaded subject's name and categories, replaces daimon and the bookmarks (with the
     * given count), and passes an empty list as the last argument.
     */
    private fun subject(bookmarks: Int = 3, daimon: Boolean = false) = Subject.load(context).let {
        Subject(it.name, daimon, it.quizCategories, it.galleryQuizCategories,
            SubjectBookmarks("ブックマーク", QuestionType.DRILL_PROGRAMMING, bookmarks), it.testQuiz, emptyList())
    }

    private fun viewModel(flags: Flags = Flags(), subject: Subject = subject(), router: Router = Router(true)) =
        CategoryListViewModel(subject, emptyList(), router, HouseAdUseCase(context), null, noProduct,
            flags, factory = CategoryListCellFactory(features = flags))

    /**
     * The indices of the menu cells, in display order.
     */
    private fun CategoryListViewModel.menuIndices() = getState().value.menuCells.map { it.index }

    @Test
    fun menuCellsFollowTheFlagsGearModeAndDaimon() {
        // All three cells by default. Turning gear mode off drops 0, turning either bookmark flag
        // off drops 1, turning the test off drops 2, and daimon leaves only 0.
        assertEquals(listOf(0, 1, 2), viewModel().menuIndices())
        assertEquals(listOf(1, 2), viewModel(router = Router(false)).menuIndices())
        assertEquals(listOf(0, 2), viewModel(Flags(menuBookmark = false)).menuIndices())
        assertEquals(listOf(0, 2), viewModel(Flags(bookmark = false)).menuIndices())
        assertEquals(listOf(0, 1), viewModel(Flags(test = false)).menuIndices())
        assertEquals(listOf(0), viewModel(subject = subject(daimon = true)).menuIndices())
    }

    @Test
    fun soundInSettingsOpensThemAndLeavesTheFlag() {
        val router = Router(true)
        // With sound in settings, the toggle routes to Sound and the stored flag stays on.
        viewModel(Flags(soundInSettings = true), router = router).dispatch(CategoryListAction.SoundToggle(0))
        assertEquals(listOf(CategoryListItem.Sound), router.destinations)
        assertTrue(UserDataRepositoryImpl(context).isSoundOn)
    }

    @Test
    fun emptyBookmarksShowTheErrorDialogInsteadOfAQuiz() {
        val router = Router(true)
        val viewModel = viewModel(subject = subject(bookmarks = 0), router = router)
        // Menu index 1 is the bookmark cell; with 0 bookmarks it shows an error dialog and
        // navigates nowhere.
        viewModel.dispatch(CategoryListAction.MenuItemClick(1))
        assertEquals("ブックマークした問題がありません", viewModel.getState().value.dialog?.message)
        assertEquals(emptyList<CategoryListItem>(), router.destinations)
        // Choosing the dialog's action clears it.
        viewModel.dispatch(CategoryListAction.DialogActionClick(0))
        assertNull(viewModel.getState().value.dialog)
    }

    @Test
    fun kanjiKensakuOffOpensTheGalleryCategory() {
        val router = Router(true)
        viewModel(Flags(kanjiKensaku = false), router = router).dispatch(CategoryListAction.GalleryCategoryClick(0))
        // With kanjiKensaku off, gallery index 0 routes to a Gallery destination that carries its
        // category.
        assertEquals("漢字書き", (router.destinations.single() as CategoryListItem.Gallery).category.modifiedName)
    }

    @Test
    fun noProductMeansNoBillingCellAndBillingTapsAreIgnored() {
        val router = Router(true)
        val viewModel = viewModel(router = router)
        // Refresh asks the billing use case, which offers nothing, so no billing cell appears and
        // the billing tap that follows is ignored.
        viewModel.dispatch(CategoryListAction.Refresh)
        viewModel.dispatch(CategoryListAction.BillingClick(0))
        assertNull(viewModel.getState().value.billingCell)
        assertEquals(emptyList<CategoryListItem>(), router.destinations)
    }
}

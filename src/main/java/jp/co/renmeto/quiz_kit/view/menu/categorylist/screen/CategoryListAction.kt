/*
 * Lists every event the category list can send: taps on each kind of cell, dialog choices, a
 * refresh, the back key and dismissing a dialog.
 */
package jp.co.renmeto.quiz_kit.view.menu.categorylist.screen

/**
 * What the category list screen sends its view model. index is the cell's index.
 */
sealed class CategoryListAction {
    data class SoundToggle(val index: Int) : CategoryListAction()
    data class AdBannerClick(val index: Int) : CategoryListAction()
    data class BillingClick(val index: Int) : CategoryListAction()
    data class HtmlMenuClick(val index: Int) : CategoryListAction()
    data class MenuItemClick(val index: Int) : CategoryListAction()
    data class QuizCategoryClick(val index: Int) : CategoryListAction()
    data class GalleryCategoryClick(val index: Int) : CategoryListAction()

    /** A null index closes the dialog without running an action. */
    data class DialogActionClick(val index: Int?) : CategoryListAction()
    /**
     * Refresh is sent each time the screen resumes.
     */
    data object Refresh : CategoryListAction()
    data object BackPressed : CategoryListAction()
    /**
     * ClearDialog is what a dialog dismissed without a button sends.
     */
    data object ClearDialog : CategoryListAction()
}

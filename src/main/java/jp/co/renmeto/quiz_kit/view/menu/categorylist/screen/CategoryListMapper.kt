/*
 * Declares two interfaces the category list works through. A mapper turns the subject, settings,
 * products and banners into the state's cells and dialogs, and a router opens a chosen
 * destination.
 */
package jp.co.renmeto.quiz_kit.view.menu.categorylist.screen

import jp.co.renmeto.quiz_kit.model.entity.Dialog
import jp.co.renmeto.quiz_kit.model.entity.data.AdBannerModel
import jp.co.renmeto.quiz_kit.model.entity.type.BillingProductType
import jp.co.renmeto.quiz_kit.model.feature.HTMLMenuContent
import jp.co.renmeto.quiz_kit.model.study.ISubject

/**
 * Makes the category list's cells and dialogs.
 */
interface CategoryListMapper {
    fun createHtmlCells(htmlMenuContents: List<HTMLMenuContent>): List<CategoryListState.CellItem>
    fun createSoundCells(isSoundOn: Boolean): List<CategoryListState.SoundCell>
    fun createMenuCells(subject: ISubject, enabled: Boolean): List<CategoryListState.CellItem>
    fun createBookmarkErrorDialog(): Dialog
    /**
     * The store dialog receives its button action as a lambda, so the caller decides what the
     * store button does.
     */
    fun createStoreDialog(action: () -> Unit): Dialog
    fun createQuizCategoryCells(subject: ISubject): List<CategoryListState.CategoryCell>
    fun createGalleryCells(enable: Boolean, subject: ISubject): List<CategoryListState.CellItem>
    fun createBillingCell(product: BillingProductType?): CategoryListState.CellItem?
    fun createAdBannerCells(adBanners: List<AdBannerModel?>): List<CategoryListState.CellItem?>
}

/**
 * Opens the category list's destinations.
 */
interface CategoryRouter {
    val isGearMenuEnabled: Boolean
    fun navigate(destination: CategoryListItem)
}

/*
 * Holds everything one render of the category list needs as immutable values; all fields are vals,
 * so any change means a new instance, for example through copy. Nested types describe plain cells,
 * sound toggles and quiz categories with their progress counts.
 */
package jp.co.renmeto.quiz_kit.view.menu.categorylist.screen

import android.view.View
import jp.co.renmeto.quiz_kit.model.entity.Dialog
import jp.co.renmeto.quiz_kit.model.entity.type.StyleType
import text.CellText

/**
 * What the category list shows. Sizes, colours and images are resource ids.
 */
data class CategoryListState(
    val colorPrimary: Int,
    val se: Int?,
    val bgmResId: Int?,
    val background: Int,
    val cellSpace: Int,
    val listPadding: Int,
    val listHeight: Int,
    val listPaddingHorizontal: Int,
    val listColumn: Int,
    val title: CellText,
    val isGearMenuEnabled: Boolean,
    val soundCells: List<SoundCell>,
    val menuCells: List<CellItem>,
    val adBannerView: View?,
    val adBanners: List<View?>,
    val adBannerCells: List<CellItem?>,
    val htmlCells: List<CellItem>,
    val galleryCells: List<CellItem>,
    val quizCategoryCells: List<CategoryCell>,
    val isAnkiCardEnabled: Boolean,
    val isKanjiKensakuEnabled: Boolean,
    val titleTarget: View?,
    val billingCell: CellItem? = null,
    val dialog: Dialog? = null,
) {
    /**
     * index is what a tap sends back in the cell's action; it defaults to 0, so cells made without
     * it all report index 0.
     */
    data class CellItem(
        val index: Int = 0,
        val background: Int,
        val icon: Int? = null,
        val arrow: Int? = null,
        val title: CellText,
        val isKids: Boolean = false,
        val height: Int,
        val width: Int,
        val padding: Int? = null,
    )

    data class SoundCell(val index: Int, val icon: Int)

    data class CategoryCell(
        val index: Int,
        val styleType: StyleType.MenuCellStyleType,
        val background: Int,
        val backgroundTile: Int?,
        val title: CellText,
        val description: CellText,
        val progress: CategoryProgress,
        val isKids: Boolean,
        val height: Int,
        val width: Int,
    )

    data class CategoryProgress(
        val clears: Int,
        val questions: Int,
        val clearedColorID: Int,
        val uncleardColorID: Int,
    )
}

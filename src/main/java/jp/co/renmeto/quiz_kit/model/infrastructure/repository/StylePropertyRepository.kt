/*
 * Gives the category list its look as resource ids, a column count and flags. The implementation
 * returns fixed values, apart from the app name, which is read from resources on every access.
 * Screens read it through shared, which builds a new instance each time.
 */
package jp.co.renmeto.quiz_kit.model.infrastructure.repository

import android.content.Context
import jp.co.renmeto.quiz_kit.QuizKit
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.entity.type.StyleType

/**
 * The style of the menu screens: resource ids, null where the style sets nothing.
 */
interface StylePropertyRepository {
    val appName: String
    val se: Int?
    val categoryListBackground: Int
    /**
     * cellSpace, listPadding and listHeight are dimension resource ids; a view resolves them to
     * pixels.
     */
    val cellSpace: Int
    val listPadding: Int
    val listHeight: Int
    /**
     * A plain column count, not a resource id; the implementation sets 1, one cell per row.
     */
    val categoryListColumn: Int
    val arrowIcon: Int?
    val categoryListSpecialCellTextColor: Int
    /**
     * A flag, not a resource: whether special cells show an icon.
     */
    val categoryListSpecialCellHasIcon: Boolean
    val specialCellBackground: Int?
    val categoryListCellStyleType: StyleType.MenuCellStyleType
    val categoryListCellWidth: Int
    val categoryListCellHeight: Int
    val categoryListCellBackground: Int?
    val categoryListBarRedID: Int
    val categoryListBarGrayID: Int
    val galleryCellBackground: Int
    val listCellTextColor: Int
    val listCellDescriptionSize: Int
    val billingCellBackground: Int
    val billingCellPadding: Int?
    val listBillingIcon: Int?
    val listBillingCellTextColor: Int
}

class StylePropertyRepositoryImpl(private val context: Context) : StylePropertyRepository {
    /**
     * The only member read on each access; the rest are fixed when the instance is built.
     */
    override val appName: String get() = context.getString(R.string.app_name)
    override val se: Int? = null
    override val categoryListBackground = R.color.qk_theme_background
    override val cellSpace = R.dimen.qk_padding_s
    override val listPadding = R.dimen.qk_padding_m
    /**
     * listHeight and categoryListCellWidth both point at the height_zero dimension.
     */
    override val listHeight = R.dimen.height_zero
    override val categoryListColumn = 1
    override val arrowIcon: Int? = R.drawable.qk_arrow
    override val categoryListSpecialCellTextColor = R.color.qk_theme_text_color
    override val categoryListSpecialCellHasIcon = true
    override val specialCellBackground: Int? = null
    override val categoryListCellStyleType = StyleType.MenuCellStyleType.NORMAL
    override val categoryListCellWidth = R.dimen.height_zero
    override val categoryListCellHeight = R.dimen.qk_challenge_list_quiz_cell_container_layout_height
    override val categoryListCellBackground: Int? = null
    override val categoryListBarRedID = R.color.qk_bar_red
    override val categoryListBarGrayID = R.color.qk_bar_gray
    override val galleryCellBackground = R.drawable.qk_gallery_cell_background
    override val listCellTextColor = R.color.qk_theme_black_text
    override val listCellDescriptionSize = R.dimen.qk_sss_textSize
    override val billingCellBackground = R.drawable.qk_billing_cell_background
    /**
     * billingCellPadding is a dimension id for the billing cell's padding, set here even though
     * the interface allows null.
     */
    override val billingCellPadding: Int? = R.dimen.qk_padding_s
    override val listBillingIcon: Int? = R.drawable.qk_billing_icon
    override val listBillingCellTextColor = R.color.qk_theme_text_color

    /**
     * Each read of shared builds a fresh instance around QuizKit.app.
     */
    companion object {
        val shared: StylePropertyRepository
            get() = StylePropertyRepositoryImpl(QuizKit.app)
    }
}

/*
 * Builds the display state for the category list screen by turning HTML menu contents, a subject's
 * menu and quiz categories, gallery categories, a billing product and ad banner models into
 * CategoryListState cell values, plus the bookmark error and store dialogs. Each builder takes
 * colors, sizes, backgrounds and icon choices from the style repository, text from the strings
 * repository, and on/off switches from the feature flags. The store dialog gets its title,
 * message, description and icon from the deep link use case. The factory keeps no mutable fields
 * of its own, so its builders can be called in any order, and each call returns new values.
 */
package jp.co.renmeto.quiz_kit.view.menu.categorylist.screen

import features.DefaultFeatures
import features.FeatureFlags
import text.CellText
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.entity.Dialog
import jp.co.renmeto.quiz_kit.model.entity.data.AdBannerModel
import jp.co.renmeto.quiz_kit.model.entity.type.BillingProductType
import jp.co.renmeto.quiz_kit.model.entity.type.StyleType
import jp.co.renmeto.quiz_kit.model.feature.HTMLMenuContent
import jp.co.renmeto.quiz_kit.model.infrastructure.repository.StringsRepository
import jp.co.renmeto.quiz_kit.model.infrastructure.repository.StringsRepositoryImpl
import jp.co.renmeto.quiz_kit.model.infrastructure.repository.StylePropertyRepository
import jp.co.renmeto.quiz_kit.model.infrastructure.repository.StylePropertyRepositoryImpl
import jp.co.renmeto.quiz_kit.model.study.IQuizCategory
import jp.co.renmeto.quiz_kit.model.study.ISubject
import jp.co.renmeto.quiz_kit.model.usecase.DeepLinkUseCase
import jp.co.renmeto.quiz_kit.model.usecase.DeepLinkUseCaseImpl

/**
 * Every dependency defaults to a shared instance, and passing another one changes where flags,
 * style values, text or store details come from.
 */
internal class CategoryListCellFactory(
    private val features: FeatureFlags = DefaultFeatures.shared,
    private val style: StylePropertyRepository = StylePropertyRepositoryImpl.shared,
    private val strings: StringsRepository = StringsRepositoryImpl.shared,
    private val deepLinkUseCase: DeepLinkUseCase = DeepLinkUseCaseImpl.shared,
) : CategoryListMapper {
    /**
     * セルコンテナの高さ
     */
    private val containerLayoutHeight =
        R.dimen.qk_challenge_list_quiz_cell_container_layout_height

    // region HTML

    override fun createHtmlCells(htmlMenuContents: List<HTMLMenuContent>): List<CategoryListState.CellItem> {
        // A content's position in the input list becomes its cell index, so the first content gets
        // index 0, and an empty list gives no cells.
        return htmlMenuContents.mapIndexed { index, content ->
            createHtmlCell(index, content)
        }
    }

    /**
     * Every HTML cell has the same fixed background and icon and differs only in its title; its
     * height is the fixed container dimension rather than the style's cell height used by menu and
     * category cells.
     */
    private fun createHtmlCell(index: Int, content: HTMLMenuContent): CategoryListState.CellItem {
        return CategoryListState.CellItem(
            index = index,
            background = R.drawable.qk_challenge_list_html_study_content_cell_background,
            icon = R.drawable.qk_challenge_list_html_study_content,
            arrow = style.arrowIcon,
            title = CellText.create(
                text = content.name,
                textColorResId = style.categoryListSpecialCellTextColor,
                textSizeResId = R.dimen.qk_small_textSize,
                bold = true,
            ),
            height = containerLayoutHeight,
            width = style.categoryListCellWidth,
        )
    }

    // endregion

    // region Sound

    override fun createSoundCells(isSoundOn: Boolean, ): List<CategoryListState.SoundCell> {
        // Always returns exactly one cell at index 0, and only its icon depends on isSoundOn.
        return buildList<CategoryListState.SoundCell> {
            val soundOnIcon = R.drawable.ic_volume_up_white_24dp
            val soundOffIcon = R.drawable.ic_volume_off_white_24dp
            add(
                CategoryListState.SoundCell(
                    index = 0,
                    icon = if (isSoundOn) soundOnIcon else soundOffIcon,
                )
            )
        }
    }

    // endregion

    // region Menu

    override fun createMenuCells(subject: ISubject, enabled: Boolean): List<CategoryListState.CellItem> {
        // Cells are added in the order anki card, bookmark, test, but each keeps its own fixed
        // index (0, 1, 2), so with the anki card off the bookmark still has index 1. The enabled
        // argument gates only the anki card, and for a daimon subject the anki card is the only
        // cell that can appear.
        return buildList<CategoryListState.CellItem> {
            // アンキーカードセル
            if (enabled && features.isAnkiCardEnabled()) {
                add(createAnkiCardCell())
            }
            // ブックマークセル
            if (features.bookmark && features.isMenuBookmarkEnabled() && subject.isDaimon.not()) {
                add(createBookmarkCell(subject))
            }
            // 問題集セル
            if (features.isTestEnabled() && features.isTestCellEnabled() && subject.isDaimon.not()) {
                add(createTestCell(subject))
            }
        }
    }

    private fun createAnkiCardCell(): CategoryListState.CellItem {
        return CategoryListState.CellItem(
            index = 0,
            background = R.drawable.qk_challenge_list_html_study_content_cell_background,
            icon = R.drawable.qk_challenge_list_ankicard,
            title = CellText.create(
                text = strings.ankiCardMenuName,
                textColorResId = style.categoryListSpecialCellTextColor,
                textSizeResId = R.dimen.qk_small_textSize,
                bold = true,
            ),
            isKids = features.isKidsEnabled() && style.categoryListCellStyleType == StyleType.MenuCellStyleType.KIDS,
            height = style.categoryListCellHeight,
            width = style.categoryListCellWidth,
        )
    }

    private fun createBookmarkCell(subject: ISubject): CategoryListState.CellItem {
        // When the style shows icons, the name gets no prefix; otherwise a fixed glyph prefix is
        // put in front of the bookmark name.
        val bookmarkName = if (style.categoryListSpecialCellHasIcon) ""
        else "\u2714\ufe0e"
        // The subject's bookmark image becomes the background only when the style has no special
        // cell background; whether it is also set as the icon depends only on the style's has-icon
        // flag.
        return CategoryListState.CellItem(
            index = 1,
            background = style.specialCellBackground ?: subject.bookmarks.imageResID,
            icon = if (style.categoryListSpecialCellHasIcon) subject.bookmarks.imageResIDOrNull else null,
            title = CellText.create(
                text = bookmarkName + subject.bookmarks.modifiedName,
                textColorResId = style.categoryListSpecialCellTextColor,
                textSizeResId = R.dimen.qk_challenge_list_title_text_size,
                bold = true,
            ),
            isKids = features.isKidsEnabled() && style.categoryListCellStyleType == StyleType.MenuCellStyleType.KIDS,
            height = style.categoryListCellHeight,
            width = style.categoryListCellWidth,
        )
    }

    private fun createTestCell(subject: ISubject): CategoryListState.CellItem {
        // Follows the same background and icon rules as the bookmark cell, but uses the test quiz
        // data and adds no title prefix.
        return CategoryListState.CellItem(
            index = 2,
            background = style.specialCellBackground ?: subject.testQuiz.imageResID,
            icon = if (style.categoryListSpecialCellHasIcon) subject.testQuiz.imageResIDOrNull else null,
            title = CellText.create(
                text = subject.testQuiz.modifiedName,
                textColorResId = style.categoryListSpecialCellTextColor,
                textSizeResId = R.dimen.qk_challenge_list_title_text_size,
                bold = true,
            ),
            isKids = features.isKidsEnabled() && style.categoryListCellStyleType == StyleType.MenuCellStyleType.KIDS,
            height = style.categoryListCellHeight,
            width = style.categoryListCellWidth,
        )
    }

    /**
     * The single OK button uses the cancel style and carries no action.
     */
    override fun createBookmarkErrorDialog(): Dialog {
        return Dialog(
            message = strings.bookmarkError,
            actions = listOf(
                Dialog.Action(
                    title = strings.ok,
                    style = Dialog.ActionStyle.Cancel,
                    action = null,
                )
            ),
        )
    }

    // endregion

    // region Store

    override fun createStoreDialog(action: () -> Unit): Dialog {
        // The store type may be null, and then the dialog has no icon. The caller's action is
        // attached only to the store button.
        val storeType = deepLinkUseCase.appInStoreType
        return Dialog(
            title = deepLinkUseCase.storeDialogTitle,
            message = deepLinkUseCase.storeDialogMessage,
            actions = listOf(
                Dialog.Action(
                    title = strings.storeDialogButton,
                    style = Dialog.ActionStyle.Default,
                    action = action,
                ),
                Dialog.Action(
                    title = strings.cancel,
                    style = Dialog.ActionStyle.Cancel,
                    action = null,
                )
            ),
            iconResId = storeType?.iconResId,
            description = deepLinkUseCase.storeDialogDescription,
        )
    }

    // endregion

    // region ChallengeList

    override fun createQuizCategoryCells(subject: ISubject): List<CategoryListState.CategoryCell> {
        // Indexes follow the order of the subject's quiz categories, starting at 0.
        return subject.quizCategories.mapIndexed { index, category ->
            createCategoryCell(index, category)
        }
    }

    override fun createGalleryCells(enable: Boolean, subject: ISubject): List<CategoryListState.CellItem> {
        // ギャラリーオブジェクトセルを配置しない
        if (enable.not())
            // When disabled, the method returns before it reads the subject's gallery categories.
            return emptyList()

        // Gallery cells show the category description rather than its name, in fixed black text,
        // on the style's gallery background.
        return subject.galleryQuizCategories.mapIndexed { index, category ->
            CategoryListState.CellItem(
                index = index,
                background = style.galleryCellBackground,
                title = CellText.create(
                    text = category.description,
                    textColorResId = R.color.qk_theme_black_text,
                    textSizeResId = R.dimen.qk_small_textSize,
                    bold = true,
                ),
                height = containerLayoutHeight,
                width = style.categoryListCellWidth,
            )
        }
    }

    /**
     * A name that contains a newline switches the title size from qk_small_textSize to
     * qk_sss_textSize.
     */
    fun createCategoryCell(index: Int, category: IQuizCategory): CategoryListState.CategoryCell {
        val styleType = style.categoryListCellStyleType
        val title = CellText.create(
            text = category.modifiedName,
            textColorResId = style.listCellTextColor,
            textSizeResId = if (category.modifiedName.contains("\n")) R.dimen.qk_sss_textSize else R.dimen.qk_small_textSize,
            bold = true,
        )
        // Shows the cleared count over the total, so 3 cleared of 10 questions gives "3 / 10".
        val description = CellText.create(
            text = "${category.clearedQuestionsCount} / ${category.questionsCount}",
            textColorResId = style.listCellTextColor,
            textSizeResId = style.listCellDescriptionSize,
            bold = true,
        )
        // If the style supplies a background, the category image moves to backgroundTile;
        // otherwise the image is the background and the tile is null, so the image appears in at
        // most one of the two.
        val background = style.categoryListCellBackground ?: category.imageResID
        val backgroundTile = if (style.categoryListCellBackground != null) category.imageResIDOrNull else null
        // The bar gets the raw counts, not a ratio, together with the style's cleared and
        // uncleared color ids.
        val progress = CategoryListState.CategoryProgress(
            clears = category.clearedQuestionsCount,
            questions = category.questionsCount,
            clearedColorID = style.categoryListBarRedID,
            uncleardColorID = style.categoryListBarGrayID,
        )
        return CategoryListState.CategoryCell(
            index = index,
            styleType = styleType,
            background = background,
            backgroundTile = backgroundTile,
            title = title,
            description = description,
            progress = progress,
            isKids = features.isKidsEnabled() && style.categoryListCellStyleType == StyleType.MenuCellStyleType.KIDS,
            height = style.categoryListCellHeight,
            width = style.categoryListCellWidth,
        )
    }

    // endregion

    // region Billing

    override fun createBillingCell(product: BillingProductType?): CategoryListState.CellItem? {
        // A null product gives no cell. The index is left to CellItem's default, and the width
        // uses the height_zero dimension.
        if (product == null) return null
        return CategoryListState.CellItem(
            background = style.billingCellBackground,
            icon = style.listBillingIcon,
            arrow = style.arrowIcon,
            title = CellText.create(
                text = product.text,
                textColorResId = style.listBillingCellTextColor,
                textSizeResId = R.dimen.qk_small_textSize,
                bold = true,
            ),
            height = R.dimen.qk_menu_special_cell_layout_height,
            width = R.dimen.height_zero,
            padding = style.billingCellPadding,
        )
    }

    // endregion

    // region AdBanner

    override fun createAdBannerCells(adBanners: List<AdBannerModel?>): List<CategoryListState.CellItem?> {
        // A banner with a non-null spot becomes null, and null entries stay null, so there is
        // still one slot per input and each index matches the input position; for example [a
        // without spot, b with spot, null] gives [cell for a at 0, null, null].
        val banners = adBanners.map { if (it?.spot == null) it else null }
        return banners.mapIndexed { index, model ->
            model?.let {
                // The banner model supplies the background, icon, arrow and ready-made title, and
                // the factory adds only the index and sizes.
                CategoryListState.CellItem(
                    index = index,
                    background = it.background,
                    icon = it.icon,
                    arrow = it.arrow,
                    title = it.attributedTitle,
                    height = containerLayoutHeight,
                    width = R.dimen.height_zero,
                )
            }
        }
    }

    // endregion
}

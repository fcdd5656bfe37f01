/*
 * Holds the Compose state for the category list screen and turns user actions into state changes
 * or router navigations. The state is built once at construction from style, user data, feature
 * flags and the cell factory. After that, each handler copies it with only the fields it changes,
 * so untouched fields keep their built values. The billing product is fetched only on Refresh, so
 * BillingClick does nothing until a Refresh has run. Dialogs are stored in the state and are
 * closed through DialogActionClick or ClearDialog.
 */
package jp.co.renmeto.quiz_kit.view.menu.categorylist.screen

import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.entity.KankenGradeType
import jp.co.renmeto.quiz_kit.model.entity.data.AdBannerModel
import jp.co.renmeto.quiz_kit.model.entity.type.BillingProductType
import jp.co.renmeto.quiz_kit.model.entity.type.ScreenType
import jp.co.renmeto.quiz_kit.model.feature.GalleryFeature
import jp.co.renmeto.quiz_kit.model.feature.HTMLMenuContent
import jp.co.renmeto.quiz_kit.model.infrastructure.repository.StylePropertyRepository
import jp.co.renmeto.quiz_kit.model.infrastructure.repository.StylePropertyRepositoryImpl
import jp.co.renmeto.quiz_kit.model.infrastructure.repository.UserDataRepository
import jp.co.renmeto.quiz_kit.model.infrastructure.repository.UserDataRepositoryImpl
import jp.co.renmeto.quiz_kit.model.study.ISubject
import jp.co.renmeto.quiz_kit.model.usecase.AdUseCase
import jp.co.renmeto.quiz_kit.model.usecase.BillingUseCase
import jp.co.renmeto.quiz_kit.model.usecase.BillingUseCaseImpl

import features.FeatureFlags
import features.DefaultFeatures
import text.CellText

import lb.ScreenStateHolder

/**
 * view is only passed through as the state's titleTarget and may be null.
 */
class CategoryListViewModel(
    private val subject: ISubject,
    private val htmlMenuContents: List<HTMLMenuContent>,
    private val router: CategoryRouter,
    private val adUseCase: AdUseCase,
    private val view: View?,
    private val billingUseCase: BillingUseCase = BillingUseCaseImpl.shared,
    private val features: FeatureFlags = DefaultFeatures.shared,
    private val userData: UserDataRepository = UserDataRepositoryImpl.shared,
    private val style: StylePropertyRepository = StylePropertyRepositoryImpl.shared,
    private val factory: CategoryListMapper = CategoryListCellFactory(),
) : ScreenStateHolder {
    /**
     * Set only by refreshState. While it is null, BillingClick navigates nowhere.
     */
    private var pendingBillingProduct: BillingProductType? = null
    /**
     * Must be declared before state, because Kotlin initializes properties in declaration order
     * and buildState reads this list. Banner clicks look up their index in this same list that the
     * banner cells and views were built from.
     */
    private val adBannerModels: List<AdBannerModel> =
        adUseCase.createAdBannerModels(subject, ScreenType.CategoryList)
    private val state =
        mutableStateOf(buildState())

    /**
     * Returns the same MutableState object each time, so observers see every later assignment to
     * its value.
     */
    override fun getState(): MutableState<CategoryListState> {
        return state
    }

    override fun dispatch(action: Any?) {
        // The cast throws ClassCastException for null or for anything that is not a
        // CategoryListAction.
        handleAction(action as CategoryListAction)
    }

    fun handleAction(action: CategoryListAction) {
        when (action) {
            is CategoryListAction.SoundToggle -> onSoundToggle(action.index)
            is CategoryListAction.AdBannerClick -> onAdBannerClick(action.index)
            is CategoryListAction.BillingClick -> onBillingClick()
            is CategoryListAction.HtmlMenuClick -> onHtmlMenuClick(action.index)
            is CategoryListAction.MenuItemClick -> onMenuItemClick(action.index)
            is CategoryListAction.QuizCategoryClick -> onQuizCategoryClick(action.index)
            is CategoryListAction.GalleryCategoryClick -> onGalleryCategoryClick(action.index)
            is CategoryListAction.DialogActionClick -> onDialogActionClick(action.index)
            is CategoryListAction.Refresh -> refreshState()
            is CategoryListAction.BackPressed -> onBackPressed()
            is CategoryListAction.ClearDialog -> clearDialog()
        }
    }

    private fun onSoundToggle(index: Int) {
        // Only the first sound cell reacts. Any other index is ignored.
        if (index != 0) return
        if (features.usesSettingsForSound()) {
            // In settings-based sound mode the toggle only opens settings and the state stays
            // unchanged.
            router.navigate(CategoryListItem.Sound)
        } else {
            // After the write, isSoundOn is read again so the state follows the stored flag. For
            // example, if sound was on, it is stored as off, bgmResId becomes null and the cells
            // are built for off.
            userData.setSoundOn(!userData.isSoundOn)
            state.value = state.value.copy(
                bgmResId = if (userData.isSoundOn) R.raw.qk_study_bgm else null,
                soundCells = factory.createSoundCells(userData.isSoundOn),
            )
        }
    }

    private fun onAdBannerClick(index: Int) {
        // An out-of-range index or a banner without an action does nothing.
        adBannerModels.getOrNull(index)?.action?.invoke()
    }

    private fun onBillingClick() {
        pendingBillingProduct
            ?.let { router.navigate(CategoryListItem.Billing(it)) }
    }

    private fun onHtmlMenuClick(index: Int) {
        htmlMenuContents.getOrNull(index)?.let {
            // bgmResId is cleared before the route. Only Refresh or the sound toggle set it again
            // from the stored sound flag.
            state.value = state.value.copy(
                bgmResId = null,
            )
            router.navigate(CategoryListItem.Html(it))
        }
    }

    private fun onMenuItemClick(index: Int) {
        // The menu positions are hard-coded here. Any index other than 0, 1 or 2 is ignored.
        when (index) {
            0 -> router.navigate(CategoryListItem.AnkiCard)
            1 -> onBookmarkClick()
            2 -> router.navigate(CategoryListItem.Test(subject))
        }
    }

    private fun onBookmarkClick() {
        // With zero bookmarked questions an error dialog is shown instead of opening the quiz.
        if (subject.bookmarks.questionsCount > 0) {
            router.navigate(CategoryListItem.Bookmark(subject))
        } else {
            state.value = state.value.copy(
                dialog = factory.createBookmarkErrorDialog()
            )
        }
    }

    private fun onQuizCategoryClick(index: Int) {
        // Indexes subject.quizCategories. An out-of-range index is ignored.
        subject.quizCategories.getOrNull(index)?.let { category ->
            router.navigate(CategoryListItem.ChallengeList(category = category))
        }
    }

    private fun onGalleryCategoryClick(index: Int) {
        // When Kanji Kensaku is enabled, the tapped gallery category is not passed on. A deep link
        // carrying only the matched grade is opened instead.
        subject.galleryQuizCategories.getOrNull(index)?.let { category ->
            if (features.isKanjiKensakuEnabled()) {
                // Picks the first grade whose description occurs in the subject name, and entry
                // order decides among several matches. With no match, grade is null.
                val gradeType = KankenGradeType.entries
                    .firstOrNull { subject.name.contains(it.description) }
                // The failed callback runs only when no app handles the deep link, and it shows the
                // store dialog.
                router.navigate(
                    CategoryListItem.Deeplink(
                        grade = gradeType?.id,
                        failed = {
                            showStoreDialog()
                        }
                    )
                )
            } else {
                // Without Kanji Kensaku, the tapped category opens the in-app gallery screen.
                router.navigate(CategoryListItem.Gallery(category))
            }
        }
    }

    private fun showStoreDialog() {
        state.value = state.value.copy(
            dialog = factory.createStoreDialog {
                navigateToStore()
            }
        )
    }

    private fun navigateToStore() {
        router.navigate(CategoryListItem.Store)
    }

    private fun onDialogActionClick(index: Int?) {
        // A null index skips the action and just closes the dialog.
        if (index != null) {
            state.value.dialog?.actions?.getOrNull(index)?.action?.invoke()
        }
        // The dialog is cleared after the action runs, whether or not the index matched an action.
        state.value = state.value.copy(dialog = null)
    }

    private fun onBackPressed() {
        // In gear menu mode, back opens the gear menu instead of finishing the activity.
        router.navigate(
            if (router.isGearMenuEnabled) CategoryListItem.Menu else CategoryListItem.Back
        )
    }

    private fun clearDialog() {
        state.value = state.value.copy(dialog = null)
    }

    private fun refreshState() {
        // The product is fetched before the cells are rebuilt, so the billing cell and a later
        // BillingClick use the same product.
        pendingBillingProduct = billingUseCase.getProductOn(
            ScreenType.CategoryList,
            isGearMenuMode = router.isGearMenuEnabled
        )
        // Only the music, sound, quiz category, menu and billing fields are rebuilt. The title,
        // ads, HTML and gallery cells keep the values set at construction.
        state.value = state.value.copy(
            bgmResId = if (userData.isSoundOn) R.raw.qk_study_bgm else null,
            soundCells = factory.createSoundCells(userData.isSoundOn),
            quizCategoryCells = factory.createQuizCategoryCells(subject),
            menuCells = factory.createMenuCells(subject, router.isGearMenuEnabled),
            billingCell = factory.createBillingCell(pendingBillingProduct),
        )
    }

    /**
     * Called only from the state initializer, so the native ad view and banner views are created
     * once. billingCell is not passed here and is filled only by refreshState. The title shows the
     * app name in gear menu mode and the subject name otherwise.
     */
    private fun buildState(): CategoryListState {
        return CategoryListState(
            colorPrimary = R.color.colorPrimary,
            se = style.se,
            bgmResId = if (userData.isSoundOn) R.raw.qk_study_bgm else null,
            background = style.categoryListBackground,
            cellSpace = style.cellSpace,
            listPadding = style.listPadding,
            listHeight = style.listHeight,
            listPaddingHorizontal = R.dimen.qk_padding_m,
            listColumn = style.categoryListColumn,
            title = CellText.create(
                text = if (router.isGearMenuEnabled) style.appName else subject.name,
                textColorResId = R.color.qk_theme_text_color,
            ),
            isGearMenuEnabled = router.isGearMenuEnabled,
            soundCells = factory.createSoundCells(userData.isSoundOn),
            menuCells = factory.createMenuCells(subject, router.isGearMenuEnabled),
            adBannerView = adUseCase.createNativeAdView(),
            adBanners = adBannerModels.map { adUseCase.makeAdBannerViewFrom(it) },
            adBannerCells = factory.createAdBannerCells(adBannerModels),
            htmlCells = factory.createHtmlCells(htmlMenuContents),
            galleryCells = factory.createGalleryCells(GalleryFeature.enabled, subject),
            quizCategoryCells = factory.createQuizCategoryCells(subject),
            isAnkiCardEnabled = features.isAnkiCardEnabled(),
            isKanjiKensakuEnabled = features.isKanjiKensakuEnabled(),
            titleTarget = view,
        )
    }
}

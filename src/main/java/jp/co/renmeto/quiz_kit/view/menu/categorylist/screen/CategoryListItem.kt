/*
 * Sealed set of the things a category list entry can stand for, each with the data it needs: a
 * quiz category, a subject, HTML content or a billing product, or nothing for fixed entries such
 * as sound, back and store.
 */
package jp.co.renmeto.quiz_kit.view.menu.categorylist.screen

import jp.co.renmeto.quiz_kit.model.entity.type.BillingProductType
import jp.co.renmeto.quiz_kit.model.feature.HTMLMenuContent
import jp.co.renmeto.quiz_kit.model.study.IQuizCategory
import jp.co.renmeto.quiz_kit.model.study.ISubject

sealed class CategoryListItem {
    data class Gallery(val category: IQuizCategory) : CategoryListItem()
    data class ChallengeList(val category: IQuizCategory) : CategoryListItem()

    data object Sound : CategoryListItem()
    data object Back : CategoryListItem()
    data object Menu : CategoryListItem()
    data class Bookmark(val subject: ISubject) : CategoryListItem()
    data class Test(val subject: ISubject) : CategoryListItem()
    data class Html(val content: HTMLMenuContent) : CategoryListItem()

    data object AnkiCard : CategoryListItem()
    data object Store : CategoryListItem()
    data class Billing(val product: BillingProductType) : CategoryListItem()

    /**
     * The grade may be null, and failed is an optional callback.
     */
    data class Deeplink(val grade: Int?, val failed: (() -> Unit)?) : CategoryListItem()
}

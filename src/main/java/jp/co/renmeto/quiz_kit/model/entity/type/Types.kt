/*
 * Small enums for billing products, screens, menu cell styles and linked store apps, each entry
 * carrying the text or resources the menu needs.
 */
package jp.co.renmeto.quiz_kit.model.entity.type

import jp.co.renmeto.quiz_kit.R

enum class BillingProductType(val text: String) {
    PREMIUM("広告なしプレミアム"),
}

enum class ScreenType { CategoryList }

object StyleType {
    enum class MenuCellStyleType { NORMAL, KIDS }
}

/**
 * An app that a deep link opens, with its store page.
 */
enum class AppInStoreType(val bundleId: String, val iconResId: Int) {
    KANJI_KENSAKU("jp.co.renmeto.kanjikensaku", R.drawable.qk_store_app_icon),
}

package jp.co.renmeto.quiz_kit.model.entity.data

import text.CellText

/**
 * One ad banner. A banner with a spot is shown by the ad network's own view, not as a cell.
 */
data class AdBannerModel(
    val spot: String?,
    val background: Int,
    val icon: Int?,
    val arrow: Int?,
    val attributedTitle: CellText,
    val action: (() -> Unit)?,
)

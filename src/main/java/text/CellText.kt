/*
 * A value type for a cell's text and style; create supplies the defaults, which are no size
 * resource and not bold.
 */
package text

/**
 * A cell's text with its colour and size resources.
 */
data class CellText(
    val text: String,
    val textColorResId: Int,
    val textSizeResId: Int?,
    val bold: Boolean,
) {
    companion object {
        fun create(text: String, textColorResId: Int, textSizeResId: Int? = null, bold: Boolean = false) =
            CellText(text, textColorResId, textSizeResId, bold)
    }
}

/*
 * Stand-in for the Compose UI modifier and alignment names that the compiled result screen content
 * calls (see stubs/androidx/compose/runtime). A modifier is a plain value: fill, height in dp, weight.
 */
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package androidx.compose.ui

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.runtime.k_2

/**
 * Unlike Compose's ordered modifier chain, one value of each kind is kept here, so a later height
 * or weight replaces an earlier one.
 */
data class l_2(
    val fillWidth: Boolean = false,
    val fillHeight: Boolean = false,
    val height: Float? = null,
    val weight: Float = 0f,
) {
    fun layoutParams(context: Context): LinearLayout.LayoutParams {
        val match = LinearLayout.LayoutParams.MATCH_PARENT
        val wrap = LinearLayout.LayoutParams.WRAP_CONTENT
        val px = height?.let { (it * context.resources.displayMetrics.density).toInt() }
        return LinearLayout.LayoutParams(
            if (fillWidth) match else wrap,
            px ?: if (fillHeight) match else wrap,
            weight,
        )
    }

    companion object {
        val I = l_2()
    }
}

object ComposedModifierKt {
    fun e(composer: k_2, modifier: l_2): l_2 = modifier
}

/** Alignments. */
object e_2 {
    object a {
        fun o(): Any = "TopStart"
        fun k(): Any = "Start"
        fun l(): Any = "Top"
    }
}

/*
 * Stand-in for the Compose colour names that the compiled result screen content calls (see
 * stubs/androidx/compose/runtime). A colour is a plain ARGB value in a Long.
 */
@file:Suppress("ClassName")

package androidx.compose.ui.graphics

class h0_2(private val value: Long) {
    fun x(): Long = value

    object b {
        fun i(): Long = 0xFFFFFFFFL
    }

    companion object {
        fun j(value: Long) = h0_2(value)
    }
}

object j0_2 {
    /**
     * The ARGB int sits in the low 32 bits here, whereas Compose's Color keeps it in the upper 32
     * bits.
     */
    fun b(color: Int): Long = color.toLong() and 0xFFFFFFFFL
}

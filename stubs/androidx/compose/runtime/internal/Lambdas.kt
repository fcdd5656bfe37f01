/* Stand-in for the Compose runtime's composable lambda wrappers (see stubs/androidx/compose/runtime). */
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package androidx.compose.runtime.internal

import androidx.compose.runtime.k_2

object t_2 {
    /**
     * These give back the block itself, where Compose wraps it in a composable lambda object.
     */
    fun <T> b(key: Int, tracked: Boolean, block: T): T = block
    fun <T> d(key: Int, tracked: Boolean, block: T, composer: k_2, changed: Int): T = block
}

/* Stand-in for Compose's Dp (see stubs/androidx/compose/runtime): a plain Float. */
@file:Suppress("ClassName")

package i1

object h_2 {
    fun g(value: Float): Float = value
}

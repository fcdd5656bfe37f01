/* Stand-in for Compose's LocalContext (see stubs/androidx/compose/runtime): k_2.m() answers it. */
@file:Suppress("ClassName")

package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    private val localContext = Any()
    fun g(): Any = localContext
}

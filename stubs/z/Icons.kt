/* Stand-in for Compose's Icons.AutoMirrored.Filled (see stubs/androidx/compose/runtime). */
@file:Suppress("ClassName")

package z

object b_2 {
    object a {
        fun a(): a = this
    }
}

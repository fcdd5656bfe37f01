/* Stand-in for Compose's painterResource (d_2) and colorResource (a_2); see stubs/androidx/compose/runtime. */
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package x0

import android.graphics.drawable.Drawable
import androidx.compose.runtime.k_2
import androidx.compose.ui.graphics.j0_2

object d_2 {
    /**
     * This gives back the platform Drawable, where Compose's painterResource gives a Painter.
     */
    fun c(id: Int, composer: k_2, changed: Int): Drawable? = composer.context.getDrawable(id)
}

object a_2 {
    fun a(id: Int, composer: k_2, changed: Int): Long = j0_2.b(composer.context.getColor(id))
}

/* Stand-in for Compose's ArrowBack icon (see stubs/androidx/compose/runtime): a plain white dot. */
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package b0

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object a_2 {
    fun a(icons: z.b_2.a): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.WHITE)
        setSize(48, 48)
    }
}

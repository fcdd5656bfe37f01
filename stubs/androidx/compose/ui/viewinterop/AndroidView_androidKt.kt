/* Stand-in for Compose's AndroidView (see stubs/androidx/compose/runtime): emits the factory's view. */
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.k_2
import androidx.compose.ui.l_2

object AndroidView_androidKt {
    /**
     * update is never called here, unlike Compose's AndroidView, which calls it with the new view.
     */
    fun <T : View> a(factory: (Context) -> T, modifier: l_2?, update: Any?, composer: k_2, changed: Int, mask: Int) =
        composer.emit(factory(composer.context), modifier)
}

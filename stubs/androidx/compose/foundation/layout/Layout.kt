/*
 * Stand-in for the Compose foundation layout names that the compiled result screen content calls
 * (see stubs/androidx/compose/runtime). Box, Column and Row measure policies become a FrameLayout or
 * a vertical or horizontal LinearLayout; sizes and weights are kept on the plain modifier value.
 */
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package androidx.compose.foundation.layout

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.k_2
import androidx.compose.ui.l_2

/** Orientation null is a Box. */
class MeasurePolicy(private val orientation: Int?) {
    fun create(context: Context): ViewGroup =
        if (orientation == null) FrameLayout(context)
        else LinearLayout(context).also { it.orientation = orientation }
}

/** Padding values and window insets. */
class f1_2

object f2_2 {
    fun c(left: Float, top: Float, right: Float, bottom: Float, mask: Int, marker: Any?): f1_2 = f1_2()
}

object SizeKt {
    /**
     * The fraction is ignored in this stub, so the modifier always fills fully, unlike Compose's
     * fill modifiers, which take only that share of the space.
     */
    fun f(modifier: l_2, fraction: Float, mask: Int, marker: Any?): l_2 =
        modifier.copy(fillWidth = true, fillHeight = true)

    fun h(modifier: l_2, fraction: Float, mask: Int, marker: Any?): l_2 = modifier.copy(fillWidth = true)

    fun i(modifier: l_2, height: Float): l_2 = modifier.copy(height = height)
}

object c1_2 {
    /**
     * Padding is dropped in this stub and the modifier comes back unchanged, unlike Compose, which
     * adds the padding around the content.
     */
    fun l(modifier: l_2, padding: f1_2): l_2 = modifier
    fun n(modifier: l_2, all: Float): l_2 = modifier
}

/** Arrangements. */
object c_2 {
    object a {
        fun h(): Any = "Top"
        fun f(): Any = "Start"
    }
}

object i_2 {
    fun i(alignment: Any, propagateMinConstraints: Boolean) = MeasurePolicy(null)
}

/** Column measure policy. */
object t_2 {
    fun a(arrangement: Any, alignment: Any, composer: k_2, changed: Int) = MeasurePolicy(LinearLayout.VERTICAL)
}

object n1_2 {
    fun b(arrangement: Any, alignment: Any, composer: k_2, changed: Int) = MeasurePolicy(LinearLayout.HORIZONTAL)
}

/** Row scope; b() is its weight modifier. */
interface q1_2 {
    companion object {
        fun b(scope: q1_2, modifier: l_2, weight: Float, fill: Boolean, mask: Int, marker: Any?): l_2 =
            modifier.copy(weight = weight)
    }
}

object r1_2 {
    val a = object : q1_2 {}
}

/** Column scope weight. */
object w_2 {
    fun b(scope: x_2, modifier: l_2, weight: Float, fill: Boolean, mask: Int, marker: Any?): l_2 =
        modifier.copy(weight = weight)
}

object x_2 {
    val a = x_2
}

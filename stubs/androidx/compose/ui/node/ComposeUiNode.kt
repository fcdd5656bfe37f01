/* Stand-in for Compose's ComposeUiNode (see stubs/androidx/compose/runtime): the node setters are
 * plain values; the composer makes the node's view when c5_2.e sets its measure policy. */
package androidx.compose.ui.node

import androidx.compose.foundation.layout.MeasurePolicy
import androidx.compose.ui.l_2

interface ComposeUiNode {
    companion object O {
        /**
         * These setters ignore both of their arguments, where Compose's setters apply them to the
         * node.
         */
        fun a(): () -> ComposeUiNode = { object : ComposeUiNode {} }
        fun b(): (ComposeUiNode, Int) -> Unit = { _, _ -> }
        fun c(): (ComposeUiNode, MeasurePolicy) -> Unit = { _, _ -> }
        fun d(): (ComposeUiNode, l_2) -> Unit = { _, _ -> }
        fun e(): (ComposeUiNode, Any?) -> Unit = { _, _ -> }
    }
}

/*
 * Stand-in for the Compose runtime names that the compiled result screen content calls
 * (view/result/screen/main/ComposableSingletons.kt). Android Compose is not served here. This is a
 * plain one-pass renderer: k_2 carries the Context and turns what the content emits into Android
 * views under a root. No recomposition, slot table, layout maths or drawing: remembered values are
 * always Empty, every group runs, and effects follow call order.
 */
@file:Suppress("ClassName", "FunctionName", "UNUSED_PARAMETER")

package androidx.compose.runtime

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.MeasurePolicy
import androidx.compose.ui.l_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/** The composer. The host makes one per screen, renders with [compose] and ends with [dispose]. */
class k_2(val context: Context, private val root: ViewGroup) {
    object a {
        private val empty = Any()
        fun a(): Any = empty
    }

    private val parents = ArrayList<ViewGroup>()
    private val effects = ArrayList<Pair<Any?, t0_2?>>()
    private var effectCount = 0

    /** Renders [content] into the root from scratch; effects whose key is unchanged are kept. */
    fun compose(content: (k_2) -> Unit) {
        root.removeAllViews()
        parents.clear()
        parents.add(root)
        effectCount = 0
        content(this)
        dropEffectsFrom(effectCount)
    }

    /** Disposes every kept effect result. */
    fun dispose() = dropEffectsFrom(0)

    private fun dropEffectsFrom(index: Int) {
        while (effects.size > index) effects.removeAt(effects.size - 1).second?.a()
    }

    internal fun effect(key: Any?, start: () -> t0_2?) {
        val index = effectCount++
        val old = effects.getOrNull(index)
        if (old != null && old.first == key) return
        old?.second?.a()
        val entry = key to start()
        if (old == null) effects.add(entry) else effects[index] = entry
    }

    internal fun emit(view: View, modifier: l_2?) {
        (view.parent as? ViewGroup)?.removeView(view)
        if (modifier == null) parents.last().addView(view)
        else parents.last().addView(view, modifier.layoutParams(context))
    }

    internal fun open(group: ViewGroup, modifier: l_2? = null) {
        emit(group, modifier)
        parents.add(group)
    }

    /** A node's view is made when its measure policy is set; its modifier sets its layout. */
    internal fun set(value: Any?) {
        when (value) {
            is MeasurePolicy -> open(value.create(context))
            is l_2 -> parents.removeAt(parents.size - 1).let { node ->
                (node.parent as ViewGroup).removeView(node)
                open(node, value)
            }
        }
    }

    fun T(value: Any?): Boolean = true
    fun c(value: Int): Boolean = true
    fun B(): Any? = a.a()
    fun s(value: Any?) = Unit
    fun o(parametersChanged: Boolean, flags: Int): Boolean = true
    fun K() = Unit
    fun U(key: Int) = Unit
    fun O() = Unit
    fun q(): Any? = null
    fun i(): Any? = this
    fun G() = Unit
    fun e(): Boolean = true
    fun J(factory: () -> ComposeUiNode) = Unit
    fun r() = Unit
    fun u() {
        parents.removeAt(parents.size - 1)
    }
    /**
     * Only the context local is answered, and every other composition local reads as null here,
     * unlike Compose, which gives that local's default.
     */
    fun m(local: Any): Any? = if (local === AndroidCompositionLocals_androidKt.g()) context else null
    fun l(value: Any?, block: Any?) = Unit
}

/** Tracing: never on. */
object u_2 {
    fun L(): Boolean = false
    fun U(key: Int, dirty1: Int, dirty2: Int, info: String) = Unit
    fun T() = Unit
}

object h_2 {
    fun b(composer: k_2, changed: Int): Int = 0
    fun d(): Unit = throw IllegalStateException("Invalid applier")
}

/** Updater: the composer itself. */
object c5_2 {
    fun b(composer: k_2): k_2 = composer
    fun <T> e(updater: k_2, value: T, block: Function2<ComposeUiNode, T, Unit>) = updater.set(value)
}

/** LaunchedEffect runs its block once per key; DisposableEffect keeps its result for dispose. */
object x0_2 {
    /**
     * The block runs at once, during composition, with null for its scope and continuation, unlike
     * Compose's LaunchedEffect, which launches it in a coroutine after the composition is applied.
     */
    fun e(key: Any?, block: Function2<Any?, Any?, Any?>, composer: k_2, changed: Int) =
        composer.effect(key) {
            block(null, null)
            null
        }

    /**
     * The effect runs at once, during composition, unlike Compose's DisposableEffect, which runs
     * it once the composition is applied.
     */
    fun b(key: Any?, effect: Function1<u0_2, t0_2>, composer: k_2, changed: Int) =
        composer.effect(key) { effect(u0_2()) }
}

/** A DisposableEffect's result: a() disposes it. */
interface t0_2 {
    fun a()
}

class u0_2

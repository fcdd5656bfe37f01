/*
 * Stand-in for the Material 3 names that the compiled result screen content calls (see
 * stubs/androidx/compose/runtime): Scaffold and TopAppBar call their slots in order inside plain
 * LinearLayouts, Text is a TextView, Icon an ImageView with its content description, IconButton a
 * clickable FrameLayout that holds its content.
 */
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package androidx.compose.material3

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.q1_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.graphics.h0_2
import androidx.compose.ui.l_2

/** Scaffold: the top bar, then the content. */
object e4_2 {
    fun f(
        modifier: l_2?, topBar: Function2<k_2, Int, Unit>, bottomBar: Any?, snackbarHost: Any?,
        floatingActionButton: Any?, floatingActionButtonPosition: Int, containerColor: Long,
        contentColor: Long, contentWindowInsets: f1_2, content: Function3<f1_2, k_2, Int, Unit>,
        composer: k_2, changed: Int, mask: Int,
    ) {
        // The bottom bar, snackbar host, floating action button and container colour are dropped
        // in this stub, unlike Material 3's Scaffold, which places and paints them.
        composer.open(LinearLayout(composer.context).apply { orientation = LinearLayout.VERTICAL }, l_2(true, true))
        topBar(composer, 0)
        content(contentWindowInsets, composer, 0)
        composer.u()
    }
}

object AppBarKt {
    fun p(
        title: Function2<k_2, Int, Unit>, modifier: l_2?, navigationIcon: Function2<k_2, Int, Unit>,
        actions: Function3<q1_2, k_2, Int, Unit>, expandedHeight: Float, windowInsets: f1_2,
        colors: h0_2, scrollBehavior: Any?, composer: k_2, changed: Int, mask: Int,
    ) {
        val bar = LinearLayout(composer.context)
        bar.setBackgroundColor(colors.x().toInt())
        // The expanded height, insets and scroll behaviour are ignored, so the bar only wraps its
        // content instead of taking Material 3's fixed bar height.
        composer.open(bar, l_2(fillWidth = true))
        navigationIcon(composer, 0)
        title(composer, 0)
        actions(r1_2.a, composer, 0)
        composer.u()
    }
}

/** TopAppBarDefaults: the colours are the container colour. */
object s6_2 {
    const val k = 0

    object a {
        fun e(
            containerColor: Long, scrolledContainerColor: Long, navigationIconContentColor: Long,
            titleContentColor: Long, actionIconContentColor: Long, subtitleContentColor: Long,
            composer: k_2, changed: Int, mask: Int,
        ) = h0_2(containerColor)
    }
}

/** Text. */
object l6_2 {
    fun j(
        text: String, modifier: l_2?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: k_2, changed: Int, changed1: Int, mask: Int,
    ) = composer.emit(TextView(composer.context).apply {
        this.text = text
        setTextColor(color.toInt())
    }, modifier)
}

/** Icon, from a painter (d) or an image vector (e). */
object n2_2 {
    fun d(painter: Drawable?, contentDescription: String?, modifier: l_2?, tint: Long, composer: k_2, changed: Int, mask: Int) =
        composer.emit(ImageView(composer.context).apply {
            setImageDrawable(painter)
            this.contentDescription = contentDescription
        }, modifier)

    fun e(imageVector: Drawable, contentDescription: String?, modifier: l_2?, tint: Long, composer: k_2, changed: Int, mask: Int) =
        d(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}

/** IconButton. */
object j2_2 {
    fun c(
        onClick: Function0<Unit>, modifier: l_2?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        shape: Any?, content: Function2<k_2, Int, Unit>, composer: k_2, changed: Int, mask: Int,
    ) {
        // enabled is ignored, so a click always runs onClick, unlike Material 3, where a disabled
        // IconButton takes no clicks.
        composer.open(FrameLayout(composer.context).apply { setOnClickListener { onClick() } }, modifier)
        content(composer, 0)
        composer.u()
    }
}

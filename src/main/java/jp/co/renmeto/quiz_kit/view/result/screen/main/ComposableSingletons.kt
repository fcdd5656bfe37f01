/*
 * Builds the challenge result screen as a stored lambda that takes a ChallengeResultState and a
 * send callback. The screen has an app bar with the state's title, a back button and one button
 * per action icon. Below it sit a background image, a result view chosen by the subtype of
 * resultContent and a bottom row of items, plus a dialog when the state holds one. The screen only
 * reads from the state and reports every tap through send as a ChallengeEvent: BackPressed,
 * ActionClick, ItemClick or DialogChoice. Each callback, the effect and the disposable are read
 * back from the composer and rebuilt only when their send or index test says so. Layout nodes open
 * and close in strict nesting, and every composer.U call is matched by composer.O on each path,
 * including the branch that throws.
 */
package jp.co.renmeto.quiz_kit.view.result.screen.main

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.f2_2
import androidx.compose.foundation.layout.n1_2
import androidx.compose.foundation.layout.q1_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.e4_2
import androidx.compose.material3.j2_2
import androidx.compose.material3.l6_2
import androidx.compose.material3.n2_2
import androidx.compose.material3.s6_2
import androidx.compose.runtime.c5_2
import androidx.compose.runtime.h_2
import androidx.compose.runtime.internal.t_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.t0_2
import androidx.compose.runtime.u0_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.h0_2
import androidx.compose.ui.l_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.viewinterop.AndroidView_androidKt

import jp.co.renmeto.quiz_kit.view.result.screen.normal.NormalChallengeResultScreen
import jp.co.renmeto.quiz_kit.view.result.screen.writing.WritingResultScreen

import components.ResultDialog
import components.ResultImage
import components.ResultRowItem

import x0.d_2

/**
 * Holds two lambda fields: the public one builds the whole result screen, and the private one
 * supplies the back button's icon that the public one uses.
 */
internal object `ComposableSingletons$ChallengeResultScreenKt` {

    /**
     * The four arguments are the state, the send callback, the composer and an Int of change bits.
     * The key -1775674196 given to t_2.b is the same number passed to u_2.U and embedded in the
     * label string, which keeps the three in step. Everything shown comes from state, and every
     * user action leaves through send.
     */
    val `lambda$_1775674196`: Function4<ChallengeResultState, (ChallengeEvent) -> Unit, k_2, Int, Unit> =
        t_2.b(
            -1775674196,
            false
        ) { state: ChallengeResultState, send: (ChallengeEvent) -> Unit, composer: k_2, changed: Int ->
            if (u_2.L()) {
                // Runs only when u_2.L() returns true and is paired with the u_2.T call at the end
                // of this lambda under the same test. Every nested lambda below repeats this U/T
                // bracket with its own key and label.
                u_2.U(
                    -1775674196,
                    changed,
                    -1,
                    "jp.co.renmeto.quiz_kit.view.result.screen.main.ComposableSingletons\$ChallengeResultScreenKt.lambda\$-1775674196.<anonymous> (ChallengeResultScreen.kt:50)"
                )
            }

            // Change bits of the `send` parameter, used to decide whether remembered callbacks are stale
            val sendChangedBits = (changed and 0x70) xor 0x30

            // The stored effect is rebuilt when this test holds. Worked bits, using v = changed
            // and 0x70: v = 0 gives 0 xor 0x30 = 48 > 32, so the result is composer.T(send). v =
            // 0x10 gives 32, not above 32, and 0x10 and 0x30 = 16, not 32, so false. v = 0x20
            // gives 16, but 0x20 and 0x30 = 32, so true without calling T. v = 0x30 gives 0, so
            // false. v = 0x40 gives 112 > 32, so composer.T(send) decides.
            val effectInvalid = sendChangedBits > 32 && composer.T(send) || (changed and 0x30) == 32
            // A new ChallengeResultEffect is built and handed to composer.s only when the test
            // above holds or composer.B() returns the same value as k_2.a.a(). Otherwise the value
            // read from composer.B() is used as it is, still carrying the send it was built with.
            var effect = composer.B()
            if (effectInvalid || effect == k_2.a.a()) {
                effect = ChallengeResultEffect(send, null)
                composer.s(effect)
            }
            // Unit is passed as the first argument, so nothing but the rebuild test above can make
            // a different effect object reach this call.
            x0_2.e(
                Unit,
                effect as Function2<Any?, Any?, Any?>,
                composer,
                6
            )

            // Recomputes the same send test before each composer.B() read, so each stored object
            // is decided by its own test rather than by one shared flag.
            val disposableInvalid = sendChangedBits > 32 && composer.T(send) || (changed and 0x30) == 32
            var disposable = composer.B()
            if (disposableInvalid || disposable == k_2.a.a()) {
                // The stored lambda ignores its u0_2 argument. Each time it is invoked, it returns
                // a fresh ChallengeResultDisposable bound to the send captured when the lambda was
                // built.
                disposable = { _: u0_2 -> ChallengeResultDisposable(send) }
                composer.s(disposable)
            }
            // Like the effect call above, this call gets Unit as its first argument and the stored
            // lambda cast to Function1<u0_2, t0_2>.
            x0_2.b(
                Unit,
                disposable as Function1<u0_2, t0_2>,
                composer,
                6
            )

            // Receives the app bar lambda first and the body lambda last, with zero-based inset
            // values in between. The padding value passed into the body lambda is what the box
            // modifier applies further down.
            e4_2.f(
                null,
                t_2.d(
                    1347630440,
                    true,
                    { composer: k_2, changed: Int ->
                        if (composer.o((changed and 3) != 2, changed and 1)) {
                            if (u_2.L()) {
                                u_2.U(
                                    1347630440,
                                    changed,
                                    -1,
                                    "jp.co.renmeto.quiz_kit.view.result.screen.main.ComposableSingletons\$ChallengeResultScreenKt.lambda\$-1775674196.<anonymous>.<anonymous> (ChallengeResultScreen.kt:61)"
                                )
                            }

                            // Insets built from a 0f size. An identical f2_2.c call is made again
                            // for the e4_2.f argument, which gives two separate objects with the
                            // same values.
                            val windowInsets = f2_2.c(
                                i1.h_2.g(0f),
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                            // Only the first of the six color values is supplied, from the color
                            // resource state.barColorResId resolved through x0.a_2.a. The other
                            // five are passed as 0L.
                            val colors = s6_2.a.e(
                                x0.a_2.a(
                                    state.barColorResId, composer, 0
                                ),
                                0L,
                                0L,
                                0L,
                                0L,
                                0L,
                                composer,
                                s6_2.k shl 18,
                                62
                            )

                            // Argument order: the title lambda, null, the back button lambda, the
                            // action buttons lambda, 0.0f, the zero insets and the colors built
                            // above.
                            AppBarKt.p(
                                t_2.d(
                                    -772224468,
                                    true,
                                    { composer: k_2, changed: Int ->
                                        if (composer.o((changed and 3) != 2, changed and 1)) {
                                            if (u_2.L()) {
                                                u_2.U(
                                                    -772224468,
                                                    changed,
                                                    -1,
                                                    "jp.co.renmeto.quiz_kit.view.result.screen.main.ComposableSingletons\$ChallengeResultScreenKt.lambda\$-1775674196.<anonymous>.<anonymous>.<anonymous> (ChallengeResultScreen.kt:63)"
                                                )
                                            }
                                            // The title text is state.title, with h0_2.b.i() as
                                            // its color. The same h0_2.b.i() value is given to the
                                            // back icon and to every action icon, so all content
                                            // in the bar shares one color value.
                                            l6_2.j(
                                                state.title,
                                                null,
                                                h0_2.b.i(),
                                                null,
                                                0L,
                                                null,
                                                null,
                                                null,
                                                0L,
                                                null,
                                                null,
                                                0L,
                                                0,
                                                false,
                                                0,
                                                0,
                                                null,
                                                null,
                                                composer,
                                                384,
                                                0,
                                                262138
                                            )
                                            if (u_2.L()) {
                                                u_2.T()
                                            }
                                        } else {
                                            // Reached when composer.o returns false, so the title
                                            // call is skipped on that pass.
                                            composer.K()
                                        }
                                    },
                                    composer,
                                    54
                                ),
                                null,
                                t_2.d(
                                    -740587346,
                                    true,
                                    { composer: k_2, changed: Int ->
                                        if (composer.o((changed and 3) != 2, changed and 1)) {
                                            if (u_2.L()) {
                                                u_2.U(
                                                    -740587346,
                                                    changed,
                                                    -1,
                                                    "jp.co.renmeto.quiz_kit.view.result.screen.main.ComposableSingletons\$ChallengeResultScreenKt.lambda\$-1775674196.<anonymous>.<anonymous>.<anonymous> (ChallengeResultScreen.kt:68)"
                                                )
                                            }
                                            // Here send is captured from the enclosing lambda
                                            // rather than passed in, so no change bits describe it
                                            // and composer.T(send) alone decides whether to
                                            // rebuild.
                                            val onClickInvalid = composer.T(send)
                                            var onClick = composer.B()
                                            if (onClickInvalid || onClick == k_2.a.a()) {
                                                // Pressing back sends the single BackPressed event
                                                // and carries no index.
                                                onClick = {
                                                    send(ChallengeEvent.BackPressed)
                                                }
                                                composer.s(onClick)
                                            }
                                            // The button's content is the private icon lambda
                                            // field. That field is declared later in the object
                                            // but is read only when this lambda runs, not while
                                            // the object's fields are being set.
                                            j2_2.c(
                                                onClick as Function0<Unit>,
                                                null,
                                                false,
                                                null,
                                                null,
                                                null,
                                                `lambda$n885955892`,
                                                composer,
                                                1572864,
                                                62
                                            )
                                            if (u_2.L()) {
                                                u_2.T()
                                            }
                                        } else {
                                            composer.K()
                                        }
                                    },
                                    composer,
                                    54
                                ),
                                t_2.d(
                                    138896791,
                                    true,
                                    { scope: q1_2, composer: k_2, changed: Int ->
                                        if (composer.o((changed and 17) != 16, changed and 1)) {
                                            if (u_2.L()) {
                                                u_2.U(
                                                    138896791,
                                                    changed,
                                                    -1,
                                                    "jp.co.renmeto.quiz_kit.view.result.screen.main.ComposableSingletons\$ChallengeResultScreenKt.lambda\$-1775674196.<anonymous>.<anonymous>.<anonymous> (ChallengeResultScreen.kt:73)"
                                                )
                                            }

                                            // One button is emitted per entry in actionIconResIds,
                                            // and an empty list leaves the bar with no action
                                            // buttons. The test below uses or, not ||, so
                                            // composer.T(send) and composer.c(index) are both
                                            // called on every pass.
                                            state.actionIconResIds.forEachIndexed { index, iconId ->
                                                val onClickInvalid = composer.T(send) or composer.c(index)
                                                var onClick = composer.B()
                                                // Rebuilds when send or index tests as changed. The
                                                // new lambda captures the current index, so a button
                                                // always reports the position it was built for.
                                                if (onClickInvalid || onClick == k_2.a.a()) {
                                                    // For example, tapping the third icon sends
                                                    // ActionClick(2), because forEachIndexed counts from
                                                    // zero.
                                                    onClick = {
                                                        send(
                                                            ChallengeEvent.ActionClick(index)
                                                        )
                                                    }
                                                    composer.s(onClick)
                                                }
                                                // Each icon button gets its own stored click lambda
                                                // and a content lambda that draws the icon for
                                                // iconId.
                                                j2_2.c(
                                                    onClick as Function0<Unit>,
                                                    null,
                                                    false,
                                                    null,
                                                    null,
                                                    null,
                                                    t_2.d(
                                                        -1565566595,
                                                        true,
                                                        { composer: k_2, changed: Int ->
                                                            if (composer.o(
                                                                    (changed and 3) != 2,
                                                                    changed and 1
                                                                )
                                                            ) {
                                                                if (u_2.L()) {
                                                                    u_2.U(
                                                                        -1565566595,
                                                                        changed,
                                                                        -1,
                                                                        "jp.co.renmeto.quiz_kit.view.result.screen.main.ComposableSingletons\$ChallengeResultScreenKt.lambda\$-1775674196.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChallengeResultScreen.kt:75)"
                                                                    )
                                                                }
                                                                // The painter comes from the resource iconId. The
                                                                // description joins a fixed prefix with the index,
                                                                // so each icon's description is distinct. The
                                                                // modifier is SizeKt.f on l_2.I combined with a 5f
                                                                // size through c1_2.n, and the tint is the bar's
                                                                // shared h0_2.b.i().
                                                                n2_2.d(
                                                                    d_2.c(iconId, composer, 0),
                                                                    "バーアイテム$index",
                                                                    c1_2.n(
                                                                        SizeKt.f(
                                                                            l_2.I,
                                                                            0.0f,
                                                                            1,
                                                                            null
                                                                        ), i1.h_2.g(5f)
                                                                    ),
                                                                    h0_2.b.i(),
                                                                    composer,
                                                                    3456,
                                                                    0
                                                                )
                                                                if (u_2.L()) {
                                                                    u_2.T()
                                                                }
                                                            } else {
                                                                composer.K()
                                                            }
                                                        },
                                                        composer,
                                                        54
                                                    ),
                                                    composer,
                                                    1572864,
                                                    62
                                                )
                                            }
                                            // Closes the bracket opened at the start of the action
                                            // lambda, after every icon button has been emitted.
                                            if (u_2.L()) {
                                                u_2.T()
                                            }
                                        } else {
                                            composer.K()
                                        }
                                    },
                                    composer,
                                    54
                                ),
                                0.0f,
                                windowInsets,
                                colors,
                                null,
                                composer,
                                3462,
                                146
                            )

                            if (u_2.L()) {
                                u_2.T()
                            }
                        } else {
                            composer.K()
                        }
                    },
                    composer,
                    54
                ),
                null,
                null,
                null,
                0,
                0L,
                0L,
                f2_2.c(
                    i1.h_2.g(0f),
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
                ),
                t_2.d(
                    778118589,
                    true,
                    { padding: f1_2, composer: k_2, changed: Int ->
                        var changed = changed
                        // When bits 1–2 of changed (mask 6) are both zero, they are set from the
                        // padding value: 0b100 if composer.T(padding) returns true, otherwise
                        // 0b10. For example, changed = 0 becomes 4 or 2, and changed = 6 is left
                        // as it is.
                        if ((changed and 6) == 0) {
                            changed = changed or (if (composer.T(padding)) 0b100 else 0b10)
                        }

                        // 0b10011 is 19. The body is skipped only when the masked bits equal 18
                        // (0b10010). For example, changed = 0b10010 gives 18 and takes the
                        // composer.K() path, while changed = 0b10100 gives 16 and runs the body.
                        if (composer.o((changed and 0b10011) != 18, changed and 1)) {
                            if (u_2.L()) {
                                u_2.U(
                                    778118589,
                                    changed,
                                    -1,
                                    "jp.co.renmeto.quiz_kit.view.result.screen.main.ComposableSingletons\$ChallengeResultScreenKt.lambda\$-1775674196.<anonymous>.<anonymous> (ChallengeResultScreen.kt:87)"
                                )
                            }

                            // This one companion supplies the factory and the four setter values
                            // used by all three layout nodes below.
                            val nodeCompanion = ComposeUiNode.O

                            // Box node filling the padded area
                            val boxModifier = c1_2.l(
                                SizeKt.f(l_2.I, 0.0f, 1, null),
                                padding
                            )
                            // The box's measure policy is built from the e_2.a.o() alignment value
                            // and false.
                            val boxMeasurePolicy = androidx.compose.foundation.layout.i_2.i(e_2.a.o(), false)
                            // The hash from h_2.b(composer, 0) is written into the node only when
                            // it differs from the stored one, as tested below.
                            val boxKeyHash = h_2.b(composer, 0).hashCode()
                            val boxLocalMap = composer.q()
                            val boxMaterialized = ComposedModifierKt.e(composer, boxModifier)
                            val boxFactory = nodeCompanion.a()
                            // Calls h_2.d() when composer.i() returns null, before the node is
                            // opened.
                            if (composer.i() == null) {
                                h_2.d()
                            }
                            // Opens the box. Each of the three composer.G() calls in this lambda
                            // is closed by one of the three composer.u() calls at its end, in
                            // reverse order.
                            composer.G()
                            // composer.J(factory) is called when composer.e() is true; otherwise
                            // composer.r() is called and no factory is passed.
                            if (composer.e()) {
                                composer.J(boxFactory)
                            } else {
                                composer.r()
                            }
                            // The updater sets four values in a fixed order: the measure policy,
                            // the local map, the key hash when needed, then the materialized
                            // modifier.
                            val boxUpdater = c5_2.b(composer)
                            c5_2.e(boxUpdater, boxMeasurePolicy, nodeCompanion.c())
                            c5_2.e(boxUpdater, boxLocalMap, nodeCompanion.e())
                            val setBoxKeyHash = nodeCompanion.b()
                            // The key hash is written only when boxUpdater.e() is true or the
                            // value read by B() differs from the new hash, so an unchanged hash is
                            // not written again.
                            if (boxUpdater.e() || boxUpdater.B() != boxKeyHash) {
                                boxUpdater.s(boxKeyHash)
                                boxUpdater.l(boxKeyHash, setBoxKeyHash)
                            }
                            c5_2.e(boxUpdater, boxMaterialized, nodeCompanion.d())

                            // Emitted after the box opens and before the column opens, so the
                            // background image sits inside the box ahead of the column.
                            ResultImage(
                                state.background,
                                SizeKt.f(l_2.I, 0.0f, 1, null),
                                null,
                                false,
                                composer,
                                48,
                                12
                            )

                            // Column node holding the result content and the bottom row
                            val columnModifier = SizeKt.f(l_2.I, 0.0f, 1, null)
                            // The column's measure policy comes from c_2.a.h() and e_2.a.k().
                            // Because the box is still open, the column is opened inside it.
                            val columnMeasurePolicy = androidx.compose.foundation.layout.t_2.a(c_2.a.h(), e_2.a.k(), composer, 0)
                            val columnKeyHash = h_2.b(composer, 0).hashCode()
                            val columnLocalMap = composer.q()
                            val columnMaterialized = ComposedModifierKt.e(composer, columnModifier)
                            val columnFactory = nodeCompanion.a()
                            if (composer.i() == null) {
                                h_2.d()
                            }
                            composer.G()
                            if (composer.e()) {
                                composer.J(columnFactory)
                            } else {
                                composer.r()
                            }
                            val columnUpdater = c5_2.b(composer)
                            c5_2.e(columnUpdater, columnMeasurePolicy, nodeCompanion.c())
                            c5_2.e(columnUpdater, columnLocalMap, nodeCompanion.e())
                            val setColumnKeyHash = nodeCompanion.b()
                            if (columnUpdater.e() || columnUpdater.B() != columnKeyHash) {
                                columnUpdater.s(columnKeyHash)
                                columnUpdater.l(columnKeyHash, setColumnKeyHash)
                            }
                            c5_2.e(columnUpdater, columnMaterialized, nodeCompanion.d())

                            // Only three subtypes are handled. Each branch wraps its view in
                            // composer.U and composer.O with its own key, so switching subtype
                            // changes the key used.
                            when (val content =
                                state.resultContent) {
                                is ChallengeResultState.ResultContent.NormalResultContent -> {
                                    composer.U(-1792652063)

                                    // All three variants get the same modifier, w_2.b(x_2.a,
                                    // SizeKt.h(...), 1.0f, false, ...), so whichever view is
                                    // chosen fills the same slot above the bottom row.
                                    NormalChallengeResultScreen(
                                        w_2.b(
                                            x_2.a,
                                            SizeKt.h(
                                                l_2.I,
                                                0.0f,
                                                1,
                                                null
                                            ),
                                            1.0f,
                                            false,
                                            2,
                                            null
                                        ),
                                        content.result,
                                        composer,
                                        0,
                                        0
                                    )

                                    composer.O()
                                }

                                is ChallengeResultState.ResultContent.WritingResultContent -> {
                                    composer.U(-1793026295)

                                    // This branch receives content.results (plural), while the
                                    // normal branch above receives content.result.
                                    WritingResultScreen(
                                        w_2.b(
                                            x_2.a,
                                            SizeKt.h(
                                                l_2.I,
                                                0.0f,
                                                1,
                                                null
                                            ),
                                            1.0f,
                                            false,
                                            2,
                                            null
                                        ),
                                        content.results,
                                        composer,
                                        0
                                    )

                                    composer.O()
                                }

                                is ChallengeResultState.ResultContent.WebResultContent -> {
                                    composer.U(-1793319586)

                                    // The factory is rebuilt only when composer.T(content) reports
                                    // a change. It is not rebuilt when other parts of the state
                                    // change.
                                    val factoryInvalid = composer.T(content)
                                    var factory = composer.B()
                                    if (factoryInvalid || factory == k_2.a.a()) {
                                        // Ignores the Context it is given and returns the WebView
                                        // held in the state, so the view shown is whatever
                                        // content.webView returns.
                                        factory = { context: Context ->
                                            content.webView
                                        }
                                        composer.s(factory)
                                    }

                                    // Receives the stored factory, cast to Function1<Context,
                                    // WebView>, and the same modifier as the other two variants.
                                    AndroidView_androidKt.a(
                                        factory as Function1<Context, WebView>,
                                        w_2.b(
                                            x_2.a,
                                            SizeKt.h(
                                                l_2.I,
                                                0.0f,
                                                1,
                                                null
                                            ),
                                            1.0f,
                                            false,
                                            2,
                                            null
                                        ),
                                        null,
                                        composer,
                                        0,
                                        4
                                    )

                                    composer.O()
                                }

                                else -> {
                                    // Closes its group before throwing
                                    // NoWhenBranchMatchedException, so composer.U and composer.O
                                    // stay balanced even on this path. It is reached only if
                                    // resultContent is none of the three subtypes above.
                                    composer.U(-1166229619)
                                    composer.O()
                                    throw NoWhenBranchMatchedException()
                                }
                            }

                            // first() throws on an empty list, so bottomItems must hold at least
                            // one entry. A null first entry gives 0f. For example, [null, item
                            // with height 48f] sets the row to 0f, while that item's own modifier
                            // still asks for 48f.
                            val rowHeight = state.bottomItems.first()?.height ?: 0f

                            // Row node with the bottom items, as high as the first item
                            val rowModifier = SizeKt.i(
                                SizeKt.h(
                                    l_2.I,
                                    0.0f,
                                    1,
                                    null
                                ), i1.h_2.g(rowHeight)
                            )
                            // The row's measure policy comes from c_2.a.f() and e_2.a.l(), with 6
                            // as the flags.
                            val rowMeasurePolicy = n1_2.b(c_2.a.f(), e_2.a.l(), composer, 6)
                            val rowKeyHash = h_2.b(composer, 0).hashCode()
                            val rowLocalMap = composer.q()
                            val rowMaterialized = ComposedModifierKt.e(composer, rowModifier)
                            val rowFactory = nodeCompanion.a()
                            if (composer.i() == null) {
                                h_2.d()
                            }
                            // The row opens inside the column after the result view, so it follows
                            // that view within the column.
                            composer.G()
                            if (composer.e()) {
                                composer.J(rowFactory)
                            } else {
                                composer.r()
                            }
                            val rowUpdater = c5_2.b(composer)
                            c5_2.e(rowUpdater, rowMeasurePolicy, nodeCompanion.c())
                            c5_2.e(rowUpdater, rowLocalMap, nodeCompanion.e())
                            val setRowKeyHash = nodeCompanion.b()
                            if (rowUpdater.e() || rowUpdater.B() != rowKeyHash) {
                                rowUpdater.s(rowKeyHash)
                                rowUpdater.l(rowKeyHash, setRowKeyHash)
                            }
                            c5_2.e(rowUpdater, rowMaterialized, nodeCompanion.d())

                            // Wraps the whole item loop. It is closed by the composer.O() after
                            // the loop.
                            composer.U(734550594)

                            // Null entries are kept in the count, so indexes are positions in
                            // bottomItems. For [A, null, C], tapping C sends ItemClick(2).
                            state.bottomItems
                                .forEachIndexed { index, item ->
                                    if (item == null) {
                                        // A null entry opens a group with key -405598918, one less
                                        // than the key used for real items, and emits nothing
                                        // else.
                                        composer.U(-405598918)
                                    } else {
                                        composer.U(-405598917)

                                        // Built from the item's own height through SizeKt.i and
                                        // the factor 1.0f passed to q1_2.b with r1_2.a.
                                        val itemModifier = q1_2.b(
                                            r1_2.a,
                                            SizeKt.i(
                                                l_2.I,
                                                i1.h_2.g(item.height)
                                            ),
                                            1.0f,
                                            false,
                                            2,
                                            null
                                        )
                                        // Null when the item has no status.
                                        val statusText = item.status
                                            ?.text
                                        // Produces null when the status or its colorResId is null.
                                        // Otherwise it looks up the color through the Context the
                                        // composer returns for
                                        // AndroidCompositionLocals_androidKt.g().
                                        val statusColor = item.status
                                            ?.colorResId
                                            ?.let { colorResId ->
                                                composer.U(
                                                    2008466957
                                                )

                                                // Context.getColor throws
                                                // Resources.NotFoundException for an id that does
                                                // not exist, so colorResId must name a real color
                                                // resource.
                                                val colorInt =
                                                    (composer.m(
                                                        AndroidCompositionLocals_androidKt.g()
                                                    ) as Context).getColor(
                                                        colorResId
                                                    )

                                                val colorValue =
                                                    androidx.compose.ui.graphics.j0_2.b(
                                                        colorInt
                                                    )

                                                // The group is closed before h0_2.j is called, so it
                                                // covers only the color lookup.
                                                composer.O()

                                                h0_2.j(
                                                    colorValue
                                                )
                                            } ?: run {
                                            // The empty path opens and closes its own group with
                                            // key 2008466956, one less than the lookup path's key,
                                            // so both paths leave the same number of U/O calls.
                                            composer.U(
                                                2008466956
                                            )

                                            composer.O()

                                            null
                                        }

                                        // Uses or, not ||, so composer.T(send) and
                                        // composer.c(index) are both called even when the first is
                                        // true.
                                        val onClickInvalid = composer.T(send) or composer.c(index)
                                        var onClick = composer.B()
                                        if (onClickInvalid || onClick == k_2.a.a()) {
                                            // The captured index is the item's position in
                                            // bottomItems, counting null entries.
                                            onClick = {
                                                send(
                                                    ChallengeEvent.ItemClick(
                                                        index
                                                    )
                                                )
                                            }
                                            composer.s(onClick)
                                        }

                                        // Passes the label's type, color and visibility, along
                                        // with the status text and color computed above, which may
                                        // each be null.
                                        ResultRowItem(
                                            itemModifier,
                                            item
                                                .label
                                                .type,
                                            statusText,
                                            statusColor,
                                            item
                                                .label
                                                .color,
                                            item
                                                .label
                                                .visibility,
                                            onClick as Function0<Unit>,
                                            composer,
                                            0
                                        )
                                    }

                                    // Closes the item group on both the null and non-null paths.
                                    composer.O()
                                }

                            // Closes the loop group opened before forEachIndexed.
                            composer.O()
                            // These three calls close the row, the column and the box in that
                            // order, matching the three composer.G() calls above.
                            composer.u()
                            composer.u()
                            composer.u()

                            if (u_2.L()) {
                                u_2.T()
                            }
                        } else {
                            composer.K()
                        }
                    },
                    composer,
                    54
                ),
                composer,
                805306416,
                0b11111101
            )

            // The dialog is emitted after e4_2.f returns, outside the body lambda. A null dialog
            // still opens and closes a group, with key 2006422248, one less than the dialog path's
            // key.
            val dialog = state.dialog
            if (dialog == null) {
                composer.U(2006422248)
                composer.O()
            } else {
                composer.U(2006422249)
                // The same bit test as for the effect is used, because send here is this lambda's
                // own argument. The test is recomputed before each of the two callbacks.
                val choiceInvalid = sendChangedBits > 32 && composer.T(send) || (changed and 0x30) == 32
                var onChoice = composer.B()
                if (choiceInvalid || onChoice == k_2.a.a()) {
                    // The chosen Int is passed through unchanged as DialogChoice(choice).
                    onChoice = { choice: Int ->
                        send(ChallengeEvent.DialogChoice(choice))
                    }
                    composer.s(onChoice)
                }
                val dismissInvalid = sendChangedBits > 32 && composer.T(send) || (changed and 0x30) == 32
                var onDismiss = composer.B()
                if (dismissInvalid || onDismiss == k_2.a.a()) {
                    // Dismissing sends DialogChoice(null), so a dismiss and a choice share one
                    // event type and null marks the dismiss.
                    onDismiss = {
                        send(ChallengeEvent.DialogChoice(null))
                    }
                    composer.s(onDismiss)
                }
                // Receives null first, then the dialog from state and the two stored callbacks.
                ResultDialog(
                    null,
                    dialog,
                    onChoice as Function1<Int, Unit>,
                    onDismiss as Function0<Unit>,
                    composer,
                    0,
                    1
                )
                // Closes the dialog group before the final u_2.T bracket.
                composer.O()
            }

            // Matches the u_2.U call at the top of this lambda.
            if (u_2.L()) {
                u_2.T()
            }
        }

    /**
     * The back button's content, built once as a field with key -885955892 and not given the state
     * or send, so it shows the same icon on every pass.
     */
    private val `lambda$n885955892`: Function2<k_2, Int, Unit> =
        t_2.b(-885955892, false) { composer: k_2, changed: Int ->
            if (composer.o((changed and 3) != 2, changed and 1)) {
                if (u_2.L()) {
                    u_2.U(
                        -885955892,
                        changed,
                        -1,
                        "jp.co.renmeto.quiz_kit.view.result.screen.main.ComposableSingletons\$ChallengeResultScreenKt.lambda\$-885955892.<anonymous> (ChallengeResultScreen.kt:69)"
                    )
                }
                // Draws the image from b0.a_2.a(z.b_2.a.a()) with the description "Back", tinted
                // with the same h0_2.b.i() value as the title and the action icons.
                n2_2.e(
                    b0.a_2.a(z.b_2.a.a()),
                    "Back",
                    null,
                    h0_2.b.i(),
                    composer,
                    3120,
                    4
                )
                if (u_2.L()) {
                    u_2.T()
                }
            } else {
                composer.K()
            }
        }
}

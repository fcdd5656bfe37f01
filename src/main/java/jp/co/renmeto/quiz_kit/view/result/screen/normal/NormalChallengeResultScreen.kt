/*
 * Holds a challenge's correct and total counts and shows them as one centred, large TextView whose
 * text comes from the qk_result_score format string. The view is created in the factory lambda
 * passed to AndroidView_androidKt.a together with the modifier and composer.
 */
@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package jp.co.renmeto.quiz_kit.view.result.screen.normal

import android.view.Gravity
import android.widget.TextView
import androidx.compose.runtime.k_2
import androidx.compose.ui.l_2
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import jp.co.renmeto.quiz_kit.R

/**
 * The counts are shown as given; nothing checks that the correct count is at most the total.
 */
data class NormalChallengeResult(val correctCount: Int, val questionsCount: Int)

/**
 * The score of a normal challenge (compiled form: composer and change bits).
 */
fun NormalChallengeResultScreen(modifier: l_2, result: NormalChallengeResult, composer: k_2, changed: Int, mask: Int) =
    AndroidView_androidKt.a({ context ->
        TextView(context).apply {
            gravity = Gravity.CENTER
            // TextView.setTextSize(float) reads this value as sp.
            textSize = 32f
            text = context.getString(R.string.qk_result_score, result.correctCount, result.questionsCount)
        }
    }, modifier, null, composer, 0, 4)

/*
 * Shows the written answers as a vertical list of TextViews, one per WritingResult in list order.
 * Each row is formatted with the correct or wrong mark string, with the answer as its argument.
 * The layout is built in the factory lambda handed to AndroidView_androidKt.a with the modifier
 * and composer.
 */
@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package jp.co.renmeto.quiz_kit.view.result.screen.writing

import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.k_2
import androidx.compose.ui.l_2
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import jp.co.renmeto.quiz_kit.R

/** A written answer and whether it was marked correct. */
data class WritingResult(val answer: String, val isCorrect: Boolean)

/**
 * The written answers with their marks (compiled form: composer and change bits).
 */
fun WritingResultScreen(modifier: l_2, results: List<WritingResult>, composer: k_2, changed: Int) =
    AndroidView_androidKt.a({ context ->
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // An empty list gives a layout with no rows.
            results.forEach {
                addView(TextView(context).apply {
                    text = context.getString(if (it.isCorrect) R.string.qk_result_mark_correct else R.string.qk_result_mark_wrong, it.answer)
                })
            }
        }
    }, modifier, null, composer, 0, 4)

/*
 * Turns the given layout into one choice row that shows the given text.
 */
package jp.co.renmeto.quiz_kit.challenge.mc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.co.renmeto.quiz_kit.challenge.QuestionCellViewRenderer

/**
 * Renders a multiple choice row from its layout, a TextView.
 */
class McQuestionCellViewRenderer(private val inflater: LayoutInflater, val layoutResId: Int) : QuestionCellViewRenderer {
    /**
     * Inflated against parent to get its layout params but not attached, so the caller adds it.
     * The layout's root must be a TextView, or the cast throws.
     */
    override fun render(parent: ViewGroup, text: String): View =
        (inflater.inflate(layoutResId, parent, false) as TextView).also { it.text = text }
}

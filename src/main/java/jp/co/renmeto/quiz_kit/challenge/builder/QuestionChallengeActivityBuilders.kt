/*
 * Gives multiple choice and card drill challenges their question area. Multiple choice gets
 * numbered choice rows; card drills get the category's description in a description view that
 * subclasses can swap.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import android.content.Context
import android.widget.LinearLayout
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionDescriptionView

/**
 * Multiple choice: one row per choice, from the builder's cell renderer.
 */
abstract class McQuestionChallengeActivityBuilder(private val choices: Int) : DefaultChallengeActivityBuilder() {
    override fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder {
        // Asked of the builder directly, because the activity's own renderer is built only after
        // this holder.
        val renderer = buildQuestionCellViewRenderer(challengeActivity)
        return QuestionContentViewHolder(LinearLayout(challengeActivity).apply {
            orientation = LinearLayout.VERTICAL
            // Rows are labelled from 1, so MC3 gives rows 1, 2 and 3.
            repeat(choices) { addView(renderer.render(this, "${it + 1}")) }
        })
    }
}

open class MC3QuestionChallengeActivityBuilder : McQuestionChallengeActivityBuilder(3)

open class MC2QuestionChallengeActivityBuilder : McQuestionChallengeActivityBuilder(2)

/**
 * A card drill: the card's description view.
 */
open class CardDrillQuestionChallengeActivityBuilder : DefaultChallengeActivityBuilder() {
    /**
     * Open so a question type can supply its own view, such as one with larger text.
     */
    open fun createQuestionDescriptionView(context: Context): QuestionDescriptionView = QuestionDescriptionView(context)

    override fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder =
        QuestionContentViewHolder(createQuestionDescriptionView(challengeActivity).apply {
            // challengeParam is set before build starts, so it can be read here.
            text = challengeActivity.challengeParam().quizCategory.description
        })
}

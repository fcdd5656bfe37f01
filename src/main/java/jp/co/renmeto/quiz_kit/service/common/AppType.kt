/*
 * Picks the challenge screen class and builds the result view holder and question bar item for the
 * kind of app. DRILL is the only kind, so each method always makes the same choice.
 */
package jp.co.renmeto.quiz_kit.service.common

import android.app.Activity
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.EmptyQuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.QuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.QuestionCellViewRenderer
import jp.co.renmeto.quiz_kit.challenge.result.ChallengeResultViewHolder

/**
 * The kind of app, which picks the screens and the parts they share.
 */
enum class AppType {
    DRILL;

    fun challengeListActivityClass(): Class<out Activity> = ChallengeActivity::class.java

    fun buildChallengeResultViewHolder(
        challengeActivity: ChallengeActivity,
        questionCellViewRenderer: QuestionCellViewRenderer,
    ): ChallengeResultViewHolder = ChallengeResultViewHolder(challengeActivity, questionCellViewRenderer)

    fun buildQuestionBarButtonItem(questionIcon: Boolean): QuestionBarButtonItem =
        if (questionIcon) QuestionBarButtonItem(R.drawable.qk_question_bar_icon) else EmptyQuestionBarButtonItem
}

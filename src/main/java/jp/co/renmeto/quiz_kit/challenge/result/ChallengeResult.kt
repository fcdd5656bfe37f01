/*
 * Types for a finished challenge: promoters, which a composite groups into one, and the holder
 * that opens the result screen.
 */
package jp.co.renmeto.quiz_kit.challenge.result

import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.QuestionCellViewRenderer
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultActivity

/**
 * Promotes what a finished challenge earned.
 */
interface ChallengeResultPromoter

class ChallengeProgressResultPromoter : ChallengeResultPromoter

class ChallengeScoreResultPromoter : ChallengeResultPromoter

class CompositeChallengeResultPromoter(val promoters: List<ChallengeResultPromoter>) : ChallengeResultPromoter

/**
 * Shows the result of the challenge: opens the result screen with the category's result.
 */
open class ChallengeResultViewHolder(
    private val challengeActivity: ChallengeActivity,
    val questionCellViewRenderer: QuestionCellViewRenderer,
) {
    /**
     * Open so subclasses can show the result another way.
     */
    open fun show() {
        val category = challengeActivity.challengeParam().quizCategory
        // Started from the challenge screen, which then finishes and leaves the result screen in
        // front.
        challengeActivity.startActivity(ChallengeResultActivity.intent(challengeActivity, category))
    }
}

/*
 * Holds the activity, the result content generator and the effect holder for a drill answer's
 * result. It has no behaviour of its own and no members beyond these three.
 */
package jp.co.renmeto.quiz_kit.component.app_type.drill.activity

import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultViewHolder
import jp.co.renmeto.quiz_kit.challenge.e1.QuestionResultContentGenerator

class DrillQuestionResultViewHolder(
    val challengeActivity: ChallengeActivity,
    val questionResultContentGenerator: QuestionResultContentGenerator,
    val effectViewHolder: QuestionResultEffectViewHolder,
) : QuestionResultViewHolder

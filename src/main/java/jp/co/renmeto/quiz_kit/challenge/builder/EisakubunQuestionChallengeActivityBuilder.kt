/*
 * Builds on the MC2 setup with no bar button, bookmarks turned off, its own result content
 * generator and a standard result view marked as daimon. Turning bookmarks off also reaches the
 * generator, because beforeBuild builds it through bookmarksEnabled.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.EmptyQuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.QuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultViewHolder
import jp.co.renmeto.quiz_kit.challenge.StandardQuestionResultViewHolder
import jp.co.renmeto.quiz_kit.challenge.c1.EisakubunQuestionResultContentGenerator
import jp.co.renmeto.quiz_kit.challenge.e1.QuestionResultContentGenerator

class EisakubunQuestionChallengeActivityBuilder : MC2QuestionChallengeActivityBuilder() {
    override fun buildQuestionBarButtonItem(challengeActivity: ChallengeActivity): QuestionBarButtonItem =
        EmptyQuestionBarButtonItem

    /**
     * The generator built below reads this too, so it always receives false.
     */
    override fun bookmarksEnabled(challengeActivity: ChallengeActivity): Boolean = false

    override fun buildQuestionResultContentGenerator(challengeActivity: ChallengeActivity): QuestionResultContentGenerator =
        EisakubunQuestionResultContentGenerator(
            challengeParam = challengeActivity.challengeParam(),
            bookmarksEnabled = bookmarksEnabled(challengeActivity),
        )

    /**
     * Ignores the effect view holder argument; the standard holder gets only the activity and the
     * daimon flag.
     */
    override fun buildQuestionResultViewHolder(
        challengeActivity: ChallengeActivity,
        questionResultEffectViewHolder: QuestionResultEffectViewHolder
    ): QuestionResultViewHolder = StandardQuestionResultViewHolder(
        challengeActivity = challengeActivity,
        daimon = isDaimon
    )

    /**
     * Overrides the default false; the result view holder above reads it when it is built.
     */
    override val isDaimon: Boolean = true
}

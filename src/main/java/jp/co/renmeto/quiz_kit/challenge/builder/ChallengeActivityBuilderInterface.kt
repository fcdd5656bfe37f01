/*
 * Declares what a question type supplies to ChallengeActivity: a factory method for each part, the
 * flags and resources the parts read, and hooks the activity forwards from its lifecycle and
 * permission results. The activity calls the build methods once, in onCreate, in its own fixed
 * order, and hands later parts what earlier ones made. An implementation may therefore rely on
 * every part built before the one it is making.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import android.app.Activity
import android.content.Intent
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.ChallengeMusicPlayer
import jp.co.renmeto.quiz_kit.challenge.LeftQuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.QuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.QuestionCellViewRenderer
import jp.co.renmeto.quiz_kit.challenge.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionTimerInterface
import jp.co.renmeto.quiz_kit.challenge.d1.ChallengeInstructionPresenter
import jp.co.renmeto.quiz_kit.challenge.e1.QuestionResultContentGenerator
import jp.co.renmeto.quiz_kit.challenge.result.ChallengeResultPromoter
import jp.co.renmeto.quiz_kit.challenge.result.ChallengeResultViewHolder
import jp.co.renmeto.quiz_kit.component.challenge.survival.model.SurvivalChallengeParam
import jp.co.renmeto.quiz_kit.model.QuizCategory

/**
 * Assembles a ChallengeActivity: beforeBuild, the build* parts, then afterBuild.
 */
interface ChallengeActivityBuilderInterface {
    fun beforeBuild(challengeActivity: ChallengeActivity)
    fun afterBuild(challengeActivity: ChallengeActivity)
    /**
     * Called first after beforeBuild; the content holder is built next.
     */
    fun buildChallengeInstructionPresenter(challengeActivity: ChallengeActivity): ChallengeInstructionPresenter
    fun buildChallengeResultPromoter(challengeActivity: ChallengeActivity): ChallengeResultPromoter
    fun buildChallengeResultViewHolder(challengeActivity: ChallengeActivity): ChallengeResultViewHolder
    /**
     * Called after the content holder, so it may use the activity's questionContentViewHolder().
     */
    fun buildQuestionBarButtonItem(challengeActivity: ChallengeActivity): QuestionBarButtonItem
    fun buildQuestionCellViewRenderer(challengeActivity: ChallengeActivity): QuestionCellViewRenderer
    fun bookmarksEnabled(challengeActivity: ChallengeActivity): Boolean
    fun buildQuestionResultEffectViewHolder(challengeActivity: ChallengeActivity): QuestionResultEffectViewHolder
    /**
     * Receives the effect holder built just before it.
     */
    fun buildQuestionResultViewHolder(
        challengeActivity: ChallengeActivity,
        questionResultEffectViewHolder: QuestionResultEffectViewHolder
    ): QuestionResultViewHolder
    /**
     * Called after every other part. delegates already holds the activity, preceded by the bar
     * item when that item is a timer delegate.
     */
    fun buildQuestionTimer(
        challengeActivity: ChallengeActivity,
        delegates: List<QuestionTimerInterface.QuestionTimerDelegateInterface>
    ): QuestionTimerInterface
    fun canAnswerToMaru(): Boolean
    fun hasBanner(): Boolean
    val isDaimon: Boolean
    val isQuestionEffectViewShowOnlyMaru: Boolean
    /**
     * Called once the content view is set.
     */
    fun activityOnCreate(activity: Activity)
    /**
     * Called before the music starts.
     */
    fun activityOnResume(activity: Activity)
    /**
     * Called after the music stops.
     */
    fun activityOnPause(activity: Activity)
    /**
     * Called after the timer stops.
     */
    fun activityOnDestroy(activity: Activity)
    fun activityOnNewIntent(activity: Activity, intent: Intent?)
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    fun buildChallengeMusicPlayer(challengeActivity: ChallengeActivity): ChallengeMusicPlayer
    /**
     * Null leaves the left side of the bar empty.
     */
    fun buildLeftQuestionBarButtonItem(challengeActivity: ChallengeActivity): LeftQuestionBarButtonItem?
    val challengeDescriptionResID: Int
    val questionResultContentGenerator: QuestionResultContentGenerator
    val needsPendingQuestion: Boolean
    val challengeHelpImageResID: Int
    fun survivalChallengeParam(quizCategory: QuizCategory): SurvivalChallengeParam
    /**
     * Called before the bar item and the cell renderer, so it cannot read the activity's
     * questionCellViewRenderer.
     */
    fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder
}

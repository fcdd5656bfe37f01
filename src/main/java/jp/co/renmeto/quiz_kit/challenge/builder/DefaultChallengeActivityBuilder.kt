/*
 * Supplies the default parts of a challenge screen, leaving only the question content view holder
 * for subclasses to provide. beforeBuild swaps the factory-made result content generator for one
 * built from the activity. The bar button, effect view holder and result view holder all read that
 * generator, so beforeBuild has to run before them or they get the factory default. A
 * challengeTime above zero picks both the timed bar button and the real question timer; the
 * Activity lifecycle and permission hooks do nothing here, so subclasses override only the ones
 * they need.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.ChallengeMusicPlayer
import jp.co.renmeto.quiz_kit.challenge.ChallengeQuestionTimer
import jp.co.renmeto.quiz_kit.challenge.IconQuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.LeftQuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.NoChallengeTimer
import jp.co.renmeto.quiz_kit.challenge.QuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.QuestionCellViewRenderer
import jp.co.renmeto.quiz_kit.challenge.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionTimerInterface
import jp.co.renmeto.quiz_kit.challenge.TimedQuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.d1.ChallengeInstructionPresenter
import jp.co.renmeto.quiz_kit.challenge.d1.ChallengeInstructionPresenterFactory
import jp.co.renmeto.quiz_kit.challenge.e1.DefaultQuestionResultContentGenerator
import jp.co.renmeto.quiz_kit.challenge.e1.QuestionResultContentGenerator
import jp.co.renmeto.quiz_kit.challenge.e1.QuestionResultContentGeneratorFactory
import jp.co.renmeto.quiz_kit.challenge.mc.McQuestionCellViewRenderer
import jp.co.renmeto.quiz_kit.challenge.result.ChallengeProgressResultPromoter
import jp.co.renmeto.quiz_kit.challenge.result.ChallengeResultPromoter
import jp.co.renmeto.quiz_kit.challenge.result.ChallengeResultViewHolder
import jp.co.renmeto.quiz_kit.challenge.result.ChallengeScoreResultPromoter
import jp.co.renmeto.quiz_kit.challenge.result.CompositeChallengeResultPromoter
import jp.co.renmeto.quiz_kit.component.app_type.drill.activity.DrillQuestionResultViewHolder
import jp.co.renmeto.quiz_kit.component.challenge.survival.model.SurvivalChallengeParam
import jp.co.renmeto.quiz_kit.feature.BookmarkFeature
import jp.co.renmeto.quiz_kit.QuizKit
import jp.co.renmeto.quiz_kit.model.QuizCategory

abstract class DefaultChallengeActivityBuilder : ChallengeActivityBuilderInterface {

    /**
     * Starts as the factory generator and is replaced in beforeBuild; it is a public var, and
     * questionResultContentGenerator reads it on every access, so any later assignment changes
     * what the build methods see.
     */
    var varQuestionResultContentGenerator: QuestionResultContentGenerator =
        QuestionResultContentGeneratorFactory.create()

    override fun beforeBuild(challengeActivity: ChallengeActivity) {
        // Goes through the overridable builder so that a subclass's generator is the one later
        // build calls read.
        varQuestionResultContentGenerator = buildQuestionResultContentGenerator(challengeActivity)
    }

    override fun afterBuild(challengeActivity: ChallengeActivity) {
    }

    override fun buildChallengeInstructionPresenter(challengeActivity: ChallengeActivity): ChallengeInstructionPresenter {
        return ChallengeInstructionPresenterFactory.create()
    }

    override fun buildChallengeResultPromoter(challengeActivity: ChallengeActivity): ChallengeResultPromoter {
        return CompositeChallengeResultPromoter(
            listOf(
                ChallengeProgressResultPromoter(),
                ChallengeScoreResultPromoter()
            )
        )
    }

    /**
     * Delegates to the configured app type and gives it a newly built cell renderer, so each call
     * makes its own McQuestionCellViewRenderer.
     */
    override fun buildChallengeResultViewHolder(challengeActivity: ChallengeActivity): ChallengeResultViewHolder {
        val appType = QuizKit.config().appType

        return appType.buildChallengeResultViewHolder(
            challengeActivity,
            buildQuestionCellViewRenderer(challengeActivity),
        )
    }

    override fun buildQuestionBarButtonItem(challengeActivity: ChallengeActivity): QuestionBarButtonItem =
        when (challengeActivity.challengeParam().challengeTime > 0) {
            true -> {
                TimedQuestionBarButtonItem()
            }
            else -> {
                val appType = QuizKit.config().appType
                appType.buildQuestionBarButtonItem(questionResultContentGenerator.questionIcon())
            }
        }

    override fun buildQuestionCellViewRenderer(challengeActivity: ChallengeActivity): QuestionCellViewRenderer =
        McQuestionCellViewRenderer(
            LayoutInflater.from(challengeActivity),
            when (challengeActivity.challengeParam().quizCategory.questionType.isDescription) {
                true -> R.layout.qk_default_description_question_row
                else -> R.layout.qk_default_word_question_row
            }
        )

    override fun bookmarksEnabled(challengeActivity: ChallengeActivity): Boolean =
        BookmarkFeature.isEnabled(challengeActivity)

    /**
     * Passed only to DefaultQuestionResultContentGenerator below; a subclass can return false to
     * change what that generator receives.
     */
    open fun tegakiRecogonitionResultViewEnabled(): Boolean = true


    /**
     * Called from beforeBuild; bookmarksEnabled is open, so a subclass's override also reaches
     * this generator.
     */
    protected open fun buildQuestionResultContentGenerator(challengeActivity: ChallengeActivity): QuestionResultContentGenerator =
        DefaultQuestionResultContentGenerator(
            challengeParam = challengeActivity.challengeParam(),
            bookmarksEnabled = bookmarksEnabled(challengeActivity),
            tegakiRecogonitionResultViewEnabled = tegakiRecogonitionResultViewEnabled(),
        )

    /**
     * showOnlyMaru comes from the overridable property (true by default), and both icon flags come
     * from the generator installed in beforeBuild.
     */
    override fun buildQuestionResultEffectViewHolder(challengeActivity: ChallengeActivity): QuestionResultEffectViewHolder =
        IconQuestionResultEffectViewHolder(
            activity = challengeActivity,
            showOnlyMaru = isQuestionEffectViewShowOnlyMaru,
            questionIcon = questionResultContentGenerator.questionIcon(),
            effectIcon = questionResultContentGenerator.effectIcon()
        )


    /**
     * Reuses the effect view holder passed in rather than building a new one, so the result view
     * and its effect share one instance.
     */
    override fun buildQuestionResultViewHolder(
        challengeActivity: ChallengeActivity,
        questionResultEffectViewHolder: QuestionResultEffectViewHolder
    ): QuestionResultViewHolder = DrillQuestionResultViewHolder(
        challengeActivity = challengeActivity,
        questionResultContentGenerator = questionResultContentGenerator,
        effectViewHolder = questionResultEffectViewHolder
    )

    /**
     * Uses the same threshold as buildQuestionBarButtonItem, so a timed button always comes with a
     * running timer: challengeTime 45 gives ChallengeQuestionTimer(45), and 0 gives the
     * NoChallengeTimer object.
     */
    override fun buildQuestionTimer(
        challengeActivity: ChallengeActivity,
        delegates: List<QuestionTimerInterface.QuestionTimerDelegateInterface>
    ): QuestionTimerInterface =
        when (challengeActivity.challengeParam().challengeTime > 0) {
            true -> ChallengeQuestionTimer(
                challengeTime = challengeActivity.challengeParam().challengeTime,
                delegates = delegates,
            )
            else -> NoChallengeTimer
        }

    override fun canAnswerToMaru(): Boolean = false

    override fun hasBanner(): Boolean = true

    override val isDaimon: Boolean get() = false

    override val isQuestionEffectViewShowOnlyMaru: Boolean get() = true
    override fun activityOnCreate(activity: Activity) = Unit
    override fun activityOnResume(activity: Activity) = Unit
    override fun activityOnPause(activity: Activity) = Unit
    override fun activityOnDestroy(activity: Activity) = Unit
    override fun activityOnNewIntent(activity: Activity, intent: Intent?) = Unit
    override fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    /**
     * Music is on by default, and the player receives the same show-only flag that the effect view
     * holder uses.
     */
    override fun buildChallengeMusicPlayer(challengeActivity: ChallengeActivity): ChallengeMusicPlayer =
        ChallengeMusicPlayer(
            isMusicEnabled = true,
            isQuestionEffectViewShowOnlyMaru = isQuestionEffectViewShowOnlyMaru,
        )

    override fun buildLeftQuestionBarButtonItem(challengeActivity: ChallengeActivity): LeftQuestionBarButtonItem? =
        null

    override val challengeDescriptionResID: Int get() = 0

    /**
     * Exposed read-only to callers but backed by the mutable var, so it reflects whatever
     * beforeBuild last assigned.
     */
    override val questionResultContentGenerator: QuestionResultContentGenerator
        get() = varQuestionResultContentGenerator

    override val needsPendingQuestion: Boolean get() = true

    override val challengeHelpImageResID: Int get() = 0

    override fun survivalChallengeParam(quizCategory: QuizCategory): SurvivalChallengeParam =
        SurvivalChallengeParam.NORMAL_PARAM

    /**
     * The one member a concrete builder has to implement.
     */
    abstract override fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder
}

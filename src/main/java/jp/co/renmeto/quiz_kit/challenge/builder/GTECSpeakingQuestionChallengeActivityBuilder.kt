/*
 * Builds a speaking-question challenge whose content view holder receives the activity's pause,
 * resume, new-intent, destroy and permission-result callbacks. Each hook looks the holder up on
 * the activity and skips the call if the activity is not a ChallengeActivity or its holder is
 * another type. The bar button instead uses the holder stored by buildQuestionContentViewHolder,
 * so that method must run first or the bar stays empty. Music is off, bookmarks are off, and
 * results use the standard view holder with the default non-daimon flag.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import android.app.Activity
import android.content.Intent
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.ChallengeMusicPlayer
import jp.co.renmeto.quiz_kit.challenge.EmptyQuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.GtecSpeakingQuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultViewHolder
import jp.co.renmeto.quiz_kit.challenge.StandardQuestionResultViewHolder
import jp.co.renmeto.quiz_kit.challenge.view.gtec_speaking.GtecSpeakingMusicPlayer
import jp.co.renmeto.quiz_kit.challenge.view.gtec_speaking.GtecSpeakingQuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.view.gtec_speaking.GtecSpeakingQuestionContentViewHolder

class GTECSpeakingQuestionChallengeActivityBuilder : DefaultChallengeActivityBuilder() {
    /**
     * Null until buildQuestionContentViewHolder runs, and set only there; the lifecycle hooks do
     * not read it.
     */
    var questionContentViewHolder: GtecSpeakingQuestionContentViewHolder? = null

    override fun activityOnDestroy(activity: Activity) {
        ((activity as? ChallengeActivity)?.questionContentViewHolder() as? GtecSpeakingQuestionContentViewHolder)
            ?.activityOnDestroy(activity)
    }

    override fun activityOnNewIntent(activity: Activity, intent: Intent?) {
        ((activity as? ChallengeActivity)?.questionContentViewHolder() as? GtecSpeakingQuestionContentViewHolder)
            ?.activityOnNewIntent(activity, intent)
    }

    override fun activityOnPause(activity: Activity) {
        ((activity as? ChallengeActivity)?.questionContentViewHolder() as? GtecSpeakingQuestionContentViewHolder)
            ?.activityOnPause(activity)
    }

    override fun activityOnResume(activity: Activity) {
        ((activity as? ChallengeActivity)?.questionContentViewHolder() as? GtecSpeakingQuestionContentViewHolder)
            ?.activityOnResume(activity)
    }

    /**
     * Uses the speaking-specific player with music turned off.
     */
    override fun buildChallengeMusicPlayer(challengeActivity: ChallengeActivity): ChallengeMusicPlayer =
        GtecSpeakingMusicPlayer(
            isMusicEnabled = false,
            isQuestionEffectViewShowOnlyMaru = isQuestionEffectViewShowOnlyMaru
        )

    override fun buildQuestionBarButtonItem(challengeActivity: ChallengeActivity): QuestionBarButtonItem =
        questionContentViewHolder
            ?.let { GtecSpeakingQuestionBarButtonItem(it) }
            ?: EmptyQuestionBarButtonItem

    override fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder =
        GtecSpeakingQuestionContentViewHolder(
            challengeActivity = challengeActivity
        ).also {
            // Stored so a later buildQuestionBarButtonItem can wrap this same instance.
            questionContentViewHolder = it
        }

    override fun buildQuestionResultEffectViewHolder(challengeActivity: ChallengeActivity): QuestionResultEffectViewHolder =
        GtecSpeakingQuestionResultEffectViewHolder(
            challengeActivity = challengeActivity
        )

    /**
     * Ignores the speaking effect view holder passed in; isDaimon keeps the inherited false.
     */
    override fun buildQuestionResultViewHolder(
        challengeActivity: ChallengeActivity,
        questionResultEffectViewHolder: QuestionResultEffectViewHolder
    ): QuestionResultViewHolder = StandardQuestionResultViewHolder(
        challengeActivity = challengeActivity,
        daimon = isDaimon
    )

    override fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        (activity as? ChallengeActivity)
            ?.questionContentViewHolder()
            ?.let { it as? GtecSpeakingQuestionContentViewHolder }
            ?.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }

    /**
     * beforeBuild builds the default generator through this method, so that generator also
     * receives false.
     */
    override fun bookmarksEnabled(challengeActivity: ChallengeActivity): Boolean = false

}

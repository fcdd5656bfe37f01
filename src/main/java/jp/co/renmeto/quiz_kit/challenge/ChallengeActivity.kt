/*
 * Runs one challenge screen. onCreate reads the category from the intent, picks the builder for
 * its question type and has it build every part. It then lays out a top bar over the question
 * area, lets the builder finish, and starts the timer. Later lifecycle and permission calls are
 * forwarded to the builder, and the music player follows resume and pause. When the timer reports
 * the end, the result screen opens and this screen finishes.
 */
package jp.co.renmeto.quiz_kit.challenge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cb.IntentExtras
import jp.co.renmeto.quiz_kit.challenge.builder.ChallengeActivityBuilderInterface
import jp.co.renmeto.quiz_kit.challenge.builder.DrillProgrammingQuestionChallengeActivityBuilder
import jp.co.renmeto.quiz_kit.challenge.builder.EikaiwaTeibanQuestionChallengeActivityBuilder
import jp.co.renmeto.quiz_kit.challenge.builder.EisakubunQuestionChallengeActivityBuilder
import jp.co.renmeto.quiz_kit.challenge.builder.GTECSpeakingQuestionChallengeActivityBuilder
import jp.co.renmeto.quiz_kit.challenge.d1.ChallengeInstructionPresenter
import jp.co.renmeto.quiz_kit.challenge.result.ChallengeResultPromoter
import jp.co.renmeto.quiz_kit.challenge.result.ChallengeResultViewHolder
import jp.co.renmeto.quiz_kit.model.QuestionType
import jp.co.renmeto.quiz_kit.model.QuizCategory

/**
 * A challenge of the category in the intent, assembled by the builder of its question type.
 */
class ChallengeActivity : Activity(), QuestionTimerInterface.QuestionTimerDelegateInterface {
    /**
     * Chosen once in onCreate. Other parts read it back after build.
     */
    lateinit var builder: ChallengeActivityBuilderInterface
        private set
    private lateinit var challengeParam: ChallengeParam
    private lateinit var questionContentViewHolder: QuestionContentViewHolder
    lateinit var challengeInstructionPresenter: ChallengeInstructionPresenter
        private set
    lateinit var questionBarButtonItem: QuestionBarButtonItem
        private set
    var leftQuestionBarButtonItem: LeftQuestionBarButtonItem? = null
        private set
    lateinit var questionCellViewRenderer: QuestionCellViewRenderer
        private set
    lateinit var questionResultEffectViewHolder: QuestionResultEffectViewHolder
        private set
    lateinit var questionResultViewHolder: QuestionResultViewHolder
        private set
    lateinit var challengeMusicPlayer: ChallengeMusicPlayer
        private set
    lateinit var challengeResultPromoter: ChallengeResultPromoter
        private set
    lateinit var challengeResultViewHolder: ChallengeResultViewHolder
        private set
    lateinit var questionTimer: QuestionTimerInterface
        private set

    /**
     * Throws if called before onCreate sets the parameter. The parameter is set before build
     * starts, so builders may read it from their first build call onwards.
     */
    fun challengeParam(): ChallengeParam = challengeParam

    /**
     * Set in build just after the instruction presenter. The bar item and the parts built after it
     * may read it; parts built earlier must not.
     */
    fun questionContentViewHolder(): QuestionContentViewHolder = questionContentViewHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must carry a QuizCategory, as QuizLauncher puts one. A missing extra, or
        // another kind of IQuizCategory, makes this cast throw.
        val category = IntentExtras.getQuizCategory(intent) as QuizCategory
        // The time comes from the category, in seconds, with 0 meaning untimed.
        challengeParam = ChallengeParam(category, category.challengeTime)
        title = category.modifiedName
        // The builder must be set before build, which calls its methods in a fixed order.
        builder = builderFor(category.questionType)
        build(builder)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The top bar holds the left item, then the title taking all spare width through
            // weight 1, then the right item.
            addView(LinearLayout(context).apply {
                // Either item may yield no view, and then nothing is added on that side.
                leftQuestionBarButtonItem?.createView(context)?.let(::addView)
                addView(TextView(context).apply { text = category.modifiedName }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                questionBarButtonItem.createView(context)?.let(::addView)
            })
            // The effect view is added after the content, so it sits above it in the
            // RelativeLayout. Height 0 with weight 1 gives this area all the height left under the
            // bar.
            addView(RelativeLayout(context).apply {
                addView(questionContentViewHolder.view)
                addView(questionResultEffectViewHolder.view)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // Called after setContentView, so the parts' views are already attached.
        builder.activityOnCreate(this)
        // Started last. By now the timed bar item's label exists, so the first update is shown.
        questionTimer.start()
    }

    /**
     * The content holder is built before the bar item, which may be made from it.
     */
    private fun build(builder: ChallengeActivityBuilderInterface) = with(builder) {
        // Inside with(builder), this refers to the builder, so the activity is named explicitly.
        val activity = this@ChallengeActivity
        beforeBuild(activity)
        challengeInstructionPresenter = buildChallengeInstructionPresenter(activity)
        questionContentViewHolder = buildQuestionContentViewHolder(activity)
        questionBarButtonItem = buildQuestionBarButtonItem(activity)
        leftQuestionBarButtonItem = buildLeftQuestionBarButtonItem(activity)
        questionCellViewRenderer = buildQuestionCellViewRenderer(activity)
        questionResultEffectViewHolder = buildQuestionResultEffectViewHolder(activity)
        // Needs the effect holder, so it is built after it.
        questionResultViewHolder = buildQuestionResultViewHolder(activity, questionResultEffectViewHolder)
        challengeMusicPlayer = buildChallengeMusicPlayer(activity)
        challengeResultPromoter = buildChallengeResultPromoter(activity)
        challengeResultViewHolder = buildChallengeResultViewHolder(activity)
        // The bar item joins only when it is a timer delegate, such as TimedQuestionBarButtonItem,
        // and listOfNotNull drops the failed cast. It comes first, so it hears each tick and the
        // finish before the activity.
        val timerDelegates = listOfNotNull(questionBarButtonItem as? QuestionTimerInterface.QuestionTimerDelegateInterface, activity)
        // Built only after every delegate exists.
        questionTimer = buildQuestionTimer(activity, timerDelegates)
        afterBuild(activity)
    }

    /**
     * The time is up: the challenge ends with its result.
     */
    override fun questionTimerDidFinish() {
        // The result screen is started before finishing, so it stays after this screen closes.
        challengeResultViewHolder.show()
        finish()
    }

    override fun onResume() {
        super.onResume()
        builder.activityOnResume(this)
        // Music starts after the builder's resume hook and stops before its pause hook.
        challengeMusicPlayer.start(this)
    }

    override fun onPause() {
        challengeMusicPlayer.stop()
        builder.activityOnPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        // Stopping the timer first keeps a pending tick from calling this activity after it is
        // destroyed.
        questionTimer.stop()
        builder.activityOnDestroy(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        builder.activityOnNewIntent(this, intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        builder.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * The when must cover every QuestionType, so a new type needs a builder here.
     */
    private fun builderFor(type: QuestionType): ChallengeActivityBuilderInterface = when (type) {
        QuestionType.DRILL_PROGRAMMING -> DrillProgrammingQuestionChallengeActivityBuilder()
        QuestionType.EIKAIWA_TEIBAN -> EikaiwaTeibanQuestionChallengeActivityBuilder()
        QuestionType.EISAKUBUN -> EisakubunQuestionChallengeActivityBuilder()
        QuestionType.GTEC_SPEAKING -> GTECSpeakingQuestionChallengeActivityBuilder()
    }
}

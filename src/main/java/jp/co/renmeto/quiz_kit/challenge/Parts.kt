/*
 * Holds the challenge screen's shared parts: the parameter, the music player, the countdown timer
 * and its delegates, the bar items, and the holders of the question and result views.
 * ChallengeQuestionTimer pushes the time left to its delegates each second.
 * TimedQuestionBarButtonItem is one such delegate and shows the time in a label it created. Bar
 * items build their views only when createView is called. Each effect holder owns a view that the
 * activity places over the question.
 */
package jp.co.renmeto.quiz_kit.challenge

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.QuizCategory

/**
 * The category being challenged and its time in seconds (0 is untimed).
 */
data class ChallengeParam(val quizCategory: QuizCategory, val challengeTime: Int)

/**
 * Plays the challenge's music while the screen is in front, when music is on.
 */
open class ChallengeMusicPlayer(isMusicEnabled: Boolean, val isQuestionEffectViewShowOnlyMaru: Boolean) {
    private var musicEnabled = isMusicEnabled
    private var player: MediaPlayer? = null

    val isMusicEnabled: Boolean get() = musicEnabled

    fun setMusicEnabled(enabled: Boolean) {
        // Affects only the next start; a track that is playing keeps playing until stop.
        musicEnabled = enabled
    }

    fun start(context: Context) {
        // Does nothing when music is off or a player already exists, so repeated resumes never
        // stack players.
        if (!musicEnabled || player != null) return
        // create may return null. Then player stays null and the next start tries again.
        player = MediaPlayer.create(context, R.raw.qk_study_bgm)?.apply {
            isLooping = true
            start()
        }
    }

    fun stop() {
        // Releasing and forgetting the player lets the next start create a fresh one.
        player?.release()
        player = null
    }
}

interface QuestionTimerInterface {
    fun start()
    fun stop()

    interface QuestionTimerDelegateInterface {
        fun questionTimerDidUpdate(remainingTime: Int) = Unit
        fun questionTimerDidFinish() = Unit
    }
}

/**
 * Counts challengeTime seconds down on the main thread, telling the delegates each second and when
 * the time is up.
 */
class ChallengeQuestionTimer(
    private val challengeTime: Int,
    private val delegates: List<QuestionTimerInterface.QuestionTimerDelegateInterface>,
) : QuestionTimerInterface {
    /**
     * Because ticks are posted to the main looper, delegates are called on the main thread and may
     * touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var remainingTime = challengeTime
    private val tick = object : Runnable {
        override fun run() {
            // Example with challengeTime 3: start reports 3, then ticks report 2, 1 and 0. At 0 no
            // tick is reposted and the finish is sent, three seconds after start. With
            // challengeTime 0, the first tick reports -1 and then finishes.
            remainingTime--
            delegates.forEach { it.questionTimerDidUpdate(remainingTime) }
            if (remainingTime > 0) handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS)
            else delegates.forEach { it.questionTimerDidFinish() }
        }
    }

    override fun start() {
        // Resets the count, so a stopped timer restarts from the full time.
        remainingTime = challengeTime
        delegates.forEach { it.questionTimerDidUpdate(remainingTime) }
        handler.postDelayed(tick, DateUtils.SECOND_IN_MILLIS)
    }

    /**
     * Removes a pending tick. remainingTime keeps its value until the next start.
     */
    override fun stop() = handler.removeCallbacks(tick)
}

/**
 * Used for untimed challenges; its delegates are never told anything.
 */
object NoChallengeTimer : QuestionTimerInterface {
    override fun start() = Unit
    override fun stop() = Unit
}

/**
 * An item of the question bar: an icon, or nothing when iconResId is null.
 */
open class QuestionBarButtonItem(private val iconResId: Int?) {
    /**
     * A null icon means the bar shows nothing on this side.
     */
    open fun createView(context: Context): View? =
        iconResId?.let { ImageView(context).apply { setImageResource(it) } }
}

object EmptyQuestionBarButtonItem : QuestionBarButtonItem(null)

abstract class LeftQuestionBarButtonItem(iconResId: Int?) : QuestionBarButtonItem(iconResId)

/**
 * Shows the time left of a timed challenge.
 */
class TimedQuestionBarButtonItem : QuestionBarButtonItem(null), QuestionTimerInterface.QuestionTimerDelegateInterface {
    private var label: TextView? = null

    /**
     * The label is kept so that later updates can write to it.
     */
    override fun createView(context: Context): View = TextView(context).also { label = it }

    override fun questionTimerDidUpdate(remainingTime: Int) {
        // Updates that arrive before createView are dropped, because label is still null.
        label?.text = label?.context?.getString(R.string.qk_challenge_time_left, remainingTime)
    }
}

interface QuestionCellViewRenderer {
    fun render(parent: ViewGroup, text: String): View
}

open class QuestionContentViewHolder(val view: View)

open class QuestionDescriptionView(context: Context) : TextView(context)

interface QuestionResultEffectViewHolder {
    val view: View
}

/**
 * The answer's result icon, hidden until an answer shows it.
 */
class IconQuestionResultEffectViewHolder(
    activity: ChallengeActivity,
    val showOnlyMaru: Boolean,
    val questionIcon: Boolean,
    val effectIcon: Boolean,
) : QuestionResultEffectViewHolder {
    private val icon = ImageView(activity).apply {
        setImageResource(R.drawable.qk_result_maru)
        // GONE, so the hidden icon takes no space over the question.
        visibility = View.GONE
    }

    override val view: View get() = icon

    fun icon(): ImageView = icon

    fun setResultIconVisible(visible: Boolean) {
        icon.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

class GtecSpeakingQuestionResultEffectViewHolder(challengeActivity: ChallengeActivity) : QuestionResultEffectViewHolder {
    /**
     * An empty container that shows nothing.
     */
    override val view: View = FrameLayout(challengeActivity)
}

/**
 * A marker type; its implementations carry their own members.
 */
interface QuestionResultViewHolder

class StandardQuestionResultViewHolder(val challengeActivity: ChallengeActivity, val daimon: Boolean) : QuestionResultViewHolder

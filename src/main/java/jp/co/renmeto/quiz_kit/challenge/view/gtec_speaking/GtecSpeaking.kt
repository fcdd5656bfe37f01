/*
 * Handles speaking questions. The content holder tracks whether the microphone is permitted and
 * whether recording is on, and writes the matching status into its TextView after every change.
 * Its activity methods take the screen's resume, pause, new intent, destroy and permission result.
 * The bar item's button toggles the same holder, so the button and the status stay in step. The
 * music player adds nothing to the base player.
 */
package jp.co.renmeto.quiz_kit.challenge.view.gtec_speaking

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.ChallengeMusicPlayer
import jp.co.renmeto.quiz_kit.challenge.QuestionBarButtonItem
import jp.co.renmeto.quiz_kit.challenge.QuestionContentViewHolder

/**
 * A speaking question: the answer is recorded with the microphone, once it is permitted.
 * Recording stops when the screen leaves the front, a new question arrives or the screen ends.
 */
class GtecSpeakingQuestionContentViewHolder(challengeActivity: ChallengeActivity) :
    QuestionContentViewHolder(TextView(challengeActivity)) {
    /**
     * Refreshed on each resume and on each permission result, so a grant given in settings is seen
     * when the screen comes back.
     */
    var isMicrophonePermitted = false
        private set
    var isRecording = false
        private set
    private var isMicrophoneRequested = false

    init {
        showStatus()
    }

    fun toggleRecording() {
        // Without permission, a tap only refreshes the text, which then asks for the microphone.
        if (isMicrophonePermitted) isRecording = !isRecording
        showStatus()
    }

    fun activityOnResume(activity: Activity) {
        isMicrophonePermitted = activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (!isMicrophonePermitted && !isMicrophoneRequested) {
            // Asked once: the request's own dialog pauses and resumes the screen, so asking on
            // every resume would ask again after a refusal, without end.
            isMicrophoneRequested = true
            activity.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_MICROPHONE)
        }
        showStatus()
    }

    fun activityOnPause(activity: Activity) = stopRecording()

    fun activityOnNewIntent(activity: Activity, intent: Intent?) = stopRecording()

    fun activityOnDestroy(activity: Activity) = stopRecording()

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_MICROPHONE) return
        // An empty result, as when the request is interrupted, counts as a refusal.
        isMicrophonePermitted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        showStatus()
    }

    private fun stopRecording() {
        isRecording = false
        showStatus()
    }

    /**
     * A missing permission takes priority over recording, so without permission the text is always
     * the request for the microphone.
     */
    private fun showStatus() {
        (view as TextView).setText(
            when {
                !isMicrophonePermitted -> R.string.qk_gtec_microphone_needed
                isRecording -> R.string.qk_gtec_recording
                else -> R.string.qk_gtec_ready
            }
        )
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult; results of other requests are ignored.
         */
        const val REQUEST_MICROPHONE = 1
    }
}

/**
 * The record button of a speaking question.
 */
class GtecSpeakingQuestionBarButtonItem(private val holder: GtecSpeakingQuestionContentViewHolder) : QuestionBarButtonItem(null) {
    override fun createView(context: Context): View = Button(context).apply {
        setText(R.string.qk_gtec_record)
        // Taps go to the holder, which ignores them until the microphone is permitted.
        setOnClickListener { holder.toggleRecording() }
    }
}

class GtecSpeakingMusicPlayer(isMusicEnabled: Boolean, isQuestionEffectViewShowOnlyMaru: Boolean) :
    ChallengeMusicPlayer(isMusicEnabled, isQuestionEffectViewShowOnlyMaru)

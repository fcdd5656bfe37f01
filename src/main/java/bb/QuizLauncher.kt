/*
 * Opens ChallengeActivity for a category. The category travels in the intent under IntentExtras'
 * key, and ChallengeActivity.onCreate reads it back from there.
 */
package bb

import android.app.Activity
import android.content.Intent
import cb.IntentExtras
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.model.QuizCategory

object QuizLauncher {
    fun startQuiz(activity: Activity, quiz: QuizCategory) {
        val intent = Intent(activity, ChallengeActivity::class.java)
        IntentExtras.putQuizCategory(intent, quiz)
        activity.startActivity(intent)
    }
}

/*
 * Stores and reads a quiz category in an intent extra under one fixed key, so the launcher and the
 * challenge screen agree on where it sits.
 */
package cb

import android.content.Intent
import jp.co.renmeto.quiz_kit.model.study.IQuizCategory

object IntentExtras {
    private const val QUIZ_CATEGORY = "jp.co.renmeto.quiz_kit.QUIZ_CATEGORY"

    fun putQuizCategory(intent: Intent, category: IQuizCategory) {
        intent.putExtra(QUIZ_CATEGORY, category)
    }

    /**
     * Returns null when the extra is missing or holds something other than an IQuizCategory,
     * because of the safe cast.
     */
    @Suppress("DEPRECATION")
    fun getQuizCategory(intent: Intent): IQuizCategory? = intent.getSerializableExtra(QUIZ_CATEGORY) as? IQuizCategory
}

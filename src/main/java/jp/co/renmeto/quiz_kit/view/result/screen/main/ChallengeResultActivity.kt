/*
 * Hosts the result screen in a plain activity: the view model holds the state, and each event from
 * the screen content goes to it and triggers a redraw. render composes into a FrameLayout only
 * when the state differs from the one last shown.
 */
package jp.co.renmeto.quiz_kit.view.result.screen.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.k_2
import cb.IntentExtras
import jp.co.renmeto.quiz_kit.model.QuizCategory

/**
 * The result screen: its compiled content, composed into plain views, shows the holder's state and
 * sends the holder its events.
 */
class ChallengeResultActivity : Activity() {
    lateinit var viewModel: ChallengeResultViewModel
        private set
    private lateinit var composer: k_2
    /**
     * The state last composed; render skips the work when the new state equals it.
     */
    private var shown: ChallengeResultState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ChallengeResultViewModel(this, intent)
        val root = FrameLayout(this)
        setContentView(root)
        composer = k_2(this, root)
        render()
    }

    private fun render() {
        val state = viewModel.getState().value
        // Data class equality, so a state equal in every field is not composed again.
        if (state == shown) return
        shown = state
        composer.compose { `ComposableSingletons$ChallengeResultScreenKt`.`lambda$_1775674196`(state, ::send, it, 0) }
    }

    private fun send(event: ChallengeEvent) {
        viewModel.dispatch(event)
        // No redraw once an event has made the activity finish.
        if (!isFinishing) render()
    }

    @Deprecated("Back also reaches the holder on platforms that still call it.")
    override fun onBackPressed() = send(ChallengeEvent.BackPressed)

    override fun onDestroy() {
        composer.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Extra keys are prefixed with the package path to keep them apart from other extras.
         */
        const val EXTRA_TITLE = "jp.co.renmeto.quiz_kit.result.TITLE"
        const val EXTRA_BAR_COLOR = "jp.co.renmeto.quiz_kit.result.BAR_COLOR"
        const val EXTRA_BACKGROUND = "jp.co.renmeto.quiz_kit.result.BACKGROUND"
        const val EXTRA_CORRECT = "jp.co.renmeto.quiz_kit.result.CORRECT"
        const val EXTRA_QUESTIONS = "jp.co.renmeto.quiz_kit.result.QUESTIONS"
        const val EXTRA_ANSWERS = "jp.co.renmeto.quiz_kit.result.ANSWERS"
        const val EXTRA_MARKS = "jp.co.renmeto.quiz_kit.result.MARKS"
        const val EXTRA_HTML = "jp.co.renmeto.quiz_kit.result.HTML"

        /** The normal result of a category: its cleared questions of all. */
        fun intent(context: Context, category: QuizCategory): Intent =
            Intent(context, ChallengeResultActivity::class.java)
                .putExtra(EXTRA_CORRECT, category.clearedQuestionsCount)
                .putExtra(EXTRA_QUESTIONS, category.questionsCount)
                .also { IntentExtras.putQuizCategory(it, category) }
    }
}

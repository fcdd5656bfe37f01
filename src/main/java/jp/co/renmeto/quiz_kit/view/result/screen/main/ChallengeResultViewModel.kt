/*
 * Turns the result extras of an intent into a ChallengeResultState held in Compose state, and
 * reacts to the screen's events. The constructor picks one result content (web page, written
 * answers or score), derives the bottom items and action icons from it and from the category, and
 * builds the state once. dispatch then only swaps the dialog field or calls stored callbacks. The
 * actions and items lists pair what the screen shows with the callback at the same index, so the
 * screen's click indices must follow their order. Retry from the action icon goes through a
 * confirm dialog, but retry from the bottom item runs at once.
 */
package jp.co.renmeto.quiz_kit.view.result.screen.main

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import bb.QuizLauncher
import cb.IntentExtras
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.QuizCategory
import jp.co.renmeto.quiz_kit.model.entity.Dialog
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultActivity.Companion.EXTRA_ANSWERS
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultActivity.Companion.EXTRA_BACKGROUND
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultActivity.Companion.EXTRA_BAR_COLOR
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultActivity.Companion.EXTRA_CORRECT
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultActivity.Companion.EXTRA_HTML
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultActivity.Companion.EXTRA_MARKS
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultActivity.Companion.EXTRA_QUESTIONS
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultActivity.Companion.EXTRA_TITLE
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultState.BottomItem
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultState.Label
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultState.ResultContent
import jp.co.renmeto.quiz_kit.view.result.screen.main.ChallengeResultState.Status
import jp.co.renmeto.quiz_kit.view.result.screen.normal.NormalChallengeResult
import jp.co.renmeto.quiz_kit.view.result.screen.writing.WritingResult
import lb.ScreenStateHolder

/**
 * The result screen's holder, made from the result in the intent: a web page (EXTRA_HTML), written
 * answers (EXTRA_ANSWERS with EXTRA_MARKS) or a score (EXTRA_CORRECT of EXTRA_QUESTIONS). With the
 * challenged category in the intent, the result offers to challenge it again.
 */
class ChallengeResultViewModel(private val activity: Activity, intent: Intent) : ScreenStateHolder {
    /**
     * Null when the intent has no category or the value is not a QuizCategory; every retry path
     * below is left out then.
     */
    private val category = IntentExtras.getQuizCategory(intent) as? QuizCategory
    /**
     * At most one action, the retry icon paired with askRetry, and only with a category; so an
     * ActionClick with index 0 is the only one that does anything.
     */
    private val actions = listOfNotNull(category?.let { R.drawable.qk_result_retry to ::askRetry })
    /**
     * Bottom items in display order, each with an optional click callback; a null callback makes
     * the item inert.
     */
    private val items: List<Pair<BottomItem, (() -> Unit)?>>
    /**
     * What the screen draws. It is only ever replaced through copy, so changing the dialog keeps
     * every other field.
     */
    private val state: MutableState<ChallengeResultState>

    init {
        val content = resultContent(intent)
        // Gives (correct, total) for the two scored kinds; a web result has none and so gets no
        // score item. For example, written marks true, false, true give 2 to 3.
        val score = when (content) {
            is ResultContent.NormalResultContent -> content.result.correctCount to content.result.questionsCount
            is ResultContent.WritingResultContent -> content.results.count { it.isCorrect } to content.results.size
            is ResultContent.WebResultContent -> null
        }
        // The order is score, retry, menu, and a missing entry shifts the later indices; a web
        // result with no category has only the menu item, at index 0.
        items = listOfNotNull(
            score?.let { (correct, questions) ->
                val color = if (correct == questions) R.color.qk_result_clear else null
                // The score row has a null callback, so tapping it does nothing.
                item(activity.getString(R.string.qk_result_score, correct, questions), color, R.string.qk_result_label_score) to null
            },
            category?.let { item(activity.getString(R.string.qk_result_retry), null, R.string.qk_result_label_retry) to ::retry },
            item(activity.getString(R.string.qk_result_menu), null, R.string.qk_result_label_menu) to activity::finish,
        )
        // The title falls back from the intent's title to the category's modifiedName to the app
        // name. The bar colour and background fall back to resource defaults when their extras are
        // absent.
        state = mutableStateOf(
            ChallengeResultState(
                barColorResId = intent.getIntExtra(EXTRA_BAR_COLOR, R.color.colorPrimary),
                title = intent.getStringExtra(EXTRA_TITLE) ?: category?.modifiedName ?: activity.getString(R.string.app_name),
                actionIconResIds = actions.map { it.first },
                background = intent.getIntExtra(EXTRA_BACKGROUND, R.drawable.qk_result_background),
                resultContent = content,
                bottomItems = items.map { it.first },
            )
        )
    }

    override fun getState(): MutableState<ChallengeResultState> = state

    /**
     * Expects a ChallengeEvent; any other value, null included, fails the cast with an exception.
     */
    override fun dispatch(action: Any?) {
        // For both click kinds, an out-of-range index is ignored through getOrNull, and so is an
        // item whose callback is null.
        when (val event = action as ChallengeEvent) {
            ChallengeEvent.BackPressed -> activity.finish()
            is ChallengeEvent.ActionClick -> actions.getOrNull(event.index)?.second?.invoke()
            is ChallengeEvent.ItemClick -> items.getOrNull(event.index)?.second?.invoke()
            is ChallengeEvent.DialogChoice -> {
                // A null index means the dialog was dismissed without a choice. Otherwise the
                // chosen action runs first; in the retry dialog, index 0 calls retry and index 1
                // (cancel) has a null action.
                event.index?.let { state.value.dialog?.actions?.getOrNull(it)?.action?.invoke() }
                // Cleared after the action in every case, so a dialog set by that action would not
                // survive this line.
                state.value = state.value.copy(dialog = null)
            }
            // Start loads the stored HTML into the WebView with a null base URL. For the scored
            // kinds web() is null, so Start and Stop do nothing.
            ChallengeEvent.Start -> web()?.let { it.webView.loadDataWithBaseURL(null, it.html, "text/html", "utf-8", null) }
            ChallengeEvent.Stop -> web()?.webView?.stopLoading()
        }
    }

    /**
     * Null unless the current content is a web page.
     */
    private fun web() = state.value.resultContent as? ResultContent.WebResultContent

    /**
     * Every bottom item has height 56 and a bold black-text label; only the status text and its
     * colour vary.
     */
    private fun item(status: String, statusColor: Int?, label: Int) =
        BottomItem(56f, Status(status, statusColor), Label(activity.getString(label), R.color.qk_theme_black_text, true))

    /**
     * Shows a two-button confirm dialog. The DialogChoice branch in dispatch then runs retry for
     * the first button and nothing for cancel.
     */
    private fun askRetry() {
        state.value = state.value.copy(
            dialog = Dialog(
                message = activity.getString(R.string.qk_result_retry_question),
                actions = listOf(
                    Dialog.Action(activity.getString(R.string.qk_result_retry), Dialog.ActionStyle.Default, ::retry),
                    Dialog.Action(activity.getString(android.R.string.cancel), Dialog.ActionStyle.Cancel, null),
                ),
            )
        )
    }

    /**
     * Starts a quiz for the category, then finishes this screen either way; without a category it
     * only finishes.
     */
    private fun retry() {
        category?.let { QuizLauncher.startQuiz(activity, it) }
        activity.finish()
    }

    /**
     * The order is HTML, then answers, then score, so an intent that carries both EXTRA_HTML and
     * EXTRA_ANSWERS shows the page. The WebView is created here with the activity as its context.
     */
    private fun resultContent(intent: Intent): ResultContent {
        intent.getStringExtra(EXTRA_HTML)?.let { return ResultContent.WebResultContent(WebView(activity), it) }
        intent.getStringArrayExtra(EXTRA_ANSWERS)?.let { answers ->
            val marks = intent.getBooleanArrayExtra(EXTRA_MARKS) ?: BooleanArray(answers.size)
            return ResultContent.WritingResultContent(answers.mapIndexed { i, answer -> WritingResult(answer, marks.getOrElse(i) { false }) })
        }
        // With neither extra, EXTRA_CORRECT and EXTRA_QUESTIONS both default to 0. That shows 0 of
        // 0 and, since 0 equals 0, gets the clear colour.
        return ResultContent.NormalResultContent(
            NormalChallengeResult(intent.getIntExtra(EXTRA_CORRECT, 0), intent.getIntExtra(EXTRA_QUESTIONS, 0))
        )
    }
}

/*
 * Describes the result screen's state, its three kinds of content and the events the screen sends
 * back, plus two small callbacks through which the screen content reports that it started or
 * stopped.
 */
package jp.co.renmeto.quiz_kit.view.result.screen.main

import android.webkit.WebView
import jp.co.renmeto.quiz_kit.model.entity.Dialog
import jp.co.renmeto.quiz_kit.view.result.screen.normal.NormalChallengeResult
import jp.co.renmeto.quiz_kit.view.result.screen.writing.WritingResult

/**
 * What the result screen shows. A null bottom item keeps its place in the row empty.
 */
data class ChallengeResultState(
    val barColorResId: Int,
    val title: String,
    val actionIconResIds: List<Int>,
    val background: Int,
    val resultContent: ResultContent,
    val bottomItems: List<BottomItem?>,
    val dialog: Dialog? = null,
) {
    /**
     * One of three contents: a normal score, a list of writing results, or HTML to load in a given
     * WebView.
     */
    sealed class ResultContent {
        data class NormalResultContent(val result: NormalChallengeResult) : ResultContent()
        data class WritingResultContent(val results: List<WritingResult>) : ResultContent()
        data class WebResultContent(val webView: WebView, val html: String) : ResultContent()
    }

    /** height is in dp. */
    data class BottomItem(val height: Float, val status: Status?, val label: Label)

    data class Status(val text: String, val colorResId: Int?)

    /**
     * visibility is a Boolean here, not a View visibility constant.
     */
    data class Label(val type: String, val color: Int, val visibility: Boolean)
}

/**
 * What the result screen sends its holder. Start and Stop tell that the screen's content came and
 * went.
 */
sealed class ChallengeEvent {
    data object BackPressed : ChallengeEvent()
    data class ActionClick(val index: Int) : ChallengeEvent()
    data class ItemClick(val index: Int) : ChallengeEvent()
    data class DialogChoice(val index: Int?) : ChallengeEvent()
    data object Start : ChallengeEvent()
    data object Stop : ChallengeEvent()
}

/**
 * The screen's start effect: sends Start once the content is shown.
 */
class ChallengeResultEffect(
    private val send: (ChallengeEvent) -> Unit,
    @Suppress("unused") private val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are ignored; each call sends Start once and returns Unit.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        send(ChallengeEvent.Start)
        return Unit
    }
}

/**
 * The screen's end: sends Stop when the content goes.
 */
class ChallengeResultDisposable(private val send: (ChallengeEvent) -> Unit) : androidx.compose.runtime.t0_2 {
    /**
     * Holds only the send callback, and each call of the override sends one Stop.
     */
    override fun a() = send(ChallengeEvent.Stop)
}

/*
 * Variants for Eikaiwa questions: a description view with larger text, and a result generator that
 * keeps the question icon but turns the effect icon off.
 */
package jp.co.renmeto.quiz_kit.challenge.b1

import android.content.Context
import jp.co.renmeto.quiz_kit.challenge.ChallengeParam
import jp.co.renmeto.quiz_kit.challenge.QuestionDescriptionView
import jp.co.renmeto.quiz_kit.challenge.e1.DefaultQuestionResultContentGenerator

/**
 * A conversation card: the phrase in large text.
 */
class EikaiwaQuestionDescriptionView(context: Context) : QuestionDescriptionView(context) {
    init {
        // In scaled pixels, which is the unit TextView's one-argument setTextSize uses.
        textSize = 24f
    }
}

class EikaiwaQuestionResultContentGenerator(challengeParam: ChallengeParam, bookmarksEnabled: Boolean) :
    DefaultQuestionResultContentGenerator(challengeParam, bookmarksEnabled, false) {
    override fun effectIcon() = false
}

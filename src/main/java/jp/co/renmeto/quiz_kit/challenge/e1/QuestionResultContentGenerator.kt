/*
 * Decides which icons an answer's result shows. The default generator shows both, and only stores
 * its parameter, bookmark and tegakiRecogonitionResultViewEnabled values. The factory makes one
 * with none of these set, and programming drills show neither icon.
 */
package jp.co.renmeto.quiz_kit.challenge.e1

import jp.co.renmeto.quiz_kit.challenge.ChallengeParam

/**
 * Decides what an answer's result shows: the question icon and the effect icon.
 */
interface QuestionResultContentGenerator {
    fun questionIcon(): Boolean
    fun effectIcon(): Boolean
}

open class DefaultQuestionResultContentGenerator(
    val challengeParam: ChallengeParam?,
    val bookmarksEnabled: Boolean,
    val tegakiRecogonitionResultViewEnabled: Boolean,
) : QuestionResultContentGenerator {
    /**
     * Subclasses override one or both of these to hide an icon.
     */
    override fun questionIcon() = true
    override fun effectIcon() = true
}

object QuestionResultContentGeneratorFactory {
    fun create(): QuestionResultContentGenerator = DefaultQuestionResultContentGenerator(
        challengeParam = null,
        bookmarksEnabled = false,
        tegakiRecogonitionResultViewEnabled = false,
    )
}

/**
 * Programming drills show their results without icons.
 */
class DrillProgrammingQuestionResultContentGenerator : QuestionResultContentGenerator {
    override fun questionIcon() = false
    override fun effectIcon() = false
}

/*
 * Models a category of questions and the question type that picks its challenge builder.
 * imageResID falls back to a shared cell drawable when the category has no image of its own.
 */
package jp.co.renmeto.quiz_kit.model

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.study.IQuizCategory

/**
 * The question types, each played by its own challenge builder.
 */
enum class QuestionType(val isDescription: Boolean) {
    /**
     * isDescription is true only for EIKAIWA_TEIBAN and EISAKUBUN.
     */
    DRILL_PROGRAMMING(false),
    EIKAIWA_TEIBAN(true),
    EISAKUBUN(true),
    GTEC_SPEAKING(false),
}

/**
 * A category of questions. challengeTime is in seconds; 0 is untimed.
 */
open class QuizCategory(
    override val modifiedName: String,
    override val description: String,
    val questionType: QuestionType,
    override val questionsCount: Int,
    override val clearedQuestionsCount: Int,
    val challengeTime: Int,
    override val imageResIDOrNull: Int? = null,
) : IQuizCategory {
    override val imageResID: Int get() = imageResIDOrNull ?: R.drawable.qk_category_cell
}

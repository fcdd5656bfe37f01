/*
 * Defines the read-only views of a subject and its categories that the menu uses, plus a bookmarks
 * category that can build a quiz from itself.
 */
package jp.co.renmeto.quiz_kit.model.study

import android.content.Context
import java.io.Serializable
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.QuestionType
import jp.co.renmeto.quiz_kit.model.QuizCategory

/**
 * A category as the menu shows it. Serializable, so it travels in an intent.
 */
interface IQuizCategory : Serializable {
    val modifiedName: String
    val description: String
    val questionsCount: Int
    val clearedQuestionsCount: Int
    val imageResID: Int
    val imageResIDOrNull: Int?
}

interface ISubject {
    val name: String
    val isDaimon: Boolean
    val quizCategories: List<IQuizCategory>
    val galleryQuizCategories: List<IQuizCategory>
    val bookmarks: IQuizCategory
    val testQuiz: IQuizCategory
}

/**
 * The bookmarked questions of a subject.
 */
class SubjectBookmarks(name: String, questionType: QuestionType, questionsCount: Int) :
    QuizCategory(name, name, questionType, questionsCount, 0, 0, R.drawable.qk_bookmarks) {

    /**
     * Builds a plain QuizCategory that keeps this category's type, question count and image. Its
     * name is the qk_bookmark_quiz_name string with this category's name in the placeholder; a
     * category named X yields that format filled with X.
     */
    fun createQuiz(context: Context) = QuizCategory(
        context.getString(R.string.qk_bookmark_quiz_name, modifiedName),
        description, questionType, questionsCount, 0, 0, imageResIDOrNull,
    )
}

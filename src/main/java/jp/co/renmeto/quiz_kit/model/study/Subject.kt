/*
 * Builds the app's single subject from a bundled JSON resource: arrays give the categories,
 * gallery categories and HTML pages, and nested objects give the bookmarks and test quiz. A
 * missing required key or an unknown type name makes load throw.
 */
package jp.co.renmeto.quiz_kit.model.study

import android.content.Context
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.QuestionType
import jp.co.renmeto.quiz_kit.model.QuizCategory
import jp.co.renmeto.quiz_kit.model.challenge.quiz.TestQuiz
import jp.co.renmeto.quiz_kit.model.feature.HTMLMenuContent
import org.json.JSONArray
import org.json.JSONObject

class Subject(
    override val name: String,
    override val isDaimon: Boolean,
    override val quizCategories: List<IQuizCategory>,
    override val galleryQuizCategories: List<IQuizCategory>,
    override val bookmarks: IQuizCategory,
    override val testQuiz: IQuizCategory,
    val htmlMenuContents: List<HTMLMenuContent>,
) : ISubject {
    companion object {
        /**
         * Reads the app's subject from its data file, res/raw/qk_subject.json.
         */
        fun load(context: Context): Subject {
            // use closes the reader even if parsing throws; the whole file is read into one string
            // first.
            val json = context.resources.openRawResource(R.raw.qk_subject)
                .bufferedReader().use { JSONObject(it.readText()) }
            val bookmarks = json.getJSONObject("bookmarks")
            val test = json.getJSONObject("test")
            return Subject(
                name = json.getString("name"),
                isDaimon = json.optBoolean("daimon"),
                quizCategories = json.getJSONArray("categories").map(::category),
                galleryQuizCategories = json.getJSONArray("gallery").map(::category),
                bookmarks = SubjectBookmarks(
                    context.getString(R.string.qk_bookmarks),
                    QuestionType.valueOf(bookmarks.getString("type")),
                    bookmarks.getInt("questions"),
                ),
                testQuiz = TestQuiz(
                    test.getString("name"),
                    QuestionType.valueOf(test.getString("type")),
                    test.getInt("questions"),
                    test.optInt("time"),
                ),
                htmlMenuContents = json.getJSONArray("html").map { HTMLMenuContent(it.getString("name"), it.getString("url")) },
            )
        }

        /**
         * Builds a list of length() elements by index, so an empty array gives an empty list and a
         * non-object element throws JSONException.
         */
        private fun <T> JSONArray.map(transform: (JSONObject) -> T) = List(length()) { transform(getJSONObject(it)) }

        private fun category(json: JSONObject) = QuizCategory(
            modifiedName = json.getString("name"),
            description = json.optString("description", json.getString("name")),
            questionType = QuestionType.valueOf(json.getString("type")),
            questionsCount = json.getInt("questions"),
            clearedQuestionsCount = json.optInt("cleared"),
            challengeTime = json.optInt("time"),
        )
    }
}

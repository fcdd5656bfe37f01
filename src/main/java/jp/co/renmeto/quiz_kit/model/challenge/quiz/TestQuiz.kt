package jp.co.renmeto.quiz_kit.model.challenge.quiz

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.QuestionType
import jp.co.renmeto.quiz_kit.model.QuizCategory

/**
 * A subject's test: a quiz over its questions.
 */
class TestQuiz(name: String, questionType: QuestionType, questionsCount: Int, challengeTime: Int) :
    QuizCategory(name, name, questionType, questionsCount, 0, challengeTime, R.drawable.qk_test_quiz)

/*
 * Result content for Eisakubun questions: both icons shown, bookmarks as passed, and
 * tegakiRecogonitionResultViewEnabled off.
 */
package jp.co.renmeto.quiz_kit.challenge.c1

import jp.co.renmeto.quiz_kit.challenge.ChallengeParam
import jp.co.renmeto.quiz_kit.challenge.e1.DefaultQuestionResultContentGenerator

class EisakubunQuestionResultContentGenerator(challengeParam: ChallengeParam, bookmarksEnabled: Boolean) :
    DefaultQuestionResultContentGenerator(challengeParam, bookmarksEnabled, false)

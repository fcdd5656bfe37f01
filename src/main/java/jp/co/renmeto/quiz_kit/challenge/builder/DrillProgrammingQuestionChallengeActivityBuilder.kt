/*
 * Reuses the MC3 builder setup but installs a DrillProgrammingQuestionResultContentGenerator,
 * which is built without the challenge parameters or bookmark setting and which beforeBuild hands
 * to the later build calls.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.e1.DrillProgrammingQuestionResultContentGenerator
import jp.co.renmeto.quiz_kit.challenge.e1.QuestionResultContentGenerator

class DrillProgrammingQuestionChallengeActivityBuilder : MC3QuestionChallengeActivityBuilder() {
    override fun buildQuestionResultContentGenerator(challengeActivity: ChallengeActivity): QuestionResultContentGenerator =
        DrillProgrammingQuestionResultContentGenerator()
}

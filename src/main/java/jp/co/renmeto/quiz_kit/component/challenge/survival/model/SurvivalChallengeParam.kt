/*
 * Parameters of a survival challenge; NORMAL_PARAM is the only value.
 */
package jp.co.renmeto.quiz_kit.component.challenge.survival.model

enum class SurvivalChallengeParam { NORMAL_PARAM }

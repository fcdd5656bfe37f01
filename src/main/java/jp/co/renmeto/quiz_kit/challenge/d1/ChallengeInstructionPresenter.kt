/*
 * Defines the instruction presenter type. The factory returns a new instance with no members on
 * each call.
 */
package jp.co.renmeto.quiz_kit.challenge.d1

/**
 * Presents a challenge's instructions. The default challenge has none to present.
 */
interface ChallengeInstructionPresenter

object ChallengeInstructionPresenterFactory {
    fun create(): ChallengeInstructionPresenter = object : ChallengeInstructionPresenter {}
}

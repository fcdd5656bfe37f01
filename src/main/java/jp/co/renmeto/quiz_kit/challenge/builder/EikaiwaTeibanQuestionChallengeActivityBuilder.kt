/*
 * Extends the card drill builder for conversation questions with its own result content generator
 * and description view, an effect view holder whose result icon is always visible, and music
 * forced on. The effect view holder is built with fixed flags instead of the generator's icon
 * choices, and its icon is then resized and pinned in place.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import android.content.Context
import android.widget.RelativeLayout
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.ChallengeMusicPlayer
import jp.co.renmeto.quiz_kit.challenge.IconQuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionDescriptionView
import jp.co.renmeto.quiz_kit.challenge.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.b1.EikaiwaQuestionDescriptionView
import jp.co.renmeto.quiz_kit.challenge.b1.EikaiwaQuestionResultContentGenerator
import jp.co.renmeto.quiz_kit.challenge.e1.QuestionResultContentGenerator

/**
 * 正誤アイコンは右上に小さく表示
 */
class EikaiwaTeibanQuestionChallengeActivityBuilder : CardDrillQuestionChallengeActivityBuilder() {
    /**
     * Unlike the default generator, this one receives no handwriting-result flag, only the
     * challenge parameters and the bookmark setting.
     */
    override fun buildQuestionResultContentGenerator(challengeActivity: ChallengeActivity): QuestionResultContentGenerator =
        EikaiwaQuestionResultContentGenerator(
            challengeParam = challengeActivity.challengeParam(),
            bookmarksEnabled = bookmarksEnabled(challengeActivity),
        )

    override fun buildQuestionResultEffectViewHolder(challengeActivity: ChallengeActivity): QuestionResultEffectViewHolder {
        // The flags are fixed here rather than taken from isQuestionEffectViewShowOnlyMaru or the
        // generator, so subclasses that change those do not affect this holder.
        return IconQuestionResultEffectViewHolder(
            activity = challengeActivity,
            showOnlyMaru = false,
            questionIcon = true,
            effectIcon = false
        ).also {
            it.setResultIconVisible(true)
            val resultIcon = it.icon()
            val buttonSize =
                challengeActivity.resources.getDimensionPixelSize(R.dimen.qk_button_size_s)
            val padding =
                challengeActivity.resources.getDimensionPixelSize(R.dimen.qk_padding_s)
            // RelativeLayout.LayoutParams rules take effect only when the icon's parent is a
            // RelativeLayout, and assigning them replaces any size the icon's layout set.
            resultIcon.layoutParams = RelativeLayout.LayoutParams(buttonSize, buttonSize).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                // Margin order is left, top, right, bottom, which leaves a padding gap only from
                // the top and right edges.
                setMargins(0, padding, padding, 0)
            }
        }
    }

    override fun buildChallengeMusicPlayer(challengeActivity: ChallengeActivity): ChallengeMusicPlayer =
        super.buildChallengeMusicPlayer(challengeActivity).also {
            // Forces music on whatever the parent builder chose for the player.
            it.setMusicEnabled(true)
        }

    /**
     * The default music player builder reads this property, so the player built through super also
     * receives false.
     */
    override val isQuestionEffectViewShowOnlyMaru: Boolean = false

    override fun createQuestionDescriptionView(context: Context): QuestionDescriptionView =
        EikaiwaQuestionDescriptionView(
            context = context
        )
}

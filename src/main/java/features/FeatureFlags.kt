/*
 * Answers the app's feature switches. DefaultFeatures reads each flag from a bool resource through
 * its context, and reads the bookmark flag through BookmarkFeature. shared builds an instance over
 * the application object.
 */
package features

import android.content.Context
import jp.co.renmeto.quiz_kit.QuizKit
import jp.co.renmeto.quiz_kit.`R$bool`
import jp.co.renmeto.quiz_kit.feature.BookmarkFeature

interface FeatureFlags {
    val bookmark: Boolean
    fun usesSettingsForSound(): Boolean
    fun isKanjiKensakuEnabled(): Boolean
    fun isAnkiCardEnabled(): Boolean
    fun isMenuBookmarkEnabled(): Boolean
    fun isTestEnabled(): Boolean
    fun isTestCellEnabled(): Boolean
    fun isKidsEnabled(): Boolean
}

/**
 * The flags of the app's bool resources, so they can differ by resource configuration.
 */
class DefaultFeatures(private val context: Context) : FeatureFlags {
    /**
     * Each call reads the resource again; nothing is cached.
     */
    private fun flag(id: Int) = context.resources.getBoolean(id)

    /**
     * Computed on every read, like the other flags.
     */
    override val bookmark: Boolean get() = BookmarkFeature.isEnabled(context)
    override fun usesSettingsForSound() = flag(`R$bool`.qk_feature_google_play_policy_kids_mode_enabled)
    override fun isKanjiKensakuEnabled() = flag(`R$bool`.qk_feature_deeplink_enabled)
    override fun isAnkiCardEnabled() = flag(`R$bool`.qk_feature_ankicard_enabled)
    override fun isMenuBookmarkEnabled() = flag(`R$bool`.qk_feature_bookmarks_has_subject)
    override fun isTestEnabled() = flag(`R$bool`.qk_feature_test_quiz_enabled)
    override fun isTestCellEnabled() = flag(`R$bool`.qk_feature_test_quiz_has_subject)
    override fun isKidsEnabled() = flag(`R$bool`.qk_kids_ui_enabled)

    companion object {
        // Builds a new DefaultFeatures on every access. QuizKit.app must already be set by
        // QuizKit.onCreate, or this read throws.
        val shared: FeatureFlags
            get() = DefaultFeatures(QuizKit.app)
    }
}

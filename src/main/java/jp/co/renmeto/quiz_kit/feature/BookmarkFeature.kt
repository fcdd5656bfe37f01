/*
 * Reads the bookmark switch from a bool resource, so it can vary by resource configuration.
 */
package jp.co.renmeto.quiz_kit.feature

import android.content.Context
import jp.co.renmeto.quiz_kit.`R$bool`

object BookmarkFeature {
    fun isEnabled(context: Context): Boolean =
        context.resources.getBoolean(`R$bool`.qk_feature_bookmarks_enabled)
}

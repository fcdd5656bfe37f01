/*
 * Supplies the menu's user-visible strings; the implementation looks each one up from resources on
 * every read, so nothing is cached.
 */
package jp.co.renmeto.quiz_kit.model.infrastructure.repository

import android.content.Context
import jp.co.renmeto.quiz_kit.QuizKit
import jp.co.renmeto.quiz_kit.R

interface StringsRepository {
    val ankiCardMenuName: String
    val bookmarkError: String
    val ok: String
    val storeDialogButton: String
    val cancel: String
}

class StringsRepositoryImpl(private val context: Context) : StringsRepository {
    override val ankiCardMenuName: String get() = context.getString(R.string.qk_ankicard_menu_name)
    override val bookmarkError: String get() = context.getString(R.string.qk_bookmark_error)
    /**
     * ok and cancel use the platform's own strings rather than the app's.
     */
    override val ok: String get() = context.getString(android.R.string.ok)
    override val storeDialogButton: String get() = context.getString(R.string.qk_store_dialog_button)
    override val cancel: String get() = context.getString(android.R.string.cancel)

    /**
     * Each read of shared builds a new instance around QuizKit.app; the instances hold no state,
     * so that costs only an allocation.
     */
    companion object {
        val shared: StringsRepository
            get() = StringsRepositoryImpl(QuizKit.app)
    }
}

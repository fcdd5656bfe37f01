/*
 * Keeps the sound setting under the key sound_on in a private preferences file that every instance
 * shares.
 */
package jp.co.renmeto.quiz_kit.model.infrastructure.repository

import android.content.Context
import jp.co.renmeto.quiz_kit.QuizKit

interface UserDataRepository {
    val isSoundOn: Boolean
    fun setSoundOn(on: Boolean)
}

/**
 * The user's settings, kept in SharedPreferences. Sound is on until the user turns it off.
 */
class UserDataRepositoryImpl(context: Context) : UserDataRepository {
    private val preferences = context.getSharedPreferences("qk_user_data", Context.MODE_PRIVATE)

    override val isSoundOn: Boolean get() = preferences.getBoolean(SOUND_ON, true)

    override fun setSoundOn(on: Boolean) {
        // apply writes in the background but updates the in-memory value at once, so an isSoundOn
        // read right after already returns the new value.
        preferences.edit().putBoolean(SOUND_ON, on).apply()
    }

    companion object {
        private const val SOUND_ON = "sound_on"

        val shared: UserDataRepository
            get() = UserDataRepositoryImpl(QuizKit.app)
    }
}

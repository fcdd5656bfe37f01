/*
 * Keeps the running Application in a static field at onCreate, for code that has no Context of its
 * own, together with a fixed Config for the drill app type.
 */
package jp.co.renmeto.quiz_kit

import android.app.Application
import jp.co.renmeto.quiz_kit.service.common.AppType

/**
 * The app. Its context serves the shared repositories and features.
 */
class QuizKit : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
    }

    class Config(val appType: AppType)

    companion object {
        /**
         * Reading this before onCreate has run throws, because the field is lateinit.
         */
        lateinit var app: QuizKit
            private set

        private val config = Config(AppType.DRILL)

        fun config(): Config = config
    }
}

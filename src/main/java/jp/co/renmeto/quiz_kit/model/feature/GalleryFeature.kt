/*
 * Reads a boolean app resource, on every access, to decide whether the gallery is shown.
 */
package jp.co.renmeto.quiz_kit.model.feature

import jp.co.renmeto.quiz_kit.QuizKit
import jp.co.renmeto.quiz_kit.`R$bool`

object GalleryFeature {
    val enabled: Boolean
        get() = QuizKit.app.resources.getBoolean(`R$bool`.qk_gallery_enabled)
}

/*
 * A plain screen titled by the gallery title string.
 */
package jp.co.renmeto.quiz_kit.view.kanjikaki

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.view.common.activity.PlainActivity

class GalleryKanjiKakiQuestionsActivity : PlainActivity(R.string.qk_gallery_title)

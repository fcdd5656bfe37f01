/*
 * A plain screen titled by the anki card menu name string.
 */
package jp.co.renmeto.quiz_kit.view.ankicard

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.view.common.activity.PlainActivity

class AnkicardSortingActivity : PlainActivity(R.string.qk_ankicard_menu_name)

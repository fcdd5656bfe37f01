/*
 * Lists the kanji test grades with their display labels and numeric ids.
 */
package jp.co.renmeto.quiz_kit.model.entity

/**
 * Kanji test grades. A description that contains another ("10級" holds "1級") comes first.
 */
enum class KankenGradeType(val description: String, val id: Int) {
    GRADE_10("10級", 10),
    GRADE_9("9級", 9),
    GRADE_8("8級", 8),
    GRADE_7("7級", 7),
    GRADE_6("6級", 6),
    GRADE_5("5級", 5),
    GRADE_4("4級", 4),
    GRADE_3("3級", 3),
    /**
     * The pre-grades take ids 12 and 11, apart from the plain grades' 1 to 10, so every id stays
     * unique.
     */
    GRADE_PRE_2("準2級", 12),
    GRADE_2("2級", 2),
    GRADE_PRE_1("準1級", 11),
    GRADE_1("1級", 1),
}

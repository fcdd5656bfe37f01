/*
 * Describes an alert as plain data carried in a screen state; the screen turns its text, optional
 * icon and actions into a platform dialog.
 */
package jp.co.renmeto.quiz_kit.model.entity

/**
 * A dialog a screen state asks for. Each action's index is its button's position.
 */
data class Dialog(
    val title: String? = null,
    val message: String,
    val actions: List<Action>,
    val iconResId: Int? = null,
    val description: String? = null,
) {
    data class Action(val title: String, val style: ActionStyle, val action: (() -> Unit)?)

    enum class ActionStyle { Default, Cancel }
}

/*
 * The contract between a screen and its state holder: the screen reads the state and sends its
 * events through dispatch.
 */
package lb

import androidx.compose.runtime.MutableState

/**
 * Holds a screen's state; the screen sends it its actions.
 */
interface ScreenStateHolder {
    fun getState(): MutableState<*>
    fun dispatch(action: Any?)
}

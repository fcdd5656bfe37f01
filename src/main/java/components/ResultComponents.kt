/*
 * Draws the result screen's image, bottom items and choice dialog as plain Android views. Each
 * view is built in a lambda that is handed to AndroidView_androidKt.a together with the modifier
 * and the composer. Parameters left at their defaults are resolved from the mask bits before any
 * view is built. Taps and dialog choices go back through the callbacks.
 */
@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package components

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.k_2
import androidx.compose.runtime.t0_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.graphics.h0_2
import androidx.compose.ui.l_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import jp.co.renmeto.quiz_kit.model.entity.Dialog

/*
 * The result screen's components, in their compiled form: each takes the composer, change bits and
 * a mask of the parameters left at their defaults.
 */

/** An image filling its modifier's bounds; cropped (the default) keeps its aspect ratio. */
fun ResultImage(imageResId: Int, modifier: l_2, contentDescription: String?, cropped: Boolean, composer: k_2, changed: Int, mask: Int) {
    // Bit 8 of mask marks cropped as defaulted, so it becomes true whatever was passed. Bit 4
    // marks the description as defaulted, which means none. For example, mask 12 gives crop true
    // and a null description.
    val crop = if (mask and 8 != 0) true else cropped
    AndroidView_androidKt.a({ context ->
        ImageView(context).apply {
            setImageResource(imageResId)
            // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
            scaleType = if (crop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_XY
            this.contentDescription = if (mask and 4 != 0) null else contentDescription
        }
    }, modifier, null, composer, 0, 4)
}

/**
 * One bottom item: its status (in its colour, when it has one) over its label. A tap calls onClick.
 */
fun ResultRowItem(
    modifier: l_2, labelType: String, statusText: String?, statusColor: h0_2?, labelColor: Int,
    labelVisibility: Boolean, onClick: () -> Unit, composer: k_2, changed: Int,
) = AndroidView_androidKt.a({ context ->
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // The whole column takes the tap, not just one of its texts.
        setOnClickListener { onClick() }
        addView(TextView(context).apply {
            text = statusText
            // Without a status colour, the text keeps the TextView's default colour.
            statusColor?.let { setTextColor(it.x().toInt()) }
        })
        addView(TextView(context).apply {
            text = labelType
            // labelColor is a colour resource id, resolved against the view's context.
            setTextColor(context.getColor(labelColor))
            // INVISIBLE, not GONE, so a hidden label still holds its space and every item keeps
            // the same height.
            visibility = if (labelVisibility) View.VISIBLE else View.INVISIBLE
        })
    }
}, modifier, null, composer, 0, 4)

/**
 * The state's dialog, shown while it stays in the state: a choice calls onChoice with its index,
 * cancelling calls onDismiss.
 */
fun ResultDialog(
    modifier: l_2?, dialog: Dialog, onChoice: (Int) -> Unit, onDismiss: () -> Unit,
    composer: k_2, changed: Int, mask: Int,
) {
    // The dialog builder needs a Context, which is read through the composer and cast.
    val context = composer.m(AndroidCompositionLocals_androidKt.g()) as Context
    x0_2.b(dialog, {
        // The title falls back to the message when the dialog has none. Each action's title
        // becomes one list item, and which is that item's index in dialog.actions.
        val shown = AlertDialog.Builder(context)
            .setTitle(dialog.title ?: dialog.message)
            .setItems(dialog.actions.map { it.title }.toTypedArray()) { _, which -> onChoice(which) }
            .setOnCancelListener { onDismiss() }
            .show()
        // The returned object's a() dismisses the dialog that was shown here.
        object : t0_2 {
            override fun a() = shown.dismiss()
        }
    }, composer, 0)
}

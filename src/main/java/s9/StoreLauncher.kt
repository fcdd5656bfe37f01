/*
 * Opens the store details page for a package id through an ACTION_VIEW intent.
 */
package s9

import android.content.Context
import android.content.Intent
import android.net.Uri

object StoreLauncher {
    fun openStorePage(context: Context, bundleId: String) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start it.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$bundleId"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

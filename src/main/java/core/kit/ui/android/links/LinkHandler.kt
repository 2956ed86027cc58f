package core.kit.ui.android.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Opens a link from the app's content with whatever app handles it. */
object LinkHandler {
    /**
     * Opens [url] (blank: nothing happens) in a viewing app; [extras] go along with the intent.
     * Returns false when no app can open it.
     */
    @JvmStatic
    fun openLink(url: String?, context: Context, extras: Bundle?): Boolean {
        if (url.isNullOrBlank()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (extras != null) intent.putExtras(extras)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}

package app.base.android.common.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Opens a web link outside the app (in the user's browser). */
object CustomTabHelper {
    @JvmStatic
    fun openUrl(url: String?, activity: Activity, extras: Bundle?) {
        if (url.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        extras?.let { intent.putExtras(it) }
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }
}

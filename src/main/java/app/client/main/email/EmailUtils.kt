package app.client.main.email

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the user's mail app with a message to send. */
object EmailUtils {
    /**
     * A mail to [to] with [subject] and [body], offered in a chooser titled [chooserTitle]; with a
     * [requestCode] of 0 or more the result comes back to [activity].
     */
    @JvmStatic
    fun sendEmail(activity: Activity, to: Array<String?>, subject: String?, body: String?, chooserTitle: String?, requestCode: Int) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, to)
            .putExtra(Intent.EXTRA_SUBJECT, subject.orEmpty())
            .putExtra(Intent.EXTRA_TEXT, body.orEmpty())
        val chooser = Intent.createChooser(intent, chooserTitle)
        if (requestCode >= 0) activity.startActivityForResult(chooser, requestCode) else activity.startActivity(chooser)
    }
}

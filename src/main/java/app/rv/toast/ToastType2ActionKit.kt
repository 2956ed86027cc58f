package app.rv.toast

import android.view.View
import app.rv.toast.callback.ToastType2ActionCallback
import com.google.android.material.snackbar.Snackbar
import com.zomato.ui.atomiclib.data.ToastType2ActionData

/**
 * Shows a server's type-2 toast (a toggle's answer, e.g. "saved to collection") over the snippet
 * it is about: title and subtitle as the message, the data's button (or underlined text) as its
 * action, which hands the button's click action (else the toast's) to [ToastType2ActionCallback].
 */
object ToastType2ActionKit {

    /** How long the toast stays when the data gives no ttl (seconds in the data). */
    private const val DEFAULT_TTL_MS = 3000

    fun performAction(anchor: View?, data: ToastType2ActionData?, callback: ToastType2ActionCallback?): Snackbar? {
        if (anchor == null || data == null) return null
        val message = listOfNotNull(data.title?.text, data.subtitle?.text).filter { it.isNotBlank() }.joinToString("\n")
        if (message.isEmpty()) return null
        val ttlMs = data.ttl?.toDoubleOrNull()?.takeIf { it > 0 }?.let { (it * 1000).toInt() } ?: DEFAULT_TTL_MS
        val snackbar = Snackbar.make(anchor, message, ttlMs)
        val buttonText = data.buttonData?.text ?: data.underlinedText?.text
        val action = data.buttonData?.clickAction ?: data.clickAction
        if (!buttonText.isNullOrBlank()) {
            snackbar.setAction(buttonText) { callback?.onToastType2ActionClicked(action) }
        }
        snackbar.show()
        return snackbar
    }
}

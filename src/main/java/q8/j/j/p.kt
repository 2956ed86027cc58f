package q8.j.j

import android.view.View
import androidx.core.view.OneShotPreDrawListener

/** Obfuscated name of androidx OneShotPreDrawListener: a(view, action) is add. */
object p {
    @JvmStatic
    fun a(view: View, runnable: Runnable): OneShotPreDrawListener = OneShotPreDrawListener.add(view, runnable)
}

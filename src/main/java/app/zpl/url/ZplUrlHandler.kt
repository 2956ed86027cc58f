package app.zpl.url

import android.net.Uri
import app.webview.UrlHandler
import app.webview.ZplInteractions
import com.library.zomato.ordering.zpl.ZPLActionLiveData
import java.lang.ref.WeakReference

/**
 * Maps the "action" query parameter of URLs sent by ZPL to listener calls.
 */
class ZplUrlHandler : UrlHandler {

    private val interactionRef: WeakReference<ZplInteractions.Listener>

    /**
     * Keeps only a weak reference to the interaction so the handler does not hold it alive.
     *
     * @param interaction ZplInteraction instance
     */
    constructor(interaction: ZplInteractions.Listener) {
        // If the listener is collected, every later action that needs it is silently dropped.
        interactionRef = WeakReference(interaction)
    }

    /**
     * All the actions which are allowed to be sent by ZPL
     */
    override fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // getQueryParameter throws for an opaque URI such as "mailto:x". A missing action falls to
        // the else branch, as does an opaque URI.
        when (if (uri.isHierarchical) uri.getQueryParameter("action") else null) {
            "zpl_redirect" -> {
                val redirectUrl = uri.getQueryParameter("redirect_url")
                if (redirectUrl != null) {
                    interactionRef.get()?.onRedirect(redirectUrl)
                }
                true
            }
            "zpl_share" -> {
                val text = uri.getQueryParameter("share_content")
                if (text != null) {
                    interactionRef.get()?.onShare(text)
                }
                true
            }
            "zpl_subscribed" -> {

                // Runs even when the listener is gone, and before the deeplink and back steps.
                ZPLActionLiveData.get().refreshHome()

                val deeplinkUrl = uri.getQueryParameter("deeplink_url")
                if (deeplinkUrl != null) {
                    interactionRef.get()?.fireDeeplink(deeplinkUrl)
                }
                // Goes back whether or not a deeplink was fired.
                interactionRef.get()?.onGoBack()
                true
            }
            "zpl_crystal_refresh" -> {
                interactionRef.get()?.onCrystalRefresh()
                true
            }
            "" -> true
            "zpl_navigate" -> {
                val deeplinkUrl = uri.getQueryParameter("deeplink_url")
                if (deeplinkUrl != null) {
                    interactionRef.get()?.fireDeeplink(deeplinkUrl)
                }
                true
            }
            "go_back" -> {
                interactionRef.get()?.onGoBack()
                true
            }
            else -> true
        }
        // The when's value is discarded, so every URL is reported as handled, unknown actions
        // included.
        return true
    }
}

package sdk.ui.kit.core.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The app's web view base: a plain WebView with JavaScript on, for pages that talk to the app. */
open class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebView(context, attrs, defStyle) {
    init {
        settings.javaScriptEnabled = true
    }
}

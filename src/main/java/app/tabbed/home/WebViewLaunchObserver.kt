package app.tabbed.home

import androidx.lifecycle.Observer
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.webview.WebViewActivity

/**
 *  Observes webView intent model and starts a WebViewActivity with payload provided by the model
 */
class WebViewLaunchObserver(val activity: HomeActivity) : Observer<Any?> {
    /**
     * Null values are ignored. Any non-null value other than a WebViewIntentModel throws on the
     * cast.
     */
    override fun onChanged(t: Any?) {
        (t as WebViewIntentModel?)?.let {
            activity.startActivity(WebViewActivity.newIntent(activity, it.url, it.title, it.showBackButton))
        }
    }
}

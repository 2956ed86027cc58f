/*
 * Reports to analytics what the bank page's JavaScript says about autofill, and keeps two flags
 * other code can read. The page calls the @JavascriptInterface methods. A later false report
 * clears the ACS flag, but it never clears the success flag.
 */
package ab.a.j.autofill

import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.auth.social.ListUtils
import payments.zomato.paymentkit.models.AutofillData

class AutofillBridge(private val trackId: String, private val autofillData: AutofillData, webView: WebView) {

  private val webView: WebView = webView

  var acsPageReached = false

  var autofillSucceeded = false

  @JavascriptInterface
  fun isACSPage(isAcsPage: Boolean) {
    // The flag follows every report, true or false, but an event is tracked only for true.
    this.acsPageReached = isAcsPage
    if(this.acsPageReached) {
      ListUtils.trackEvent("SDKBankPageAutofillReachedACSPage", this.trackId)
    }

  }

  @JavascriptInterface
  fun wasAutofillSuccessful(successful: Boolean) {
    if(successful) {
      this.autofillSucceeded = true
      ListUtils.trackEvent("SDKBankPageAutofillSuccess", this.trackId)
    } else {
      ListUtils.trackEvent("SDKBankPageAutofillFailure", this.trackId)
    }

  }

  companion object {

  }
}

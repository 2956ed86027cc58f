/*
 * Handles the Graph "me" response during Facebook login. A JSON object without an error becomes
 * FacebookAuthData for the callback. A missing object becomes a NULL_GRAPH_REQUEST_JSON failure,
 * and a response error is passed on as its exception.
 */
package app.auth.social

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.zomato.loginkit.model.FailureReason
import org.json.JSONArray
import org.json.JSONObject

class FacebookGraphCallback(private val helper: FacebookLoginHelper, private val callback: FacebookLoginCallback?) :
    GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(`object`: JSONObject?, response: GraphResponse?) {
        if (`object` != null && response!!.error == null) {
            if (callback != null) {
                // A missing id gives an empty string, and the whole object is kept as text,
                // although FacebookAuthData stores only the token and the permissions.
                val fbId = if (`object`.has("id")) `object`.getString("id") else ""
                val fbData = `object`.toString()
                val fbToken = ListUtils.getFacebookAccessToken()!!
                // The permissions are serialised as a JSON array string.
                val permissions = JSONArray(ListUtils.getFacebookAccessPermissions() as Collection<*>).toString()
                callback.onAuthData(FacebookAuthData(fbId, fbData, fbToken,permissions))
            }
        } else if (`object` == null) {
            callback?.onFailure(FailureReason.NULL_GRAPH_REQUEST_JSON)
        } else {
            callback?.onError(response!!.error.exception)
        }
    }
}

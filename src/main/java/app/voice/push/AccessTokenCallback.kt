/*
 * Handles the reply to an access-token request. On success it saves the token under
 * voip_access_token and, when the token is non-empty, asks Firebase Messaging for the device's FCM
 * token and hands the result to TokenUpdateListener on the main thread. On failure it removes the
 * saved token; a failed or empty reply is logged through VoiceLogger.
 */
package app.voice.push

import com.google.firebase.messaging.FirebaseMessaging
import com.zomato.voicecallsdk.network.TokenResponse
import retrofit2.Call
import retrofit2.Response
import f.b.g.g.livedata.ApiCallback
import com.google.android.gms.tasks.TaskExecutors
import app.resources3.PrefsHelper
import app.voicecall.ui.VoiceLogger

class AccessTokenCallback(
    val voiceHandler: VoiceMessageHandler,
    val tokenCallback: VoiceLogger
) : ApiCallback<TokenResponse>() {
    /**
     * Removing the key means VoiceMessageHandler.getAccessToken returns an empty string until a
     * later request succeeds.
     */
    override fun onFailureImpl(call: Call<TokenResponse>?, e: Throwable?) {
        PrefsHelper.removeKey("voip_access_token")
        tokenCallback.logError(e ?: Throwable("Request failed"))
    }

    override fun onResponseImpl(
        call: Call<TokenResponse>?,
        response: Response<TokenResponse>?
    ) {
        // All three checks must pass; an unsuccessful status or a missing body only logs an error
        // and leaves any saved token as it was.
        if (response != null && response.isSuccessful && response.body() != null) {
            val accessToken = response.body()?.accessToken?:""
            // An empty token skips the FCM lookup but is still saved.
            if (accessToken.isNotEmpty()) {
                // The FCM token arrives asynchronously, so the save below runs before
                // TokenUpdateListener, which gets the handler and this access token.
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, TokenUpdateListener(voiceHandler, accessToken))
            }
            PrefsHelper.saveString("voip_access_token", accessToken)
            tokenCallback.logMessage("Access token received")
        } else {
            tokenCallback.logError(Throwable("Response is empty"))
        }
    }
}

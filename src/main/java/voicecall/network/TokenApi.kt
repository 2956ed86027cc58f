/*
 * Retrofit endpoint that posts a TokenBody to the Twilio token path relative to the base URL;
 * callers execute or enqueue the returned Call.
 */
package voicecall.network

import com.zomato.voicecallsdk.network.TokenBody
import com.zomato.voicecallsdk.network.TokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface TokenApi {

    @POST("gw/telecom/v1/twilio/token")
    fun requestToken(@Body body: TokenBody): Call<TokenResponse>
}

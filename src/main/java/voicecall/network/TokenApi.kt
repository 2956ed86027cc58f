package voicecall.network

import com.zomato.voicecallsdk.network.TokenBody
import com.zomato.voicecallsdk.network.TokenResponse
import retrofit2.Call as d
import retrofit2.http.Body as a
import retrofit2.http.POST as o

/**
 * Requests a call token; the path carries no leading slash.
 */
internal interface TokenApi {

    @o("gw/telecom/v1/twilio/token")
    fun requestToken(@a body: TokenBody): d<TokenResponse>
}

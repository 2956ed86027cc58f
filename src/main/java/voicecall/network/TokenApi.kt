package voicecall.network

import com.zomato.voicecallsdk.network.TokenBody
import com.zomato.voicecallsdk.network.TokenResponse
import eb.d
import eb.f0.a
import eb.f0.o

/**
 * Requests a call token; the path carries no leading slash.
 */
interface TokenApi {

    @o("gw/telecom/v1/twilio/token")
    fun requestToken(@a body: TokenBody): d<TokenResponse>
}

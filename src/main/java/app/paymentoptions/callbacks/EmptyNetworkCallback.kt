/*
 * Ignores both the failure and the response of a call that expects no body, with no side effects.
 */
package app.paymentoptions.callbacks

import app.payment.network.ApiCallback
import retrofit2.Call
import retrofit2.Response

class EmptyNetworkCallback : ApiCallback<Unit>() {

    override fun onFailure(call: Call<Unit>, t: Throwable?) {

    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {

    }
}

package app.actions.api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback of a fire-and-forget request: the response and any failure are ignored.
 */
class NoOpResponseCallback : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) = Unit

    override fun onFailure(call: Call<Any>, t: Throwable) = Unit
}

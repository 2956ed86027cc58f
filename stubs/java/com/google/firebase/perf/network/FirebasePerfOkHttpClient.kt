// Stand-in for Firebase Performance's OkHttp wrapper (firebase-perf is served only from Google's
// Maven repository): executes the call as is; nothing is reported.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}

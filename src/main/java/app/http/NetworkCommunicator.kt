package app.http

import android.content.Context
import app.analytics2.AnalyticsTracker
import okhttp3.Interceptor

/**
 * What the host app gives the HTTP clients: its context (for the response cache) and an optional
 * network interceptor added to every client.
 */
interface NetworkCommunicator : AnalyticsTracker {
    fun getContext(): Context?

    fun getNetworkInterceptor(): Interceptor? = null
}

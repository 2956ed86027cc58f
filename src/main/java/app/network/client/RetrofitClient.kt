/*
 * Builds a single Retrofit instance on top of one OkHttp client that runs `AuthInterceptor` with
 * 30-second timeouts. The instance is created lazily under double-checked locking and reused for
 * every later call.
 */
package app.network.client

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private val clientBuilder: OkHttpClient.Builder
    @Volatile
    private var retrofit: Retrofit? = null

    init {
        clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(AuthInterceptor)
        val timeUnit = TimeUnit.SECONDS
        clientBuilder.connectTimeout(30, timeUnit)
        clientBuilder.readTimeout(30, timeUnit)
        clientBuilder.writeTimeout(30, timeUnit)
    }

    /**
     * `baseUrl` matters only on the first call. Later calls return the existing instance even when
     * they pass a different URL.
     */
    fun getRetrofit(baseUrl: String): Retrofit {
        if (retrofit == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two instances.
            synchronized(this) {
                if (retrofit == null) {
                    val builder = Retrofit.Builder()
                    builder.baseUrl(baseUrl)
                    builder.addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
                    builder.client(clientBuilder.build())
                    // Answers are delivered on the main thread, as Retrofit does on a device.
                    builder.callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    retrofit = builder.build()
                }
            }
        }
        return retrofit as Retrofit
    }
}

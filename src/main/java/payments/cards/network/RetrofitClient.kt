/*
 * Builds one shared Retrofit instance with Gson conversion, 30-second timeouts and an interceptor
 * that adds auth and content headers to each request. Only the first createRetrofit call's
 * arguments take effect.
 */
package payments.cards.network

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Singleton Client
 */
object RetrofitClient {

    /**
     * Volatile so that the unlocked isInitialized check sees an instance fully published by
     * another thread.
     */
    @Volatile
    private lateinit var retrofit: Retrofit

    private val gsonConverterFactory = GsonConverterFactory.create(Gson())

    fun createRetrofit(baseUrl: String, basicAuth: String): Retrofit {
        // The logging interceptor is configured but never attached to the client.
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        // A new client is built on every call, but it is kept only by the call that creates
        // retrofit.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(basicAuth))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        // The outer check skips the lock once built; the inner check stops two racing threads from
        // both building.
        if (!this::retrofit.isInitialized) {
            synchronized(this) {
                if (!this::retrofit.isInitialized) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(gsonConverterFactory)
                        .client(client)
                        .build()
                }
            }
        }

        return retrofit
    }


    /**
     * Sends basicAuth verbatim as the Authorization header, so any scheme prefix has to be part of
     * that string.
     */
    class AuthInterceptor internal constructor(private val basicAuth: String) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request: Request = chain.request()
            request = request.newBuilder()
                .addHeader("Authorization", basicAuth)
                .addHeader("Accept", "*/*")
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .build()
            return chain.proceed(request)
        }
    }
}

/*
 * Creates RetrofitServiceFBS proxies for a given base URL, all backed by one OkHttpClient kept in
 * the companion object. The first getService call builds that client with connect and read
 * timeouts in milliseconds from AppState, the logging interceptor and the Sentry hooks. Later
 * calls reuse it, so AppState timeout changes made after that have no effect.
 */
package kr.cyretro.atlantruck.model.retrofit

import com.google.gson.GsonBuilder
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.util.concurrent.TimeUnit
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.custom.CustomLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactoryFBS {
    companion object{

        /**
         * Null until the first getService call; setting it back to null makes the next call
         * rebuild it from current AppState values.
         */
        var client: OkHttpClient? = null

        fun getService(serverUrl: String): RetrofitServiceFBS {
            if (client == null) {
                // CustomLoggingInterceptor is added first, so it runs before the Sentry
                // interceptor; non-2xx responses are not captured as Sentry errors.
                client = OkHttpClient.Builder()
                    .connectTimeout(AppState.getInstance().connectTimeOutValue, TimeUnit.MILLISECONDS)
                    .readTimeout(AppState.getInstance().readTimeOutValue, TimeUnit.MILLISECONDS)
                    .addInterceptor(CustomLoggingInterceptor())
                    .addInterceptor(
                        SentryOkHttpInterceptor(
                            captureFailedRequests = false
                        )
                    )
                    .eventListener(
                        SentryOkHttpEventListener()
                    )
                    .build()
            }

            // Lenient mode lets the converter accept JSON that strict Gson rejects, such as
            // unquoted names or single-quoted strings.
            val gson = GsonBuilder().setLenient().create()
            // A new Retrofit instance and proxy are built on every call; Retrofit throws if
            // serverUrl's path does not end with a slash.
            return Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client!!)
                .build()
                .create(RetrofitServiceFBS::class.java)
        }
    }
}

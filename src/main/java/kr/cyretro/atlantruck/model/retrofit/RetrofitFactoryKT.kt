/*
 * Creates RetrofitServiceKT proxies over one lazily built OkHttpClient shared through the
 * companion object, with the same logging and Sentry hooks as RetrofitFactoryFBS.
 */
package kr.cyretro.atlantruck.model.retrofit

import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.util.concurrent.TimeUnit
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.custom.CustomLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactoryKT {
    companion object{

        var client: OkHttpClient? = null

        fun getService(serverUrl: String): RetrofitServiceKT {
            if (client == null) {
                // Only a connect timeout is set, taken from readTimeOutValue, so the read and
                // write timeouts stay at OkHttp's defaults.
                client = OkHttpClient.Builder()
                    .connectTimeout(AppState.getInstance().readTimeOutValue, TimeUnit.MILLISECONDS)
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

            // Uses default Gson settings without lenient mode, builds a new Retrofit instance on
            // every call, and needs serverUrl to end with a slash.
            return Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client!!)
                .build()
                .create(RetrofitServiceKT::class.java)
        }
    }
}

package network

import com.google.gson.GsonBuilder
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import kr.cyretro.atlantruck.custom.CustomLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the AtlanApi proxy for a host, with the same interceptors as RetrofitFactoryFBS. The
 * host is the caller's setting (MgrConfig, ServerConfig or an AtlanApi URL constant); Retrofit
 * rejects one whose path does not end in "/".
 */
object ApiClientFactory {

    /**
     * Built on the first create call and shared by every proxy returned here.
     */
    private var client: OkHttpClient? = null

    @JvmStatic
    fun create(baseUrl: String): AtlanApi {
        if (client == null) {
            client = OkHttpClient.Builder()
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

        val gson = GsonBuilder().setLenient().create()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client!!)
            .build()
            .create(AtlanApi::class.java)
    }
}

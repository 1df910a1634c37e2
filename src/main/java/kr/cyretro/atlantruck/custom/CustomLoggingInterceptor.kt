/*
 * Reads the request and response bodies as text for every call. For a response with status 400, or
 * a URL containing an ignoredUrls entry, it tags the Sentry scope and runs SentryOkHttpInterceptor
 * over a substitute chain. That chain hands back the response already received instead of calling
 * the network again, so the Sentry interceptor sees the exchange without repeating it. Calls that
 * do not qualify get the original response object back.
 */
package kr.cyretro.atlantruck.custom

import io.sentry.IScope
import io.sentry.Sentry
import io.sentry.okhttp.SentryOkHttpInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer
import okio.BufferedSource

class CustomLoggingInterceptor : Interceptor {
    /**
     * A request whose URL contains one of these strings is logged whatever its status; the list is
     * empty, so only status 400 qualifies.
     */
    private val ignoredUrls = listOf<String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Writes the request body into a scratch buffer to get its text; the request itself is
        // passed on as it is.
        val requestBodyString = request.body?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            buffer.readUtf8()
        } ?: "No Request Body"

        val response: Response = chain.proceed(request)

        // request(Long.MAX_VALUE) loads the whole body into the source's buffer. Reading a clone
        // leaves that buffer intact, so the caller can still consume the body.
        val responseBodyString = response.body?.let {
            val bufferedSource: BufferedSource = it.source()
            bufferedSource.request(Long.MAX_VALUE)  // 응답 본문 전체를 버퍼에 읽음
            val buffer = bufferedSource.buffer
            buffer.clone().readUtf8()  // UTF-8 to String
        } ?: "No Response Body"


        // Only 400 responses or matching URLs get here, so a 500 is tagged only when its URL also
        // matches.
        if (shouldLog(request, response)) {
            if (response.code == 400 || response.code == 500) {
                // Sentry 로깅
                Sentry.configureScope { scope ->
                    addScopeTags(request, requestBodyString, response, responseBodyString, scope)
                }

            }

            // 이미 받은 응답을 돌려주는 체인으로 Sentry OkHttp 인터셉터를 거침
            return SentryOkHttpInterceptor().intercept(ResponseOverrideChain(request, response, chain))
        }

        return response
    }

    /**
     * Copies the URL, method, both bodies and the status code onto the scope as tags.
     */
    private fun addScopeTags(request: Request, requestBody: String, response: Response, responseBody: String, scope: IScope) {
        scope.setTag("request_url", request.url.toString())
        scope.setTag("request_method", request.method)
        scope.setTag("request_body", requestBody)
        scope.setTag("response_code", response.code.toString())
        scope.setTag("response_body", responseBody)
    }

    /**
     * For example, a 500 on any URL returns false as long as the ignoredUrls list stays empty.
     */
    fun shouldLog(tmpRequest: Request, tmpResponse: Response): Boolean {
        return (tmpResponse.code == 400 || ignoredUrls.any { tmpRequest.url.toString().contains(it) })
    }

    /**
     * Passes every member through to the real chain except request and proceed, which return the
     * captured request and response.
     */
    class ResponseOverrideChain(private val request: Request,
                                private val response: Response,
                                private val chain: Interceptor.Chain
            ): Interceptor.Chain {

        override fun call(): Call {
            return chain.call()
        }

        override fun connectTimeoutMillis(): Int {
            return chain.connectTimeoutMillis()
        }

        override fun connection(): Connection? {
            return chain.connection()
        }

        /**
         * Ignores the request argument and never touches the network, so each proceed call returns
         * the same response object.
         */
        override fun proceed(request: Request): Response {
            return response
        }

        override fun readTimeoutMillis(): Int {
            return chain.readTimeoutMillis()
        }

        override fun request(): Request {
            return request
        }

        override fun withConnectTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain {
            return chain.withConnectTimeout(timeout, unit)
        }

        override fun withReadTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain {
            return chain.withReadTimeout(timeout, unit)
        }

        override fun withWriteTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain {
            return chain.withWriteTimeout(timeout, unit)
        }

        override fun writeTimeoutMillis(): Int {
            return chain.writeTimeoutMillis()
        }
    }
}

/*
 * Builds the header value once and, on each request, sends a copy whose Authorization header is
 * replaced by it.
 */
package za.com.renlenia.visenzeclient.retrofit

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds an HTTP Basic Authorization header made from the username and password to every request.
 */
class BasicAuthInterceptor(username: String, password: String) : Interceptor {

    /**
     * Credentials.basic gives "Basic " followed by the Base64 of username:password.
     */
    private val credentials = Credentials.basic(username, password)

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", credentials).build())
}

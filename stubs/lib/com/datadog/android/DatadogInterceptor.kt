// Stand-in for Datadog 1.x's OkHttp interceptor (not served by any registry here; a monitoring service,
// not rebuilt), written from its caller (mageplatform ApolloClientProvider): passes every request on unchanged.
package com.datadog.android

import okhttp3.Interceptor
import okhttp3.Response

/**
 * tracedHosts is never read here; Datadog's interceptor traces the requests sent to those hosts.
 */
class DatadogInterceptor(private val tracedHosts: List<String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

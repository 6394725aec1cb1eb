/*
 * Builds the Apollo GraphQL clients, each on an OkHttp client with Datadog tracing, optional body
 * logging, a Firebase performance metric per operation and 60-second timeouts. The constructor
 * builds apolloClient first; noAuthGetClient is a second client that sends queries as HTTP GET
 * only when enableGetBasedApolloQueries is true, and otherwise is the same instance. Both clients
 * run the given auth interceptor, then a Timestamp header interceptor, and each gets an HTTP cache
 * in the same files directory.
 */
package app.mad.libs.mageplatform.network

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.datadog.android.DatadogEventListener
import com.datadog.android.DatadogInterceptor
import com.datadog.android.tracing.TracingInterceptor
import com.google.firebase.perf.FirebasePerformance
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ApolloClientProvider(
    private val baseUrl: String,
    context: Context,
    private val interceptor: ApolloAuthInterceptor,
    enableGetBasedApolloQueries: Boolean? = null
) {
    /**
     * Property initializers run in order, so this must stay above noAuthGetClient, whose fallback
     * branch reads it.
     */
    val apolloClient: ApolloClient = createApolloClient(context, baseUrl)
    /**
     * Both null and false take the else branch and reuse apolloClient, so no second OkHttp client
     * or cache is made.
     */
    val noAuthGetClient: ApolloClient = if (enableGetBasedApolloQueries == true) {
        Timber.d("CONFIG: Enabling Get Based Apollo Queries")
        createNoAuthGetClient(context, baseUrl)
    } else {
        Timber.d("CONFIG: Get Based Apollo Queries are disabled")
        apolloClient
    }

    /**
     * The url argument sets the server endpoint, while the Datadog interceptors below always use
     * the baseUrl property.
     */
    private fun createApolloClient(context: Context, url: String): ApolloClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // LOG is read here at build time, so changing it later does not affect clients already
        // built.
        val okHttpClientBuilder = OkHttpClient().newBuilder()
            .apply { if (LOG) addNetworkInterceptor(httpLoggingInterceptor) }
            .apply {
                // Only baseUrl is passed to the Datadog tracing interceptors, so requests to other
                // hosts go through without Datadog tracing.
                val urls = listOf(baseUrl)
                addInterceptor(DatadogInterceptor(urls))
                    .addNetworkInterceptor(TracingInterceptor(urls))
                    .eventListenerFactory(DatadogEventListener.Factory())
                    .addNetworkInterceptor(FirebaseLoggingInterceptor())
            }
            .apply {
                // callTimeout bounds the whole call, while the other three bound single connect,
                // read and write steps.
                callTimeout(60, TimeUnit.SECONDS)
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                writeTimeout(60, TimeUnit.SECONDS)
            }
        // Application interceptors run in the order added, so the auth interceptor sees each
        // request before the Timestamp header is added.
        return ApolloClient.builder()
            .enableAutoPersistedQueries(false)
            .serverUrl(url)
            .okHttpClient(okHttpClientBuilder.build())
            .addApplicationInterceptor(interceptor)
            .addApplicationInterceptor(TimestampHeaderInterceptor()) // CUSTOM TIMESTAMP HEADER ADD
            .httpCache(createCache(context))
            .build()
    }

    /**
     * Built the same way as createApolloClient, with the same interceptors, except that queries
     * are sent as GET.
     */
    private fun createNoAuthGetClient(context: Context, url: String): ApolloClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val okHttpClientBuilder = OkHttpClient().newBuilder()
            .apply { if (LOG) addNetworkInterceptor(httpLoggingInterceptor) }
            .apply {
                val urls = listOf(baseUrl)
                addInterceptor(DatadogInterceptor(urls))
                    .addNetworkInterceptor(TracingInterceptor(urls))
                    .eventListenerFactory(DatadogEventListener.Factory())
                    .addNetworkInterceptor(FirebaseLoggingInterceptor())
            }
            .apply {
                callTimeout(60, TimeUnit.SECONDS)
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                writeTimeout(60, TimeUnit.SECONDS)
            }
        // With GET enabled, Apollo puts queries in the URL, while mutations are still sent as
        // POST.
        return ApolloClient.builder()
            .enableAutoPersistedQueries(false)
            .serverUrl(url)
            .useHttpGetMethodForQueries(true)
            .useHttpGetMethodForPersistedQueries(true)
            .okHttpClient(okHttpClientBuilder.build())
            .addApplicationInterceptor(interceptor)
            .addApplicationInterceptor(TimestampHeaderInterceptor()) // CUSTOM TIMESTAMP HEADER ADD
            .httpCache(createCache(context))
            .build()
    }

    private fun createCache(context: Context): ApolloHttpCache {
        val cacheFile = File(context.applicationContext.filesDir, "apolloCache")
        // 1024L * 1024 gives 1,048,576 bytes, and the store evicts the least recently used entries
        // past that size.
        val diskLruHttpCacheStore = DiskLruHttpCacheStore(cacheFile, 1024L * 1024) // 1 MB size
        return ApolloHttpCache(diskLruHttpCacheStore)
    }

    private class FirebaseLoggingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Apollo sets this header on the requests it sends, and the metric key is built from
            // it.
            val operationName = request.header("X-APOLLO-OPERATION-NAME")
            val url = request.url.toUri()?.toASCIIString()
            // For a url U and operation GetUser the key is "U/GetUser"; if either part is missing,
            // the request proceeds with no metric.
            val key = if (url != null && operationName != null) "${url}/${operationName}" else null
            return if (key != null) {
                val metric = FirebasePerformance.getInstance()
                    .newHttpMetric(key, FirebasePerformance.HttpMethod.POST)
                metric.start()
                // contentLength() may be -1 when the body size is unknown, and that value is
                // recorded as it is.
                request.body?.let { metric.setRequestPayloadSize(it.contentLength()) }
                val response = chain.proceed(chain.request())
                val isSuccessful = response.isSuccessful
                val responseCode = response.code
                val contentType = response.body?.contentType()?.toString()
                metric.setHttpResponseCode(responseCode)
                contentType?.let { metric.setResponseContentType(it) }
                // The response payload size is recorded only for 2xx responses; the code and
                // content type are recorded for all.
                if (isSuccessful) response.body?.let { metric.setResponsePayloadSize(it.contentLength()) }
                metric.stop()
                response
            } else {
                chain.proceed(chain.request())
            }
        }
    }

    private class TimestampHeaderInterceptor : ApolloInterceptor {
        override fun interceptAsync(
            request: ApolloInterceptor.InterceptorRequest,
            chain: ApolloInterceptorChain,
            dispatcher: Executor,
            callBack: ApolloInterceptor.CallBack
        ) {

            // The existing headers are copied into a builder so the new header is added alongside
            // them rather than replacing them.
            val additionalHeaders = request.requestHeaders.toBuilder()
                .addHeader("Timestamp", "2020-10-21T11:44:50.74")
                .build()

            val interceptorRequest = request.toBuilder()
                .requestHeaders(additionalHeaders).build()
            // The modified request continues down the chain on the same dispatcher, and results go
            // to the caller's callback.
            chain.proceedAsync(interceptorRequest, dispatcher, callBack)
        }

        override fun dispose() {
        }
    }

    companion object {
        /**
         * Must be set before the provider is constructed to add body-level HTTP logging.
         */
        var LOG = false
        val DEFAULT_CACHE_POLICY = HttpCachePolicy.NETWORK_ONLY
    }
}

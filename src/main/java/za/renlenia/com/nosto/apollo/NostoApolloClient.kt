/*
 * Builds one ApolloClient per instance while the instance is constructed. The OkHttp client
 * underneath has 60-second timeouts and optional header logging. The given ApolloAuthInterceptor
 * is added as the application interceptor, and a 1 MiB disk HTTP cache is kept in the app's files
 * directory.
 */
package za.renlenia.com.nosto.apollo

import android.content.Context

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.api.cache.http.HttpCacheStore
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class NostoApolloClient(
    context: Context, private val baseUrl: String, private val interceptor: ApolloAuthInterceptor
) {

    companion object {
        /**
         * Network-only: responses come from the server rather than from the HTTP cache.
         */
        val DEFAULT_CACHE_POLICY = HttpCachePolicy.NETWORK_ONLY
        var LOG = true
    }

    /**
     * Initialised after the constructor properties, so baseUrl and interceptor are already set
     * when this runs.
     */
    val apolloClient: ApolloClient = createApolloClient(context, baseUrl)

    private fun createApolloClient(
        context: Context, url: String
    ): ApolloClient {

        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.HEADERS
        logging.redactHeader("Authorization")

        val builder = OkHttpClient().newBuilder()
        // LOG is read only while a client is built. Changing it later affects only clients built
        // afterwards. Level HEADERS logs the headers of each request, with Authorization redacted.
        if (LOG) {
            builder.addNetworkInterceptor(logging)
        }

        // The same 60 seconds is used for every limit; callTimeout bounds the whole call, while
        // the other three bound each phase.
        val TIME_OUT: Long = 60
        builder.callTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS)

        val okClient: OkHttpClient = builder.build()

        // With persisted queries off, the full query text is sent with each request.
        return ApolloClient.builder()
            .enableAutoPersistedQueries(false)
            .serverUrl(url)
            .okHttpClient(okClient)
            .addApplicationInterceptor(interceptor)
            .httpCache(createCache(context))
            .build()
    }

    private fun createCache(context: Context): ApolloHttpCache {
        val cacheDirectory = File(context.applicationContext.filesDir, "apolloCache")
        // 1024 × 1024 = 1,048,576 bytes; the LRU store removes the oldest entries to stay under
        // this size.
        val cacheSize = 1024L * 1024L
        val cacheStore: HttpCacheStore = DiskLruHttpCacheStore(cacheDirectory, cacheSize)

        return ApolloHttpCache(cacheStore)
    }

}

/*
 * Adds authentication, device and network headers to each Apollo request, then applies a
 * per-minute rate limit before passing the request down the chain. interceptAsync builds the
 * headers and asks addToBucketCheckIfFull whether the call is over the limit. It then records
 * either a normal or a rate-limited New Relic event. The call bucket, the cached limits and the IP
 * addresses live in the companion object, so all instances share them for the life of the process.
 * The public IP is looked up on a background thread, starting at construction.
 */
package app.mad.libs.mageplatform.network

import android.os.Build

import app.mad.libs.mageplatform.network.header.HeaderProvider
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.newrelic.agent.android.NewRelic

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.concurrent.Executor

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

import timber.log.Timber

@Singleton
class ApolloAuthInterceptor @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val headerProvider: HeaderProvider
) : ApolloInterceptor {

    companion object {
        private const val noIpLocalString = "No Local IP Address Found"
        private const val noIpPublicString = "No Public IP Address Found"
        /**
         * Stays as the placeholder until a non-loopback IPv4 address is found, and is cached from
         * then on. While the placeholder remains, the next call rescans the interfaces.
         */
        private var localIp = noIpLocalString
        private var publicIp = noIpPublicString
        /**
         * Holds one pair of operation name and epoch millis for each recorded call within the last
         * minute. It can hold up to the limit plus one entry.
         */
        private var bucket = mutableListOf<Pair<String, Long>>()
        private const val msPerMinute: Long = 60000

        /**
         * Both limits are read from settings only while they are null, so once a value is cached,
         * later changes in settings are not picked up.
         */
        private var rateLimitMaxSdk: Int? = null
        private var bucketLimit: Int? = null
        /**
         * Set while the background lookup runs, so header building does not start a second lookup.
         */
        private var fetchingPublicIp: Boolean = false
    }

    init {
        // Starts the public IP lookup early so the address may be ready for the first request;
        // until then the placeholder is sent.
        getPublicIpAddress()
    }

    override fun interceptAsync(
        request: ApolloInterceptor.InterceptorRequest,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: ApolloInterceptor.CallBack
    ) {
        val authorization = settingsRepository.token
        val operationName = request.operation.name().name()
        // Falls back to a placeholder when the provider gives no Store header. The value is used
        // only in the New Relic events.
        val store = headerProvider.provideHeaders().firstOrNull { it.first == "Store" }?.second ?: "Store Code Not Found"

        val headerBuilder = request.requestHeaders.toBuilder()
        // Requests without a non-blank token go out with no Authorization header.
        if (!authorization.isNullOrBlank()) {
            headerBuilder.addHeader("Authorization", "Bearer $authorization")
        }
        headerBuilder
            .addHeader("LocalIPAddress", getLocalIpAddress())
            .addHeader("PublicIPAddress", getPublicIpAddress())
            .addHeader("OperationName", operationName)
            .addHeader("ClientVersion", settingsRepository.versionNumber ?: "Client Version Number Not Found",)
            .addHeader("AndroidVersion", Build.VERSION.SDK_INT.toString())
            .addHeader("Model", Build.MODEL)
            .addHeader("Brand", Build.BRAND)

        // Every provider header, Store included, is added after the fixed ones.
        headerProvider.provideHeaders().forEach {
            headerBuilder.addHeader(it.first, it.second)
        }

        val builtRequest = request.toBuilder().requestHeaders(headerBuilder.build()).build()

        // A limited request is never passed to the chain; the warning is shown and the call fails.
        if (!addToBucketCheckIfFull(operationName)) {
            logToNewRelic(operationName, store)
            chain.proceedAsync(builtRequest, dispatcher, callBack)
        } else {
            logToNewRelicRateLimiting(operationName, store)
            settingsRepository.showRateLimitWarning()
            callBack.onFailure(ApolloException("Rate limit exceeded for $operationName"))
        }
    }

    // Drops calls older than a minute, records this call if there is room and reports whether the limit is exceeded.
    private fun addToBucketCheckIfFull(operationName: String): Boolean {
        if (rateLimitMaxSdk == null) {
            rateLimitMaxSdk = settingsRepository.rateLimitMaxSdk
        }
        if (bucketLimit == null && settingsRepository.rateLimitCallsPerMinute != null) {
            bucketLimit = settingsRepository.rateLimitCallsPerMinute
        }

        // Limiting applies only when a limit is configured and the SDK level is at most
        // rateLimitMaxSdk. With no max SDK set, the comparison falls back to 999.
        return if (bucketLimit != null && Build.VERSION.SDK_INT <= (rateLimitMaxSdk ?: 999)) {
            try {
                val currentTime = System.currentTimeMillis()
                // Entries strictly older than 60000 ms are dropped; an entry exactly one minute
                // old is kept.
                bucket.removeAll(bucket.filter {
                    currentTime - it.second > msPerMinute && bucket.contains(it)
                })

                // The call is added while the size is at most the limit, so the bucket can reach
                // limit + 1, which trips the check. With a limit of 3, the first three calls in a
                // minute leave sizes 1, 2 and 3 and pass. The fourth makes the size 4 and is
                // rejected, and so is every later call until entries age out.
                if (bucket.size <= bucketLimit!!) {
                    bucket.add(Pair(operationName, currentTime))
                }
            } catch(e: Exception) {
                Timber.e("Add To Bucket Error ${e.javaClass.name} ${e.message}")
                NewRelic.recordCustomEvent("BucketFail", mapOf("OperationName" to operationName))
            }

            bucket.size > bucketLimit!!
        } else {
            false
        }
    }

    private fun logToNewRelic(
        operationName: String,
        store: String
    ) {
        val attributes = hashMapOf<String, Any>()
        attributes["LocalIPAddress"] = getLocalIpAddress()
        attributes["PublicIPAddress"] = getPublicIpAddress()
        attributes["OperationName"] = operationName
        attributes["ClientVersion"] = settingsRepository.versionNumber ?: "Client Version Number Not Found"
        attributes["AndroidVersion"] = Build.VERSION.SDK_INT.toString()
        attributes["Model"] = Build.MODEL
        attributes["Brand"] = Build.BRAND
        attributes["Store"] = store

        NewRelic.recordCustomEvent("AndroidApolloRequest", attributes)
    }

    private fun logToNewRelicRateLimiting(
        operationName: String,
        store: String
    ) {
        val attributes = hashMapOf<String, Any>()
        attributes["LocalIPAddress"] = getLocalIpAddress()
        attributes["PublicIPAddress"] = getPublicIpAddress()
        attributes["OperationName"] = operationName
        attributes["ClientVersion"] = settingsRepository.versionNumber ?: "Client Version Number Not Found"
        attributes["AndroidVersion"] = Build.VERSION.SDK_INT.toString()
        attributes["Model"] = Build.MODEL
        attributes["Brand"] = Build.BRAND
        attributes["Store"] = store
        attributes["RequestsPerMinuteAllowed"] = bucketLimit ?: "No Limit"

        // Adds one attribute for each distinct operation in the bucket, holding how many of the
        // recent calls it made.
        bucket.groupingBy { it.first }.eachCount().forEach {
            attributes["RateLimitBucketOperation ${it.key}"] = it.value
        }

        NewRelic.recordCustomEvent("AndroidApolloRateLimited", attributes)
    }

    private fun getPublicIpAddress(): String {
        // While the placeholder is stored and no lookup is running, a lookup is started and the
        // placeholder is returned. After a failed lookup the next call retries, and once an
        // address is found it is returned from then on.
        return if (publicIp == noIpPublicString && !fetchingPublicIp) {
            fetchPublicIP()
            noIpPublicString
        } else {
            publicIp
        }
    }

    private fun fetchPublicIP() {
        fetchingPublicIp = true

        Thread {
            // The result is written from the background thread. An empty or non-JSON body makes
            // JSONObject throw, so the placeholder is stored again.
            publicIp = try {
                val okHttpClient = OkHttpClient()
                val request = Request.Builder().url("https://api.ipify.org?format=json").build()
                // Runs the call synchronously through Firebase Performance's OkHttp wrapper so it
                // is timed.
                val okHttpResponse = FirebasePerfOkHttpClient.execute(
                    okHttpClient.newCall(request)
                )
                val output: String = okHttpResponse.body?.string().orEmpty()
                val jsonObject = JSONObject(output)
                fetchingPublicIp = false
                jsonObject.getString("ip")
            } catch (e: Exception) {
                e.printStackTrace()
                fetchingPublicIp = false
                noIpPublicString
            }
        }.start()
    }

    private fun getLocalIpAddress(): String {
        if (localIp != noIpLocalString) return localIp

        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val networkInterface: NetworkInterface = en.nextElement()
                val enumIpAddress = networkInterface.inetAddresses
                while (enumIpAddress.hasMoreElements()) {
                    val inetAddress = enumIpAddress.nextElement()
                    // Takes the first non-loopback IPv4 address in enumeration order and skips
                    // IPv6 addresses.
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        localIp = inetAddress.hostAddress
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        localIp = noIpLocalString
        return noIpLocalString
    }

    override fun dispose() {
        // Don't need to dispose of anything
    }
}

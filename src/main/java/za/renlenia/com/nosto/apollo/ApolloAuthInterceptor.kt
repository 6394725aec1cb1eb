/*
 * Adds auth and device headers to each outgoing Apollo request and records a New Relic custom
 * event per operation. The public IP is looked up once on a background thread and the local IPv4
 * address is found by scanning network interfaces. Both values are cached in companion state
 * shared by every instance. Until the lookup finishes, headers and events carry the placeholder
 * string instead.
 */
package za.renlenia.com.nosto.apollo

import android.os.Build

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.request.RequestHeaders
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.newrelic.agent.android.NewRelic

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.concurrent.Executor

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class ApolloAuthInterceptor(val token: String) : ApolloInterceptor {


    /**
     * Starts the public IP lookup early so the value is likely ready by the first request; the
     * returned placeholder is discarded.
     */
    init {
        getPublicIpAddress()
    }

    companion object {
        /**
         * Set while a lookup thread runs, so repeated getter calls do not start a second lookup.
         */
        private var fetchingPublicIp = false
        private const val noIpLocalString = "No Local IP Address Found"
        private const val noIpPublicString = "No Public IP Address Found"
        /**
         * The placeholders double as "not found yet" markers: the getters compare against them to
         * decide whether to look up again.
         */
        private var localIp = noIpLocalString
        private var publicIp = noIpPublicString
    }

    override fun interceptAsync(
        request: ApolloInterceptor.InterceptorRequest,
        chain: ApolloInterceptorChain, dispatcher: Executor,
        callBack: ApolloInterceptor.CallBack
    ) {

        val operationName = request.operation.name().name()

        val requestBuilder: RequestHeaders.Builder = request.requestHeaders.toBuilder()

        // With an empty token the request goes on with its original headers and no device headers.
        if (token.isNotEmpty()) {
            requestBuilder
                .addHeader("Authorization", "Basic " + token)
                .addHeader("LocalIPAddress", getLocalIpAddress())
                .addHeader("PublicIPAddress", getPublicIpAddress())
                .addHeader("OperationName", operationName)
                .addHeader("AndroidVersion", Build.VERSION.SDK_INT.toString())
                .addHeader("Model", Build.MODEL)
                .addHeader("Brand", Build.BRAND)
        }

        chain.proceedAsync(
            request.toBuilder().requestHeaders(requestBuilder.build()).build(), dispatcher, callBack
        )

        // Runs for every operation, even with an empty token, right after the request is handed on
        // and not after it completes.
        logToNewRelic(operationName)
    }

    private fun logToNewRelic(operationName: String) {
        val eventMap: MutableMap<String, Any?> = HashMap()
        eventMap["LocalIPAddress"] = getLocalIpAddress()
        eventMap["PublicIPAddress"] = getPublicIpAddress()
        eventMap["OperationName"] = operationName
        eventMap["AndroidVersion"] = Build.VERSION.SDK_INT.toString()
        eventMap["Model"] = Build.MODEL
        eventMap["Brand"] = Build.BRAND
        NewRelic.recordCustomEvent("AndroidNostoApolloRequest", eventMap)
    }

    private fun getPublicIpAddress(): String {
        // After a failed lookup the flag is cleared and the placeholder restored, so a later call
        // starts a fresh lookup. During a lookup this falls through and returns the placeholder.
        if (publicIp == noIpPublicString && !fetchingPublicIp) {
            // The lookup runs in the background; the placeholder is returned until it completes
            fetchPublicIP()
            return noIpPublicString
        } else {
            return publicIp
        }
    }

    private fun fetchPublicIP() {
        // Set before the thread starts, so a call made right after this one sees the lookup as
        // running.
        fetchingPublicIp = true
        val thread = Thread {
            try {
                val client = OkHttpClient()
                val request: Request = Request.Builder()
                    .url("https://api.ipify.org?format=json")
                    .build()

                // Executes the call synchronously on this background thread, with Firebase
                // Performance tracing.
                val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                // An empty body becomes "", which JSONObject rejects, so control goes to the catch
                // block.
                val result = response.body?.string() ?: ""
                val json = JSONObject(result)
                val ip = json.getString("ip")
                fetchingPublicIp = false
                publicIp = ip
            } catch (e: Exception) {
                e.printStackTrace()
                fetchingPublicIp = false
                publicIp = noIpPublicString
            }
        }

        thread.start()
    }

    private fun getLocalIpAddress(): String {
        // Only a found address is cached; while none is found, each call scans the interfaces
        // again.
        if (localIp != noIpLocalString) return localIp
        try {
            val en: Enumeration<NetworkInterface?> = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf: NetworkInterface = en.nextElement()!!
                val enumIpAddr: Enumeration<InetAddress> = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    // The first non-loopback IPv4 address in enumeration order wins, and IPv6
                    // addresses are skipped.
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        localIp = inetAddress.getHostAddress()
                        return inetAddress.getHostAddress()
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }

        localIp = noIpLocalString
        return noIpLocalString
    }

    override fun dispose() {}
}

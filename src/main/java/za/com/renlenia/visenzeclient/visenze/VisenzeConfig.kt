/*
 * Holds the endpoint, credentials and log level that VisenzeAPI.instance needs.
 */
package za.com.renlenia.visenzeclient.visenze

import okhttp3.logging.HttpLoggingInterceptor

data class VisenzeConfig (
    val baseUrl: String,
    val accessKey: String,
    val secretKey: String,
    val httpLogLevel: HttpLoggingInterceptor.Level
)

/*
 * Posts TikTok event-tracking requests. Each tag method builds a JSON body by string templating,
 * stamps the shared pixel id and the current Unix time in seconds, and passes the body to
 * makeConversionAPICall. That helper wraps a blocking OkHttp call, timed through Firebase
 * Performance, in a Single subscribed on the io scheduler, so nothing is sent until a caller
 * subscribes. All calls share one OkHttpClient and the companion's URL, pixel id and access token.
 * A success yields the raw response text, and a non-2xx status or a missing body makes the Single
 * emit an error.
 */
package app.mad.libs.mageclient.util.tikTok

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class TikTokApiService  : TikTokApiProvider {

    /**
     * Reused by every request from this service instance, so its connection pool and threads are
     * shared.
     */
    private val client = OkHttpClient()

    override fun tagBasicEvent(event: BasicEvent) : Single<String> {
        // trimIndent strips only the common leading whitespace. The uneven indentation left inside
        // does no harm, because JSON ignores whitespace between tokens.
        return makeConversionAPICall("""
            {
            "pixel_code": "$pixelId",
            "event_source": "web",
            "event_source_id": "$pixelId",
              "data": [
                {
                  "event": "${event.event}",
                  "event_time": "${getCurrentUnixTimestamp()}"
                  }
              ],
              "user": {
              "user_agent" : "Android"
              }
            }
        """.trimIndent())
    }

    override fun tagSearchEvent(event: String, query : String) : Single<String> {
        // The query goes through jsonEscape and fills both query and description, so the input a"b
        // ends up as a\"b inside the quotes.
        return makeConversionAPICall("""
            {
            "pixel_code": "$pixelId",
            "event_source": "web",
            "event_source_id": "$pixelId",
              "data": [
                {
                  "event": "$event",
                  "event_time": "${getCurrentUnixTimestamp()}",
                  "properties": {
                  "query": "${jsonEscape(query)}",
                  "content_type": "product",
                  "description": "${jsonEscape(query)}"
                  }
                }  
              ]
            }
        """.trimIndent())
    }

    override fun tagAdvancedEvent(event: AdvancedEvent) : Single<String> {
        // Ignores event.contents and builds one contents entry from the flat fields. Numbers are
        // placed inside quotes, so they are sent as JSON strings: a value of 0.0 becomes "0.0".
        return makeConversionAPICall("""
            {
              "pixel_code": "$pixelId",
              "event_source": "web",
              "event_source_id": "$pixelId",
              "data": [
                {
                  "event": "${event.event}",
                  "event_time": "${getCurrentUnixTimestamp()}",
                  "user": {
                    "user_agent" : "Android"
                  },
                  "properties": {
                    "currency": "${event.currency}",
                    "content_type": "${event.contentType}",
                    "value": "${event.value}",
                    "description": "${event.description}",
                    "contents": [
                      {
                        "price": "${event.price}",
                        "quantity": "${event.quantity}",
                        "content_id": "${event.contentId}",
                        "content_name": "${event.contentName}",
                        "brand": "${event.brand}",
                        "content_category": "${event.contentCategory}"
                      }
                    ]    
                 }
                }
              ]
            }
        """.trimIndent())
    }

    override fun tagCartEvent(event: AdvancedEvent): Single<String> {
        // Here contents comes from the event's list, which Gson turns into a JSON array. An empty
        // list gives [], and the flat price, quantity and content fields are not sent.
        return makeConversionAPICall("""
            {
              "pixel_code": "$pixelId",
              "event_source": "web",
              "event_source_id": "$pixelId",
              "data": [
                {
                  "event": "${event.event}",
                  "event_time": "${getCurrentUnixTimestamp()}",
                  "user": {
                    "user_agent" : "Android"
                  },
                  "properties": {
                    "currency": "${event.currency}",
                    "content_type": "${event.contentType}",
                    "value": "${event.value}",
                    "description": "${event.description}",
                    "contents": ${event.contents.toJSONString()}    
                 }
                }
              ]
            }
        """.trimIndent())
    }

    private fun makeConversionAPICall(data: String): Single<String> {
        // fromCallable defers the request until subscription and turns anything thrown, including
        // an IOException from execute, into the Single's error.
        return Single.fromCallable {
            val mediaType = "application/json".toMediaTypeOrNull()
            val body = data.toRequestBody(mediaType)
            val request = Request.Builder()
                .url(baseUrl)
                .addHeader("Access-Token", token)
                .post(body)
                .build()
            // Runs the call synchronously on the io thread while Firebase Performance records it.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // The response is closed before throwing so its connection is released; reading the
            // status code afterwards still works.
            if (!response.isSuccessful) {
                response.close()
                throw RuntimeException("Failed to make HTTP request. Response Code: " + response.code)
            }
            // string() reads the whole body into memory; a null body leads to the error thrown
            // below.
            val responseBody = response.body?.string()
            response.close()
            responseBody ?: throw RuntimeException("Empty response body")
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Whole seconds since the epoch: integer division drops the milliseconds, so 12345678 ms
     * becomes 12345.
     */
    private fun getCurrentUnixTimestamp(): Long {
        return System.currentTimeMillis() / 1000
    }

    // Escapes a value for use inside a quoted JSON string.
    private fun jsonEscape(value: String): String {
        return Gson().toJson(value).removeSurrounding("\"")
    }

    private fun List<Contents>.toJSONString(): String {
        // Gson uses the Contents property names as keys, giving objects like
        // {"price":1.0,"quantity":2,...}, so unlike the templates the numbers stay numeric.
        return Gson().toJson(this)
    }

    /**
     * The pixel id fills both pixel_code and event_source_id in every body, and the token is sent
     * as the Access-Token header.
     */
    companion object {
        private const val baseUrl = "https://business-api.tiktok.com/open_api/v1.3/event/track/"
        private const val pixelId = "YOUR_TIKTOK_PIXEL_ID"
        private const val token = "YOUR_TIKTOK_ACCESS_TOKEN"
    }

}

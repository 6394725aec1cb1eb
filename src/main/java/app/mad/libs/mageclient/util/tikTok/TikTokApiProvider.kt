/*
 * Declares the four event-posting calls, each returning a Single of the response body. The
 * companion's instance() builds a new TikTokApiService on every call.
 */
package app.mad.libs.mageclient.util.tikTok

import io.reactivex.Single

interface TikTokApiProvider {

    fun tagBasicEvent(event: BasicEvent): Single<String>
    fun tagSearchEvent(event: String, query : String): Single<String>
    fun tagAdvancedEvent(event: AdvancedEvent): Single<String>
    fun tagCartEvent(event: AdvancedEvent): Single<String>

    companion object {
        fun instance(): TikTokApiProvider {
            return TikTokApiService()
        }
    }
}

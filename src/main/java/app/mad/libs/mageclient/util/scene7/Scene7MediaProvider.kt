/*
 * Declares the SKU image lookup as an Observable. instance() returns a new Scene7ImageService on
 * each call, and buildGson returns a fresh Gson with NullableTypAdapterFactory registered for
 * parsing image sets.
 */
package app.mad.libs.mageclient.util.scene7

import app.mad.libs.mageclient.framework.NullableTypAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Observable

interface Scene7MediaProvider {
    fun amplienceImagesForSku(sku: String): Observable<List<Scene7Media>>

    companion object {
        fun instance(): Scene7MediaProvider = Scene7ImageService()
    }
}

internal fun buildGson(): Gson {
    return GsonBuilder()
            .registerTypeAdapterFactory(NullableTypAdapterFactory())
            .create()
}

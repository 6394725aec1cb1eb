/*
 * Fetches the list of images for a SKU from the CDN's JSON image-set endpoint and wraps each
 * listed src as a full-URL Scene7Image. The blocking call runs on whichever thread subscribes. It
 * uses one lazily built OkHttp client shared by all instances and traced by Firebase Performance,
 * and the body is parsed with buildGson. Any failure yields an empty list instead of an error.
 */
package app.mad.libs.mageclient.util.scene7

import app.mad.libs.domain.entities.division.Division
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request

class Scene7ImageService : Scene7MediaProvider {

    override fun amplienceImagesForSku(sku: String): Observable<List<Scene7Media>> {
        return Observable.fromCallable<List<Scene7Media>> {
            try {
                val request = buildRequest(sku)
                // A null body makes fromJson return null, which fails the non-null parameter of
                // parseJsonObject and is caught, so the caller still gets an empty list.
                val imageSet = FirebasePerfOkHttpClient.execute(amplienceOkHttpClient.newCall(request)).body?.string()
                parseJsonObject(buildGson().fromJson(imageSet, AmplienceImageSet::class.java))
            } catch (e: Exception) {
                emptyList<Scene7Media>()
            }
        }.onErrorReturn { emptyList() }
    }

    private fun buildRequest(sku: String): Request {
        // Asks for the group-set hero entry, so sku 01_123456789 becomes 01_123456789_GS_00.json
        // under the image-set path.
        val path = String.format("%s%s", String.format("%s_%s_%s",
                sku, Scene7Image.ContentType.GROUP_SET.code, Scene7Image.SequenceNumber.HERO.code),
                REQUEST_SUFFIX)

        val url = String.format("%s%s%s%s",
                Scene7Image.SCENE_7_BASE_URL, Scene7Image.SCENE_7_IMAGE_SET, Scene7Image.SCENE_7_IMAGE_SPACE, path)

        return Request.Builder()
                .url(url)
                .build()
    }

    private fun parseJsonObject(imageSet: AmplienceImageSet): List<Scene7Media> = imageSet.items.map {
        Scene7Image(it.src, true)
    }

    companion object {
        private const val REQUEST_SUFFIX = ".json"

        private val amplienceOkHttpClient: OkHttpClient by lazy {
            //Add LoggingInterceptor and token header here if necessary
            OkHttpClient.Builder()
                    .build()
        }

        /**
         * Without an underscore, the SKU is cut to its first ten characters and prefixed, so
         * 1234567890123 for Sport gives 07_1234567890. SKUs that already contain an underscore
         * come back unchanged.
         */
        fun sanitiseSku(division: Division?, sku: String): String {
            var sanitisedsku = sku

            if (!sanitisedsku.contains("_")) {
                if (sanitisedsku.length > 9) {
                    sanitisedsku = sanitisedsku.substring(0, 10)
                }

                sanitisedsku = Scene7Image.prefixCodeForDivision(division) + "_" + sanitisedsku
            }

            return sanitisedsku
        }
    }
}

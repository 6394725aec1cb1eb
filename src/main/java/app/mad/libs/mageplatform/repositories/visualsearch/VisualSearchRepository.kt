package app.mad.libs.mageplatform.repositories.visualsearch

import android.graphics.Bitmap

import app.mad.libs.domain.entities.visualsearch.ImageObject
import app.mad.libs.domain.entities.visualsearch.SearchResponse

import io.reactivex.Single

/**
 * Each method delivers either one SearchResponse or an error through the returned Single.
 */
interface VisualSearchRepository {

    /**
     * Search for products with similar attributes to the given [image].
     */
    fun searchByImage(image: Bitmap): Single<SearchResponse>

    /**
     * Search for products using the image at [url].
     */
    fun searchByUrl(url: String): Single<SearchResponse>

    /**
     * Search for products based on a specific image defined by [imageId]. Optionally pass in the [image] and the region of the image of interest to refine results.
     */
    fun searchById(imageId: String, image: Bitmap, imageObject: ImageObject? = null): Single<SearchResponse>

}

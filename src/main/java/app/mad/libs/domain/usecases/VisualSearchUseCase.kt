/*
 * Domain contract for finding products by image, from a URL or a bitmap. Each search completes
 * once with a SearchResponse, and searchById reuses an imageId from an earlier search.
 */
package app.mad.libs.domain.usecases

import android.graphics.Bitmap
import app.mad.libs.domain.entities.visualsearch.ImageObject
import app.mad.libs.domain.entities.visualsearch.SearchResponse
import io.reactivex.Single

interface VisualSearchUseCase {
    fun searchByUrl(url: String): Single<SearchResponse>

    fun searchByImage(image: Bitmap): Single<SearchResponse>

    /**
     * Searches again within an image already sent; imageObject narrows it to one detected object.
     */
    fun searchById(imageId: String, image: Bitmap, imageObject: ImageObject?): Single<SearchResponse>
}

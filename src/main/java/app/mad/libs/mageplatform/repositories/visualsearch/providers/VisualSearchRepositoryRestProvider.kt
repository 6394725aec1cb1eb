/*
 * Runs visual product search through a VisenzeAPI client, by image URL, by an uploaded bitmap, or
 * by an image id from an earlier reply with an optional box, and turns each reply into a domain
 * SearchResponse. Uploads are first scaled to fit a 1024 px square and written as a JPEG to a
 * fixed cache file. Boxes and detected objects are moved between the caller's bitmap coordinates
 * and the scaled image's coordinates with a ratio and its inverse. All three searches subscribe
 * the request on the IO scheduler and share createResponse, and setup failures come back as an
 * errored Single instead of being thrown.
 */
package app.mad.libs.mageplatform.repositories.visualsearch.providers

import android.content.Context
import android.graphics.Bitmap

import app.mad.libs.domain.entities.catalog.Category.CategoryProduct
import app.mad.libs.domain.entities.catalog.Category.CategoryProduct.BadgeDirection
import app.mad.libs.domain.entities.catalog.Category.CategoryProduct.ProductType
import app.mad.libs.domain.entities.catalog.Category.CategoryProduct.Source
import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.entities.visualsearch.Coordinates
import app.mad.libs.domain.entities.visualsearch.ImageObject
import app.mad.libs.domain.entities.visualsearch.Point
import app.mad.libs.domain.entities.visualsearch.SearchResponse
import app.mad.libs.mageplatform.repositories.visualsearch.VisualSearchRepository
import app.mad.libs.mageplatform.repositories.visualsearch.adapters.asDomainEntity
import app.mad.libs.mageplatform.util.filter.SearchCriteriaBuilder
import app.mad.libs.mageplatform.util.filter.SearchCriteriaFilter

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlin.math.ceil
import kotlin.math.min

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import timber.log.Timber

import za.com.renlenia.visenzeclient.models.searchbyimage.SearchByImageResponse
import za.com.renlenia.visenzeclient.visenze.VisenzeAPI

class VisualSearchRepositoryRestProvider @Inject constructor(
    private val visenzeAPI: VisenzeAPI,
    private val context: Context
) : VisualSearchRepository {
    /**
     * Only the URL travels, so no scaling happens here and createResponse gets no bitmap, leaving
     * detected object coordinates unscaled.
     */
    override fun searchByUrl(url: String): Single<SearchResponse> {
        try {

            return visenzeAPI.searchByImageWithUrl(
                imageUrl = url,
                limit = RESULT_PAGE_SIZE
            )
                .subscribeOn(Schedulers.io())
                .flatMap { response -> createResponse(response) }
        } catch (e: Exception) {
            // Only exceptions thrown while building the Single land here; failures of the request
            // itself reach subscribers through the Single.
            e.printStackTrace()
            return Single.error(e)
        }
    }

    override fun searchByImage(image: Bitmap): Single<SearchResponse> {
        try {

            // Scaling and writing the file run on the calling thread, because subscribeOn only
            // moves the request that follows.
            val uploadImageUri: String = scaleImageForUpload(image)
            val file = File(uploadImageUri)
            // The request body reads from the cache file, so that file must still hold this image
            // when the upload runs.
            val reqFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            val fileBody = MultipartBody.Part.createFormData("image", file.name, reqFile)

            // A minScore of 0 asks for results at every score; the page is capped at
            // RESULT_PAGE_SIZE.
            return visenzeAPI.searchByImageWithUpload(
                file = fileBody,
                limit = RESULT_PAGE_SIZE,
                minScore = 0f
            )
                .subscribeOn(Schedulers.io())
                .flatMap { response -> createResponse(response, image) }
        } catch (e: Exception) {
            e.printStackTrace()
            return Single.error(e)
        }
    }

    /**
     * The image id and the box both refer to the scaled upload, so the same bitmap must be passed
     * again to map coordinates both ways.
     */
    override fun searchById(imageId: String, image: Bitmap, imageObject: ImageObject?): Single<SearchResponse> {
        try {

            // A null box is sent when no object was chosen.
            val imageBox = getImageBox(imageObject, image)

            return visenzeAPI.searchByImageWithImageId(
                imageId = imageId,
                limit = RESULT_PAGE_SIZE,
                imageBox = imageBox,
                minScore = 0f
            )
                .subscribeOn(Schedulers.io())
                .flatMap { response -> createResponse(response, image) }
        } catch (e: Exception) {
            e.printStackTrace()
            return Single.error(e)
        }
    }

    // x1,y1,x2,y2
    private fun getImageBox(imageObject: ImageObject?, image: Bitmap): String? {

        // coordinates are returned relative to the outgoing (scaled) image size

        return if (imageObject != null) {
            // The object's coordinates are in original bitmap space, so they are multiplied by the
            // outgoing ratio; e.g. topLeft (400,300) at ratio 0.5 becomes "200,150".
            val outgoingScaleRatio = calculateOutgoingScaleRatio(image)

            (imageObject.coordinates.topLeft.x * outgoingScaleRatio).toInt().toString()+","+
            (imageObject.coordinates.topLeft.y * outgoingScaleRatio).toInt().toString()+","+
            (imageObject.coordinates.bottomRight.x * outgoingScaleRatio).toInt().toString()+","+
            (imageObject.coordinates.bottomRight.y * outgoingScaleRatio).toInt().toString()

        } else null
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun createResponse(response: SearchByImageResponse, image: Bitmap? = null): Single<SearchResponse> {

        val filter = SearchCriteriaFilter(
            field = "category_id",
            value = listOf(91, 92, 93, 94, 95).random().toString(),
            conditionType = SearchCriteriaFilter.ConditionType.eq
        )
        val filters: List<SearchCriteriaFilter> = listOf(filter)

        val searchCriteria = SearchCriteriaBuilder(
            filters,
            null,
            10,
            1
        )


        // Each group with at least one result gives one product from its first result, and the
        // group value serves as both sku and id.
        val singleCategory = Single.fromCallable {

            // keep groups that have results and get the first result for each group
            response.groupResults.filter { it.result.isNotEmpty() }.map { Pair(it.groupByValue, it.result.first()) }.map {
                val attributes = it.second.attributes
                // The price string is parsed as a double and shown with two decimals, so "199.5"
                // becomes "R199.50".
                val formattedPrice = "R%.2f".format(attributes.price.toDouble())
                CategoryProduct(
                    sku = it.first,
                    name = attributes.title,
                    thumbnails = listOf(attributes.imageUrl),
                    price = Price.Standard(
                        formattedPrice
                    ),
                    brand = attributes.brand,
                    colours = listOf(),
                    badge = "",
                    statusLabel = "",
                    badgeAlignment = BadgeDirection.TOP_LEFT,
                    statusLabelAlignment = BadgeDirection.TOP_LEFT,
                    id = it.first,
                    source = Source.Visenze,
                    urlKey = attributes.productUrl,
                    type = ProductType.Configurable,
                    madeToOrder = false
                )
            }
        }.doOnError { Timber.e(it) }

        // The search results use the same non-empty filter and order as the products, so both
        // lists have the same length and line up by index.
        return singleCategory.map {

            SearchResponse(
                searchResults = response.groupResults.filter { it.result.isNotEmpty() }.map { it.asDomainEntity() },
                imageObjects = response.imageObjects.map { scaleImageObject(it.asDomainEntity(), getImageObjectRatio(image)) },
                products = it,
                imageId = response.imageId
            )
        }
    }

    /**
     * The ratio maps coordinates from the scaled upload back to the caller's bitmap; with no
     * bitmap it is 1 and coordinates pass through unchanged.
     */
    private fun getImageObjectRatio(image: Bitmap?): Float {
        return if (image != null)
            calculateIncomingScaleRatio(calculateOutgoingScaleRatio(image))
        else
            1f
    }

    // scales the image object coordinates by the given ratio
    private fun scaleImageObject(imageObject: ImageObject, ratio: Float): ImageObject {
        // Each coordinate is truncated toward zero by toInt, so it can lose up to one pixel.
        return ImageObject(
            coordinates = Coordinates(
                topLeft = Point(
                    (imageObject.coordinates.topLeft.x * ratio).toInt(),
                    (imageObject.coordinates.topLeft.y * ratio).toInt()
                ),
                bottomRight = Point(
                    (imageObject.coordinates.bottomRight.x * ratio).toInt(),
                    (imageObject.coordinates.bottomRight.y * ratio).toInt()
                )
            ),
            similarityScore = imageObject.similarityScore,
            type = imageObject.type
        )
    }

    /**
     * Every upload overwrites the same file in the cache directory, so the file only ever holds
     * the latest image.
     */
    private fun scaleImageForUpload(bitmap: Bitmap): String {
        //compute scale ratio
        val scaleRatio = calculateOutgoingScaleRatio(bitmap)

        // scale bitmap
        val sizedBitmap: Bitmap = scaleBitmap(bitmap, scaleRatio)

        //store image
        val file = File(context.cacheDir, IMAGE_UPLOAD_FILE_NAME)

        val filePath = file.absolutePath

        // Writing the bitmap to the output stream
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(filePath)
            // JPEG at quality 100 keeps as much detail as this format allows for matching.
            sizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // The stream is flushed and closed even when writing failed, and a close failure is
            // rethrown as well.
            try {
                out?.flush()
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }
        }


        return filePath
    }

    /**
     * Sizes are rounded up with ceil, so a result of 767.2 becomes 768 rather than 767; filtering
     * is on for smoother scaling.
     */
    private fun scaleBitmap(bitmap: Bitmap, ratio: Float): Bitmap {
        return Bitmap.createScaledBitmap(
            bitmap,
            ceil(bitmap.width * ratio).toInt(),
            ceil(bitmap.height * ratio).toInt(),
            true
        )
    }

    /**
     * Taking the smaller ratio makes the image fit a 1024 square; e.g. 2048x1536 gives min(0.5,
     * 0.667) = 0.5, so 1024x768. Small images grow too: 512x512 gives 2.0.
     */
    private fun calculateOutgoingScaleRatio(bitmap: Bitmap): Float {
        val widthRatio = MAX_IMAGE_DIMENSION / bitmap.width
        val heightRatio = MAX_IMAGE_DIMENSION / bitmap.height
        return min(widthRatio, heightRatio)
    }

    // inverse of the outgoing scale ratio
    private fun calculateIncomingScaleRatio(outgoingScaleRatio: Float): Float {
        // This works out to 1 / outgoingScaleRatio; e.g. 0.5 gives (1024 / 0.5) / 1024 = 2.
        return (MAX_IMAGE_DIMENSION / outgoingScaleRatio) / MAX_IMAGE_DIMENSION
    }

    companion object {
        /**
         * This is the maximum number of results asked for in each of the three searches.
         */
        const val RESULT_PAGE_SIZE = 50
        const val IMAGE_UPLOAD_FILE_NAME = "visualsearch-imageupload.jpg"
        /**
         * This value sets both the target size for scaling and the ratio used to convert box
         * coordinates.
         */
        const val MAX_IMAGE_DIMENSION: Float = 1024f //size of the image uploaded to visenze (we scale any image to fit this dimension)
    }
}

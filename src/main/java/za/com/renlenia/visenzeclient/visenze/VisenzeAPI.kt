/*
 * Describes an image search HTTP service as a Retrofit interface. One GET finds similar images by
 * a stored image name. Three POSTs to /uploadsearch differ only in how the query image is given:
 * multipart upload, image URL or image id. Every call shares paging, group limit, filter, group-by
 * and minimum-score query parameters with defaults, and each returns an RxJava Single.
 */
package za.com.renlenia.visenzeclient.visenze

import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import za.com.renlenia.visenzeclient.models.searchbyimage.SearchByImageResponse
import za.com.renlenia.visenzeclient.models.similarimages.SimilarImagesResponse
import za.com.renlenia.visenzeclient.retrofit.RetrofitClient

interface VisenzeAPI {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment in baseUrl.
     */
    @GET("/search")
    fun getSimilarImages(
        @Query("im_name") imageName: String,
        @Query("page") page: Int = 1,
        @Query("group_limit") limit: Int = 10,
        @Query("get_all_fl") getAllFilters: Boolean = true,
        @Query("group_by") groupBy: String = "sku",
        @Query("score_min") minScore: Float = 0.5f
    ) : Single<SimilarImagesResponse>

    /**
     * The image is sent as the multipart part, while the other options travel as query parameters.
     */
    @Multipart
    @POST("/uploadsearch")
    fun searchByImageWithUpload(
        @Part file: MultipartBody.Part,
        @Query("page") page: Int = 1,
        @Query("group_limit") limit: Int = 10,
        @Query("get_all_fl") getAllFilters: Boolean = true,
        @Query("box") imageBox: String? = null,
        @Query("group_by") groupBy: String = "sku",
        @Query("score_min") minScore: Float = 0.5f
    ) : Single<SearchByImageResponse>

    @POST("/uploadsearch")
    fun searchByImageWithUrl(
        @Query("im_url") imageUrl: String,
        @Query("page") page: Int = 1,
        @Query("group_limit") limit: Int = 10,
        @Query("get_all_fl") getAllFilters: Boolean = true,
        @Query("box") imageBox: String? = null,
        @Query("group_by") groupBy: String = "sku",
        @Query("score_min") minScore: Float = 0.5f
    ) : Single<SearchByImageResponse>

    @POST("/uploadsearch")
    fun searchByImageWithImageId(
        @Query("im_id") imageId: String,
        @Query("page") page: Int = 1,
        @Query("group_limit") limit: Int = 10,
        @Query("get_all_fl") getAllFilters: Boolean = true,
        @Query("box") imageBox: String? = null,
        @Query("group_by") groupBy: String = "sku",
        @Query("score_min") minScore: Float = 0.5f
    ) : Single<SearchByImageResponse>


    companion object {

        // accessKey becomes the basic auth username and secretKey the password.
        fun instance(config: VisenzeConfig) = RetrofitClient.getBasicHttpAuthClient(
            config.baseUrl,
            config.accessKey,
            config.secretKey,
            config.httpLogLevel
        ).create(VisenzeAPI::class.java)

    }
}

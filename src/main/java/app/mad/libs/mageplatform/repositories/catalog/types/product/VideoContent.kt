/*
 * Carries a video's details as six JSON-mapped strings: media type, provider, URL, title,
 * description and metadata.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * None of these properties is nullable and none has a default, so building one in Kotlin requires
 * all six values.
 */
data class VideoContent(
        @Expose
        @SerializedName("media_type")
        val mediaType: String,
        @Expose
        @SerializedName("video_provider")
        val videoProvider: String,
        @Expose
        @SerializedName("video_url")
        val videoURL: String,
        @Expose
        @SerializedName("video_title")
        val videoTitle: String,
        @Expose
        @SerializedName("video_description")
        val videoDescription: String,
        @Expose
        @SerializedName("video_metadata")
        val videoMetadata: String
)

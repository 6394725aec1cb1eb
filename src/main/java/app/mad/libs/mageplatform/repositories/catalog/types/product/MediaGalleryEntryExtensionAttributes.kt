/*
 * Wraps optional video data that a media gallery entry carries under its extension_attributes key.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MediaGalleryEntryExtensionAttributes(
   @field:Expose
   @field:SerializedName("video_content")
   val videoContent: VideoContent? = null
)

/*
 * Describes one product media gallery item as a Gson-mapped data class, pairing each Kotlin
 * property with its snake_case JSON key through @SerializedName.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only id, file, content and extensionAttributes are nullable with null defaults; the other five
 * must be passed when built in Kotlin, though Gson reflection can leave them null if the JSON
 * omits their keys.
 */
data class MediaGalleryEntry(
   @field:Expose
   @field:SerializedName("id")
   val id: Int? = null, // optional
   @field:Expose
   @field:SerializedName("media_type")
   val mediaType: String,
   @field:Expose
   @field:SerializedName("label")
   val label: String,
   @field:Expose
   @field:SerializedName("position")
   val position: Int,
   @field:Expose
   @field:SerializedName("disabled")
   val disabled: Boolean,
   @field:Expose
   @field:SerializedName("types")
   val types: List<String>,
   @field:Expose
   @field:SerializedName("file")
   val file: String? = null, // optional
   @field:Expose
   @field:SerializedName("content")
   val content: Content? = null, // optional
   @field:Expose
   @field:SerializedName("extension_attributes")
   val extensionAttributes: MediaGalleryEntryExtensionAttributes? = null // optional
)

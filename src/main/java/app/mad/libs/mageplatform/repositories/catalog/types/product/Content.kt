/*
 * Gson-mapped content holding base64-encoded data plus a type and a name, bound to the JSON keys
 * named in the annotations.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Content (@SerializedName("base64_encoded_data") @Expose val base64EncodedData: String,
                    @SerializedName("type") @Expose val type: String,
                    @SerializedName("name") @Expose val name: String

)

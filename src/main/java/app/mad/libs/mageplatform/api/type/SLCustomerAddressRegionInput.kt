/*
 * Writes a region input for GraphQL. regionId is always written as an int, while region and
 * regionCode are each written only when their Input is defined, so the absent defaults are left
 * out of the payload.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SLCustomerAddressRegionInput(
  val region: Input<String?> = Input.absent(),
  val regionCode: Input<String?> = Input.absent(),
  val regionId: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (region.defined) {
      writer.writeString("region", region.value)
    }
    if (regionCode.defined) {
      writer.writeString("regionCode", regionCode.value)
    }
    writer.writeInt("regionId", regionId)
  }
}

/*
 * Sends a latitude/longitude pair that is always written, plus a radius that is written only when
 * it is supplied.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class Location(
  val latitude: Double,
  val longitude: Double,
  val radius: Input<Double> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeDouble("latitude", latitude)
      writer.writeDouble("longitude", longitude)
      // When the radius is left absent, the radius key is omitted and the server applies its own
      // default; passing 5.0 writes radius 5.0.
      if (radius.defined) {
        writer.writeDouble("radius", radius.value)
      }
  }
}

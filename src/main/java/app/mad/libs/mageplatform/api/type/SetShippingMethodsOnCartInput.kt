package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Specifies an array of one or more shipping method
 */
data class SetShippingMethodsOnCartInput(
  /**
   * The cart ID
   */
  val cart_id: String,
  /**
   * An array of shipping methods
   */
  val shipping_methods: List<ShippingMethodInput?>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("cart_id", cart_id)
      // Entries keep list order. A null entry passes a null marshaller instead of being skipped,
      // so positions and count stay unchanged.
      writer.writeList("shipping_methods") { listItemWriter ->
          shipping_methods.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
      }
  }
}

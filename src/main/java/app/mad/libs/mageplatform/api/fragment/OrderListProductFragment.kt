/*
 * Converts a GraphQL ProductInterface selection (typename, name, id, sku) between an Apollo
 * response and a data class. The companion's invoke reads a response into the class and marshaller
 * writes it back, both indexing the shared RESPONSE_FIELDS array, so reordering that array changes
 * which field each index reads and writes.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class OrderListProductFragment(
  val __typename: String = "ProductInterface",
  val name: String?,
  val id: Int?,
  val sku: String?
) : GraphqlFragment {
  /**
   * Writes each property under the RESPONSE_FIELDS entry at the same index the reader uses.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], name)
    writer.writeInt(RESPONSE_FIELDS[2], id)
    writer.writeString(RESPONSE_FIELDS[3], sku)
  }

  companion object {
    /**
     * Only __typename passes false as the optional flag; the other three pass true, matching the
     * nullable properties.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forInt("id", "id", null, true, null),
      ResponseField.forString("sku", "sku", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = "fragment OrderListProductFragment on ProductInterface {\n" +
        "  __typename\n" +
        "  name\n" +
        "  id\n" +
        "  sku\n" +
        "}"

    operator fun invoke(reader: ResponseReader): OrderListProductFragment {
      // The !! on __typename throws when the response lacks it.
      return OrderListProductFragment(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readInt(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3])
      )
    }

    /**
     * Wraps invoke so Apollo can parse this fragment through the ResponseFieldMapper interface.
     */
    fun Mapper(): ResponseFieldMapper<OrderListProductFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}

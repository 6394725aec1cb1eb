/*
 * Maps a GraphQL `Cart` response to Kotlin objects and back. Each `invoke` reads its fields in the
 * order given by its `RESPONSE_FIELDS` array. The matching `marshaller` writes the same fields in
 * the same order. Nested shipping addresses and the spread fragments get their own classes, and
 * each class has its own reader, writer and field table.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ShippingFragment(
  val __typename: String = "Cart",
  val id: String,
  val total_quantity: Double,
  val shipping_addresses: List<Shipping_address?>,
  val fragments: Fragments
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The `id` field is declared with `CustomType.ID`, so it must be cast to `CustomTypeField`
    // before `writeCustom` accepts it.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeDouble(RESPONSE_FIELDS[2], total_quantity)
    // Items in `shipping_addresses` may be null. A null item passes a null marshaller to
    // `writeObject` rather than being skipped, so list positions are kept.
    writer.writeList(RESPONSE_FIELDS[3], shipping_addresses) { value, listItemWriter: ResponseWriter.ListItemWriter ->
      if (value != null) {
        for (item in value) {
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }
    // Fragment data is written into the same writer after the plain fields, mirroring how `invoke`
    // reads it.
    fragments.marshaller().marshal(writer)
  }

  data class Shipping_address(
    val __typename: String = "ShippingCartAddress",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val cartAddressFragment: CartAddressFragment?,
      val shippingMethodFragment: ShippingMethodFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(cartAddressFragment?.marshaller())
        writer.writeFragment(shippingMethodFragment.marshaller())
      }

      companion object {
        /**
         * The first entry only applies when `__typename` is `BillingCartAddress` or
         * `ShippingCartAddress`. This is why `cartAddressFragment` is nullable. The second entry
         * has no condition, which is why its result is forced non-null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("BillingCartAddress",
                "ShippingCartAddress")))),
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val cartAddressFragment = reader.readFragment<CartAddressFragment>(RESPONSE_FIELDS[0]) { reader ->
            CartAddressFragment(reader)
          }
          val shippingMethodFragment = reader.readFragment<ShippingMethodFragment>(RESPONSE_FIELDS[1]) { reader ->
            ShippingMethodFragment(reader)
          }!!
          return Fragments(
             cartAddressFragment = cartAddressFragment,
             shippingMethodFragment = shippingMethodFragment
          )}

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Shipping_address {
        // Throws if `__typename` is absent, since the field is declared non-optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragments are read from the same reader as this object's own fields, so both come
        // from one JSON object.
        val fragments = Fragments(reader)
        return Shipping_address(
           __typename = __typename,
           fragments = fragments
        )}

      fun Mapper(): ResponseFieldMapper<Shipping_address> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Fragments(
    val cartPricesFragment: CartPricesFragment
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(cartPricesFragment.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): Fragments {
        return Fragments(
           cartPricesFragment = reader.readFragment<CartPricesFragment>(RESPONSE_FIELDS[0]) { reader ->
             CartPricesFragment(reader)
           }!!
        )}

      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * GraphQL text of this fragment. It spreads `CartPricesFragment` on the cart, and two
     * fragments on each shipping address, matching the nested `Fragments` classes.
     */
    val FRAGMENT_DEFINITION: String = "fragment ShippingFragment on Cart {\n  __typename\n  id\n  total_quantity\n  ...CartPricesFragment\n  shipping_addresses {\n    __typename\n    ...CartAddressFragment\n    ...ShippingMethodFragment\n  }\n}"

    /**
     * The indices used by `invoke` and `marshaller` point into this array, so reordering its
     * entries changes which field each call reads or writes.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forDouble("total_quantity", "total_quantity", null, false, null),
      ResponseField.forList("shipping_addresses", "shipping_addresses", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): ShippingFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The ID scalar is read through the custom type adapter as a `String`; a missing value
      // throws.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val total_quantity = reader.readDouble(RESPONSE_FIELDS[2])!!
      // The outer list is required (`!!`), but each element is read as an object that may be null.
      val shipping_addresses = reader.readList<Shipping_address>(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readObject<Shipping_address> { reader ->
            Shipping_address(reader)
          }
      }!!
      val fragments = Fragments(reader)
      return ShippingFragment(
         __typename = __typename,
         id = id,
         total_quantity = total_quantity,
         shipping_addresses = shipping_addresses,
         fragments = fragments
      )}

    /**
     * Wraps `invoke` so the parser can use this class wherever a `ResponseFieldMapper` is
     * expected.
     */
    fun Mapper(): ResponseFieldMapper<ShippingFragment> = ResponseFieldMapper { invoke(it) }
  }
}

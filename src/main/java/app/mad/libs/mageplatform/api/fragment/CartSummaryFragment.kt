/*
 * Converts a cart's summary GraphQL fragment to and from Apollo response data. The data holds the
 * cart id, the total quantity and an optional grand total with currency and value. Each class
 * reads through a companion invoke that takes fields from a ResponseReader by index in its
 * RESPONSE_FIELDS array. Each class writes through a marshaller that emits the same fields at the
 * same indices. Both directions nest: the cart hands the prices object to Prices, which hands
 * grand_total to Grand_total.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Immutable result of the fragment; id and total_quantity are required, while prices stays null
 * when the response has no prices object.
 */
data class CartSummaryFragment(
        val __typename: String = "Cart",
        val id: String,
        val total_quantity: Double,
        val prices: Prices?
) : GraphqlFragment {
  /**
   * Writes at the same indices invoke reads from, so reading and writing agree only while
   * RESPONSE_FIELDS keeps its order.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because index 1 is built with forCustomType, which the custom-type
      // writer requires.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeDouble(RESPONSE_FIELDS[2], total_quantity)
      // A null prices writes a null object for the field rather than omitting it.
      writer.writeObject(RESPONSE_FIELDS[3], prices?.marshaller())
    }
  }

  data class Prices(
          val __typename: String = "CartPrices",
          val grand_total: Grand_total?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], grand_total?.marshaller())
      }
    }

    companion object {
      /**
       * Shadows the outer array, so indices inside Prices refer only to its own two fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("grand_total", "grand_total", null, true, null)
      )

      /**
       * The !! throws if the response has no __typename, which this array declares non-nullable.
       */
      operator fun invoke(reader: ResponseReader): Prices {
        return Prices(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                grand_total = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                  Grand_total.invoke(reader)
                }
        )
      }

      fun Mapper(): ResponseFieldMapper<Prices> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Grand_total(
          val __typename: String = "Money",
          val currency: CurrencyEnum?,
          val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The enum is written as its raw string, the same form invoke reads back.
        writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
        writer.writeDouble(RESPONSE_FIELDS[2], value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("currency", "currency", null, true, null),
              ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Grand_total {
        return Grand_total(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
                value = reader.readDouble(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<Grand_total> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * The boolean on each entry says whether the field may be null, and the order fixes the
     * indices used by marshaller and invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forDouble("total_quantity", "total_quantity", null, false, null),
            ResponseField.forObject("prices", "prices", null, true, null)
    )

    /**
     * Field order and nesting in this text match the RESPONSE_FIELDS arrays of the three classes.
     */
    val FRAGMENT_DEFINITION: String =
            "fragment CartSummaryFragment on Cart {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  total_quantity\n" +
                    "  prices {\n" +
                    "    __typename\n" +
                    "    grand_total {\n" +
                    "      __typename\n" +
                    "      currency\n" +
                    "      value\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"

    operator fun invoke(reader: ResponseReader): CartSummaryFragment {
      return CartSummaryFragment(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
              total_quantity = reader.readDouble(RESPONSE_FIELDS[2])!!,
              prices = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
                Prices.invoke(reader)
              }
      )
    }

    /**
     * Wraps invoke so Apollo can build this fragment from a reader.
     */
    fun Mapper(): ResponseFieldMapper<CartSummaryFragment> {
      return ResponseFieldMapper { invoke(it) }
    }
  }
}

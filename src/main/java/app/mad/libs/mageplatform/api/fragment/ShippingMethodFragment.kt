/*
 * Maps the shipping part of a cart address between a GraphQL response and Kotlin objects. The
 * companion invoke functions pull fields from a ResponseReader to build ShippingMethodFragment,
 * which nests Selected_shipping_method_incl_tax, which in turn nests Amount. Each class keeps a
 * private RESPONSE_FIELDS array, and both its invoke and its marshaller walk that array by index,
 * so reading and writing follow the same field order. Mapper() wraps invoke as an Apollo
 * ResponseFieldMapper, and FRAGMENT_DEFINITION holds the query text whose selection those arrays
 * mirror. Fields marked non-optional are read with !!, so a response that lacks one makes parsing
 * throw instead of yielding a partial object.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both data properties are nullable because their ResponseField entries are flagged optional, so a
 * cart address with no chosen shipping method still parses, with selected_shipping_method_incl_tax
 * left null.
 */
data class ShippingMethodFragment(
  val __typename: String = "ShippingCartAddress",
  val selected_shipping_method_incl_tax: Selected_shipping_method_incl_tax?,
  val mrp_pickup_location_code: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ShippingMethodFragment.__typename)
    // The nested object writes through its own marshaller; when no method is selected, the safe
    // call hands writeObject a null marshaller.
    writer.writeObject(RESPONSE_FIELDS[1], this@ShippingMethodFragment.selected_shipping_method_incl_tax?.marshaller())
    writer.writeString(RESPONSE_FIELDS[2], this@ShippingMethodFragment.mrp_pickup_location_code)
  }

  /**
   * value and currency are both optional, so an amount of 12.5 sent without a currency parses as
   * Amount(value = 12.5, currency = null).
   */
  data class Amount(
    val __typename: String = "Money",
    val value: Double?,
    val currency: CurrencyEnum?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Amount.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@Amount.value)
      // The enum is written as its rawValue string, which is the same text that invoke turns back
      // into a CurrencyEnum through safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], this@Amount.currency?.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("value", "value", null, true, null),
          ResponseField.forEnum("currency", "currency", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Amount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readDouble(RESPONSE_FIELDS[1])
        // readString gives null for an absent currency, and let then skips safeValueOf, which
        // leaves currency null.
        val currency = readString(RESPONSE_FIELDS[2])?.let { CurrencyEnum.safeValueOf(it) }
        Amount(
          __typename = __typename,
          value = value,
          currency = currency
        )
      }

      /**
       * The capitalised factory name is why the lint rule is suppressed; the returned mapper
       * forwards every reader to invoke.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper.invoke { reader ->
        Amount(reader)
      }
    }
  }

  /**
   * Every field here is non-optional. Once the server sends a selected method, a missing amount,
   * carrier code, carrier title, method code or method title fails the whole parse at its !!.
   */
  data class Selected_shipping_method_incl_tax(
    val __typename: String = "SelectedShippingMethod",
    val amount: Amount,
    val carrier_code: String,
    val carrier_title: String,
    val method_code: String,
    val method_title: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Selected_shipping_method_incl_tax.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Selected_shipping_method_incl_tax.amount.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], this@Selected_shipping_method_incl_tax.carrier_code)
      writer.writeString(RESPONSE_FIELDS[3], this@Selected_shipping_method_incl_tax.carrier_title)
      writer.writeString(RESPONSE_FIELDS[4], this@Selected_shipping_method_incl_tax.method_code)
      writer.writeString(RESPONSE_FIELDS[5], this@Selected_shipping_method_incl_tax.method_title)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("amount", "amount", null, false, null),
          ResponseField.forString("carrier_code", "carrier_code", null, false, null),
          ResponseField.forString("carrier_title", "carrier_title", null, false, null),
          ResponseField.forString("method_code", "method_code", null, false, null),
          ResponseField.forString("method_title", "method_title", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Selected_shipping_method_incl_tax = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // amount is built by Amount's invoke on the nested reader, and !! rejects a null amount.
        val amount = readObject<Amount>(RESPONSE_FIELDS[1]) { reader ->
          Amount(reader)
        }!!
        val carrier_code = readString(RESPONSE_FIELDS[2])!!
        val carrier_title = readString(RESPONSE_FIELDS[3])!!
        val method_code = readString(RESPONSE_FIELDS[4])!!
        val method_title = readString(RESPONSE_FIELDS[5])!!
        Selected_shipping_method_incl_tax(
          __typename = __typename,
          amount = amount,
          carrier_code = carrier_code,
          carrier_title = carrier_title,
          method_code = method_code,
          method_title = method_title
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Selected_shipping_method_incl_tax> = ResponseFieldMapper.invoke { reader ->
        Selected_shipping_method_incl_tax(reader)
      }
    }
  }

  companion object {
    /**
     * This is the query text for operations that spread this fragment. trimMargin strips
     * everything up to each leading bar, and the selection order matches the RESPONSE_FIELDS
     * arrays.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ShippingMethodFragment on ShippingCartAddress {
        |  __typename
        |  selected_shipping_method_incl_tax {
        |    __typename
        |    amount {
        |      __typename
        |      value
        |      currency
        |    }
        |    carrier_code
        |    carrier_title
        |    method_code
        |    method_title
        |  }
        |  mrp_pickup_location_code
        |}
        """.trimMargin()

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("selected_shipping_method_incl_tax", "selected_shipping_method_incl_tax", null, true, null),
        ResponseField.forString("mrp_pickup_location_code", "mrp_pickup_location_code", null, true, null)
        )

    operator fun invoke(reader: ResponseReader): ShippingMethodFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // There is no !! here because the field is optional, so a null selected method stays null
      // instead of throwing.
      val selected_shipping_method_incl_tax = readObject<Selected_shipping_method_incl_tax>(RESPONSE_FIELDS[1]) { reader ->
        Selected_shipping_method_incl_tax(reader)
      }
      val mrp_pickup_location_code = readString(RESPONSE_FIELDS[2])
      ShippingMethodFragment(
        __typename = __typename,
        selected_shipping_method_incl_tax = selected_shipping_method_incl_tax,
        mrp_pickup_location_code = mrp_pickup_location_code
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ShippingMethodFragment> = ResponseFieldMapper.invoke { reader ->
      ShippingMethodFragment(reader)
    }
  }
}

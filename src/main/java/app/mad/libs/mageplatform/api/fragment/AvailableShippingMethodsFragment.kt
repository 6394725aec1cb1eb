/*
 * Maps one GraphQL "ShippingMethods" selection between Apollo response readers and writers and
 * Kotlin data classes, covering an optional gift registry address and a list of shipping methods,
 * each with an amount. Each class keeps a private RESPONSE_FIELDS array, and both its companion
 * invoke (reading) and its marshaller (writing) address fields by index into that array. Parsing
 * starts at the top-level invoke, which hands nested objects to the nested classes' invoke
 * functions. Marshalling runs the other way, with each marshaller calling its children's
 * marshallers. FRAGMENT_DEFINITION holds the query text whose selection these fields mirror.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Parsed result of the fragment; the address and the method list may be null, and so may each list
 * element.
 */
data class AvailableShippingMethodsFragment(
  val __typename: String = "ShippingMethods",
  val gift_registry_address: Gift_registry_address?,
  val shipping_methods: List<Shipping_method?>?
) : GraphqlFragment {
  /**
   * Writes fields in RESPONSE_FIELDS order; a null address passes null to writeObject instead of a
   * nested marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], gift_registry_address?.marshaller())
      // A null element inside the list is still written, as writeObject(null), so [method, null]
      // keeps both positions.
      writer.writeList(RESPONSE_FIELDS[2], shipping_methods) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
    }

  companion object {
    /**
     * The fourth argument of each ResponseField marks the field as optional; the indices here must
     * stay aligned with the reads in invoke and the writes in marshaller.
     */
    private val RESPONSE_FIELDS = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("gift_registry_address", "gift_registry_address", null, true, null),
      ResponseField.forList("shipping_methods", "shipping_methods", null, true, null)
    )

    /**
     * Must select every field the nested invoke functions read, or the required ones will be
     * missing at parse time.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment AvailableShippingMethodsFragment on ShippingMethods {\n" +
        "  __typename\n" +
        "  gift_registry_address {\n" +
        "    __typename\n" +
        "    ...CustomerAddressFragment\n" +
        "  }\n" +
        "  shipping_methods {\n" +
        "    __typename\n" +
        "    amount {\n" +
        "      __typename\n" +
        "      value\n" +
        "      currency\n" +
        "    }\n" +
        "    available\n" +
        "    carrier_code\n" +
        "    carrier_title\n" +
        "    method_type\n" +
        "    error_message\n" +
        "    estimated_delivery_date\n" +
        "    estimated_delivery_date_formatted\n" +
        "    method_code\n" +
        "    method_title\n" +
        "    working_days\n" +
        "  }\n" +
        "}"

    /**
     * The !! makes a missing __typename throw NullPointerException, which aborts the whole parse.
     */
    operator fun invoke(reader: ResponseReader): AvailableShippingMethodsFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The nested factory runs only when the reader supplies an object, so an absent address
      // stays null.
      val gift_registry_address = reader.readObject<Gift_registry_address>(RESPONSE_FIELDS[1]) {
        Gift_registry_address(it)
      }
      // Each list item is read by its own reader, and a null item yields a null element.
      val shipping_methods = reader.readList<Shipping_method>(RESPONSE_FIELDS[2]) { listItemReader ->
        listItemReader.readObject {
          Shipping_method(it)
        }
      }
      return AvailableShippingMethodsFragment(
        __typename = __typename,
        gift_registry_address = gift_registry_address,
        shipping_methods = shipping_methods
      )
    }

    @Suppress("UNCHECKED_CAST")
    fun Mapper(): ResponseFieldMapper<AvailableShippingMethodsFragment> = ResponseFieldMapper {
        invoke(it)
    }
  }

  /**
   * Pairs the address's __typename with the CustomerAddressFragment fields spread into the same
   * object.
   */
  data class Gift_registry_address(
    val __typename: String = "CustomerAddress",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer, so its fields sit beside __typename instead of
        // under a nested key.
        fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then reuses the same reader for the fragment fields.
       */
      operator fun invoke(reader: ResponseReader): Gift_registry_address {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No nested object is opened, because the fragment's fields live at this same level.
        val fragments = Fragments(reader)
        return Gift_registry_address(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<Gift_registry_address> = ResponseFieldMapper {
          invoke(it)
      }
    }

    /**
     * Holds the fragment spread; a single CustomerAddressFragment is always required.
     */
    data class Fragments(
      val customerAddressFragment: CustomerAddressFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(customerAddressFragment.marshaller())
        }

      companion object {
        /**
         * forFragment is keyed on __typename, the field the reader consults for fragment spreads.
         */
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a null fragment result into a NullPointerException, so an address without
          // the fragment cannot be built.
          val customerAddressFragment = reader.readFragment<CustomerAddressFragment>(RESPONSE_FIELDS[0]) { reader ->
            CustomerAddressFragment(reader)
          }!!
          return Fragments(
            customerAddressFragment = customerAddressFragment
          )
        }

        @Suppress("UNCHECKED_CAST")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            invoke(it)
        }
      }
    }
  }

  /**
   * Carrier details and availability are required (non-null); the error, delivery-date, method and
   * working-days strings may be null.
   */
  data class Shipping_method(
    val __typename: String = "AvailableShippingMethod",
    val amount: Amount,
    val available: Boolean,
    val carrier_code: String,
    val carrier_title: String,
    val method_type: String,
    val error_message: String?,
    val estimated_delivery_date: String?,
    val estimated_delivery_date_formatted: String?,
    val method_code: String?,
    val method_title: String?,
    val working_days: String?
  ) {
    /**
     * Writes all twelve fields in index order; nullable strings are passed through even when null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], amount.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[2], available)
        writer.writeString(RESPONSE_FIELDS[3], carrier_code)
        writer.writeString(RESPONSE_FIELDS[4], carrier_title)
        writer.writeString(RESPONSE_FIELDS[5], method_type)
        writer.writeString(RESPONSE_FIELDS[6], error_message)
        writer.writeString(RESPONSE_FIELDS[7], estimated_delivery_date)
        writer.writeString(RESPONSE_FIELDS[8], estimated_delivery_date_formatted)
        writer.writeString(RESPONSE_FIELDS[9], method_code)
        writer.writeString(RESPONSE_FIELDS[10], method_title)
        writer.writeString(RESPONSE_FIELDS[11], working_days)
      }

    companion object {
      /**
       * Indices 0–5 are required and 6–11 optional, matching which reads in invoke use !!.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, false, null),
        ResponseField.forBoolean("available", "available", null, false, null),
        ResponseField.forString("carrier_code", "carrier_code", null, false, null),
        ResponseField.forString("carrier_title", "carrier_title", null, false, null),
        ResponseField.forString("method_type", "method_type", null, false, null),
        ResponseField.forString("error_message", "error_message", null, true, null),
        ResponseField.forString("estimated_delivery_date", "estimated_delivery_date", null, true,
            null),
        ResponseField.forString("estimated_delivery_date_formatted",
            "estimated_delivery_date_formatted", null, true, null),
        ResponseField.forString("method_code", "method_code", null, true, null),
        ResponseField.forString("method_title", "method_title", null, true, null),
        ResponseField.forString("working_days", "working_days", null, true, null)
      )

      /**
       * Every required field is read with !!, so one missing value among the first six throws and
       * discards this method and the enclosing list parse.
       */
      operator fun invoke(reader: ResponseReader): Shipping_method {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Amount is a required nested object, and its own invoke parses value and currency.
        val amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) {
          Amount(it)
        }!!
        val available = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val carrier_code = reader.readString(RESPONSE_FIELDS[3])!!
        val carrier_title = reader.readString(RESPONSE_FIELDS[4])!!
        val method_type = reader.readString(RESPONSE_FIELDS[5])!!
        // Optional strings are kept as returned, so null survives into the data class.
        val error_message = reader.readString(RESPONSE_FIELDS[6])
        val estimated_delivery_date = reader.readString(RESPONSE_FIELDS[7])
        val estimated_delivery_date_formatted = reader.readString(RESPONSE_FIELDS[8])
        val method_code = reader.readString(RESPONSE_FIELDS[9])
        val method_title = reader.readString(RESPONSE_FIELDS[10])
        val working_days = reader.readString(RESPONSE_FIELDS[11])
        return Shipping_method(
          __typename = __typename,
          amount = amount,
          available = available,
          carrier_code = carrier_code,
          carrier_title = carrier_title,
          method_type = method_type,
          error_message = error_message,
          estimated_delivery_date = estimated_delivery_date,
          estimated_delivery_date_formatted = estimated_delivery_date_formatted,
          method_code = method_code,
          method_title = method_title,
          working_days = working_days
        )
      }

      @Suppress("UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<Shipping_method> = ResponseFieldMapper {
          invoke(it)
      }
    }
  }

  /**
   * Money value: both the numeric amount and the currency may be null.
   */
  data class Amount(
    val __typename: String = "Money",
    val `value`: Double?,
    val currency: CurrencyEnum?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null value is written as null and not coerced to zero.
        writer.writeDouble(RESPONSE_FIELDS[1], value)
        // The enum is written as its rawValue string, the same form invoke reads back.
        writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
      }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forEnum("currency", "currency", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Amount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val `value` = reader.readDouble(RESPONSE_FIELDS[1])
        // A null currency string skips the conversion and gives a null currency; otherwise, for
        // example, "USD" goes through CurrencyEnum.safeValueOf("USD").
        val currency = reader.readString(RESPONSE_FIELDS[2])?.let { CurrencyEnum.safeValueOf(it) }
        return Amount(
          __typename = __typename,
          `value` = `value`,
          currency = currency
        )
      }

      @Suppress("UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper {
          invoke(it)
      }
    }
  }
}

package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// GraphQL fragment holding a customer order, its addresses, totals and line items.
data class OrderFragment(
  val __typename: String = "CustomerOrder",
  val order_date: String,
  val id: String,
  val number: String,
  val status: String,
  val estimated_delivery_date: String?,
  val shipping_address: Shipping_address?,
  val billing_address: Billing_address?,
  val total: Total?,
  val carrier: String?,
  val shipping_method: String?,
  val comments: List<Comment>?,
  val shipments: List<Shipment>?,
  val payment_methods: List<Payment_method>?,
  val history: List<History>?,
  val items: List<Item>?
) : GraphqlFragment {
  /**
   * Writes every field in RESPONSE_FIELDS index order. Nullable values pass through as null rather
   * than being omitted.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], order_date)
      // The cast holds only because entry 2 is built with forCustomType and CustomType.ID.
      // Changing that entry to a plain string field would make this cast throw at marshal time.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[3], number)
      writer.writeString(RESPONSE_FIELDS[4], status)
      writer.writeString(RESPONSE_FIELDS[5], estimated_delivery_date)
      writer.writeObject(RESPONSE_FIELDS[6], shipping_address?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], billing_address?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], total?.marshaller())
      writer.writeString(RESPONSE_FIELDS[9], carrier)
      writer.writeString(RESPONSE_FIELDS[10], shipping_method)
      // A null list is passed through to the writer, and the lambda then writes no elements. Each
      // present element is written through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[11], comments) { value, listItemWriter ->
        value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
      }
      writer.writeList(RESPONSE_FIELDS[12], shipments) { value, listItemWriter ->
        value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
      }
      writer.writeList(RESPONSE_FIELDS[13], payment_methods) { value, listItemWriter ->
        value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
      }
      writer.writeList(RESPONSE_FIELDS[14], history) { value, listItemWriter ->
        value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
      }
      writer.writeList(RESPONSE_FIELDS[15], items) { value, listItemWriter ->
        value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
      }
    }


  /**
   * Money amount in which both value and currency may be absent.
   */
  data class Amount(
    val __typename: String = "Money",
    val value: Double?,
    val currency: CurrencyEnum?
  ) {
    /**
     * Inside Amount, RESPONSE_FIELDS resolves to Amount's own private array, so these indexes
     * refer to its three fields rather than the order fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], value)
        // The enum is written as its raw string value, which is the form the reader parses back
        // with safeValueOf.
        writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
      }


    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forEnum("currency", "currency", null, true, null)
      )

      /**
       * Reads in the same index order that marshaller() writes. The !! makes a response without
       * __typename throw instead of building an Amount. A missing currency stays null and skips
       * safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): Amount = Amount(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readDouble(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2])?.let { CurrencyEnum.safeValueOf(it) }
      )

      /**
       * Capitalized so that callers can write Mapper() like a constructor. The annotation silences
       * the naming warning that this would otherwise raise.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper { reader ->
        Amount.invoke(reader)
      }
    }

  }
  companion object {
    /**
     * This array's order is the index contract for marshaller(): inserting or reordering an entry
     * shifts every RESPONSE_FIELDS[n] lookup there. The boolean argument marks optional fields;
     * false ones back the non-nullable properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("order_date", "order_date", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("number", "number", null, false, null),
      ResponseField.forString("status", "status", null, false, null),
      ResponseField.forString("estimated_delivery_date", "estimated_delivery_date", null, true, null),
      ResponseField.forObject("shipping_address", "shipping_address", null, true, null),
      ResponseField.forObject("billing_address", "billing_address", null, true, null),
      ResponseField.forObject("total", "total", null, true, null),
      ResponseField.forString("carrier", "carrier", null, true, null),
      ResponseField.forString("shipping_method", "shipping_method", null, true, null),
      ResponseField.forList("comments", "comments", null, true, null),
      ResponseField.forList("shipments", "shipments", null, true, null),
      ResponseField.forList("payment_methods", "payment_methods", null, true, null),
      ResponseField.forList("history", "history", null, true, null),
      ResponseField.forList("items", "items", null, true, null)
    )

    /**
     * trimMargin() strips everything up to and including each leading '|', so the GraphQL text
     * keeps only the indentation written after the bar. Top-level names here must match the
     * RESPONSE_FIELDS names for reading and writing to line up.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment OrderFragment on CustomerOrder {
        |  __typename
        |  order_date
        |  id
        |  number
        |  status
        |  estimated_delivery_date
        |  shipping_address {
        |    __typename
        |    city
        |    company
        |    country_code
        |    company
        |    firstname
        |    lastname
        |    postcode
        |    prefix
        |    region
        |    region_id
        |    street
        |    suffix
        |    telephone
        |    vat_id
        |  }
        |  billing_address {
        |    __typename
        |    city
        |    company
        |    country_code
        |    company
        |    firstname
        |    lastname
        |    postcode
        |    prefix
        |    region
        |    region_id
        |    street
        |    suffix
        |    telephone
        |    vat_id
        |  }
        |  total {
        |    __typename
        |    discounts {
        |      __typename
        |      amount {
        |        __typename
        |        value
        |        currency
        |      }
        |    }
        |    base_grand_total {
        |      __typename
        |      currency
        |      value
        |    }
        |    grand_total {
        |      __typename
        |      currency
        |      value
        |    }
        |    subtotal {
        |      __typename
        |      currency
        |      value
        |    }
        |    total_shipping {
        |      __typename
        |      currency
        |      value
        |    }
        |    total_tax {
        |      __typename
        |      currency
        |      value
        |    }
        |    taxes {
        |      __typename
        |      amount {
        |        __typename
        |        value
        |        currency
        |      }
        |      rate
        |      title
        |    }
        |    gift_cards_amount {
        |      __typename
        |      value
        |      currency
        |    }
        |    base_gift_cards_amount {
        |      __typename
        |      value
        |      currency
        |    }
        |    gift_cards {
        |      __typename
        |      code
        |      amount {
        |        __typename
        |        value
        |      }
        |    }
        |  }
        |  carrier
        |  shipping_method
        |  comments {
        |    __typename
        |    message
        |    timestamp
        |  }
        |  shipments {
        |    __typename
        |    id
        |    tracking {
        |      __typename
        |      number
        |      title
        |      carrier
        |    }
        |  }
        |  payment_methods {
        |    __typename
        |    name
        |    type
        |  }
        |  history {
        |    __typename
        |    date_time
        |    status
        |  }
        |  items {
        |    __typename
        |    parent_sku
        |    product_sku
        |    product_name
        |    product_type
        |    product_url_key
        |    product_sale_price {
        |      __typename
        |      currency
        |      value
        |    }
        |    product_sale_price_including_tax {
        |      __typename
        |      currency
        |      value
        |    }
        |    id
        |    quantity_ordered
        |    quantity_shipped
        |    quantity_canceled
        |    scene_seven_image_url
        |    status
        |    selected_options {
        |      __typename
        |      label
        |      value
        |    }
        |  }
        |}
        """.trimMargin()

  }
}

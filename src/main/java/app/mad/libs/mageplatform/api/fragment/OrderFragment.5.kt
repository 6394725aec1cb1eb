package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The __typename default only applies when an instance is built by hand. invoke always takes the
 * value from the response, which for an interface is the name of the concrete object type.
 */
public data class OrderFragment (
  public val __typename: String = "OrderInterface",
  public val id: String,
  public val placed_at: Any,
  public val history: List<History>,
  public val items: List<Item>,
  public val status: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    val field = RESPONSE_FIELDS[1]
    // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField. It only holds
    // while entry 1 is built with forCustomType.
    writer.writeCustom(field as ResponseField.CustomTypeField, id)
    val field_1 = RESPONSE_FIELDS[2]
    writer.writeCustom(field_1 as ResponseField.CustomTypeField, placed_at)
    writer.writeList(RESPONSE_FIELDS[3], history) { value, listItemWriter ->
      value?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
    writer.writeList(RESPONSE_FIELDS[4], items) { value, listItemWriter ->
      value?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
    writer.writeString(RESPONSE_FIELDS[5], status)
  }


  public data class History(
    public val __typename: String = "OrderStatusHistory",
    public val date_time: String,
    public val status: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], date_time)
      writer.writeString(RESPONSE_FIELDS[2], status)
    }


    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("date_time", "date_time", null, false, null),
      ResponseField.forString("status", "status", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): History {
        // All three history fields are required. A null throws NullPointerException and, through
        // the list check in OrderFragment, fails the whole order.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val date_time = reader.readString(RESPONSE_FIELDS[1])!!
        val status = reader.readString(RESPONSE_FIELDS[2])!!
        return History(
            __typename =  __typename,
            date_time =  date_time,
            status =  status
        )
      }
      public fun Mapper(): ResponseFieldMapper<History> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

    }

  }
  public data class Item(
    public val __typename: String = "OrderItemInterface",
    public val parent_sku: String?,
    public val product_sku: String,
    public val product_name: String?,
    public val product_type: String?,
    public val product_url_key: String?,
    public val product_sale_price: Product_sale_price,
    public val product_sale_price_including_tax: Product_sale_price_including_tax,
    public val id: String,
    public val quantity_ordered: Double?,
    public val quantity_shipped: Double?,
    public val quantity_canceled: Double?,
    public val scene_seven_image_url: String?,
    public val status: String?,
    public val selected_options: List<Selected_option?>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], parent_sku)
      writer.writeString(RESPONSE_FIELDS[2], product_sku)
      writer.writeString(RESPONSE_FIELDS[3], product_name)
      writer.writeString(RESPONSE_FIELDS[4], product_type)
      writer.writeString(RESPONSE_FIELDS[5], product_url_key)
      writer.writeObject(RESPONSE_FIELDS[6], product_sale_price.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], product_sale_price_including_tax.marshaller())
      val field = RESPONSE_FIELDS[8]
      // Entry 8 must stay a forCustomType field, or this cast throws ClassCastException.
      writer.writeCustom(field as ResponseField.CustomTypeField, id)
      writer.writeDouble(RESPONSE_FIELDS[9], quantity_ordered)
      writer.writeDouble(RESPONSE_FIELDS[10], quantity_shipped)
      writer.writeDouble(RESPONSE_FIELDS[11], quantity_canceled)
      writer.writeString(RESPONSE_FIELDS[12], scene_seven_image_url)
      writer.writeString(RESPONSE_FIELDS[13], status)
      writer.writeList(RESPONSE_FIELDS[14], selected_options) { value, listItemWriter ->
        value?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
      }
    }


    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("parent_sku", "parent_sku", null, true, null),
      ResponseField.forString("product_sku", "product_sku", null, false, null),
      ResponseField.forString("product_name", "product_name", null, true, null),
      ResponseField.forString("product_type", "product_type", null, true, null),
      ResponseField.forString("product_url_key", "product_url_key", null, true, null),
      ResponseField.forObject("product_sale_price", "product_sale_price", null, false, null),
      ResponseField.forObject("product_sale_price_including_tax", "product_sale_price_including_tax", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forDouble("quantity_ordered", "quantity_ordered", null, true, null),
      ResponseField.forDouble("quantity_shipped", "quantity_shipped", null, true, null),
      ResponseField.forDouble("quantity_canceled", "quantity_canceled", null, true, null),
      ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
      ResponseField.forString("status", "status", null, true, null),
      ResponseField.forList("selected_options", "selected_options", null, true, null)
      )

      /**
       * Only __typename, product_sku, the two prices and id are required here; every other field
       * may be null. Quantities are Doubles, so fractional amounts such as 1.5 pass through
       * unchanged.
       */
      public operator fun invoke(reader: ResponseReader): Item {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val parent_sku = reader.readString(RESPONSE_FIELDS[1])
        val product_sku = reader.readString(RESPONSE_FIELDS[2])!!
        val product_name = reader.readString(RESPONSE_FIELDS[3])
        val product_type = reader.readString(RESPONSE_FIELDS[4])
        val product_url_key = reader.readString(RESPONSE_FIELDS[5])
        // Both prices are required. A missing object throws here and aborts parsing of this item
        // and, through the items list check, the whole order.
        val product_sale_price = reader.readObject<Product_sale_price>(RESPONSE_FIELDS[6]) { reader ->
          Product_sale_price(reader)
        }!!
        val product_sale_price_including_tax = reader.readObject<Product_sale_price_including_tax>(RESPONSE_FIELDS[7]) { reader ->
          Product_sale_price_including_tax(reader)
        }!!
        // The custom ID scalar is read back as a String.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)!!
        val quantity_ordered = reader.readDouble(RESPONSE_FIELDS[9])
        val quantity_shipped = reader.readDouble(RESPONSE_FIELDS[10])
        val quantity_canceled = reader.readDouble(RESPONSE_FIELDS[11])
        val scene_seven_image_url = reader.readString(RESPONSE_FIELDS[12])
        val status = reader.readString(RESPONSE_FIELDS[13])
        // Unlike history and items, both this list and its entries stay nullable, so callers must
        // handle a null list as well as null options inside it.
        val selected_options = reader.readList<Selected_option>(RESPONSE_FIELDS[14]) { reader ->
              reader.readObject<Selected_option> { reader ->
                Selected_option(reader)
              }
            }
        return Item(
            __typename =  __typename,
            parent_sku =  parent_sku,
            product_sku =  product_sku,
            product_name =  product_name,
            product_type =  product_type,
            product_url_key =  product_url_key,
            product_sale_price =  product_sale_price,
            product_sale_price_including_tax =  product_sale_price_including_tax,
            id =  id,
            quantity_ordered =  quantity_ordered,
            quantity_shipped =  quantity_shipped,
            quantity_canceled =  quantity_canceled,
            scene_seven_image_url =  scene_seven_image_url,
            status =  status,
            selected_options =  selected_options
        )
      }
      public fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

    }

  }
  public data class Product_sale_price(
    public val currency: String,
    public val value: Double
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], currency)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
    }


    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("currency", "currency", null, false, null),
      ResponseField.forDouble("value", "value", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Product_sale_price {
        val currency = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing value throws instead of defaulting to 0.0, so a price is never silently zero.
        val value = reader.readDouble(RESPONSE_FIELDS[1])!!
        return Product_sale_price(
            currency =  currency,
            value =  value
        )
      }
      public fun Mapper(): ResponseFieldMapper<Product_sale_price> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

    }

  }
  /**
   * Same shape as Product_sale_price, but kept as a separate class because each response field has
   * its own type.
   */
  public data class Product_sale_price_including_tax(
    public val currency: String,
    public val value: Double
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], currency)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
    }


    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("currency", "currency", null, false, null),
      ResponseField.forDouble("value", "value", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Product_sale_price_including_tax {
        val currency = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readDouble(RESPONSE_FIELDS[1])!!
        return Product_sale_price_including_tax(
            currency =  currency,
            value =  value
        )
      }
      public fun Mapper(): ResponseFieldMapper<Product_sale_price_including_tax> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

    }

  }
  public data class Selected_option(
    public val option_label: String?,
    public val value_label: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], option_label)
      writer.writeString(RESPONSE_FIELDS[1], value_label)
    }


    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("option_label", "option_label", null, true, null),
      ResponseField.forString("value_label", "value_label", null, true, null)
      )

      /**
       * Both labels are optional, so an option may carry neither.
       */
      public operator fun invoke(reader: ResponseReader): Selected_option {
        val option_label = reader.readString(RESPONSE_FIELDS[0])
        val value_label = reader.readString(RESPONSE_FIELDS[1])
        return Selected_option(
            option_label =  option_label,
            value_label =  value_label
        )
      }
      public fun Mapper(): ResponseFieldMapper<Selected_option> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

    }

  }

  public companion object {
    /**
     * Index order here is the contract for both marshaller and invoke. Both address fields by
     * position, so inserting or reordering an entry shifts every later read and write. The fourth
     * argument is the optional flag, and it is false for every field of the order itself.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
    ResponseField.forCustomType("placed_at", "placed_at", null, false, CustomType.DATETIME, null),
    ResponseField.forList("history", "history", null, false, null),
    ResponseField.forList("items", "items", null, false, null),
    ResponseField.forString("status", "status", null, false, null)
    )

    public operator fun invoke(reader: ResponseReader): OrderFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      // Although declared as DATETIME, placed_at is typed Any. It holds whatever the reader yields
      // for that custom type, and callers must cast it themselves.
      val placed_at = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      // Both the list and each element must be non-null. The outer !! fails on a missing list, and
      // map { it!! } throws on any null entry, so one null history record rejects the whole order.
      // An empty list passes and yields an empty history.
      val history = reader.readList<History>(RESPONSE_FIELDS[3]) { reader ->
            reader.readObject<History> { reader ->
              History(reader)
            }
          }!!.map { it!! }
      // Same rule as history: a single null item makes parsing of the entire order fail.
      val items = reader.readList<Item>(RESPONSE_FIELDS[4]) { reader ->
            reader.readObject<Item> { reader ->
              Item(reader)
            }
          }!!.map { it!! }
      val status = reader.readString(RESPONSE_FIELDS[5])!!
      return OrderFragment(
          __typename =  __typename,
          id =  id,
          placed_at =  placed_at,
          history =  history,
          items =  items,
          status =  status
      )
    }
    /**
     * Delegates to invoke, so both entry points parse identically.
     */
    public fun Mapper(): ResponseFieldMapper<OrderFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }

  }

}

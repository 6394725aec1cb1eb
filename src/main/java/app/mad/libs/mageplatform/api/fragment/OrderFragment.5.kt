/*
 * Converts one order record between a GraphQL response and Kotlin objects. The record is read
 * through a ResponseReader and written back through a ResponseFieldMarshaller. The top-level class
 * and each nested class keep their own RESPONSE_FIELDS array. Their marshaller and invoke walk
 * that array by position, so field order is the contract shared by reading and writing. Every
 * field the schema marks as non-null is forced with !!. A missing value therefore fails the whole
 * read instead of yielding a partial object.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * __typename defaults to "OrderInterface", but invoke always passes the value read from the
 * response, so the default only applies when callers build the object themselves.
 */
public data class OrderFragment (
  public val __typename: String = "OrderInterface",
  public val id: String,
  public val placed_at: Any,
  public val history: List<History>,
  public val items: List<Item>,
  public val status: String
) : GraphqlFragment {
  /**
   * Writes fields in the same index order that invoke reads them, so any change to RESPONSE_FIELDS
   * must keep both in step.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // RESPONSE_FIELDS is typed as ResponseField, so this cast is needed for writeCustom; it throws
    // ClassCastException if index 1 or 2 ever stops being a forCustomType entry.
    val field = RESPONSE_FIELDS[1]
    writer.writeCustom(field as ResponseField.CustomTypeField, id)
    val field_1 = RESPONSE_FIELDS[2]
    writer.writeCustom(field_1 as ResponseField.CustomTypeField, placed_at)
    // Each History element serialises itself through its own marshaller, and the null check on
    // value means a null list writes no elements.
    writer.writeList(RESPONSE_FIELDS[3], history) { value, listItemWriter ->
      value?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
    writer.writeList(RESPONSE_FIELDS[4], items) { value, listItemWriter ->
      value?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
    writer.writeString(RESPONSE_FIELDS[5], status)
  }


  
  
  public data class Product_sale_price(
    public val currency: String,
    public val value: Double
  ) {
    /**
     * Both values are non-null, so currency and value are always written.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], currency)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
    }


    public companion object {
      /**
       * The false flag marks both fields as non-nullable, which is why invoke forces them with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("currency", "currency", null, false, null),
      ResponseField.forDouble("value", "value", null, false, null)
      )

      /**
       * Throws NullPointerException if currency or value is absent from the response.
       */
      public operator fun invoke(reader: ResponseReader): Product_sale_price {
        val currency = reader.readString(RESPONSE_FIELDS[0])!!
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
      /**
       * Both fields are declared nullable here, so invoke reads them without !! and null labels
       * pass straight into the object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("option_label", "option_label", null, true, null),
      ResponseField.forString("value_label", "value_label", null, true, null)
      )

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
     * Positions are fixed: for example, index 3 is history, and the marshaller, invoke and the
     * casts at indexes 1 and 2 all rely on this order.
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
      // Custom scalars are read through the adapter for their CustomType; id is typed as String
      // while placed_at stays Any, leaving its interpretation to the caller.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val placed_at = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      // readList returns a nullable list of nullable elements; the first !! rejects a missing list
      // and map { it!! } rejects any null entry, producing a non-null List<History>.
      val history = reader.readList<History>(RESPONSE_FIELDS[3]) { reader ->
            reader.readObject<History> { reader ->
              History(reader)
            }
          }!!.map { it!! }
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
     * Wraps invoke as a ResponseFieldMapper for APIs that take a mapper object rather than a
     * function.
     */
    public fun Mapper(): ResponseFieldMapper<OrderFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }

  }

}

package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class OrderFragment(
  val __typename: String = "Order",
  val availableActions: List<AvailableAction?>?,
  val billing: Billing,
  val createdDate: Any,
  val currency: CurrencyEnum,
  val customer: Customer,
  val discount: Double?,
  val extOrderNumber: String,
  val items: List<Item>,
  val orderNumber: String,
  val payment: Payment,
  val shipping: Shipping,
  val shippingAmount: Double,
  val status: String? = null,
  val subtotal: Subtotal,
  val tax: List<Tax?>?,
  val total: Double
) : GraphqlFragment {
  data class Subtotal(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    /**
     * Writes fields in the same index order used for reading, so a marshalled Subtotal can be read
     * back by invoke.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Subtotal.__typename)
        // The enum is written as its rawValue, and a null currency is written as null.
        writer.writeString(RESPONSE_FIELDS[1], this@Subtotal.currency?.rawValue)
        writer.writeDouble(RESPONSE_FIELDS[2], this@Subtotal.value)
      }
    }

    companion object {
      /**
       * Indexes here are shared by marshaller and invoke, so both must change together if a field
       * moves.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Only __typename is asserted. A missing currency or value stays null rather than failing.
       */
      operator fun invoke(reader: ResponseReader): Subtotal = Subtotal(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
          reader.readDouble(RESPONSE_FIELDS[2])
      )

      /**
       * Wraps invoke so Apollo can build a Subtotal from a ResponseReader.
       */
      fun Mapper(): ResponseFieldMapper<Subtotal> = ResponseFieldMapper.invoke {
        Subtotal(it)
      }
    }
  }

  data class Tax(
    val __typename: String = "TaxItem",
    val amount: Amount1,
    val rate: Double,
    val title: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Tax.__typename)
        // The amount is written as a nested object through Amount1's own marshaller.
        writer.writeObject(RESPONSE_FIELDS[1], this@Tax.amount.marshaller())
        writer.writeDouble(RESPONSE_FIELDS[2], this@Tax.rate)
        writer.writeString(RESPONSE_FIELDS[3], this@Tax.title)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("amount", "amount", null, false, null),
          ResponseField.forDouble("rate", "rate", null, false, null),
          ResponseField.forString("title", "title", null, false, null)
      )

      /**
       * Every Tax field is non-null, so any null in a tax entry throws here. Use this rather than
       * letting the whole tax list be dropped.
       */
      operator fun invoke(reader: ResponseReader): Tax = Tax(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<Amount1>(RESPONSE_FIELDS[1]) { reader ->
            Amount1(reader)
          }!!,
          reader.readDouble(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<Tax> = ResponseFieldMapper.invoke {
        Tax(it)
      }
    }
  }

  companion object {
    /**
     * Each entry's index is the position of the matching constructor argument in invoke, so
     * reordering or inserting fields here means renumbering every RESPONSE_FIELDS[n] read. Fields
     * flagged false are asserted with !! when read, so a null from the response throws instead of
     * yielding a partial order.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("availableActions", "availableActions", null, true, null),
        ResponseField.forObject("billing", "billing", null, false, null),
        ResponseField.forCustomType("createdDate", "createdDate", null, false, CustomType.DATETIME,
            emptyList()),
        ResponseField.forEnum("currency", "currency", null, false, null),
        ResponseField.forObject("customer", "customer", null, false, null),
        ResponseField.forDouble("discount", "discount", null, true, null),
        ResponseField.forString("extOrderNumber", "extOrderNumber", null, false, null),
        ResponseField.forList("items", "items", null, false, null),
        ResponseField.forString("orderNumber", "orderNumber", null, false, null),
        ResponseField.forObject("payment", "payment", null, false, null),
        ResponseField.forObject("shipping", "shipping", null, false, null),
        ResponseField.forDouble("shippingAmount", "shippingAmount", null, false, null),
        ResponseField.forString("status", "status", null, true, null),
        ResponseField.forObject("subtotal", "subtotal", null, false, null),
        ResponseField.forList("tax", "tax", null, true, null),
        ResponseField.forDouble("total", "total", null, false, null)
    )

    /**
     * Arguments are positional and follow RESPONSE_FIELDS order. For currency, the !! applies
     * after the let, so it fails only when the field itself is null. createdDate is kept as Any
     * from the DATETIME custom type, so callers must cast it. availableActions and tax may be
     * null, and so may their elements.
     */
    operator fun invoke(reader: ResponseReader): OrderFragment = OrderFragment(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readList<AvailableAction>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<AvailableAction> { reader ->
            AvailableAction(reader)
          }
        },
        reader.readObject<Billing>(RESPONSE_FIELDS[2]) { reader ->
          Billing(reader)
        }!!,
        reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
        reader.readString(RESPONSE_FIELDS[4])?.let { CurrencyEnum.safeValueOf(it) }!!,
        reader.readObject<Customer>(RESPONSE_FIELDS[5]) { reader ->
          Customer(reader)
        }!!,
        reader.readDouble(RESPONSE_FIELDS[6]),
        reader.readString(RESPONSE_FIELDS[7])!!,
        reader.readList<Item>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Item> { reader ->
            Item(reader)
          }
        }!!,
        reader.readString(RESPONSE_FIELDS[9])!!,
        reader.readObject<Payment>(RESPONSE_FIELDS[10]) { reader ->
          Payment(reader)
        }!!,
        reader.readObject<Shipping>(RESPONSE_FIELDS[11]) { reader ->
          Shipping(reader)
        }!!,
        reader.readDouble(RESPONSE_FIELDS[12])!!,
        reader.readString(RESPONSE_FIELDS[13]),
        reader.readObject<Subtotal>(RESPONSE_FIELDS[14]) { reader ->
          Subtotal(reader)
        }!!,
        reader.readList<Tax>(RESPONSE_FIELDS[15]) { reader ->
          reader.readObject<Tax> { reader ->
            Tax(reader)
          }
        },
        reader.readDouble(RESPONSE_FIELDS[16])!!
    )
  }
}

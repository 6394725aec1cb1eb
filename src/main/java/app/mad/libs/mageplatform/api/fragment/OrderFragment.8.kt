/*
 * Maps one Order fragment of a GraphQL response into a data class through Apollo's ResponseReader.
 * The companion's RESPONSE_FIELDS array gives each field's name, kind and nullability, and invoke
 * reads those entries by index in constructor-parameter order, so the array, the indices and the
 * parameters must move together whenever a field changes. Nested objects and list elements are
 * built by handing a sub-reader to each nested type's own reader-based factory.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * createdDate is typed Any because it holds whatever value the reader returns for the DATETIME
 * custom type; properties declared non-null match entries flagged non-nullable in RESPONSE_FIELDS.
 */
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
  

  

  companion object {
    /**
     * The fourth argument marks whether the field may be null, and array position is the index
     * invoke uses, e.g. index 4 is currency and index 16 is total.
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
     * Required fields are unwrapped with !!, so a missing value throws NullPointerException
     * instead of producing a partial order. Currency arrives as a string and goes through
     * CurrencyEnum.safeValueOf. Items needs both the list and every element present, while
     * availableActions and tax keep null lists and null elements.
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
        }!!.map { it!! },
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

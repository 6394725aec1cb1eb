package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import app.mad.libs.mageplatform.api.type.VasOrderInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Input lets a caller leave the variable absent rather than send an explicit null.
 */
data class FetchVoucherHistoryQuery(
  val input: Input<VasOrderInput>
) : Query<FetchVoucherHistoryQuery.Data, FetchVoucherHistoryQuery.Data, Operation.Variables> {
  data class Utility(
    val __typename: String = "ElectricityUtilityInfo",
    val utility_name: String?,
    val vat_number: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], utility_name)
      writer.writeString(RESPONSE_FIELDS[2], vat_number)
    }

    companion object {
      /**
       * This array fixes the order shared by marshaller and invoke: index 0 is __typename, 1 is
       * utility_name and 2 is vat_number. Reordering entries without updating both silently swaps
       * values.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("utility_name", "utility_name", null, true, null),
        ResponseField.forString("vat_number", "vat_number", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Utility {
        // __typename is declared non-optional, so a missing value throws here instead of yielding
        // a partial Utility.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val utility_name = reader.readString(RESPONSE_FIELDS[1])
        val vat_number = reader.readString(RESPONSE_FIELDS[2])
        return Utility(__typename, utility_name, vat_number)
      }

      fun Mapper(): ResponseFieldMapper<Utility> = ResponseFieldMapper { reader -> Utility(reader) }
    }
  }

  data class VasProductOrders(
    val __typename: String = "VasVoucherDetails",
    val total_orders: Int?,
    val orders: List<Order?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], total_orders)
      // Null list items are written as null objects, so positions in orders survive a write-read
      // round trip.
      writer.writeList(RESPONSE_FIELDS[2], orders) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("total_orders", "total_orders", null, true, null),
        ResponseField.forList("orders", "orders", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): VasProductOrders {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val total_orders = reader.readInt(RESPONSE_FIELDS[1])
        // Both the list and each of its elements may be null. total_orders is read on its own and
        // is never checked against this list's size.
        val orders = reader.readList<Order>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Order> { reader ->
            Order(reader)
          }
        }
        return VasProductOrders(__typename, total_orders, orders)
      }

      fun Mapper(): ResponseFieldMapper<VasProductOrders> = ResponseFieldMapper { reader -> VasProductOrders(reader) }
    }
  }

  data class Vat(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its raw string. invoke turns it back with safeValueOf, and a null
      // currency stays null both ways.
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Vat {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Vat(__typename, currency, value)
      }

      fun Mapper(): ResponseFieldMapper<Vat> = ResponseFieldMapper { reader -> Vat(reader) }
    }
  }

  /**
   * This has the same fields and field order as Vat but its own RESPONSE_FIELDS, so an edit to one
   * is not carried over to the other.
   */
  data class Vat1(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Vat1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Vat1(__typename, currency, value)
      }

      fun Mapper(): ResponseFieldMapper<Vat1> = ResponseFieldMapper { reader -> Vat1(reader) }
    }
  }
}

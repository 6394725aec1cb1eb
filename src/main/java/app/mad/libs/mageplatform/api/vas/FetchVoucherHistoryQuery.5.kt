package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.VoucherTypeEnum
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// This file shows part 5 of the FetchVoucherHistoryQuery class: the Order type with its
// reading and text forms, and the Service_charge type with its reading, writing and text forms.
// Members used here but declared in other parts of the class:
//   val QUERY_DOCUMENT: String
//   val OPERATION_NAME: OperationName
//   class Amount
//   class Amount5
//   class Debt_recovery
//   class Free_token
//   val RESPONSE_FIELDS: Array<ResponseField>
//   class Token
//   class Tokens_received
//   class Total_amount
//   class Total_excluding_vat
//   class Total_including_vat
//   class Utility
//   class Vat
class FetchVoucherHistoryQuery : Query<FetchVoucherHistoryQuery.Data, FetchVoucherHistoryQuery.Data, Operation.Variables> {

  /**
   * Every property except __typename is nullable, so callers must handle any order field being
   * absent.
   */
  data class Order(
    val __typename: String,
    val total_excluding_vat: Total_excluding_vat?,
    val total_including_vat: Total_including_vat?,
    val vat: Vat?,
    val utility: Utility?,
    val order_number: String?,
    val order_date: String?,
    val order_status: String?,
    val amount: Amount?,
    val name: String?,
    val sku: String?,
    val type: VoucherTypeEnum?,
    val voucher_option: String?,
    val voucher_code: String?,
    val voucher_status: String?,
    val customer: String?,
    val meter_number: String?,
    val email: String?,
    val voucher_image: String?,
    val tokens_received: List<Tokens_received?>?,
    val total_amount: Total_amount?,
    val total_units: Double?,
    val free_units: Double?,
    val total_units_excluding_free: Double?,
    val meter_updated: Boolean?,
    val token: Token?,
    val free_token: Free_token?,
    val debt_recovery: List<Debt_recovery?>?,
    val service_charges: List<Service_charge?>?
  ) {
    companion object {
      operator fun invoke(reader: ResponseReader): Order {
        // Order reads by position 0 to 28 from the RESPONSE_FIELDS in scope. Each index must match
        // the field its line expects, or a value lands in the wrong property. The !! throws when
        // __typename comes back null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val total_excluding_vat = reader.readObject<Total_excluding_vat>(RESPONSE_FIELDS[1]) { reader ->
          Total_excluding_vat(reader)
        }
        val total_including_vat = reader.readObject<Total_including_vat>(RESPONSE_FIELDS[2]) { reader ->
          Total_including_vat(reader)
        }
        val vat = reader.readObject<Vat>(RESPONSE_FIELDS[3]) { reader ->
          Vat(reader)
        }
        val utility = reader.readObject<Utility>(RESPONSE_FIELDS[4]) { reader ->
          Utility(reader)
        }
        val order_number = reader.readString(RESPONSE_FIELDS[5])
        val order_date = reader.readString(RESPONSE_FIELDS[6])
        val order_status = reader.readString(RESPONSE_FIELDS[7])
        val amount = reader.readObject<Amount>(RESPONSE_FIELDS[8]) { reader ->
          Amount(reader)
        }
        val name = reader.readString(RESPONSE_FIELDS[9])
        val sku = reader.readString(RESPONSE_FIELDS[10])
        // Only a present string reaches safeValueOf; a missing type stays null.
        val type = reader.readString(RESPONSE_FIELDS[11])?.let {
          VoucherTypeEnum.safeValueOf(it)
        }
        val voucher_option = reader.readString(RESPONSE_FIELDS[12])
        val voucher_code = reader.readString(RESPONSE_FIELDS[13])
        val voucher_status = reader.readString(RESPONSE_FIELDS[14])
        val customer = reader.readString(RESPONSE_FIELDS[15])
        val meter_number = reader.readString(RESPONSE_FIELDS[16])
        val email = reader.readString(RESPONSE_FIELDS[17])
        val voucher_image = reader.readString(RESPONSE_FIELDS[18])
        // Both the list and its elements may be null, matching List<Tokens_received?>?. The same
        // holds for debt_recovery and service_charges below.
        val tokens_received = reader.readList<Tokens_received>(RESPONSE_FIELDS[19]) { reader ->
          reader.readObject<Tokens_received>() { reader ->
            Tokens_received(reader)
          }
        }
        val total_amount = reader.readObject<Total_amount>(RESPONSE_FIELDS[20]) { reader ->
          Total_amount(reader)
        }
        val total_units = reader.readDouble(RESPONSE_FIELDS[21])
        val free_units = reader.readDouble(RESPONSE_FIELDS[22])
        val total_units_excluding_free = reader.readDouble(RESPONSE_FIELDS[23])
        val meter_updated = reader.readBoolean(RESPONSE_FIELDS[24])
        val token = reader.readObject<Token>(RESPONSE_FIELDS[25]) { reader ->
          Token(reader)
        }
        val free_token = reader.readObject<Free_token>(RESPONSE_FIELDS[26]) { reader ->
          Free_token(reader)
        }
        val debt_recovery = reader.readList<Debt_recovery>(RESPONSE_FIELDS[27]) { reader ->
          reader.readObject<Debt_recovery>() { reader ->
            Debt_recovery(reader)
          }
        }
        val service_charges = reader.readList<Service_charge>(RESPONSE_FIELDS[28]) { reader ->
          reader.readObject<Service_charge>() { reader ->
            Service_charge(reader)
          }
        }
        return Order(
          __typename = __typename,
          total_excluding_vat = total_excluding_vat,
          total_including_vat = total_including_vat,
          vat = vat,
          utility = utility,
          order_number = order_number,
          order_date = order_date,
          order_status = order_status,
          amount = amount,
          name = name,
          sku = sku,
          type = type,
          voucher_option = voucher_option,
          voucher_code = voucher_code,
          voucher_status = voucher_status,
          customer = customer,
          meter_number = meter_number,
          email = email,
          voucher_image = voucher_image,
          tokens_received = tokens_received,
          total_amount = total_amount,
          total_units = total_units,
          free_units = free_units,
          total_units_excluding_free = total_units_excluding_free,
          meter_updated = meter_updated,
          token = token,
          free_token = free_token,
          debt_recovery = debt_recovery,
          service_charges = service_charges
        )
      }

      /**
       * Adapts invoke to the library's mapper interface so the response parser can build an Order
       * from a reader.
       */
      fun Mapper(): ResponseFieldMapper<Order> = ResponseFieldMapper.invoke {
        Order(it)
      }
    }
  }

  /**
   * The default typename applies only when a caller constructs this directly; invoke always passes
   * the value read from the response.
   */
  data class Service_charge(
    val __typename: String = "ElectricityServiceCharges",
    val amount: Amount5?,
    val description: String?
  ) {
    /**
     * Writes use the same indices that invoke reads, so the array order governs both directions. A
     * null amount is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], amount?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], description)
    }

    companion object {
      /**
       * This private array shadows the query-level RESPONSE_FIELDS inside Service_charge, so
       * indices 0 to 2 here refer only to these three entries. The fourth argument marks
       * __typename as required and amount and description as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("amount", "amount", null, true, null),
      ResponseField.forString("description", "description", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Service_charge {
        // __typename is declared non-optional above, so a null from the reader throws a
        // NullPointerException here instead of yielding a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readObject<Amount5>(RESPONSE_FIELDS[1]) { reader ->
          Amount5(reader)
        }
        val description = reader.readString(RESPONSE_FIELDS[2])
        return Service_charge(
          __typename = __typename,
          amount = amount,
          description = description
        )
      }

      fun Mapper(): ResponseFieldMapper<Service_charge> = ResponseFieldMapper.invoke {
        Service_charge(it)
      }
    }
  }
}

package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class FetchVoucherHistoryQuery : Query<FetchVoucherHistoryQuery.Data, FetchVoucherHistoryQuery.Data, Operation.Variables> {

  data class Token(
    val __typename: String = "VasElectricityToken",
    val token: String?,
    val units: Double?,
    val amount: Amount2?
  ) {
    companion object {
      /**
       * Indices into this array are shared by invoke and marshaller, so reordering entries without
       * updating both breaks field pairing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, true, null),
          ResponseField.forDouble("units", "units", null, true, null),
          ResponseField.forObject("amount", "amount", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Token {
        // __typename is declared non-null above, so a response without it throws here instead of
        // producing a Token.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val token = reader.readString(RESPONSE_FIELDS[1])
        val units = reader.readDouble(RESPONSE_FIELDS[2])
        // A null amount in the response skips the nested reader and leaves amount null.
        val amount = reader.readObject<Amount2>(RESPONSE_FIELDS[3]) { reader ->
          Amount2.invoke(reader)
        }
        return Token(
            __typename = __typename,
            token = token,
            units = units,
            amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<Token> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Writes the same fields it reads, so a Token marshalled and read back keeps its values.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeDouble(RESPONSE_FIELDS[2], units)
      // A null amount writes a null object for the field rather than omitting it.
      writer.writeObject(RESPONSE_FIELDS[3], amount?.marshaller())
    }
  }

  /**
   * Same GraphQL type as Token, but with a larger selection that adds receipt and VAT breakdown
   * fields.
   */
  data class Tokens_received(
    val __typename: String = "VasElectricityToken",
    val token: String?,
    val amount: Amount1?,
    val receipt_no: String?,
    val total_excluding_vat: Total_excluding_vat1?,
    val total_including_vat: Total_including_vat1?,
    val vat: Vat1?,
    val units: Double?
  ) {
    companion object {
      /**
       * Index order here is what invoke and marshaller rely on, e.g. index 7 is units in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, true, null),
          ResponseField.forObject("amount", "amount", null, true, null),
          ResponseField.forString("receipt_no", "receipt_no", null, true, null),
          ResponseField.forObject("total_excluding_vat", "total_excluding_vat", null, true, null),
          ResponseField.forObject("total_including_vat", "total_including_vat", null, true, null),
          ResponseField.forObject("vat", "vat", null, true, null),
          ResponseField.forDouble("units", "units", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tokens_received {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val token = reader.readString(RESPONSE_FIELDS[1])
        val amount = reader.readObject<Amount1>(RESPONSE_FIELDS[2]) { reader ->
          Amount1.invoke(reader)
        }
        val receipt_no = reader.readString(RESPONSE_FIELDS[3])
        val total_excluding_vat = reader.readObject<Total_excluding_vat1>(RESPONSE_FIELDS[4]) {
            reader ->
          Total_excluding_vat1.invoke(reader)
        }
        val total_including_vat = reader.readObject<Total_including_vat1>(RESPONSE_FIELDS[5]) {
            reader ->
          Total_including_vat1.invoke(reader)
        }
        val vat = reader.readObject<Vat1>(RESPONSE_FIELDS[6]) { reader ->
          Vat1.invoke(reader)
        }
        val units = reader.readDouble(RESPONSE_FIELDS[7])
        return Tokens_received(
            __typename = __typename,
            token = token,
            amount = amount,
            receipt_no = receipt_no,
            total_excluding_vat = total_excluding_vat,
            total_including_vat = total_including_vat,
            vat = vat,
            units = units
        )
      }

      fun Mapper(): ResponseFieldMapper<Tokens_received> = ResponseFieldMapper { invoke(it) }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeObject(RESPONSE_FIELDS[2], amount?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], receipt_no)
      writer.writeObject(RESPONSE_FIELDS[4], total_excluding_vat?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], total_including_vat?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], vat?.marshaller())
      writer.writeDouble(RESPONSE_FIELDS[7], units)
    }
  }

  /**
   * Money object whose currency and value may each be absent independently.
   */
  data class Total_amount(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Total_amount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The enum arrives as a string and is mapped only when present, so a missing currency
        // stays null.
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let{
          CurrencyEnum.safeValueOf(it)
        }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Total_amount(
            __typename = __typename,
            currency = currency,
            value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Total_amount> = ResponseFieldMapper { invoke(it) }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes rawValue so the string read back maps to the same enum constant.
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }
  }
}

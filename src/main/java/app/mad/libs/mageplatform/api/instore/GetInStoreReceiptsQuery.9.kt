package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class GetInStoreReceiptsQuery(
) : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {
  data class PaymentLines(
    val __typename: String = "PaymentLines",
    val paymentLine: PaymentLine?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes an explicit null when paymentLine is absent, matching what invoke() accepts on
        // the way back in.
        writer.writeObject(RESPONSE_FIELDS[1], paymentLine?.marshaller())
      }
    }

    companion object {
      /**
       * Index 0 is the non-null type name and index 1 is the nullable object; marshaller() and
       * invoke() both rely on these positions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("paymentLine", "paymentLine", null, true, null))

      operator fun invoke(reader: ResponseReader): PaymentLines {
        // __typename is declared non-nullable above, so a response without it fails here with a
        // NullPointerException instead of building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing or null paymentLine gives null here rather than an error, because the field is
        // declared nullable.
        val lines = reader.readObject<PaymentLine>(RESPONSE_FIELDS[1]) { PaymentLine(it) }

        return PaymentLines(
          __typename = __typename,
          paymentLine = lines
        )

      }

      /**
       * Wraps invoke() so Apollo can parse this object through its ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<PaymentLines> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class PaymentTotal(
    val __typename: String = "PaymentTotal",
    val description: String?,
    val total: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], description)
        writer.writeString(RESPONSE_FIELDS[2], total)
      }
    }

    companion object {
      /**
       * Only __typename is required; description and total may each be null independently.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forString("total", "total", null, true, null))

      operator fun invoke(reader: ResponseReader): PaymentTotal {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val description = reader.readString(RESPONSE_FIELDS[1])
        val total = reader.readString(RESPONSE_FIELDS[2])

        return PaymentTotal(
          __typename = __typename,
          description = description,
          total = total
        )

      }

      fun Mapper(): ResponseFieldMapper<PaymentTotal> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class ReturnsPolicy(
    val __typename: String = "ReturnsPolicy",
    val returnsPolicyLine: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null returnsPolicyLine reaches this block as null values, so nothing is written for
        // the items.
        writer.writeList(RESPONSE_FIELDS[1], returnsPolicyLine) { values, listItemWriter ->
          values?.forEach { listItemWriter.writeString(it) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("returnsPolicyLine", "returnsPolicyLine", null, true, null))

      operator fun invoke(reader: ResponseReader): ReturnsPolicy {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Items are read as nullable strings, so a list such as ["a", null] keeps its null entry
        // in place.
        val lines = reader.readList<String>(RESPONSE_FIELDS[1]) { it.readString() }

        return ReturnsPolicy(
          __typename = __typename,
          returnsPolicyLine = lines
        )

      }

      fun Mapper(): ResponseFieldMapper<ReturnsPolicy> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Sale(
    val __typename: String = "Sale",
    val chargedToAccount: String?,
    val docketNumber: DocketNumber?,
    val header: String?,
    val saleLines: SaleLines?,
    val saleTotal: SaleTotal?,
    val tax: Tax?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], chargedToAccount)
        writer.writeObject(RESPONSE_FIELDS[2], docketNumber?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], header)
        writer.writeObject(RESPONSE_FIELDS[4], saleLines?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[5], saleTotal?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], tax?.marshaller())
      }
    }

    companion object {
      /**
       * Each index here is shared by marshaller() and invoke(), so the array order fixes which
       * value goes to which field; reordering or inserting an entry silently shifts every later
       * read and write.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("chargedToAccount", "chargedToAccount", null, true, null), ResponseField.forObject("docketNumber", "docketNumber", null, true, null), ResponseField.forString("header", "header", null, true, null), ResponseField.forObject("saleLines", "saleLines", null, true, null), ResponseField.forObject("saleTotal", "saleTotal", null, true, null), ResponseField.forObject("tax", "tax", null, true, null))

      operator fun invoke(reader: ResponseReader): Sale {
        // Each nested object below is read in the same order as its field entry, and any of them
        // may come back null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val chargedToAccount = reader.readString(RESPONSE_FIELDS[1])
        val docketNumber = reader.readObject<DocketNumber>(RESPONSE_FIELDS[2]) { DocketNumber(it) }
        val header = reader.readString(RESPONSE_FIELDS[3])
        val saleLines = reader.readObject<SaleLines>(RESPONSE_FIELDS[4]) { SaleLines(it) }
        val saleTotal = reader.readObject<SaleTotal>(RESPONSE_FIELDS[5]) { SaleTotal(it) }
        val tax = reader.readObject<Tax>(RESPONSE_FIELDS[6]) { Tax(it) }

        return Sale(
          __typename = __typename,
          chargedToAccount = chargedToAccount,
          docketNumber = docketNumber,
          header = header,
          saleLines = saleLines,
          saleTotal = saleTotal,
          tax = tax
        )

      }

      fun Mapper(): ResponseFieldMapper<Sale> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }
}

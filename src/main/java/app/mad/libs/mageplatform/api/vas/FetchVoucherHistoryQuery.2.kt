package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The data type is used for both result type parameters, so the parsed Data is returned without
 * further wrapping.
 */
class FetchVoucherHistoryQuery : Query<FetchVoucherHistoryQuery.Data, FetchVoucherHistoryQuery.Data, Operation.Variables> {

  /**
   * Amount2 to Amount5 share the same Money shape and field table. A change to one needs repeating
   * in the others to keep them in step.
   */
  data class Amount2(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Writes back in the same index order that invoke reads. A null currency is written as
          // null, and otherwise its rawValue string is written, so the result round-trips through
          // invoke.
          writer.writeString(RESPONSE_FIELDS[0], this@Amount2.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Amount2.currency?.rawValue)
          writer.writeDouble(RESPONSE_FIELDS[2], this@Amount2.value)
        }
      }
    }

    companion object {
      /**
       * Index order (typename, currency, value) is shared by invoke and marshaller. Reordering
       * entries breaks both reading and writing. The `false` flag marks __typename as required,
       * and `true` marks the other two as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("currency", "currency", null, true, null),
              ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Reads by index into RESPONSE_FIELDS, so field order here must match the array. __typename
       * is declared non-optional, so a missing value throws at the `!!` rather than yielding null.
       * A missing currency stays null and never reaches CurrencyEnum.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): Amount2 = Amount2(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
              reader.readDouble(RESPONSE_FIELDS[2])
      )

      /**
       * Wraps invoke so the reader can build an Amount2 from a nested response object.
       */
      fun Mapper(): ResponseFieldMapper<Amount2> {
        return object : ResponseFieldMapper<Amount2> {
          override fun map(reader: ResponseReader): Amount2 = Amount2.invoke(reader)
        }
      }
    }
  }

  data class Amount3(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Amount3.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Amount3.currency?.rawValue)
          writer.writeDouble(RESPONSE_FIELDS[2], this@Amount3.value)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("currency", "currency", null, true, null),
              ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Amount3 = Amount3(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
              reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Amount3> {
        return object : ResponseFieldMapper<Amount3> {
          override fun map(reader: ResponseReader): Amount3 = Amount3.invoke(reader)
        }
      }
    }
  }

  data class Amount4(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Amount4.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Amount4.currency?.rawValue)
          writer.writeDouble(RESPONSE_FIELDS[2], this@Amount4.value)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("currency", "currency", null, true, null),
              ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Amount4 = Amount4(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
              reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Amount4> {
        return object : ResponseFieldMapper<Amount4> {
          override fun map(reader: ResponseReader): Amount4 = Amount4.invoke(reader)
        }
      }
    }
  }

  data class Amount5(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Amount5.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Amount5.currency?.rawValue)
          writer.writeDouble(RESPONSE_FIELDS[2], this@Amount5.value)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("currency", "currency", null, true, null),
              ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Amount5 = Amount5(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
              reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Amount5> {
        return object : ResponseFieldMapper<Amount5> {
          override fun map(reader: ResponseReader): Amount5 = Amount5.invoke(reader)
        }
      }
    }
  }
}

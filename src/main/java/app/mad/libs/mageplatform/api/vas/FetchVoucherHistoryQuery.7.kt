package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Uses no variables and maps its response into Data. The nested classes are the Money types it
 * contains.
 */
class FetchVoucherHistoryQuery : Query< FetchVoucherHistoryQuery.Data, FetchVoucherHistoryQuery.Data, Operation.Variables> {
  /**
   * Money-shaped result with a nullable currency and value. The other three Money classes here
   * have the same shape but their own RESPONSE_FIELDS, so editing one leaves the others unchanged.
   */
  data class Total_excluding_vat(
    val __typename: String = "Money",
    /**
     * The currency associated with the money
     */
    val currency: CurrencyEnum?,
    /**
     * The monetary value
     */
    val value: Double?
  ) {
    /**
     * Writes in the same field order the reader reads, so RESPONSE_FIELDS and both sides must
     * change together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total_excluding_vat.__typename)
      // Writes the enum's raw string, or null when currency is null, so a read after this write
      // gives back the same currency.
      writer.writeString(RESPONSE_FIELDS[1], this@Total_excluding_vat.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Total_excluding_vat.value)
    }

    companion object {
      /**
       * Order matters: the reader and marshaller address these fields by index 0, 1 and 2. Only
       * __typename is declared non-optional (false); currency and value may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Maps the reader's current data into an instance of the Total_excluding_vat
       */
      operator fun invoke(reader: ResponseReader): Total_excluding_vat {
        // The !! throws if __typename is absent, because the field is declared required.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // A null currency stays null without reaching safeValueOf; otherwise the raw string is
        // mapped through CurrencyEnum.
        val currency: CurrencyEnum? = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value: Double? = reader.readDouble(RESPONSE_FIELDS[2])
        return Total_excluding_vat(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface; both build the same instance from one
       * reader.
       */
      fun Mapper(): ResponseFieldMapper<Total_excluding_vat> = ResponseFieldMapper.invoke { reader: ResponseReader ->
        Total_excluding_vat(reader)
      }
    }
  }

  data class Total_excluding_vat1(
    val __typename: String = "Money",
    /**
     * The currency associated with the money
     */
    val currency: CurrencyEnum?,
    /**
     * The monetary value
     */
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total_excluding_vat1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Total_excluding_vat1.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Total_excluding_vat1.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Maps the reader's current data into an instance of the Total_excluding_vat1
       */
      operator fun invoke(reader: ResponseReader): Total_excluding_vat1 {
        // Same rule as the other Money types: a missing __typename throws here.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val currency: CurrencyEnum? = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value: Double? = reader.readDouble(RESPONSE_FIELDS[2])
        return Total_excluding_vat1(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Total_excluding_vat1> = ResponseFieldMapper.invoke { reader: ResponseReader ->
        Total_excluding_vat1(reader)
      }
    }
  }

  data class Total_including_vat(
    val __typename: String = "Money",
    /**
     * The currency associated with the money
     */
    val currency: CurrencyEnum?,
    /**
     * The monetary value
     */
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total_including_vat.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Total_including_vat.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Total_including_vat.value)
    }

    companion object {
      /**
       * Same index contract as the other Money types: 0 is __typename, 1 is currency, 2 is value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Maps the reader's current data into an instance of the Total_including_vat
       */
      operator fun invoke(reader: ResponseReader): Total_including_vat {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val currency: CurrencyEnum? = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value: Double? = reader.readDouble(RESPONSE_FIELDS[2])
        return Total_including_vat(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Total_including_vat> = ResponseFieldMapper.invoke { reader: ResponseReader ->
        Total_including_vat(reader)
      }
    }
  }

  data class Total_including_vat1(
    val __typename: String = "Money",
    /**
     * The currency associated with the money
     */
    val currency: CurrencyEnum?,
    /**
     * The monetary value
     */
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total_including_vat1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Total_including_vat1.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Total_including_vat1.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Maps the reader's current data into an instance of the Total_including_vat1
       */
      operator fun invoke(reader: ResponseReader): Total_including_vat1 {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val currency: CurrencyEnum? = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value: Double? = reader.readDouble(RESPONSE_FIELDS[2])
        return Total_including_vat1(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Total_including_vat1> = ResponseFieldMapper.invoke { reader: ResponseReader ->
        Total_including_vat1(reader)
      }
    }
  }

}

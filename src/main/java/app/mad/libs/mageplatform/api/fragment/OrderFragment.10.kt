package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class OrderFragment(
  val __typename: kotlin.String,
  val number: kotlin.String?,
  val carrier: kotlin.String?
) : GraphqlFragment {
  /**
   * __typename defaults to "Money", so code building one by hand can leave it out.
   */
  public data class Total_tax(
    public val __typename: kotlin.String = "Money",
    public val currency: CurrencyEnum?,
    public val value: kotlin.Double?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0],
          this@Total_tax.__typename)
      // Writing rawValue keeps the same string that invoke reads back; a null currency writes
      // null.
      writer.writeString(RESPONSE_FIELDS[1], this@Total_tax.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Total_tax.value)
    }

    public companion object {
      /**
       * Positions here are used directly by marshaller and invoke, so reordering this array means
       * updating every RESPONSE_FIELDS[n] below. The boolean marks whether the field may be null.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
        )

      public operator fun invoke(reader: ResponseReader): Total_tax {
        // __typename is declared non-optional above, so a missing value throws here instead of
        // building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The enum is read as its string form and mapped through CurrencyEnum.safeValueOf; a null
        // string stays a null currency.
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it)
            }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Total_tax(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      public fun Mapper(): ResponseFieldMapper<Total_tax> = ResponseFieldMapper.invoke { reader ->
        Total_tax(reader)
      }
    }
  }

  public data class Tracking(
    public val __typename: kotlin.String = "ShipmentTracking",
    public val number: kotlin.String?,
    public val title: kotlin.String?,
    public val carrier: kotlin.String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tracking.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Tracking.number)
      writer.writeString(RESPONSE_FIELDS[2], this@Tracking.title)
      writer.writeString(RESPONSE_FIELDS[3], this@Tracking.carrier)
    }

    public companion object {
      /**
       * Same positional rule as Total_tax: indices 0 to 3 pair with the reads and writes below.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("number", "number", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("carrier", "carrier", null, true, null)
        )

      public operator fun invoke(reader: ResponseReader): Tracking {
        // Throws when __typename is absent, since only this field is non-optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val number = reader.readString(RESPONSE_FIELDS[1])
        val title = reader.readString(RESPONSE_FIELDS[2])
        val carrier = reader.readString(RESPONSE_FIELDS[3])
        return Tracking(
          __typename = __typename,
          number = number,
          title = title,
          carrier = carrier
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tracking> = ResponseFieldMapper.invoke { reader ->
        Tracking(reader)
      }
    }
  }
}

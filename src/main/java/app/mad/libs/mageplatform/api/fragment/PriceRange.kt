/*
 * Models the PriceRange GraphQL fragment as nested immutable data classes and converts them to and
 * from Apollo's ResponseReader and ResponseWriter. Parsing starts at the outer companion invoke,
 * which builds Max and Min, and each of those builds its own discount and price objects. Every
 * class keeps a private RESPONSE_FIELDS array, and both its reader and its marshaller index into
 * that array, so read order, write order and field metadata stay in step. Max and Min have the
 * same shape but use separate nested types (Discount versus Discount1, and so on), so a change to
 * one side must be repeated on the other.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The top-level fragment value: max is nullable and min is required, matching the optional flags
 * in the outer RESPONSE_FIELDS, and __typename defaults to the schema type name when built by
 * hand.
 */
data class PriceRange(
  val max: Max?,
  val min: Min,
  val __typename: String = "PriceRange"
) : GraphqlFragment {
  /**
   * Writes the three fields at indexes 0 to 2 of the companion RESPONSE_FIELDS; a null max is
   * written as a null object rather than skipped, and min's nested marshaller writes its own
   * subfields.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeObject(RESPONSE_FIELDS[0], max?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[1], min.marshaller())
    writer.writeString(RESPONSE_FIELDS[2], __typename)
  }

  /**
   * Holds the values read under the maximum_price alias; only discount may be null, while final
   * and regular prices must be present.
   */
  data class Max(
    val discount: Discount?,
    val finalPrice: FinalPrice,
    val regularPrice: RegularPrice,
    val __typename: String = "ProductPrice"
  ) {
    /**
     * The write order matches the field indexes, and an absent discount is passed to writeObject
     * as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeObject(RESPONSE_FIELDS[0], discount?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], finalPrice.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], regularPrice.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], __typename)
    }

    companion object {
      /**
       * Each entry gives the response name (the alias), the schema field name, no arguments, an
       * optional flag and no conditions; only discount is optional here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("discount", "discount", null, true, null),
        ResponseField.forObject("finalPrice", "final_price", null, false, null),
        ResponseField.forObject("regularPrice", "regular_price", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! on finalPrice, regularPrice and __typename turns a missing required field into a
       * NullPointerException during parsing instead of producing a partially filled object.
       */
      operator fun invoke(reader: ResponseReader): Max {
        return Max(
          discount = reader.readObject<Discount>(RESPONSE_FIELDS[0]) { reader ->
            Discount(reader)
          },
          finalPrice = reader.readObject<FinalPrice>(RESPONSE_FIELDS[1]) { reader ->
            FinalPrice(reader)
          }!!,
          regularPrice = reader.readObject<RegularPrice>(RESPONSE_FIELDS[2]) { reader ->
            RegularPrice(reader)
          }!!,
          __typename = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper so Apollo calls that take a mapper can build a Max
       * from a reader.
       */
      fun Mapper(): ResponseFieldMapper<Max> = ResponseFieldMapper { responseReader ->
        Max(responseReader)
      }
    }
  }

  /**
   * Holds the values read under the minimum_price alias; it is shaped like Max but refers to the
   * Discount1, FinalPrice1 and RegularPrice1 types.
   */
  data class Min(
    val discount: Discount1?,
    val finalPrice: FinalPrice1,
    val regularPrice: RegularPrice1,
    val __typename: String = "ProductPrice"
  ) {
    /**
     * Same write order as Max.marshaller, indexing into Min's own RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeObject(RESPONSE_FIELDS[0], discount?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], finalPrice.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], regularPrice.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], __typename)
    }

    companion object {
      /**
       * Same field layout as in Max, so the two arrays have to be edited together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("discount", "discount", null, true, null),
        ResponseField.forObject("finalPrice", "final_price", null, false, null),
        ResponseField.forObject("regularPrice", "regular_price", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads discount as optional and the two prices and __typename as required, with the same
       * failure on missing data as Max.
       */
      operator fun invoke(reader: ResponseReader): Min {
        return Min(
          discount = reader.readObject<Discount1>(RESPONSE_FIELDS[0]) { reader ->
            Discount1(reader)
          },
          finalPrice = reader.readObject<FinalPrice1>(RESPONSE_FIELDS[1]) { reader ->
            FinalPrice1(reader)
          }!!,
          regularPrice = reader.readObject<RegularPrice1>(RESPONSE_FIELDS[2]) { reader ->
            RegularPrice1(reader)
          }!!,
          __typename = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      /**
       * Adapter that lets Apollo build a Min from a reader.
       */
      fun Mapper(): ResponseFieldMapper<Min> = ResponseFieldMapper { responseReader ->
        Min(responseReader)
      }
    }
  }

  /**
   * The discount object under max; amountOff may be null, which readDouble returns when the field
   * is absent and writeDouble writes back as null.
   */
  data class Discount(
    val amountOff: Double?,
    val __typename: String = "ProductDiscount"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeDouble(RESPONSE_FIELDS[0], amountOff)
      writer.writeString(RESPONSE_FIELDS[1], __typename)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forDouble("amountOff", "amount_off", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only __typename is forced non-null; a discount object without amount_off still parses.
       */
      operator fun invoke(reader: ResponseReader): Discount {
        return Discount(
          amountOff = reader.readDouble(RESPONSE_FIELDS[0]),
          __typename = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Discount> = ResponseFieldMapper { responseReader ->
        Discount(responseReader)
      }
    }
  }

  /**
   * The discount object under min; it matches Discount field for field.
   */
  data class Discount1(
    val amountOff: Double?,
    val __typename: String = "ProductDiscount"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeDouble(RESPONSE_FIELDS[0], amountOff)
      writer.writeString(RESPONSE_FIELDS[1], __typename)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forDouble("amountOff", "amount_off", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads in the same order and with the same nullability as Discount.
       */
      operator fun invoke(reader: ResponseReader): Discount1 {
        return Discount1(
          amountOff = reader.readDouble(RESPONSE_FIELDS[0]),
          __typename = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Discount1> = ResponseFieldMapper { responseReader ->
        Discount1(responseReader)
      }
    }
  }

  /**
   * A money value under max's final_price. Both currency and value may be null, and currency is
   * kept as a CurrencyEnum.
   */
  data class FinalPrice(
    val currency: CurrencyEnum?,
    val value: Double?,
    val __typename: String = "Money"
  ) {
    /**
     * The currency enum is written as its rawValue string, so a value read and then marshalled
     * gives back the same text form.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], __typename)
    }

    companion object {
      /**
       * forEnum marks currency as an enum field, but its value is still read and written through
       * string calls.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The currency string is mapped through CurrencyEnum.safeValueOf only when it is present; a
       * null currency skips the lookup and stays null.
       */
      operator fun invoke(reader: ResponseReader): FinalPrice {
        return FinalPrice(
          currency = reader.readString(RESPONSE_FIELDS[0])?.let { CurrencyEnum.safeValueOf(it) },
          value = reader.readDouble(RESPONSE_FIELDS[1]),
          __typename = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<FinalPrice> = ResponseFieldMapper { responseReader ->
        FinalPrice(responseReader)
      }
    }
  }

  /**
   * Money value for min's final_price; it matches FinalPrice.
   */
  data class FinalPrice1(
    val currency: CurrencyEnum?,
    val value: Double?,
    val __typename: String = "Money"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], __typename)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Same currency conversion and nullability as FinalPrice.invoke.
       */
      operator fun invoke(reader: ResponseReader): FinalPrice1 {
        return FinalPrice1(
          currency = reader.readString(RESPONSE_FIELDS[0])?.let { CurrencyEnum.safeValueOf(it) },
          value = reader.readDouble(RESPONSE_FIELDS[1]),
          __typename = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<FinalPrice1> = ResponseFieldMapper { responseReader ->
        FinalPrice1(responseReader)
      }
    }
  }

  /**
   * Money value for max's regular_price; the shape matches FinalPrice.
   */
  data class RegularPrice(
    val currency: CurrencyEnum?,
    val value: Double?,
    val __typename: String = "Money"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], __typename)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Parses regular_price the same way FinalPrice parses final_price.
       */
      operator fun invoke(reader: ResponseReader): RegularPrice {
        return RegularPrice(
          currency = reader.readString(RESPONSE_FIELDS[0])?.let { CurrencyEnum.safeValueOf(it) },
          value = reader.readDouble(RESPONSE_FIELDS[1]),
          __typename = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<RegularPrice> = ResponseFieldMapper { responseReader ->
        RegularPrice(responseReader)
      }
    }
  }

  /**
   * Money value for min's regular_price.
   */
  data class RegularPrice1(
    val currency: CurrencyEnum?,
    val value: Double?,
    val __typename: String = "Money"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], __typename)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Same parsing rules as RegularPrice.invoke.
       */
      operator fun invoke(reader: ResponseReader): RegularPrice1 {
        return RegularPrice1(
          currency = reader.readString(RESPONSE_FIELDS[0])?.let { CurrencyEnum.safeValueOf(it) },
          value = reader.readDouble(RESPONSE_FIELDS[1]),
          __typename = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<RegularPrice1> = ResponseFieldMapper { responseReader ->
        RegularPrice1(responseReader)
      }
    }
  }

  companion object {
    /**
     * The query text that selects exactly these fields. Each alias such as max: maximum_price or
     * amountOff: amount_off must equal the response name in the matching RESPONSE_FIELDS entry, or
     * the reader will not find the value. trimIndent strips the shared leading indentation from
     * the raw string.
     */
    val FRAGMENT_DEFINITION: String = """
    fragment PriceRange on PriceRange {
      max: maximum_price {
        discount {
          amountOff: amount_off
          __typename
        }
        finalPrice: final_price {
          currency
          value
          __typename
        }
        regularPrice: regular_price {
          currency
          value
          __typename
        }
        __typename
      }
      min: minimum_price {
        discount {
          amountOff: amount_off
          __typename
        }
        finalPrice: final_price {
          currency
          value
          __typename
        }
        regularPrice: regular_price {
          currency
          value
          __typename
        }
        __typename
      }
      __typename
    }
    """.trimIndent()

    /**
     * max is optional and min is required, which is why invoke applies !! only to min and
     * __typename.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("max", "maximum_price", null, true, null),
      ResponseField.forObject("min", "minimum_price", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Entry point for parsing the fragment: a null maximum_price gives a PriceRange with max =
     * null, while a missing minimum_price or __typename throws.
     */
    operator fun invoke(reader: ResponseReader): PriceRange {
      return PriceRange(
        max = reader.readObject<Max>(RESPONSE_FIELDS[0]) { reader ->
          Max(reader)
        },
        min = reader.readObject<Min>(RESPONSE_FIELDS[1]) { reader ->
          Min(reader)
        }!!,
        __typename = reader.readString(RESPONSE_FIELDS[2])!!
      )
    }

    /**
     * Adapter used where Apollo expects a ResponseFieldMapper for the whole fragment.
     */
    fun Mapper(): ResponseFieldMapper<PriceRange> = ResponseFieldMapper { responseReader ->
      PriceRange(responseReader)
    }
  }
}

/*
 * Maps a GraphQL PriceRange selection into immutable Kotlin objects and writes them back out
 * through Apollo's reader and writer interfaces. Reading starts at the outer companion invoke,
 * which reads __typename and then hands a nested reader to Minimum_price or Maximum_price. Those
 * in turn hand readers to their discount, final price and regular price types. Writing runs the
 * same tree downward through each marshaller. Every class keeps a private RESPONSE_FIELDS array,
 * and both its reader and its marshaller index into that array, so the slot order has to agree
 * with the selection in FRAGMENT_DEFINITION.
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
 * The __typename default "PriceRange" is used only when the constructor is called directly; invoke
 * always passes the value read from the response. minimum_price is non-null and maximum_price is
 * nullable, matching the optional flags false and true in RESPONSE_FIELDS slots 1 and 2.
 */
data class PriceRangeFragment(
  val __typename: String = "PriceRange",
  val minimum_price: Minimum_price,
  /**
   * The maximum price of the product.
   */
  val maximum_price: Maximum_price?
) : GraphqlFragment {
  /**
   * Writes fields in RESPONSE_FIELDS order, and each child object supplies its own marshaller, so
   * the whole tree is serialized from this single call.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeObject(RESPONSE_FIELDS[1], minimum_price.marshaller())
    // A null maximum_price passes null to writeObject instead of a marshaller; slot 2 is declared
    // optional, so this is allowed.
    writer.writeObject(RESPONSE_FIELDS[2], maximum_price?.marshaller())
  }

  /**
   * Holds the minimum_price branch. Only discount may be absent; the two Money objects are
   * required.
   */
  data class Minimum_price(
    val __typename: String = "ProductPrice",
    /**
     * The amount of discount for the product from its regular price.
     */
    val discount: Discount?,
    /**
     * The final price of a product, after all discounts.
     */
    val final_price: Final_price,
    /**
     * The regular price of a product, before all discounts.
     */
    val regular_price: Regular_price
  ) {
    /**
     * Uses this class's own RESPONSE_FIELDS, which shares index positions with the reader in
     * invoke: 0 __typename, 1 discount, 2 final_price, 3 regular_price.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], discount?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], final_price.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], regular_price.marshaller())
    }

    companion object {
      /**
       * The ResponseField factory arguments are response name, field name, arguments, optional
       * flag and conditions. Only discount is marked optional here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("discount", "discount", null, true, null),
        ResponseField.forObject("final_price", "final_price", null, false, null),
        ResponseField.forObject("regular_price", "regular_price", null, false, null)
      )

      /**
       * Reads the fields in slot order. The !! on __typename, final_price and regular_price throws
       * a NullPointerException if the response carries null for them. A null discount is kept as
       * null.
       */
      operator fun invoke(reader: ResponseReader): Minimum_price {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda's reader parameter shadows the outer one. It is the nested reader positioned
        // on the discount object, and it is passed to Discount.invoke.
        val discount = reader.readObject<Discount>(RESPONSE_FIELDS[1]) { reader ->
          Discount.invoke(reader)
        }
        val final_price = reader.readObject<Final_price>(RESPONSE_FIELDS[2]) { reader ->
          Final_price.invoke(reader)
        }!!
        val regular_price = reader.readObject<Regular_price>(RESPONSE_FIELDS[3]) { reader ->
          Regular_price.invoke(reader)
        }!!
        return Minimum_price(__typename, discount, final_price, regular_price)
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that take a mapper instead of calling
       * invoke directly.
       */
      fun Mapper(): ResponseFieldMapper<Minimum_price> = ResponseFieldMapper.invoke { reader ->
        Minimum_price.invoke(reader)
      }
    }
  }

  /**
   * Has the same shape as Minimum_price but uses its own child types Discount1, Final_price1 and
   * Regular_price1. Any field change must therefore be made in both branches and in
   * FRAGMENT_DEFINITION.
   */
  data class Maximum_price(
    val __typename: String = "ProductPrice",
    /**
     * The amount of discount for the product from its regular price.
     */
    val discount: Discount1?,
    /**
     * The final price of a product, after all discounts.
     */
    val final_price: Final_price1,
    /**
     * The regular price of a product, before all discounts.
     */
    val regular_price: Regular_price1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], discount?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], final_price.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], regular_price.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("discount", "discount", null, true, null),
        ResponseField.forObject("final_price", "final_price", null, false, null),
        ResponseField.forObject("regular_price", "regular_price", null, false, null)
      )

      /**
       * Mirrors Minimum_price.invoke: a missing __typename, final_price or regular_price throws at
       * the !! operator, while discount may stay null.
       */
      operator fun invoke(reader: ResponseReader): Maximum_price {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val discount = reader.readObject<Discount1>(RESPONSE_FIELDS[1]) { reader ->
          Discount1.invoke(reader)
        }
        val final_price = reader.readObject<Final_price1>(RESPONSE_FIELDS[2]) { reader ->
          Final_price1.invoke(reader)
        }!!
        val regular_price = reader.readObject<Regular_price1>(RESPONSE_FIELDS[3]) { reader ->
          Regular_price1.invoke(reader)
        }!!
        return Maximum_price(__typename, discount, final_price, regular_price)
      }

      fun Mapper(): ResponseFieldMapper<Maximum_price> = ResponseFieldMapper.invoke { reader ->
        Maximum_price.invoke(reader)
      }
    }
  }

  /**
   * The discount on the minimum price. Both amount_off and percent_off are nullable, so a response
   * can carry either one, both or neither.
   */
  data class Discount(
    val __typename: String = "ProductDiscount",
    /**
     * The discount expressed an amount.
     */
    val amount_off: Double?,
    /**
     * The discount expressed as a percentage.
     */
    val percent_off: Double?
  ) {
    /**
     * writeDouble receives the nullable values as they are; both slots are declared optional in
     * RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount_off)
      writer.writeDouble(RESPONSE_FIELDS[2], percent_off)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount_off", "amount_off", null, true, null),
        ResponseField.forDouble("percent_off", "percent_off", null, true, null)
      )

      /**
       * Only __typename is required. The two doubles come back as null when they are absent.
       */
      operator fun invoke(reader: ResponseReader): Discount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount_off = reader.readDouble(RESPONSE_FIELDS[1])
        val percent_off = reader.readDouble(RESPONSE_FIELDS[2])
        return Discount(__typename, amount_off, percent_off)
      }

      fun Mapper(): ResponseFieldMapper<Discount> = ResponseFieldMapper.invoke { reader ->
        Discount.invoke(reader)
      }
    }
  }

  /**
   * A Money value for the minimum branch. The currency is held as a CurrencyEnum, but on the wire
   * it travels as a string.
   */
  data class Final_price(
    val __typename: String = "Money",
    /**
     * A three-letter currency code, such as USD or EUR.
     */
    val currency: CurrencyEnum?,
    /**
     * The monetary value of the price.
     */
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the enum's rawValue rather than the enum itself, so the string read in invoke and
      // the string written here use the same form.
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      /**
       * currency is declared with forEnum yet is read and written as a string. Both currency and
       * value are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Final_price {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null currency string skips the conversion and stays null. A non-null string is
        // converted through CurrencyEnum.safeValueOf.
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Final_price(__typename, currency, value)
      }

      fun Mapper(): ResponseFieldMapper<Final_price> = ResponseFieldMapper.invoke { reader ->
        Final_price.invoke(reader)
      }
    }
  }

  /**
   * The regular price in the minimum branch. It reads and writes exactly like Final_price.
   */
  data class Regular_price(
    val __typename: String = "Money",
    /**
     * A three-letter currency code, such as USD or EUR.
     */
    val currency: CurrencyEnum?,
    /**
     * The monetary value of the price.
     */
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Only a missing __typename throws; currency and value can each be null.
       */
      operator fun invoke(reader: ResponseReader): Regular_price {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Regular_price(__typename, currency, value)
      }

      fun Mapper(): ResponseFieldMapper<Regular_price> = ResponseFieldMapper.invoke { reader ->
        Regular_price.invoke(reader)
      }
    }
  }

  /**
   * The discount on the maximum price. It matches Discount field for field.
   */
  data class Discount1(
    val __typename: String = "ProductDiscount",
    /**
     * The discount expressed an amount.
     */
    val amount_off: Double?,
    /**
     * The discount expressed as a percentage.
     */
    val percent_off: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount_off)
      writer.writeDouble(RESPONSE_FIELDS[2], percent_off)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount_off", "amount_off", null, true, null),
        ResponseField.forDouble("percent_off", "percent_off", null, true, null)
      )

      /**
       * Reads the same three slots as Discount.invoke, with the same null handling.
       */
      operator fun invoke(reader: ResponseReader): Discount1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount_off = reader.readDouble(RESPONSE_FIELDS[1])
        val percent_off = reader.readDouble(RESPONSE_FIELDS[2])
        return Discount1(__typename, amount_off, percent_off)
      }

      fun Mapper(): ResponseFieldMapper<Discount1> = ResponseFieldMapper.invoke { reader ->
        Discount1.invoke(reader)
      }
    }
  }

  /**
   * The final price in the maximum branch. Currency is kept as an enum and written as its
   * rawValue.
   */
  data class Final_price1(
    val __typename: String = "Money",
    /**
     * A three-letter currency code, such as USD or EUR.
     */
    val currency: CurrencyEnum?,
    /**
     * The monetary value of the price.
     */
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Converts the currency string only when it is present, as in Final_price.invoke.
       */
      operator fun invoke(reader: ResponseReader): Final_price1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Final_price1(__typename, currency, value)
      }

      fun Mapper(): ResponseFieldMapper<Final_price1> = ResponseFieldMapper.invoke { reader ->
        Final_price1.invoke(reader)
      }
    }
  }

  /**
   * The regular price in the maximum branch, with the same fields and null rules as Regular_price.
   */
  data class Regular_price1(
    val __typename: String = "Money",
    /**
     * A three-letter currency code, such as USD or EUR.
     */
    val currency: CurrencyEnum?,
    /**
     * The monetary value of the price.
     */
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Only __typename is dereferenced with !!, so only a missing type name makes this read fail.
       */
      operator fun invoke(reader: ResponseReader): Regular_price1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Regular_price1(__typename, currency, value)
      }

      fun Mapper(): ResponseFieldMapper<Regular_price1> = ResponseFieldMapper.invoke { reader ->
        Regular_price1.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * The fragment's query text. Its nesting of minimum_price and maximum_price, each with
     * discount, final_price and regular_price, is what the RESPONSE_FIELDS arrays and the invoke
     * readers expect to receive.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment PriceRangeFragment on PriceRange {\n  __typename\n  minimum_price {\n    __typename\n    discount {\n      __typename\n      amount_off\n      percent_off\n    }\n    final_price {\n      __typename\n      currency\n      value\n    }\n    regular_price {\n      __typename\n      currency\n      value\n    }\n  }\n  maximum_price {\n    __typename\n    discount {\n      __typename\n      amount_off\n      percent_off\n    }\n    final_price {\n      __typename\n      currency\n      value\n    }\n    regular_price {\n      __typename\n      currency\n      value\n    }\n  }\n}"

    /**
     * Top-level slots: 0 __typename, 1 minimum_price (required), 2 maximum_price (optional).
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("minimum_price", "minimum_price", null, false, null),
      ResponseField.forObject("maximum_price", "maximum_price", null, true, null)
    )

    /**
     * Entry point for parsing. The nested readObject calls build the whole tree before the
     * constructor runs, so a failure at any depth stops construction of the fragment.
     */
    operator fun invoke(reader: ResponseReader): PriceRangeFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The !! turns a null minimum_price into a NullPointerException. maximum_price on the next
      // call is left nullable.
      val minimum_price = reader.readObject<Minimum_price>(RESPONSE_FIELDS[1]) { reader ->
        Minimum_price.invoke(reader)
      }!!
      val maximum_price = reader.readObject<Maximum_price>(RESPONSE_FIELDS[2]) { reader ->
        Maximum_price.invoke(reader)
      }
      return PriceRangeFragment(__typename, minimum_price, maximum_price)
    }

    /**
     * Exposes the fragment parser as a ResponseFieldMapper; each call returns a new wrapper around
     * invoke.
     */
    fun Mapper(): ResponseFieldMapper<PriceRangeFragment> = ResponseFieldMapper.invoke { reader ->
      PriceRangeFragment.invoke(reader)
    }
  }
}

/*
 * Maps the price part of a cart in a GraphQL response to Kotlin value objects and back, using the
 * Apollo Android runtime. Reading starts at the companion invoke of CartPricesFragment. It reads
 * the cart typename and hands the nested prices object to Prices.invoke, which passes each tax,
 * discount and money object to the invoke of its own nested class. Writing walks the same tree the
 * other way: each marshaller writes its own scalars and then calls the marshallers of its
 * children. Every class keeps a private RESPONSE_FIELDS array whose indices its reader and writer
 * share, and FRAGMENT_DEFINITION must select the same fields, so adding or renaming a field means
 * changing the query text, the array, invoke and marshaller together.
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
 * Root of the fragment. prices is nullable because its response field is declared optional, so a
 * cart whose prices are null parses to prices = null; only a missing typename makes the read
 * throw.
 */
data class CartPricesFragment(
  val __typename: String = "Cart",
  val prices: Prices?
) : GraphqlFragment {
  /**
   * Writes the root fields in the index order used by the companion's RESPONSE_FIELDS: index 0 is
   * the typename and index 1 the prices object, the same slots invoke reads.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null prices passes a null marshaller, so no nested writer runs and the field is written
    // without child fields.
    writer.writeObject(RESPONSE_FIELDS[1], prices?.marshaller())
  }

  /**
   * Totals of a cart. Every member except the typename is nullable, matching the true optional
   * flags at indices 1 to 6 of its RESPONSE_FIELDS.
   */
  data class Prices(
    val __typename: String = "CartPrices",
    val applied_taxes: List<Applied_tax?>?,
    val discounts: List<Discount?>?,
    val grand_total: Grand_total?,
    val subtotal_excluding_tax: Subtotal_excluding_tax?,
    val subtotal_including_tax: Subtotal_including_tax?,
    val subtotal_with_discount_excluding_tax: Subtotal_with_discount_excluding_tax?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list skips the forEach. A null item is passed on as a null marshaller, so the
      // nullable item type List<Applied_tax?> is kept when writing.
      it.writeList(RESPONSE_FIELDS[1], applied_taxes, { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      })
      // Same item-by-item pattern as applied_taxes, using Discount marshallers.
      it.writeList(RESPONSE_FIELDS[2], discounts, { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      })
      // The four money objects go out in index order 3 to 6, each with a null marshaller when its
      // property is null.
      it.writeObject(RESPONSE_FIELDS[3], grand_total?.marshaller())
      it.writeObject(RESPONSE_FIELDS[4], subtotal_excluding_tax?.marshaller())
      it.writeObject(RESPONSE_FIELDS[5], subtotal_including_tax?.marshaller())
      it.writeObject(RESPONSE_FIELDS[6], subtotal_with_discount_excluding_tax?.marshaller())
    }

    companion object {
      /**
       * The fourth argument is the optional flag. It is false only for __typename, which is why
       * that is the only read in invoke followed by !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("applied_taxes", "applied_taxes", null, true, null),
          ResponseField.forList("discounts", "discounts", null, true, null),
          ResponseField.forObject("grand_total", "grand_total", null, true, null),
          ResponseField.forObject("subtotal_excluding_tax", "subtotal_excluding_tax", null, true, null),
          ResponseField.forObject("subtotal_including_tax", "subtotal_including_tax", null, true, null),
          ResponseField.forObject("subtotal_with_discount_excluding_tax",
              "subtotal_with_discount_excluding_tax", null, true, null)
      )

      /**
       * Builds Prices from a reader positioned on the prices object. Each nested object is parsed
       * by passing the child class's invoke as the object reader, so parsing goes down one level
       * per class.
       */
      operator fun invoke(reader: ResponseReader): Prices {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readList applies the lambda to every element, and the element reader's readObject turns
        // each object into an Applied_tax. The whole list is null when the field itself is null.
        val applied_taxes = reader.readList<Applied_tax>(RESPONSE_FIELDS[1]) {
          it.readObject<Applied_tax> { reader -> Applied_tax(reader) }
        }
        val discounts = reader.readList<Discount>(RESPONSE_FIELDS[2]) {
          it.readObject<Discount> { reader -> Discount(reader) }
        }
        // The money objects are optional here, so no !! follows these reads, unlike the required
        // amount inside Applied_tax and Discount.
        val grand_total = reader.readObject<Grand_total>(RESPONSE_FIELDS[3]) { reader -> Grand_total(reader) }
        val subtotal_excluding_tax = reader.readObject<Subtotal_excluding_tax>(RESPONSE_FIELDS[4]) { reader ->
          Subtotal_excluding_tax(reader)
        }
        val subtotal_including_tax = reader.readObject<Subtotal_including_tax>(RESPONSE_FIELDS[5]) { reader ->
          Subtotal_including_tax(reader)
        }
        val subtotal_with_discount_excluding_tax =
            reader.readObject<Subtotal_with_discount_excluding_tax>(RESPONSE_FIELDS[6]) { reader ->
          Subtotal_with_discount_excluding_tax(reader)
        }
        // Named arguments bind each read value to its property. The typename read from the
        // response replaces the constructor default.
        return Prices(
            __typename = __typename,
            applied_taxes = applied_taxes,
            discounts = discounts,
            grand_total = grand_total,
            subtotal_excluding_tax = subtotal_excluding_tax,
            subtotal_including_tax = subtotal_including_tax,
            subtotal_with_discount_excluding_tax = subtotal_with_discount_excluding_tax
        )
      }

      /**
       * Only forwards to invoke, so the parsing rules stay in one place for callers that need a
       * ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Prices> =
          com.apollographql.apollo.api.`internal`.ResponseFieldMapper.invoke {
        CartPricesFragment.Prices.invoke(it)
      }
    }
  }

  /**
   * One tax line. amount and label are non-null, matching the false optional flags in its
   * RESPONSE_FIELDS.
   */
  data class Applied_tax(
    val __typename: String = "CartTaxItem",
    val amount: Amount,
    val label: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // amount can't be null, so its marshaller is called directly without a safe call.
      it.writeObject(RESPONSE_FIELDS[1], amount.marshaller())
      it.writeString(RESPONSE_FIELDS[2], label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("amount", "amount", null, false, null),
          ResponseField.forString("label", "label", null, false, null)
      )

      /**
       * All three reads end in !!, so a response lacking the typename, the amount or the label
       * throws NullPointerException here instead of producing a partial Applied_tax.
       */
      operator fun invoke(reader: ResponseReader): Applied_tax {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Applied_tax uses Amount, while Discount uses Amount1. The two have identical fields but
        // are distinct types and can't be passed in place of each other.
        val amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { reader -> Amount(reader) }!!
        val label = reader.readString(RESPONSE_FIELDS[2])!!
        return Applied_tax(
            __typename = __typename,
            amount = amount,
            label = label
        )
      }

      fun Mapper(): ResponseFieldMapper<Applied_tax> =
          com.apollographql.apollo.api.`internal`.ResponseFieldMapper.invoke {
        CartPricesFragment.Applied_tax.invoke(it)
      }
    }
  }

  /**
   * Money value of a tax line. Both currency and value may be null.
   */
  data class Amount(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its rawValue string, and a null currency writes null.
      it.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      it.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Example: for an object with typename Money, a null currency and value 12.5, readString
       * returns null, the let block is skipped and the result is Amount("Money", null, 12.5).
       */
      operator fun invoke(reader: ResponseReader): Amount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The currency arrives as a string and goes through CurrencyEnum.safeValueOf only when it
        // is non-null.
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Amount(
            __typename = __typename,
            currency = currency,
            value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount> =
          com.apollographql.apollo.api.`internal`.ResponseFieldMapper.invoke {
        CartPricesFragment.Amount.invoke(it)
      }
    }
  }

  /**
   * One discount line with the same layout as Applied_tax, except that its money value is typed
   * Amount1.
   */
  data class Discount(
    val __typename: String = "Discount",
    val amount: Amount1,
    val label: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // amount is non-null here too, so no safe call is needed before marshaller.
      it.writeObject(RESPONSE_FIELDS[1], amount.marshaller())
      it.writeString(RESPONSE_FIELDS[2], label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("amount", "amount", null, false, null),
          ResponseField.forString("label", "label", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Discount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // As in Applied_tax, the amount is required: a null object throws at the !!.
        val amount = reader.readObject<Amount1>(RESPONSE_FIELDS[1]) { reader -> Amount1(reader) }!!
        val label = reader.readString(RESPONSE_FIELDS[2])!!
        return Discount(
            __typename = __typename,
            amount = amount,
            label = label
        )
      }

      fun Mapper(): ResponseFieldMapper<Discount> =
          com.apollographql.apollo.api.`internal`.ResponseFieldMapper.invoke {
        CartPricesFragment.Discount.invoke(it)
      }
    }
  }

  /**
   * Money value of a discount. Its fields, reader and writer mirror Amount line for line, and the
   * four total classes below repeat the same layout, so keeping them alike means editing each
   * class separately.
   */
  data class Amount1(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      it.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Amount1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Same null handling as Amount: a null string skips safeValueOf and leaves currency null.
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Amount1(
            __typename = __typename,
            currency = currency,
            value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount1> =
          com.apollographql.apollo.api.`internal`.ResponseFieldMapper.invoke {
        CartPricesFragment.Amount1.invoke(it)
      }
    }
  }

  /**
   * Grand total of the cart. The currency and value layout is the same as Amount, and both may be
   * null.
   */
  data class Grand_total(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      it.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Reads typename, currency and value from indices 0 to 2. Only the typename is forced
       * non-null.
       */
      operator fun invoke(reader: ResponseReader): Grand_total {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Grand_total(
            __typename = __typename,
            currency = currency,
            value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Grand_total> =
          com.apollographql.apollo.api.`internal`.ResponseFieldMapper.invoke {
        CartPricesFragment.Grand_total.invoke(it)
      }
    }
  }

  /**
   * Cart subtotal without tax, in the same Money layout.
   */
  data class Subtotal_excluding_tax(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      it.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Subtotal_excluding_tax {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Subtotal_excluding_tax(
            __typename = __typename,
            currency = currency,
            value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Subtotal_excluding_tax> =
          com.apollographql.apollo.api.`internal`.ResponseFieldMapper.invoke {
        CartPricesFragment.Subtotal_excluding_tax.invoke(it)
      }
    }
  }

  /**
   * Cart subtotal with tax, in the same Money layout.
   */
  data class Subtotal_including_tax(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      it.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Subtotal_including_tax {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Subtotal_including_tax(
            __typename = __typename,
            currency = currency,
            value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Subtotal_including_tax> =
          com.apollographql.apollo.api.`internal`.ResponseFieldMapper.invoke {
        CartPricesFragment.Subtotal_including_tax.invoke(it)
      }
    }
  }

  /**
   * Subtotal after discounts, without tax, in the same Money layout.
   */
  data class Subtotal_with_discount_excluding_tax(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      it.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Subtotal_with_discount_excluding_tax {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        // readDouble returns null when the value is null in the response, so value stays null.
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Subtotal_with_discount_excluding_tax(
            __typename = __typename,
            currency = currency,
            value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Subtotal_with_discount_excluding_tax> =
          com.apollographql.apollo.api.`internal`.ResponseFieldMapper.invoke {
        CartPricesFragment.Subtotal_with_discount_excluding_tax.invoke(it)
      }
    }
  }

  /**
   * Holds the query text and the root reader and writer fields for the fragment itself.
   */
  companion object {
    /**
     * GraphQL text of the fragment. Its selection must match the RESPONSE_FIELDS arrays, because
     * the readers look up only the fields listed there. trimMargin removes each line's indentation
     * up to and including the leading bar, so the stored text has no Kotlin indentation.
     */
    val FRAGMENT_DEFINITION: String =
        """fragment CartPricesFragment on Cart {
  |  __typename
  |  prices {
  |    __typename
  |    applied_taxes {
  |      __typename
  |      amount {
  |        __typename
  |        currency
  |        value
  |      }
  |      label
  |    }
  |    discounts {
  |      __typename
  |      amount {
  |        __typename
  |        currency
  |        value
  |      }
  |      label
  |    }
  |    grand_total {
  |      __typename
  |      currency
  |      value
  |    }
  |    subtotal_excluding_tax {
  |      __typename
  |      currency
  |      value
  |    }
  |    subtotal_including_tax {
  |      __typename
  |      currency
  |      value
  |    }
  |    subtotal_with_discount_excluding_tax {
  |      __typename
  |      currency
  |      value
  |    }
  |  }
  |}""".trimMargin()

    /**
     * Entry point for parsing a cart. The typename is required, and prices, with everything nested
     * inside it, is parsed only when present.
     */
    operator fun invoke(reader: ResponseReader): CartPricesFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The whole price tree below this point is parsed within this single call through
      // Prices.invoke.
      val prices = reader.readObject<Prices>(RESPONSE_FIELDS[1]) { reader -> Prices(reader) }
      return CartPricesFragment(
          __typename = __typename,
          prices = prices
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for callers that take that interface instead of a
     * function.
     */
    fun Mapper(): ResponseFieldMapper<CartPricesFragment> =
        com.apollographql.apollo.api.`internal`.ResponseFieldMapper.invoke {
      CartPricesFragment.invoke(it)
    }

    /**
     * It is declared after the functions that use it. That is fine because companion properties
     * are initialised when the companion is first accessed, before invoke or the marshaller can
     * run.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("prices", "prices", null, true, null)
    )
  }
}

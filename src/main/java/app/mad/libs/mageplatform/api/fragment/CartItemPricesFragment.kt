/*
 * Converts a GraphQL fragment that selects a cart item's price breakdown into nested Kotlin data
 * classes, and writes those objects back out through Apollo's reader and marshaller interfaces.
 * Reading starts at the root companion `invoke`, which reads `__typename` and `prices` and hands
 * the nested reader to `Prices.invoke`. That in turn calls `Discount.invoke` per list element and
 * `invoke` on each money-shaped class. Writing walks the same tree, with each object's
 * `marshaller` nesting its children's marshallers. Every class keeps a private `RESPONSE_FIELDS`
 * array whose index order is shared by its `invoke` and `marshaller`. `FRAGMENT_DEFINITION` holds
 * the query text whose selections these arrays mirror.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root fragment object. The `"CartItemInterface"` default applies only when the class is built by
 * hand; `invoke` stores whatever typename the response carries.
 */
data class CartItemPricesFragment(
  val __typename: String = "CartItemInterface",
  val prices: Prices?
) : GraphqlFragment {
  /**
   * Fields are written in `RESPONSE_FIELDS` order: index 0 is the typename and index 1 is
   * `prices`.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null `prices` makes the safe call yield null, so the nested object is written as null
    // rather than skipped.
    writer.writeObject(RESPONSE_FIELDS[1], prices?.marshaller())
  }

  /**
   * Price breakdown for one cart item. `price`, `row_total` and `row_total_including_tax` are
   * non-null here and flagged non-optional in `RESPONSE_FIELDS`; `discounts`, `item_regular_price`
   * and `total_item_discount` may be null and are flagged optional.
   */
  data class Prices(
    val __typename: String = "CartItemPrices",
    val discounts: List<Discount?>?,
    val price: Price,
    val item_regular_price: Item_regular_price?,
    val row_total: Row_total,
    val row_total_including_tax: Row_total_including_tax,
    val total_item_discount: Total_item_discount?
  ) {
    /**
     * Each child object is written through its own marshaller, so the output nests the same way as
     * the class tree.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The list callback receives the list itself. A null list makes `forEach` never run, and a
      // null element is written as a null object through the safe call.
      writer.writeList(RESPONSE_FIELDS[1], discounts) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      // Required children call `marshaller()` directly, while optional ones at indices 3 and 6 use
      // a safe call and can write null.
      writer.writeObject(RESPONSE_FIELDS[2], price.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], item_regular_price?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], row_total.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], row_total_including_tax.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], total_item_discount?.marshaller())
    }

    companion object {
      /**
       * Positions are a contract: `marshaller` and `invoke` both address fields by index 0 to 6.
       * Inserting an entry mid-array would shift every later index in both methods. The fourth
       * argument marks whether the field may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("discounts", "discounts", null, true, null),
          ResponseField.forObject("price", "price", null, false, null),
          ResponseField.forObject("item_regular_price", "item_regular_price", null, true, null),
          ResponseField.forObject("row_total", "row_total", null, false, null),
          ResponseField.forObject("row_total_including_tax", "row_total_including_tax", null, false,
              null),
          ResponseField.forObject("total_item_discount", "total_item_discount", null, true, null)
      )

      /**
       * Required fields are unwrapped with `!!`, so a response where `__typename`, `price`,
       * `row_total` or `row_total_including_tax` comes back null throws a NullPointerException
       * here.
       */
      operator fun invoke(reader: ResponseReader): Prices {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as an object through `Discount.invoke`. The list itself is not
        // unwrapped, so a missing `discounts` stays null.
        val discounts = reader.readList<Discount>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Discount> { reader -> Discount.invoke(reader) }
        }
        val price = reader.readObject<Price>(RESPONSE_FIELDS[2]) { reader -> Price.invoke(reader) }!!
        // Optional field with no `!!`: a null `item_regular_price` in the response simply stays
        // null in the result.
        val item_regular_price = reader.readObject<Item_regular_price>(RESPONSE_FIELDS[3]) { reader ->
          Item_regular_price.invoke(reader) }
        val row_total = reader.readObject<Row_total>(RESPONSE_FIELDS[4]) { reader ->
          Row_total.invoke(reader) }!!
        val row_total_including_tax =
            reader.readObject<Row_total_including_tax>(RESPONSE_FIELDS[5]) { reader ->
          Row_total_including_tax.invoke(reader) }!!
        // `total_item_discount` is optional in the same way, so no null check is applied.
        val total_item_discount =
            reader.readObject<Total_item_discount>(RESPONSE_FIELDS[6]) { reader ->
          Total_item_discount.invoke(reader) }
        return Prices(
          __typename = __typename,
          discounts = discounts,
          price = price,
          item_regular_price = item_regular_price,
          row_total = row_total,
          row_total_including_tax = row_total_including_tax,
          total_item_discount = total_item_discount
        )
      }

      /**
       * Wraps `invoke` in a `ResponseFieldMapper` for callers that take a mapper object instead of
       * calling `invoke` with a reader.
       */
      fun Mapper(): ResponseFieldMapper<Prices> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One applied discount, pairing a money `amount` with its text `label`; both are required.
   */
  data class Discount(
    val __typename: String = "Discount",
    val amount: Amount,
    val label: String
  ) {
    /**
     * Writes the typename, then the nested amount object, then the label, matching indices 0, 1
     * and 2.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], amount.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("amount", "amount", null, false, null),
          ResponseField.forString("label", "label", null, false, null)
      )

      /**
       * All three reads use `!!`, so a discount missing its typename, amount or label fails the
       * whole parse with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Discount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { reader ->
          Amount.invoke(reader) }!!
        val label = reader.readString(RESPONSE_FIELDS[2])!!
        return Discount(
          __typename = __typename,
          amount = amount,
          label = label
        )
      }

      fun Mapper(): ResponseFieldMapper<Discount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Money shape used for a discount amount. Both `value` and `currency` may be null, matching the
   * optional flags below.
   */
  data class Amount(
    val __typename: String = "Money",
    val value: kotlin.Double?,
    val currency: app.mad.libs.mageplatform.api.type.CurrencyEnum?
  ) {
    /**
     * Every money-shaped class in this file writes the same three fields in the same order:
     * typename, value, then currency.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // `writeDouble` takes a nullable value, so a missing amount is written as null.
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      // The enum is written as its `rawValue` string; a null currency writes null.
      writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
    }

    companion object {
      /**
       * `currency` is declared with `forEnum`, yet it is read with `readString` and mapped to
       * `CurrencyEnum` by hand in `invoke`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("value", "value", null, true, null),
          ResponseField.forEnum("currency", "currency", null, true, null)
      )

      /**
       * Only the typename is required, so a money object with neither value nor currency still
       * parses.
       */
      operator fun invoke(reader: ResponseReader): Amount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readDouble(RESPONSE_FIELDS[1])
        // `let` runs only on a non-null string, so a missing currency leaves the field null
        // without calling `safeValueOf`.
        val currency = reader.readString(RESPONSE_FIELDS[2])?.let {
            app.mad.libs.mageplatform.api.type.CurrencyEnum.safeValueOf(it) }
        return Amount(
          __typename = __typename,
          value = value,
          currency = currency
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same fields and parsing as `Amount`, kept as its own type for the unit `price` selection.
   */
  data class Price(
    val __typename: String = "Money",
    val value: kotlin.Double?,
    val currency: app.mad.libs.mageplatform.api.type.CurrencyEnum?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("value", "value", null, true, null),
          ResponseField.forEnum("currency", "currency", null, true, null)
      )

      /**
       * Same read sequence as `Amount.invoke`: the typename is required, while value and currency
       * are nullable.
       */
      operator fun invoke(reader: ResponseReader): Price {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readDouble(RESPONSE_FIELDS[1])
        val currency = reader.readString(RESPONSE_FIELDS[2])?.let {
            app.mad.libs.mageplatform.api.type.CurrencyEnum.safeValueOf(it) }
        return Price(
          __typename = __typename,
          value = value,
          currency = currency
        )
      }

      fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Money shape for `item_regular_price`, with the same layout and nullability as `Price`.
   */
  data class Item_regular_price(
    val __typename: String = "Money",
    val value: kotlin.Double?,
    val currency: app.mad.libs.mageplatform.api.type.CurrencyEnum?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("value", "value", null, true, null),
          ResponseField.forEnum("currency", "currency", null, true, null)
      )

      /**
       * Reads the typename with `!!`; value and currency are left nullable.
       */
      operator fun invoke(reader: ResponseReader): Item_regular_price {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readDouble(RESPONSE_FIELDS[1])
        val currency = reader.readString(RESPONSE_FIELDS[2])?.let {
            app.mad.libs.mageplatform.api.type.CurrencyEnum.safeValueOf(it) }
        return Item_regular_price(
          __typename = __typename,
          value = value,
          currency = currency
        )
      }

      fun Mapper(): ResponseFieldMapper<Item_regular_price> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Money shape for `row_total`. Its fields are nullable even though the `Prices` property holding
   * it is not.
   */
  data class Row_total(
    val __typename: String = "Money",
    val value: kotlin.Double?,
    val currency: app.mad.libs.mageplatform.api.type.CurrencyEnum?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("value", "value", null, true, null),
          ResponseField.forEnum("currency", "currency", null, true, null)
      )

      /**
       * Same three-step read as the other money classes; only a missing typename throws.
       */
      operator fun invoke(reader: ResponseReader): Row_total {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readDouble(RESPONSE_FIELDS[1])
        val currency = reader.readString(RESPONSE_FIELDS[2])?.let {
            app.mad.libs.mageplatform.api.type.CurrencyEnum.safeValueOf(it) }
        return Row_total(
          __typename = __typename,
          value = value,
          currency = currency
        )
      }

      fun Mapper(): ResponseFieldMapper<Row_total> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Money shape for `row_total_including_tax`, identical in layout to `Row_total`.
   */
  data class Row_total_including_tax(
    val __typename: String = "Money",
    val value: kotlin.Double?,
    val currency: app.mad.libs.mageplatform.api.type.CurrencyEnum?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("value", "value", null, true, null),
          ResponseField.forEnum("currency", "currency", null, true, null)
      )

      /**
       * As with the other money readers, a null currency string skips the enum conversion.
       */
      operator fun invoke(reader: ResponseReader): Row_total_including_tax {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readDouble(RESPONSE_FIELDS[1])
        val currency = reader.readString(RESPONSE_FIELDS[2])?.let {
            app.mad.libs.mageplatform.api.type.CurrencyEnum.safeValueOf(it)
        }
        return Row_total_including_tax(
          __typename = __typename,
          value = value,
          currency = currency
        )
      }

      fun Mapper(): ResponseFieldMapper<Row_total_including_tax> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Money shape for `total_item_discount`; the containing `Prices` property may itself be null.
   */
  data class Total_item_discount(
    val __typename: String = "Money",
    val value: kotlin.Double?,
    val currency: app.mad.libs.mageplatform.api.type.CurrencyEnum?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("value", "value", null, true, null),
          ResponseField.forEnum("currency", "currency", null, true, null)
      )

      /**
       * Same parse as the sibling money classes, with value and currency optional.
       */
      operator fun invoke(reader: ResponseReader): Total_item_discount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readDouble(RESPONSE_FIELDS[1])
        val currency = reader.readString(RESPONSE_FIELDS[2])?.let {
            app.mad.libs.mageplatform.api.type.CurrencyEnum.safeValueOf(it) }
        return Total_item_discount(
          __typename = __typename,
          value = value,
          currency = currency
        )
      }

      fun Mapper(): ResponseFieldMapper<Total_item_discount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Companion for the root fragment, holding its field table, the query text and the reader entry
   * points.
   */
  companion object {
    /**
     * Index 0 is the typename and index 1 is `prices`. `prices` is flagged optional, which matches
     * the nullable property.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("prices", "prices", null, true, null)
    )

    /**
     * `trimMargin` strips each line's leading whitespace up to and including the `|`, leaving
     * plain GraphQL text. Its selections mirror each class's `RESPONSE_FIELDS`, so adding or
     * removing a field here needs the same change to the matching array, reader and marshaller.
     */
    val FRAGMENT_DEFINITION: String = """fragment CartItemPricesFragment on CartItemInterface {
        |  __typename
        |  prices {
        |    __typename
        |    discounts {
        |      __typename
        |      amount {
        |        __typename
        |        value
        |        currency
        |      }
        |      label
        |    }
        |    price {
        |      __typename
        |      value
        |      currency
        |    }
        |    item_regular_price {
        |      __typename
        |      value
        |      currency
        |    }
        |    row_total {
        |      __typename
        |      value
        |      currency
        |    }
        |    row_total_including_tax {
        |      __typename
        |      value
        |      currency
        |    }
        |    total_item_discount {
        |      __typename
        |      value
        |      currency
        |    }
        |  }
        |}""".trimMargin()

    /**
     * Entry point for parsing the fragment. The typename is required, while `prices` is read
     * without `!!`, so a cart item lacking prices yields a fragment with null `prices`.
     */
    operator fun invoke(reader: ResponseReader): CartItemPricesFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val prices = reader.readObject<Prices>(RESPONSE_FIELDS[1]) { reader -> Prices.invoke(reader) }
      return CartItemPricesFragment(
        __typename = __typename,
        prices = prices
      )
    }

    /**
     * Mapper form of the root reader. It delegates to `invoke`, so both paths produce identical
     * objects.
     */
    fun Mapper(): ResponseFieldMapper<CartItemPricesFragment> = ResponseFieldMapper { invoke(it) }
  }
}

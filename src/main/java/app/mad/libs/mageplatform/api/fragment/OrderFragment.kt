/*
 * Converts one customer order between a GraphQL response and a tree of immutable Kotlin data
 * classes, using Apollo's reader and writer interfaces in both directions. Each class keeps a
 * private RESPONSE_FIELDS array in its companion: invoke(reader) reads the fields by array index
 * to build an instance, Mapper() wraps invoke for the Apollo runtime, and marshaller() writes the
 * same fields back at the same indices. OrderFragment.invoke drives reading from the top down. It
 * reads the scalars itself and hands each nested object or list element to that class's invoke,
 * which recurses further, for example Total into its Money types and Item into its prices and
 * options. Fields flagged non-optional in the arrays are read with !!, so a single missing value
 * makes the whole read fail, while optional fields simply stay null. FRAGMENT_DEFINITION holds the
 * fragment text whose selections supply every field read here.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CountryCodeEnum
import app.mad.libs.mageplatform.api.type.CurrencyEnum
import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forEnum
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

// GraphQL fragment holding a customer order, its addresses, totals and line items.
data class OrderFragment(
  val __typename: String = "CustomerOrder",
  val order_date: String,
  val id: String,
  val number: String,
  val status: String,
  val estimated_delivery_date: String?,
  val shipping_address: Shipping_address?,
  val billing_address: Billing_address?,
  val total: Total?,
  val carrier: String?,
  val shipping_method: String?,
  val comments: List<Comment?>?,
  val shipments: List<Shipment?>?,
  val payment_methods: List<Payment_method?>?,
  val history: List<History?>?,
  val items: List<Item?>?
) : GraphqlFragment {
  /**
   * Writes the order in the slot order of the companion RESPONSE_FIELDS array. Each index used
   * here must refer to the field declared at that position, because the writer takes the key and
   * the declared type from that ResponseField. Nested objects are written through their own
   * marshaller; a null address or total passes null instead of a nested marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], order_date)
    // Slot 2 is declared with forCustomType, so it is cast to CustomTypeField and written with
    // writeCustom rather than writeString. The cast throws ClassCastException if that slot is ever
    // declared with a different factory.
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[3], number)
    writer.writeString(RESPONSE_FIELDS[4], status)
    writer.writeString(RESPONSE_FIELDS[5], estimated_delivery_date)
    // The safe call turns a null shipping_address into a null marshaller, so the optional object
    // is written as null rather than throwing; slots 7 and 8 follow the same rule.
    writer.writeObject(RESPONSE_FIELDS[6], shipping_address?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[7], billing_address?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[8], total?.marshaller())
    writer.writeString(RESPONSE_FIELDS[9], carrier)
    writer.writeString(RESPONSE_FIELDS[10], shipping_method)
    // In each of the five top-level lists, a null list is passed through as null, and inside the
    // callback every null element is dropped by it?.let. So [a, null, b] writes two objects and
    // the later positions shift. Total, Shipment and Item lists instead pass null elements through
    // as null.
    writer.writeList(RESPONSE_FIELDS[11], comments) { value, listItemWriter ->
      value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
    }
    writer.writeList(RESPONSE_FIELDS[12], shipments) { value, listItemWriter ->
      value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
    }
    writer.writeList(RESPONSE_FIELDS[13], payment_methods) { value, listItemWriter ->
      value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
    }
    writer.writeList(RESPONSE_FIELDS[14], history) { value, listItemWriter ->
      value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
    }
    writer.writeList(RESPONSE_FIELDS[15], items) { value, listItemWriter ->
      value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
    }
  }

  /**
   * Address built from the shipping_address object. It requires city, firstname, lastname and
   * street, matching its non-optional slots, and its street lines may be null. The __typename
   * default only applies when an instance is built directly; invoke always passes the value read
   * from slot 0, and the same holds for every class here.
   */
  public data class Shipping_address(
    val __typename: String = "OrderAddress",
    val city: String,
    val company: String?,
    val country_code: CountryCodeEnum?,
    val firstname: String,
    val lastname: String,
    val postcode: String?,
    val prefix: String?,
    val region: String?,
    val region_id: String?,
    val street: List<String?>,
    val suffix: String?,
    val telephone: String?,
    val vat_id: String?
  ) {
    public companion object {
      /**
       * Fourteen slots, indices 0 to 13, shared by invoke and marshaller, so reordering one entry
       * changes what both sides read and write at that index. The fourth argument marks the field
       * optional, and exactly the slots passed false are the ones read with !! below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("city", "city", null, false, null),
        forString("company", "company", null, true, null),
        forEnum("country_code", "country_code", null, true, null),
        forString("firstname", "firstname", null, false, null),
        forString("lastname", "lastname", null, false, null),
        forString("postcode", "postcode", null, true, null),
        forString("prefix", "prefix", null, true, null),
        forString("region", "region", null, true, null),
        forCustomType("region_id", "region_id", null, true, CustomType.ID, null),
        forList("street", "street", null, false, null),
        forString("suffix", "suffix", null, true, null),
        forString("telephone", "telephone", null, true, null),
        forString("vat_id", "vat_id", null, true, null)
      )

      /**
       * Reads the slots one at a time in index order. __typename, city, firstname, lastname and
       * street use !!, so a null in any of them throws NullPointerException and ends the enclosing
       * OrderFragment read. The other nine values may be null.
       */
      public operator fun invoke(reader: ResponseReader): Shipping_address {
        val __typename = reader.readString(Shipping_address.RESPONSE_FIELDS[0])!!
        val city = reader.readString(Shipping_address.RESPONSE_FIELDS[1])!!
        val company = reader.readString(Shipping_address.RESPONSE_FIELDS[2])
        // country_code is declared as a forEnum slot but is read as its raw string. It is
        // converted at construction with CountryCodeEnum.safeValueOf, and a null string skips that
        // call so the field stays null.
        val country_code = reader.readString(Shipping_address.RESPONSE_FIELDS[3])
        val firstname = reader.readString(Shipping_address.RESPONSE_FIELDS[4])!!
        val lastname = reader.readString(Shipping_address.RESPONSE_FIELDS[5])!!
        val postcode = reader.readString(Shipping_address.RESPONSE_FIELDS[6])
        val prefix = reader.readString(Shipping_address.RESPONSE_FIELDS[7])
        val region = reader.readString(Shipping_address.RESPONSE_FIELDS[8])
        // region_id is an optional ID custom scalar read as String, so it has no !!, unlike the
        // required order and shipment ids.
        val region_id = reader.readCustomType<String>(Shipping_address.RESPONSE_FIELDS[9] as
            ResponseField.CustomTypeField)
        // Each element is read with readString, which may return null, so street keeps null lines,
        // for example ["1 Main St", null] stays two entries. The trailing !! applies only to the
        // list itself: a missing street throws, while an empty list is accepted.
        val street = reader.readList<String>(Shipping_address.RESPONSE_FIELDS[10]) { reader ->
          reader.readString()
        }!!
        val suffix = reader.readString(Shipping_address.RESPONSE_FIELDS[11])
        val telephone = reader.readString(Shipping_address.RESPONSE_FIELDS[12])
        val vat_id = reader.readString(Shipping_address.RESPONSE_FIELDS[13])
        // The named arguments pass the values read above unchanged, except country_code, which is
        // converted from its raw string to the enum only here.
        return Shipping_address(
          __typename = __typename,
          city = city,
          company = company,
          country_code = country_code?.let { CountryCodeEnum.safeValueOf(it) },
          firstname = firstname,
          lastname = lastname,
          postcode = postcode,
          prefix = prefix,
          region = region,
          region_id = region_id,
          street = street,
          suffix = suffix,
          telephone = telephone,
          vat_id = vat_id
        )
      }

      /**
       * Wraps invoke so the Apollo runtime can build a Shipping_address from any reader positioned
       * on that object.
       */
      public fun Mapper(): ResponseFieldMapper<Shipping_address> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * Writes the same fourteen slots that invoke reads, in the same order, so a written address
     * can be read back into an equal instance.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(Shipping_address.RESPONSE_FIELDS[0], __typename)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[1], city)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[2], company)
        // The enum is written back as its rawValue string, the inverse of the safeValueOf step in
        // invoke; a null enum writes null.
        writer.writeString(Shipping_address.RESPONSE_FIELDS[3], country_code?.rawValue)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[4], firstname)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[5], lastname)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[6], postcode)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[7], prefix)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[8], region)
        // region_id goes through writeCustom with the slot cast to CustomTypeField, matching
        // readCustomType on the read side.
        writer.writeCustom(Shipping_address.RESPONSE_FIELDS[9] as ResponseField.CustomTypeField,
            region_id)
        // Every street element, including a null one, is passed to writeString, so list length and
        // positions are kept; a null list skips the loop.
        writer.writeList(Shipping_address.RESPONSE_FIELDS[10], street) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
        }
        writer.writeString(Shipping_address.RESPONSE_FIELDS[11], suffix)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[12], telephone)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[13], vat_id)
      }
    }
  }

  /**
   * Has the same fourteen fields and slot layout as Shipping_address, but street is List<String>,
   * so every line must be non-null.
   */
  data class Billing_address(
   val __typename: String = "OrderAddress",
   val city: String,
   val company: String?,
   val country_code: CountryCodeEnum?,
   val firstname: String,
   val lastname: String,
   val postcode: String?,
   val prefix: String?,
   val region: String?,
   val region_id: String?,
   val street: List<String>,
   val suffix: String?,
   val telephone: String?,
   val vat_id: String?
  ) {
   /**
    * Writes slots 0 to 13 in order. The labelled this@Billing_address refers to the address
    * instance inside the writer lambda.
    */
   fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
     writer.writeString(RESPONSE_FIELDS[0], this@Billing_address.__typename)
     writer.writeString(RESPONSE_FIELDS[1], this@Billing_address.city)
     writer.writeString(RESPONSE_FIELDS[2], this@Billing_address.company)
     // The enum is written as its rawValue, reversing the safeValueOf conversion used when
     // reading; a null enum writes null.
     writer.writeString(RESPONSE_FIELDS[3], this@Billing_address.country_code?.rawValue)
     writer.writeString(RESPONSE_FIELDS[4], this@Billing_address.firstname)
     writer.writeString(RESPONSE_FIELDS[5], this@Billing_address.lastname)
     writer.writeString(RESPONSE_FIELDS[6], this@Billing_address.postcode)
     writer.writeString(RESPONSE_FIELDS[7], this@Billing_address.prefix)
     writer.writeString(RESPONSE_FIELDS[8], this@Billing_address.region)
     // The cast must hold because slot 9 is built with forCustomType; any other factory there
     // makes this line throw ClassCastException.
     writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this@Billing_address.region_id)
     // Each street line is written with writeString in list order; a null list passes null and
     // never enters the callback.
     writer.writeList(RESPONSE_FIELDS[10], this@Billing_address.street) { items, listItemWriter ->
      items?.forEach { item -> listItemWriter.writeString(item) }
     }
     writer.writeString(RESPONSE_FIELDS[11], this@Billing_address.suffix)
     writer.writeString(RESPONSE_FIELDS[12], this@Billing_address.telephone)
     writer.writeString(RESPONSE_FIELDS[13], this@Billing_address.vat_id)
    }
   }

   /**
    * Declares the same slot order as Shipping_address, indices 0 to 13, and each index must agree
    * with both invoke and marshaller in this class.
    */
   companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("city", "city", null, false, null),
      ResponseField.forString("company", "company", null, true, null),
      ResponseField.forEnum("country_code", "country_code", null, true, null),
      ResponseField.forString("firstname", "firstname", null, false, null),
      ResponseField.forString("lastname", "lastname", null, false, null),
      ResponseField.forString("postcode", "postcode", null, true, null),
      ResponseField.forString("prefix", "prefix", null, true, null),
      ResponseField.forString("region", "region", null, true, null),
      ResponseField.forCustomType("region_id", "region_id", null, true, CustomType.ID, null),
      ResponseField.forList("street", "street", null, false, null),
      ResponseField.forString("suffix", "suffix", null, true, null),
      ResponseField.forString("telephone", "telephone", null, true, null),
      ResponseField.forString("vat_id", "vat_id", null, true, null))

    /**
     * Reads each slot inside the constructor call. Kotlin evaluates arguments in the order
     * written, so the reads still run 0 to 13. Street is stricter than in Shipping_address:
     * readString()!! in the item callback and map { it!! } both reject a null line, so ["1 Main
     * St", null] throws NullPointerException instead of keeping the null.
     */
    operator fun invoke(reader: ResponseReader): Billing_address {
     return Billing_address(
       __typename = reader.readString(RESPONSE_FIELDS[0])!!,
       city = reader.readString(RESPONSE_FIELDS[1])!!,
       company = reader.readString(RESPONSE_FIELDS[2]),
       country_code = reader.readString(RESPONSE_FIELDS[3])?.let { CountryCodeEnum.safeValueOf(it) },
       firstname = reader.readString(RESPONSE_FIELDS[4])!!,
       lastname = reader.readString(RESPONSE_FIELDS[5])!!,
       postcode = reader.readString(RESPONSE_FIELDS[6]),
       prefix = reader.readString(RESPONSE_FIELDS[7]),
       region = reader.readString(RESPONSE_FIELDS[8]),
       region_id = reader.readCustomType<String>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
       street = reader.readList<String>(RESPONSE_FIELDS[10]) { value -> value.readString()!! }!!.map { it!! },
       suffix = reader.readString(RESPONSE_FIELDS[11]),
       telephone = reader.readString(RESPONSE_FIELDS[12]),
       vat_id = reader.readString(RESPONSE_FIELDS[13])
     )
    }

    /**
     * Returns a mapper that calls the companion invoke; Billing_address(reader) resolves to that
     * invoke because no constructor takes a ResponseReader.
     */
    fun Mapper(): ResponseFieldMapper<Billing_address> {
     return ResponseFieldMapper.invoke { reader -> Billing_address(reader) }
    }
   }
  }

  /**
   * Order totals: amounts, shipping, taxes, discounts and applied gift cards.
   */
  data class Total(
    val __typename: String = "OrderTotal",
    val discounts: List<Discount?>?,
    val base_grand_total: Base_grand_total,
    val grand_total: Grand_total,
    val subtotal: Subtotal,
    val total_shipping: Total_shipping,
    val total_tax: Total_tax,
    val taxes: List<Tax?>?,
    val gift_cards_amount: Gift_cards_amount,
    val base_gift_cards_amount: Base_gift_cards_amount,
    val gift_cards: List<Gift_card?>?
  ) {
    /**
     * Writes the totals in slot order. For discounts, taxes and gift_cards, each element's
     * marshaller is passed even when the element is null (item?.marshaller() yields null), so null
     * elements are written in place rather than dropped. The seven amount objects are non-null
     * properties, so their marshallers are always written.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@Total.discounts) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[2], this@Total.base_grand_total.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@Total.grand_total.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this@Total.subtotal.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], this@Total.total_shipping.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this@Total.total_tax.marshaller())
      writer.writeList(RESPONSE_FIELDS[7], this@Total.taxes) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[8], this@Total.gift_cards_amount.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], this@Total.base_gift_cards_amount.marshaller())
      writer.writeList(RESPONSE_FIELDS[10], this@Total.gift_cards) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }

    /**
     * Eleven slots, indices 0 to 10: the three lists are optional, while __typename and the seven
     * amount objects are declared non-optional.
     */
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("discounts", "discounts", null, true, null), ResponseField.forObject("base_grand_total", "base_grand_total", null, false, null), ResponseField.forObject("grand_total", "grand_total", null, false, null), ResponseField.forObject("subtotal", "subtotal", null, false, null), ResponseField.forObject("total_shipping", "total_shipping", null, false, null), ResponseField.forObject("total_tax", "total_tax", null, false, null), ResponseField.forList("taxes", "taxes", null, true, null), ResponseField.forObject("gift_cards_amount", "gift_cards_amount", null, false, null), ResponseField.forObject("base_gift_cards_amount", "base_gift_cards_amount", null, false, null), ResponseField.forList("gift_cards", "gift_cards", null, true, null))

      /**
       * Reads the 11 slots in order. The three lists may be null and may contain null elements.
       * Each of the seven amount objects is required and read with !!, so a total that lacks, say,
       * subtotal throws NullPointerException out of this invoke instead of producing a null total.
       */
      operator fun invoke(reader: ResponseReader): Total {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The outer callback receives a reader for one list element, and its readObject hands a
        // nested object reader to Discount's invoke, so each discount is read relative to its own
        // element.
        val discounts = reader.readList<Discount>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Discount> { objectReader ->
            Discount(objectReader)
          }
        }
        // A null base_grand_total fails here through !!; the lambda only runs when the object is
        // present, and its reader is scoped to that object's three fields.
        val base_grand_total = reader.readObject<Base_grand_total>(RESPONSE_FIELDS[2]) {
          Base_grand_total(it)
        }!!
        val grand_total = reader.readObject<Grand_total>(RESPONSE_FIELDS[3]) {
          Grand_total(it)
        }!!
        val subtotal = reader.readObject<Subtotal>(RESPONSE_FIELDS[4]) {
          Subtotal(it)
        }!!
        val total_shipping = reader.readObject<Total_shipping>(RESPONSE_FIELDS[5]) {
          Total_shipping(it)
        }!!
        val total_tax = reader.readObject<Total_tax>(RESPONSE_FIELDS[6]) {
          Total_tax(it)
        }!!
        // Taxes are read like discounts, but each element becomes a Tax, whose amount is an
        // Amount1 rather than an Amount.
        val taxes = reader.readList<Tax>(RESPONSE_FIELDS[7]) { listItemReader ->
          listItemReader.readObject<Tax> { objectReader ->
            Tax(objectReader)
          }
        }
        val gift_cards_amount = reader.readObject<Gift_cards_amount>(RESPONSE_FIELDS[8]) {
          Gift_cards_amount(it)
        }!!
        val base_gift_cards_amount = reader.readObject<Base_gift_cards_amount>(RESPONSE_FIELDS[9]) {
          Base_gift_cards_amount(it)
        }!!
        // Each gift card element is read through Gift_card's invoke, which requires code and an
        // Amount2 amount, so one incomplete card fails the whole total.
        val gift_cards = reader.readList<Gift_card>(RESPONSE_FIELDS[10]) { listItemReader ->
          listItemReader.readObject<Gift_card> { objectReader ->
            Gift_card(objectReader)
          }
        }
        return Total(
          __typename = __typename,
          discounts = discounts,
          base_grand_total = base_grand_total,
          grand_total = grand_total,
          subtotal = subtotal,
          total_shipping = total_shipping,
          total_tax = total_tax,
          taxes = taxes,
          gift_cards_amount = gift_cards_amount,
          base_gift_cards_amount = base_gift_cards_amount,
          gift_cards = gift_cards
        )
      }

      /**
       * Wraps invoke so the runtime can map a total object from any reader positioned on it.
       */
      fun Mapper(): ResponseFieldMapper<Total> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * A discount entry holding only a required Amount; this type appears only inside
   * Total.discounts.
   */
  public data class Discount(
    public val __typename: String = "Discount",
    public val amount: Amount
  ) {
    /**
     * Writes __typename, then the amount through Amount's own marshaller; amount is non-null, so
     * no null check is needed.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this.amount.marshaller())
    }


    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, false, null)
      )

      /**
       * Reads __typename, then the nested amount. Both are required, so a discount without an
       * amount throws NullPointerException at the !!.
       */
      public operator fun invoke(reader: ResponseReader): Discount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda parameter shadows the outer reader; inside it, reader is the nested reader
        // for the amount object, which is what Amount.invoke needs.
        val amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { reader ->
          Amount.invoke(reader)
        }!!

        return Discount(
          __typename = __typename,
          amount = amount
        )
      }

      public fun Mapper(): ResponseFieldMapper<Discount> = ResponseFieldMapper { reader ->
        Discount.invoke(reader)
      }
    }
  }

  /**
   * Money value for discounts with value first: slot 1 is the Double and slot 2 the currency enum.
   * This is the reverse of Base_grand_total and the other totals, so indices cannot be copied
   * between these classes.
   */
  data class Amount(
    val __typename: String = "Money",
    val value: Double?,
    val currency: CurrencyEnum?
  ) {
    /**
     * Writes value with writeDouble and currency as its rawValue string, at slots 1 and 2 of this
     * class's own array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], value)
        writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
      }


    companion object {
      /**
       * Three slots, and both value and currency are optional, so a Money object with only
       * __typename still reads.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forEnum("currency", "currency", null, true, null)
      )

      /**
       * Positional arguments follow the constructor order __typename, value, currency, which here
       * matches slot order 0, 1, 2.
       */
      operator fun invoke(reader: ResponseReader): Amount = Amount(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readDouble(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2])?.let { CurrencyEnum.safeValueOf(it) }
      )

      /**
       * The annotation silences the function-naming inspection for the capitalised Mapper name;
       * the mapper itself just delegates to invoke.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper { reader ->
        Amount.invoke(reader)
      }
    }

  }

  /**
   * Money value with currency in slot 1 and value in slot 2; both are optional.
   */
  data class Base_grand_total(
      val __typename: String = "Money",
      /**
       *
       * 'currency' is an enum
       */
      val currency: CurrencyEnum?,
      val value: Double?
      ) {
      /**
       * Writes slot 1 as the currency's rawValue and slot 2 as the Double, matching this class's
       * array rather than Amount's order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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
           * @param reader input data from JSON response
           * @return Base_grand_total instance received from the json input data
           */
          operator fun invoke(reader: ResponseReader): Base_grand_total = reader.run {
          // Inside reader.run the reader is the receiver, so readString and readDouble are called
          // on it without qualification.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // A null currency string skips safeValueOf and leaves currency null.
          val currency = readString(RESPONSE_FIELDS[1])?.let {
                  CurrencyEnum.safeValueOf(it) }
          val value = readDouble(RESPONSE_FIELDS[2])

          // As the last expression in run, this constructor call becomes the value that invoke
          // returns.
          Base_grand_total(
          __typename = __typename,
          currency = currency,
          value = value
          )
      }

          /**
           * Maps JSON response fields on corresponding data class fields. It matches json name
           * field with data class field and reads by using it's own reader.
           * @return ResponseFieldMapper instance
           */
          fun Mapper() : ResponseFieldMapper<Base_grand_total> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
      }
  }

  /**
   * Grand total in the same currency-then-value layout as Base_grand_total; the backticks around
   * value only quote the name.
   */
  public data class Grand_total(
    public val __typename: String = "Money",
    public val currency: CurrencyEnum?,
    public val `value`: Double?
  ) {
    /**
     * Writes the three slots in order, with currency as its raw string and value as a nullable
     * Double.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
        writer.writeDouble(RESPONSE_FIELDS[2], this.`value`)
    }


    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Reads __typename as required and the other two as optional, so a grand total with no value
       * reads as value = null rather than failing.
       */
      public operator fun invoke(reader: ResponseReader): Grand_total {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val `value` = reader.readDouble(RESPONSE_FIELDS[2])

        return Grand_total(
          __typename = __typename,
          currency = currency,
          `value` = `value`
        )
      }

      /**
       * Delegates to the companion invoke, the same path that Total.invoke uses for slot 3.
       */
      public fun Mapper(): ResponseFieldMapper<Grand_total> = ResponseFieldMapper { reader ->
        Grand_total.invoke(reader)
      }
    }
  }

  /**
   * Subtotal in the currency-then-value layout; both fields may be null.
   */
  data class Subtotal(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    /**
     * Writes the slots in index order through the labelled this@Subtotal receiver.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Subtotal.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Subtotal.currency?.rawValue)
        writer.writeDouble(RESPONSE_FIELDS[2], this@Subtotal.value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Positional arguments follow constructor order __typename, currency, value, which here
       * matches slots 0, 1 and 2.
       */
      operator fun invoke(reader: ResponseReader): Subtotal = Subtotal(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
          reader.readDouble(RESPONSE_FIELDS[2])
      )

      /**
       * Subtotal(it) resolves to the companion invoke, because no constructor takes a
       * ResponseReader.
       */
      fun Mapper(): ResponseFieldMapper<Subtotal> = ResponseFieldMapper.invoke {
        Subtotal(it)
      }
    }
  }

  /**
   * Shipping total in the currency-then-value layout; both fields are nullable.
   */
  data class Total_shipping(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    /**
     * Writes the three slots in the order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total_shipping.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Total_shipping.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Total_shipping.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("currency", "currency", null, true, null), ResponseField.forDouble("value", "value", null, true, null))

      /**
       * Only __typename is required; a response with currency null and value 5.0 yields
       * Total_shipping(currency = null, value = 5.0).
       */
      operator fun invoke(reader: ResponseReader): Total_shipping {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Total_shipping(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Total_shipping> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Tax total in the currency-then-value layout; kotlin.String and kotlin.Double are the same
   * types used by the other classes.
   */
  public data class Total_tax(
    public val __typename: kotlin.String = "Money",
    public val currency: CurrencyEnum?,
    public val value: kotlin.Double?
  ) {
    /**
     * Writes the three slots in order; currency is converted to its raw string or null.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0],
          this@Total_tax.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Total_tax.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Total_tax.value)
    }

    public companion object {
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
        )

      /**
       * Reads __typename as required and currency and value as optional, in slot order.
       */
      public operator fun invoke(reader: ResponseReader): Total_tax {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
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

  /**
   * One tax line. amount, rate and title are all required, unlike the Money fields, whose value
   * and currency may be null.
   */
  data class Tax(
    val __typename: String = "TaxItem",
    val amount: Amount1,
    val rate: Double,
    val title: String
  ) {
    /**
     * Writes the amount through Amount1's marshaller and rate with writeDouble; neither can be
     * null here.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Tax.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@Tax.amount.marshaller())
        writer.writeDouble(RESPONSE_FIELDS[2], this@Tax.rate)
        writer.writeString(RESPONSE_FIELDS[3], this@Tax.title)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("amount", "amount", null, false, null),
          ResponseField.forDouble("rate", "rate", null, false, null),
          ResponseField.forString("title", "title", null, false, null)
      )

      /**
       * Reads four slots positionally in constructor order. rate goes through readDouble()!!, so a
       * tax line with no rate throws NullPointerException and fails the whole order read.
       */
      operator fun invoke(reader: ResponseReader): Tax = Tax(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<Amount1>(RESPONSE_FIELDS[1]) { reader ->
            Amount1(reader)
          }!!,
          reader.readDouble(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!
      )

      /**
       * Tax(it) resolves to the companion invoke, because no constructor takes a ResponseReader.
       */
      fun Mapper(): ResponseFieldMapper<Tax> = ResponseFieldMapper.invoke {
        Tax(it)
      }
    }
  }

  /**
   * Money value for tax lines, with the same value-then-currency layout as Amount; it is a
   * separate class used only by Tax.
   */
  data class Amount1(
      val __typename: String = "Money",
      val value: Double?,
      /**
       *
       * 'currency' is an enum
       */
      val currency: CurrencyEnum?
      ) {
      /**
       * Writes slot 1 as a Double and slot 2 as the currency's raw string, the order declared
       * below.
       */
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
           * @param reader input data from JSON response
           * @return Amount1 instance received from the json input data
           */
          operator fun invoke(reader: ResponseReader): Amount1 = reader.run {
          // Inside reader.run the reader is the receiver; __typename is the only required read.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val value = readDouble(RESPONSE_FIELDS[1])
          val currency = readString(RESPONSE_FIELDS[2])?.let {
                  CurrencyEnum.safeValueOf(it) }

          // This constructor call is the last expression of run and therefore the result of
          // invoke.
          Amount1(
          __typename = __typename,
          value = value,
          currency = currency
          )
      }

          /**
           * Maps JSON response fields on corresponding data class fields. It matches json name
           * field with data class field and reads by using it's own reader.
           * @return ResponseFieldMapper instance
           */
          fun Mapper() : ResponseFieldMapper<Amount1> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
      }
  }

  /**
   * Gift card total in the value-then-currency layout, like Amount, not like Base_grand_total.
   */
  public data class Gift_cards_amount(
    public val __typename: String = "Money",
    public val `value`: Double?,
    public val currency: CurrencyEnum?
  ) {
    /**
     * Writes value at slot 1 and currency at slot 2, matching this class's array.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this.`value`)
        writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
    }


    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forEnum("currency", "currency", null, true, null)
      )

      /**
       * Reads the optional value and currency after the required __typename.
       */
      public operator fun invoke(reader: ResponseReader): Gift_cards_amount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val `value` = reader.readDouble(RESPONSE_FIELDS[1])
        val currency = reader.readString(RESPONSE_FIELDS[2])?.let { CurrencyEnum.safeValueOf(it) }

        return Gift_cards_amount(
          __typename = __typename,
          `value` = `value`,
          currency = currency
        )
      }

      /**
       * Delegates to invoke, the same path used by Total.invoke for slot 8.
       */
      public fun Mapper(): ResponseFieldMapper<Gift_cards_amount> = ResponseFieldMapper { reader ->
        Gift_cards_amount.invoke(reader)
      }
    }
  }

  /**
   * Base-currency gift card total, in the value-then-currency layout.
   */
  data class Base_gift_cards_amount(
      val __typename: String = "Money",
      val value: Double?,
      /**
       *
       * 'currency' is an enum
       */
      val currency: CurrencyEnum?
      ) {
      /**
       * Writes value, then currency as its raw string, at slots 1 and 2.
       */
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
           * @param reader input data from JSON response
           * @return Base_gift_cards_amount instance received from the json input data
           */
          operator fun invoke(reader: ResponseReader): Base_gift_cards_amount = reader.run {
          // Reads the required __typename with the reader as receiver of run.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val value = readDouble(RESPONSE_FIELDS[1])
          val currency = readString(RESPONSE_FIELDS[2])?.let {
                  CurrencyEnum.safeValueOf(it) }

          // As the last expression of run, this constructor call becomes invoke's result.
          Base_gift_cards_amount(
          __typename = __typename,
          value = value,
          currency = currency
          )
      }

          /**
           * Maps JSON response fields on corresponding data class fields. It matches json name
           * field with data class field and reads by using it's own reader.
           * @return ResponseFieldMapper instance
           */
          fun Mapper() : ResponseFieldMapper<Base_gift_cards_amount> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
      }
  }

  /**
   * One applied gift card, with a required code and a required Amount2 amount.
   */
  public data class Gift_card(
    public val __typename: String = "GiftCards",
    public val code: String,
    public val amount: Amount2
  ) {
    /**
     * Writes the code, then the amount through Amount2's marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.code)
        writer.writeObject(RESPONSE_FIELDS[2], this.amount.marshaller())
    }


    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forObject("amount", "amount", null, false, null)
      )

      /**
       * Reads the three slots in order; a missing code or amount throws NullPointerException at
       * its !!.
       */
      public operator fun invoke(reader: ResponseReader): Gift_card {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])!!
        // The lambda's reader is the nested amount object's reader and shadows the outer one.
        val amount = reader.readObject<Amount2>(RESPONSE_FIELDS[2]) { reader ->
          Amount2.invoke(reader)
        }!!

        return Gift_card(
          __typename = __typename,
          code = code,
          amount = amount
        )
      }

      /**
       * Delegates to invoke for each gift card object the runtime maps.
       */
      public fun Mapper(): ResponseFieldMapper<Gift_card> = ResponseFieldMapper { reader ->
        Gift_card.invoke(reader)
      }
    }
  }

  /**
   * Money value for gift cards holding only value; it has no currency slot, so its array has two
   * entries, indices 0 and 1.
   */
  data class Amount2(
      val __typename: String = "Money",
      val value: Double?
      ) {
      /**
       * Writes only __typename and value, the two slots declared below.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeDouble(RESPONSE_FIELDS[1], value)
      }

      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forString("__typename", "__typename", null, false, null),
                      ResponseField.forDouble("value", "value", null, true, null)
                                  )

          /**
           * @param reader input data from JSON response
           * @return Amount2 instance received from the json input data
           */
          operator fun invoke(reader: ResponseReader): Amount2 = reader.run {
          // Reads the required __typename with the reader as receiver of run.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // value is optional, so a gift card amount without a value reads as null.
          val value = readDouble(RESPONSE_FIELDS[1])

          // This constructor call is the result of run and therefore of invoke.
          Amount2(
          __typename = __typename,
          value = value
          )
      }

          /**
           * Maps JSON response fields on corresponding data class fields. It matches json name
           * field with data class field and reads by using it's own reader.
           * @return ResponseFieldMapper instance
           */
          fun Mapper() : ResponseFieldMapper<Amount2> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
      }
  }

  /**
   * An order comment; message and timestamp are both required strings.
   */
  data class Comment(
   val __typename: String = "SalesCommentItem",
   val message: String,
   val timestamp: String
  ) {
   /**
    * Writes the three slots in index order.
    */
   fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
     writer.writeString(RESPONSE_FIELDS[0], this@Comment.__typename)
     writer.writeString(RESPONSE_FIELDS[1], this@Comment.message)
     writer.writeString(RESPONSE_FIELDS[2], this@Comment.timestamp)
    }
   }

   companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("message", "message", null, false, null),
      ResponseField.forString("timestamp", "timestamp", null, false, null))

    /**
     * Reads inside the constructor call; arguments are evaluated in written order, so the reads
     * run 0, 1, 2, and any null throws at its !!.
     */
    operator fun invoke(reader: ResponseReader): Comment {
     return Comment(
       __typename = reader.readString(RESPONSE_FIELDS[0])!!,
       message = reader.readString(RESPONSE_FIELDS[1])!!,
       timestamp = reader.readString(RESPONSE_FIELDS[2])!!
     )
    }

    /**
     * Comment(reader) resolves to the companion invoke, because no constructor takes a
     * ResponseReader.
     */
    fun Mapper(): ResponseFieldMapper<Comment> {
     return ResponseFieldMapper.invoke { reader -> Comment(reader) }
    }
   }
  }

  /**
   * One shipment with a required ID and an optional list of tracking entries whose elements may be
   * null.
   */
  public data class Shipment(
    val __typename: String = "OrderShipment",
    val id: String,
    val tracking: List<Tracking?>?
  ) {
    public companion object {
      /**
       * Three slots: slot 1 is an ID custom scalar and slot 2 the optional tracking list.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forCustomType("id", "id", null, false, CustomType.ID, null),
        forList("tracking", "tracking", null, true, null)
      )

      /**
       * Reads __typename, the required id as a custom scalar, then the tracking list. A null id
       * throws NullPointerException.
       */
      public operator fun invoke(reader: ResponseReader): Shipment {
        val __typename = reader.readString(Shipment.RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(Shipment.RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        // Each list element's reader is passed to readObject, which hands the element's object
        // reader to Tracking's invoke; the inner lambda parameters shadow the outer reader.
        val tracking = reader.readList<Tracking>(Shipment.RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Tracking> { reader ->
            Tracking(reader)
          }
        }
        return Shipment(
          __typename = __typename,
          id = id,
          tracking = tracking
        )
      }

      /**
       * Wraps invoke so the runtime can build each shipment element.
       */
      public fun Mapper(): ResponseFieldMapper<Shipment> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * Writes the three slots. Null tracking elements pass a null marshaller and are written in
     * place, unlike the top-level lists, which drop null elements.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(Shipment.RESPONSE_FIELDS[0], __typename)
        // The cast to CustomTypeField holds because slot 1 is declared with forCustomType.
        writer.writeCustom(Shipment.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeList(Shipment.RESPONSE_FIELDS[2], tracking) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }
  }

  /**
   * One tracking entry; number, title and carrier may each be null.
   */
  public data class Tracking(
    public val __typename: kotlin.String = "ShipmentTracking",
    public val number: kotlin.String?,
    public val title: kotlin.String?,
    public val carrier: kotlin.String?
  ) {
    /**
     * Writes the four slots in the order that invoke reads them.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tracking.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Tracking.number)
      writer.writeString(RESPONSE_FIELDS[2], this@Tracking.title)
      writer.writeString(RESPONSE_FIELDS[3], this@Tracking.carrier)
    }

    public companion object {
      /**
       * Four slots, and all but __typename are optional.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("number", "number", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("carrier", "carrier", null, true, null)
        )

      /**
       * Only __typename uses !!, so a tracking entry with every other field null still reads.
       */
      public operator fun invoke(reader: ResponseReader): Tracking {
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

      /**
       * Tracking(reader) resolves to the companion invoke, because no constructor takes a
       * ResponseReader.
       */
      public fun Mapper(): ResponseFieldMapper<Tracking> = ResponseFieldMapper.invoke { reader ->
        Tracking(reader)
      }
    }
  }

  /**
   * A payment method with required name and type strings.
   */
  data class Payment_method(
    val __typename: String = "OrderPaymentMethod",
    val name: String,
    val type: String
  ) {
   fun marshaller(): ResponseFieldMarshaller {
    // In this lambda, it is the ResponseWriter; the fields are written in slot order 0 to 2.
    return ResponseFieldMarshaller {
     it.writeString(RESPONSE_FIELDS[0], __typename)
     it.writeString(RESPONSE_FIELDS[1], name)
     it.writeString(RESPONSE_FIELDS[2], type)
    }
   }

   companion object {
    /**
     * Three non-optional string slots; the order must agree with the indices used in invoke and
     * marshaller.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("type", "type", null, false, null))

    /**
     * Reads each slot with !!, so a method missing its name or type throws NullPointerException.
     */
    operator fun invoke(reader: ResponseReader): Payment_method {
     return Payment_method(
       __typename = reader.readString(RESPONSE_FIELDS[0])!!,
       name = reader.readString(RESPONSE_FIELDS[1])!!,
       type = reader.readString(RESPONSE_FIELDS[2])!!
     )

    }

    /**
     * Wraps invoke for the runtime.
     */
    fun Mapper(): ResponseFieldMapper<Payment_method> {
     return ResponseFieldMapper { invoke(it) }
    }
   }
  }

  /**
   * One status history entry; date_time and status are required strings.
   */
  public data class History(
    public val __typename: String = "OrderStatusHistory",
    public val date_time: String,
    public val status: String
  ) {
    /**
     * Writes the three slots in index order.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], date_time)
      writer.writeString(RESPONSE_FIELDS[2], status)
    }


    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("date_time", "date_time", null, false, null),
      ResponseField.forString("status", "status", null, false, null)
      )

      /**
       * Reads the slots in order, each with !!, so any null throws.
       */
      public operator fun invoke(reader: ResponseReader): History {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val date_time = reader.readString(RESPONSE_FIELDS[1])!!
        val status = reader.readString(RESPONSE_FIELDS[2])!!
        return History(
            __typename =  __typename,
            date_time =  date_time,
            status =  status
        )
      }
      /**
       * Wraps invoke for the runtime.
       */
      public fun Mapper(): ResponseFieldMapper<History> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

    }

  }

  /**
   * One ordered line item: product_sku, both price objects and id are required, while names,
   * quantities, image URL, status and options may be null.
   */
  public data class Item(
    public val __typename: String = "OrderItemInterface",
    public val parent_sku: String?,
    public val product_sku: String,
    public val product_name: String?,
    public val product_type: String?,
    public val product_url_key: String?,
    public val product_sale_price: Product_sale_price,
    public val product_sale_price_including_tax: Product_sale_price_including_tax,
    public val id: String,
    public val quantity_ordered: Double?,
    public val quantity_shipped: Double?,
    public val quantity_canceled: Double?,
    public val scene_seven_image_url: String?,
    public val status: String?,
    public val selected_options: List<Selected_option?>?
  ) {
    /**
     * Writes the fifteen slots, indices 0 to 14, in the order that invoke reads them.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], parent_sku)
      writer.writeString(RESPONSE_FIELDS[2], product_sku)
      writer.writeString(RESPONSE_FIELDS[3], product_name)
      writer.writeString(RESPONSE_FIELDS[4], product_type)
      writer.writeString(RESPONSE_FIELDS[5], product_url_key)
      // Both price objects are non-null, so their marshallers are always written.
      writer.writeObject(RESPONSE_FIELDS[6], product_sale_price.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], product_sale_price_including_tax.marshaller())
      // Slot 8 is built with forCustomType, so the cast to CustomTypeField holds and the id is
      // written as a custom scalar.
      val field = RESPONSE_FIELDS[8]
      writer.writeCustom(field as ResponseField.CustomTypeField, id)
      // The quantities are nullable Doubles, for example quantity_ordered 2.0 with
      // quantity_shipped null; writeDouble receives null as is.
      writer.writeDouble(RESPONSE_FIELDS[9], quantity_ordered)
      writer.writeDouble(RESPONSE_FIELDS[10], quantity_shipped)
      writer.writeDouble(RESPONSE_FIELDS[11], quantity_canceled)
      writer.writeString(RESPONSE_FIELDS[12], scene_seven_image_url)
      writer.writeString(RESPONSE_FIELDS[13], status)
      // Null option elements pass a null marshaller and are written in place rather than dropped.
      writer.writeList(RESPONSE_FIELDS[14], selected_options) { value, listItemWriter ->
        value?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
      }
    }


    public companion object {
      /**
       * Fifteen slots; the non-optional ones are __typename, product_sku, both prices and id, and
       * exactly these are read with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("parent_sku", "parent_sku", null, true, null),
      ResponseField.forString("product_sku", "product_sku", null, false, null),
      ResponseField.forString("product_name", "product_name", null, true, null),
      ResponseField.forString("product_type", "product_type", null, true, null),
      ResponseField.forString("product_url_key", "product_url_key", null, true, null),
      ResponseField.forObject("product_sale_price", "product_sale_price", null, false, null),
      ResponseField.forObject("product_sale_price_including_tax", "product_sale_price_including_tax", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forDouble("quantity_ordered", "quantity_ordered", null, true, null),
      ResponseField.forDouble("quantity_shipped", "quantity_shipped", null, true, null),
      ResponseField.forDouble("quantity_canceled", "quantity_canceled", null, true, null),
      ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
      ResponseField.forString("status", "status", null, true, null),
      ResponseField.forList("selected_options", "selected_options", null, true, null)
      )

      /**
       * Reads the slots in index order and builds the item with named arguments.
       */
      public operator fun invoke(reader: ResponseReader): Item {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val parent_sku = reader.readString(RESPONSE_FIELDS[1])
        val product_sku = reader.readString(RESPONSE_FIELDS[2])!!
        val product_name = reader.readString(RESPONSE_FIELDS[3])
        val product_type = reader.readString(RESPONSE_FIELDS[4])
        val product_url_key = reader.readString(RESPONSE_FIELDS[5])
        // Both price objects are read through their own invoke; a missing one throws
        // NullPointerException at the !!.
        val product_sale_price = reader.readObject<Product_sale_price>(RESPONSE_FIELDS[6]) { reader ->
          Product_sale_price(reader)
        }!!
        val product_sale_price_including_tax = reader.readObject<Product_sale_price_including_tax>(RESPONSE_FIELDS[7]) { reader ->
          Product_sale_price_including_tax(reader)
        }!!
        // The item id is a required ID custom scalar read as String; the cast holds because slot 8
        // uses forCustomType.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)!!
        val quantity_ordered = reader.readDouble(RESPONSE_FIELDS[9])
        val quantity_shipped = reader.readDouble(RESPONSE_FIELDS[10])
        val quantity_canceled = reader.readDouble(RESPONSE_FIELDS[11])
        val scene_seven_image_url = reader.readString(RESPONSE_FIELDS[12])
        val status = reader.readString(RESPONSE_FIELDS[13])
        // The list may be null and its elements may be null; each present element is built by
        // Selected_option's invoke from its own object reader.
        val selected_options = reader.readList<Selected_option>(RESPONSE_FIELDS[14]) { reader ->
              reader.readObject<Selected_option> { reader ->
                Selected_option(reader)
              }
            }
        // Passes every value read above unchanged, since this class has no enum fields to convert.
        return Item(
            __typename =  __typename,
            parent_sku =  parent_sku,
            product_sku =  product_sku,
            product_name =  product_name,
            product_type =  product_type,
            product_url_key =  product_url_key,
            product_sale_price =  product_sale_price,
            product_sale_price_including_tax =  product_sale_price_including_tax,
            id =  id,
            quantity_ordered =  quantity_ordered,
            quantity_shipped =  quantity_shipped,
            quantity_canceled =  quantity_canceled,
            scene_seven_image_url =  scene_seven_image_url,
            status =  status,
            selected_options =  selected_options
        )
      }
      /**
       * Wraps invoke for the runtime.
       */
      public fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

    }

  }

  /**
   * Unit sale price in the currency-then-value layout; both fields may be null.
   */
  data class Product_sale_price(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
   /**
    * In this lambda, it is the writer; currency is written as its raw string and value as a
    * Double.
    */
   fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
     it.writeString(RESPONSE_FIELDS[0], __typename)
     it.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
     it.writeDouble(RESPONSE_FIELDS[2], value)
    }
   }

   companion object {
    /**
     * Three slots with currency before value, the same order the marshaller and invoke use.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename", null, false, null),
      ResponseField.forEnum("currency", "currency", null, true, null),
      ResponseField.forDouble("value", "value", null, true, null))

    /**
     * Reads __typename as required and converts the currency string with safeValueOf only when it
     * is present.
     */
    operator fun invoke(reader: ResponseReader): Product_sale_price {
     return Product_sale_price(
       __typename = reader.readString(RESPONSE_FIELDS[0])!!,
       currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
       value = reader.readDouble(RESPONSE_FIELDS[2])
     )

    }

    /**
     * Wraps invoke for Item.invoke and the runtime.
     */
    fun Mapper(): ResponseFieldMapper<Product_sale_price> {
     return ResponseFieldMapper { invoke(it) }
    }
   }
  }

  /**
   * Sale price including tax, with the same layout and nullability as Product_sale_price.
   */
  data class Product_sale_price_including_tax(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
   /**
    * Writes currency as its raw string and value as a Double, at slots 1 and 2.
    */
   fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
     it.writeString(RESPONSE_FIELDS[0], __typename)
     it.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
     it.writeDouble(RESPONSE_FIELDS[2], value)
    }
   }

   companion object {
    /**
     * Three slots, currency before value, matching the reads in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename", null, false, null),
      ResponseField.forEnum("currency", "currency", null, true, null),
      ResponseField.forDouble("value", "value", null, true, null))

    /**
     * Reads __typename as required; currency and value may be null.
     */
    operator fun invoke(reader: ResponseReader): Product_sale_price_including_tax {
     return Product_sale_price_including_tax(
       __typename = reader.readString(RESPONSE_FIELDS[0])!!,
       currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
       value = reader.readDouble(RESPONSE_FIELDS[2])
     )

    }

    /**
     * Wraps invoke for the runtime.
     */
    fun Mapper(): ResponseFieldMapper<Product_sale_price_including_tax> {
     return ResponseFieldMapper { invoke(it) }
    }
   }
  }

  /**
   * One chosen product option; here value is a required String, not the Double used by the Money
   * classes.
   */
  data class Selected_option(
    val __typename: String = "OrderItemOption",
    val label: String,
    val value: String
  ) {
   /**
    * In this lambda, it is the writer; the three string slots are written in order.
    */
   fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
     it.writeString(RESPONSE_FIELDS[0], __typename)
     it.writeString(RESPONSE_FIELDS[1], label)
     it.writeString(RESPONSE_FIELDS[2], value)
    }
   }

   companion object {
    /**
     * Three non-optional string slots, read with !! in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename", null, false, null),
      ResponseField.forString("label", "label", null, false, null),
      ResponseField.forString("value", "value", null, false, null))

    /**
     * Reads label and value with !!, so an option missing either one throws NullPointerException.
     */
    operator fun invoke(reader: ResponseReader): Selected_option {
     return Selected_option(
       __typename = reader.readString(RESPONSE_FIELDS[0])!!,
       label = reader.readString(RESPONSE_FIELDS[1])!!,
       value = reader.readString(RESPONSE_FIELDS[2])!!
     )

    }

    /**
     * Wraps invoke for Item.invoke's list reading and for the runtime.
     */
    fun Mapper(): ResponseFieldMapper<Selected_option> {
     return ResponseFieldMapper { invoke(it) }
    }
   }
  }

  /**
   * Holds the top-level slot table, the fragment text and the entry points that read an order from
   * a response reader.
   */
  companion object {
    /**
     * Sixteen slots, indices 0 to 15, in the same order as the constructor parameters. The first
     * five (typename, date, id, number and status) are non-optional and read with !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("order_date", "order_date", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("number", "number", null, false, null),
      ResponseField.forString("status", "status", null, false, null),
      ResponseField.forString("estimated_delivery_date", "estimated_delivery_date", null, true, null),
      ResponseField.forObject("shipping_address", "shipping_address", null, true, null),
      ResponseField.forObject("billing_address", "billing_address", null, true, null),
      ResponseField.forObject("total", "total", null, true, null),
      ResponseField.forString("carrier", "carrier", null, true, null),
      ResponseField.forString("shipping_method", "shipping_method", null, true, null),
      ResponseField.forList("comments", "comments", null, true, null),
      ResponseField.forList("shipments", "shipments", null, true, null),
      ResponseField.forList("payment_methods", "payment_methods", null, true, null),
      ResponseField.forList("history", "history", null, true, null),
      ResponseField.forList("items", "items", null, true, null)
    )

    /**
     * The text is passed through trimMargin, which removes each line's leading whitespace up to
     * and including the | marker. Each response name read by the invoke functions must be selected
     * here, at the matching nesting level.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment OrderFragment on CustomerOrder {
        |  __typename
        |  order_date
        |  id
        |  number
        |  status
        |  estimated_delivery_date
        |  shipping_address {
        |    __typename
        |    city
        |    company
        |    country_code
        |    company
        |    firstname
        |    lastname
        |    postcode
        |    prefix
        |    region
        |    region_id
        |    street
        |    suffix
        |    telephone
        |    vat_id
        |  }
        |  billing_address {
        |    __typename
        |    city
        |    company
        |    country_code
        |    company
        |    firstname
        |    lastname
        |    postcode
        |    prefix
        |    region
        |    region_id
        |    street
        |    suffix
        |    telephone
        |    vat_id
        |  }
        |  total {
        |    __typename
        |    discounts {
        |      __typename
        |      amount {
        |        __typename
        |        value
        |        currency
        |      }
        |    }
        |    base_grand_total {
        |      __typename
        |      currency
        |      value
        |    }
        |    grand_total {
        |      __typename
        |      currency
        |      value
        |    }
        |    subtotal {
        |      __typename
        |      currency
        |      value
        |    }
        |    total_shipping {
        |      __typename
        |      currency
        |      value
        |    }
        |    total_tax {
        |      __typename
        |      currency
        |      value
        |    }
        |    taxes {
        |      __typename
        |      amount {
        |        __typename
        |        value
        |        currency
        |      }
        |      rate
        |      title
        |    }
        |    gift_cards_amount {
        |      __typename
        |      value
        |      currency
        |    }
        |    base_gift_cards_amount {
        |      __typename
        |      value
        |      currency
        |    }
        |    gift_cards {
        |      __typename
        |      code
        |      amount {
        |        __typename
        |        value
        |      }
        |    }
        |  }
        |  carrier
        |  shipping_method
        |  comments {
        |    __typename
        |    message
        |    timestamp
        |  }
        |  shipments {
        |    __typename
        |    id
        |    tracking {
        |      __typename
        |      number
        |      title
        |      carrier
        |    }
        |  }
        |  payment_methods {
        |    __typename
        |    name
        |    type
        |  }
        |  history {
        |    __typename
        |    date_time
        |    status
        |  }
        |  items {
        |    __typename
        |    parent_sku
        |    product_sku
        |    product_name
        |    product_type
        |    product_url_key
        |    product_sale_price {
        |      __typename
        |      currency
        |      value
        |    }
        |    product_sale_price_including_tax {
        |      __typename
        |      currency
        |      value
        |    }
        |    id
        |    quantity_ordered
        |    quantity_shipped
        |    quantity_canceled
        |    scene_seven_image_url
        |    status
        |    selected_options {
        |      __typename
        |      label
        |      value
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * Reads the sixteen slots in index order and hands each nested object or list element to its
     * class's invoke. A !! failure anywhere in the tree throws NullPointerException out of this
     * call.
     */
    public operator fun invoke(reader: ResponseReader): OrderFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // order_date is kept as the raw string from the response; nothing here parses it.
      val order_date = reader.readString(RESPONSE_FIELDS[1])!!
      // The cast requires field 2 to be declared as a custom-scalar field, or it throws
      // ClassCastException; the value comes back as a String, and `!!` makes a missing id fail
      // the whole read.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      // number and status are required plain strings; a null in either throws at its !!.
      val number = reader.readString(RESPONSE_FIELDS[3])!!
      val status = reader.readString(RESPONSE_FIELDS[4])!!
      // estimated_delivery_date is optional and stays null when the response has no value.
      val estimated_delivery_date = reader.readString(RESPONSE_FIELDS[5])
      // A null shipping_address skips the lambda and yields null; when present, its required
      // fields are enforced inside Shipping_address.invoke.
      val shipping_address = reader.readObject<Shipping_address>(RESPONSE_FIELDS[6]) { reader ->
        Shipping_address.invoke(reader)
      }

      // Read the same way as the shipping address, but through Billing_address.invoke, which also
      // rejects null street lines.
      val billing_address = reader.readObject<Billing_address>(RESPONSE_FIELDS[7]) { reader ->
        Billing_address.invoke(reader)
      }

      // An optional total is null only if the response has no total object; a present total with a
      // missing amount object still throws.
      val total = reader.readObject<Total>(RESPONSE_FIELDS[8]) { reader ->
        Total.invoke(reader)
      }

      // carrier is an optional top-level string, separate from the carrier on each Tracking entry.
      val carrier = reader.readString(RESPONSE_FIELDS[9])

      // shipping_method is optional and kept as the raw string.
      val shipping_method = reader.readString(RESPONSE_FIELDS[10])

      // The list is null when the field is null, and each element may be null, hence
      // List<Comment?>?. The same holds for the lists below.
      val comments = reader.readList<Comment>(RESPONSE_FIELDS[11]) { reader ->
        reader.readObject<Comment> { reader ->
          Comment.invoke(reader)
        }
      }

      // Each shipment element is read through Shipment.invoke, which requires its id.
      val shipments = reader.readList<Shipment>(RESPONSE_FIELDS[12]) { reader ->
        reader.readObject<Shipment> { reader ->
          Shipment.invoke(reader)
        }
      }

      // Each payment method element requires name and type.
      val payment_methods = reader.readList<Payment_method>(RESPONSE_FIELDS[13]) { reader ->
        reader.readObject<Payment_method> { reader ->
          Payment_method.invoke(reader)
        }
      }

      // Each history element requires date_time and status.
      val history = reader.readList<History>(RESPONSE_FIELDS[14]) { reader ->
        reader.readObject<History> { reader ->
          History.invoke(reader)
        }
      }

      // Each line item is read through Item.invoke, which recurses into its prices and selected
      // options.
      val items = reader.readList<Item>(RESPONSE_FIELDS[15]) { reader ->
        reader.readObject<Item> { reader ->
          Item.invoke(reader)
        }
      }

      // Builds the order from the values read above; no conversion happens at this level.
      return OrderFragment(
        __typename = __typename,
        order_date = order_date,
        id = id,
        number = number,
        status = status,
        estimated_delivery_date = estimated_delivery_date,
        shipping_address = shipping_address,
        billing_address = billing_address,
        total = total,
        carrier = carrier,
        shipping_method = shipping_method,
        comments = comments,
        shipments = shipments,
        payment_methods = payment_methods,
        history = history,
        items = items
      )
    }

    /**
     * The mapper the runtime uses to turn a reader positioned on a CustomerOrder object into an
     * OrderFragment through invoke.
     */
    public fun Mapper(): ResponseFieldMapper<OrderFragment> = ResponseFieldMapper { reader ->
      OrderFragment.invoke(reader)
    }
  }
}

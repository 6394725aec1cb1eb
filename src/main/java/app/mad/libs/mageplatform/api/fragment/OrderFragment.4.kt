package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Properties without `?` are required response fields; reading fails if any of them is null.
 */
public data class OrderFragment(
  public val __typename: String,
  public val id: String,
  public val number: String,
  public val order_date: String,
  public val status: String,
  public val accurate: String?,
  public val shipping_address: Shipping_address?,
  public val billing_address: Billing_address?,
  public val total: Total?,
  public val grand_total: String?,
  public val gift_cards_amount: String?,
  public val comments: List<Comments?>?,
  public val shipments: List<Shipments?>?,
  public val payment_methods: List<Payment_methods?>?,
  public val history: List<History?>?,
  public val items: List<Items?>?
) : GraphqlFragment {
  public data class Discount(
    public val __typename: String = "Discount",
    public val amount: Amount
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // The nested amount writes itself through its own marshaller; the field is declared
        // non-optional, so amount is never null here.
        writer.writeObject(RESPONSE_FIELDS[1], this.amount.marshaller())
    }


    public companion object {
      /**
       * Array order fixes the indices used by both marshaller and invoke; reordering entries
       * without updating both breaks reads and writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Discount {
        // `__typename` and amount are required (optional flag false), so `!!` turns their absence
        // into a NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { reader ->
          Amount.invoke(reader)
        }!!

        return Discount(
          __typename = __typename,
          amount = amount
        )
      }

      /**
       * Wraps invoke so Apollo can call this parser wherever a ResponseFieldMapper is expected.
       */
      public fun Mapper(): ResponseFieldMapper<Discount> = ResponseFieldMapper { reader ->
        Discount.invoke(reader)
      }
    }
  }

  public data class Gift_card(
    public val __typename: String = "GiftCards",
    public val code: String,
    public val amount: Amount2
  ) {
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

      public operator fun invoke(reader: ResponseReader): Gift_card {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])!!
        val amount = reader.readObject<Amount2>(RESPONSE_FIELDS[2]) { reader ->
          Amount2.invoke(reader)
        }!!

        return Gift_card(
          __typename = __typename,
          code = code,
          amount = amount
        )
      }

      public fun Mapper(): ResponseFieldMapper<Gift_card> = ResponseFieldMapper { reader ->
        Gift_card.invoke(reader)
      }
    }
  }

  public data class Gift_cards_amount(
    public val __typename: String = "Money",
    public val `value`: Double?,
    public val currency: CurrencyEnum?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this.`value`)
        // Writes the enum's raw string form, the reverse of safeValueOf on read; null is allowed
        // because the field is declared optional.
        writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
    }


    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forEnum("currency", "currency", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Gift_cards_amount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val `value` = reader.readDouble(RESPONSE_FIELDS[1])
        // safeValueOf maps a currency string not listed in CurrencyEnum to its fallback entry
        // instead of throwing; a null currency stays null.
        val currency = reader.readString(RESPONSE_FIELDS[2])?.let { CurrencyEnum.safeValueOf(it) }

        return Gift_cards_amount(
          __typename = __typename,
          `value` = `value`,
          currency = currency
        )
      }

      public fun Mapper(): ResponseFieldMapper<Gift_cards_amount> = ResponseFieldMapper { reader ->
        Gift_cards_amount.invoke(reader)
      }
    }
  }

  public data class Grand_total(
    public val __typename: String = "Money",
    public val currency: CurrencyEnum?,
    public val `value`: Double?
  ) {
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

      public fun Mapper(): ResponseFieldMapper<Grand_total> = ResponseFieldMapper { reader ->
        Grand_total.invoke(reader)
      }
    }
  }

  public companion object {
    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    public lateinit var FRAGMENT_DEFINITION: String

    public operator fun invoke(reader: ResponseReader): OrderFragment {
      // Indices must match the order of RESPONSE_FIELDS. Non-null properties use `!!`, so a null
      // or absent required field throws instead of yielding a partial fragment.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readString(RESPONSE_FIELDS[1])!!
      // The cast requires field 2 to be declared as a custom-scalar field, or it throws
      // ClassCastException; the value comes back as a String, and `!!` makes a missing number fail
      // the whole read.
      val number = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val order_date = reader.readString(RESPONSE_FIELDS[3])!!
      val status = reader.readString(RESPONSE_FIELDS[4])!!
      val accurate = reader.readString(RESPONSE_FIELDS[5])
      // Optional objects have no `!!`: a null field gives a null property rather than an error.
      val shipping_address = reader.readObject<Shipping_address>(RESPONSE_FIELDS[6]) { reader ->
        Shipping_address.invoke(reader)
      }

      val billing_address = reader.readObject<Billing_address>(RESPONSE_FIELDS[7]) { reader ->
        Billing_address.invoke(reader)
      }

      val total = reader.readObject<Total>(RESPONSE_FIELDS[8]) { reader ->
        Total.invoke(reader)
      }

      val grand_total = reader.readString(RESPONSE_FIELDS[9])

      val gift_cards_amount = reader.readString(RESPONSE_FIELDS[10])

      // The list is null when the field is null, and each element may be null, hence
      // List<Comments?>?. The same holds for the lists below.
      val comments = reader.readList<Comments>(RESPONSE_FIELDS[11]) { reader ->
        reader.readObject<Comments> { reader ->
          Comments.invoke(reader)
        }
      }

      val shipments = reader.readList<Shipments>(RESPONSE_FIELDS[12]) { reader ->
        reader.readObject<Shipments> { reader ->
          Shipments.invoke(reader)
        }
      }

      val payment_methods = reader.readList<Payment_methods>(RESPONSE_FIELDS[13]) { reader ->
        reader.readObject<Payment_methods> { reader ->
          Payment_methods.invoke(reader)
        }
      }

      val history = reader.readList<History>(RESPONSE_FIELDS[14]) { reader ->
        reader.readObject<History> { reader ->
          History.invoke(reader)
        }
      }

      val items = reader.readList<Items>(RESPONSE_FIELDS[15]) { reader ->
        reader.readObject<Items> { reader ->
          Items.invoke(reader)
        }
      }

      return OrderFragment(
        __typename = __typename,
        id = id,
        number = number,
        order_date = order_date,
        status = status,
        accurate = accurate,
        shipping_address = shipping_address,
        billing_address = billing_address,
        total = total,
        grand_total = grand_total,
        gift_cards_amount = gift_cards_amount,
        comments = comments,
        shipments = shipments,
        payment_methods = payment_methods,
        history = history,
        items = items
      )
    }

    public fun Mapper(): ResponseFieldMapper<OrderFragment> = ResponseFieldMapper { reader ->
      OrderFragment.invoke(reader)
    }
  }
}

/*
 * Maps the payment section of a cart GraphQL response into immutable Kotlin values, and writes
 * those values back out through Apollo's response writer. Each class pairs a private
 * RESPONSE_FIELDS array with a companion invoke that reads fields by index and a marshaller that
 * writes the same indexes, so both directions stay aligned only while the array order matches the
 * constructor order. Reading starts at PaymentFragment.invoke, which descends into the nested
 * invoke functions for lists and objects and then reads the spread fragments from the same reader.
 * Required fields are forced with !!, so a missing one throws instead of yielding null.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Payment Fragment
 */
data class PaymentFragment(
  val __typename: String = "Cart",
  val id: String,
  val total_quantity: Double,
  /**
   * The customer's contact email.
   */
  val email: String?,
  /**
   * The payment methods available for use for this cart.
   */
  val available_payment_methods: List<Available_payment_method?>?,
  /**
   * The selected payment methods for this cart.
   */
  val selected_payment_method: Selected_payment_method?,
  /**
   * Billing address.
   */
  val billing_address: Billing_address?,
  /**
   * An array of applied coupon codes.
   */
  val applied_coupons: List<Applied_coupon?>?,
  /**
   * An arry of applied gift cards.
   */
  val applied_gift_cards: List<Applied_gift_card?>?,
  val fragments: Fragments
) : GraphqlFragment {
  /**
   * Writes the fields in the same index order that invoke reads them. It then appends the spread
   * CartPricesFragment fields through fragments, so one writer holds both the cart's own fields
   * and the shared price fields.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField. It holds because index 1
      // is built with forCustomType as an ID.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeDouble(RESPONSE_FIELDS[2], total_quantity)
      writer.writeString(RESPONSE_FIELDS[3], email)
      // The list and its items are both nullable. A null list is passed through to the writer, and
      // a null item is written as a null object because it?.marshaller() gives null.
      writer.writeList(RESPONSE_FIELDS[4], available_payment_methods) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      // A null selected method or address gives writeObject a null marshaller, matching the
      // nullable flag true on indexes 5 and 6.
      writer.writeObject(RESPONSE_FIELDS[5], selected_payment_method?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], billing_address?.marshaller())
      writer.writeList(RESPONSE_FIELDS[7], applied_coupons) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[8], applied_gift_cards) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      // Fragment fields go last and are written to the same writer rather than nested under a key,
      // mirroring the ...CartPricesFragment spread in FRAGMENT_DEFINITION.
      fragments.marshaller().marshal(writer)
    }
  }

  /**
   * One entry of available_payment_methods. All three fields are non-null, so reading a method
   * without a code or title throws.
   */
  data class Available_payment_method(
    val __typename: String = "AvailablePaymentMethod",
    /**
     * The payment method code.
     */
    val code: String,
    /**
     * The payment method title.
     */
    val title: String
  ) {
    /**
     * Writes the three strings by the same indexes that invoke reads, so RESPONSE_FIELDS supplies
     * the field names for both directions.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], code)
        writer.writeString(RESPONSE_FIELDS[2], title)
      }
    }

    companion object {
      /**
       * Indexes 0 to 2 are used by both invoke and marshaller. The false flag marks each of them
       * as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("title", "title", null, false, null)
          )

      /**
       * Reads in constructor order. The !! on each value turns an absent field into a
       * NullPointerException instead of a half-built object.
       */
      operator fun invoke(reader: ResponseReader): Available_payment_method {
        return Available_payment_method(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      /**
       * Mapper wraps invoke so that callers expecting a ResponseFieldMapper can build this type
       * without handling a ResponseReader directly.
       */
      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      fun Mapper(): ResponseFieldMapper<Available_payment_method> {
        return ResponseFieldMapper.invoke { reader ->
          PaymentFragment.Available_payment_method(reader)
        }
      }
    }
  }

  /**
   * The cart's chosen payment method. Code and title are required, while applied_token is present
   * only when a saved payment token is attached.
   */
  data class Selected_payment_method(
    val __typename: String = "SelectedPaymentMethod",
    /**
     * The payment method code.
     */
    val code: String,
    /**
     * The payment method title.
     */
    val title: String,
    /**
     * The saved payment token applied with this payment method.
     */
    val applied_token: Applied_token?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], code)
        writer.writeString(RESPONSE_FIELDS[2], title)
        // A null token writes a null object, matching the nullable flag on index 3.
        writer.writeObject(RESPONSE_FIELDS[3], applied_token?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("applied_token", "applied_token", null, true, null)
          )

      /**
       * Typename, code and title are forced with !!. The token is read through readObject, so
       * Applied_token.invoke runs only when the response holds an object there; otherwise
       * applied_token stays null.
       */
      operator fun invoke(reader: ResponseReader): Selected_payment_method {
        return Selected_payment_method(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readObject<Applied_token>(RESPONSE_FIELDS[3]){ reader ->
          Applied_token(reader)
        }
        )
      }

      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      fun Mapper(): ResponseFieldMapper<Selected_payment_method> {
        return ResponseFieldMapper.invoke { reader ->
          PaymentFragment.Selected_payment_method(reader)
        }
      }
    }
  }

  /**
   * Holds only a typename plus the SavedCardFragment fields. Those fields are read from the same
   * object as the typename rather than from a child field.
   */
  data class Applied_token(
    val __typename: String = "SavedCard",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the spread card fields into the same writer, after the typename.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Wraps the SavedCardFragment spread. The fragment is required here, so reading fails at !! if
     * the reader yields no fragment.
     */
    data class Fragments(
      val savedCardFragment: SavedCardFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          val __savedCardFragment = savedCardFragment.marshaller()
          writer.writeFragment(__savedCardFragment)
        }
      }

      companion object {
        /**
         * A single fragment descriptor keyed on __typename with no type condition, so the spread
         * is read for every token object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The !! makes a missing SavedCardFragment throw rather than leaving a null inside a
         * non-null property.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
          reader.readFragment<SavedCardFragment>(RESPONSE_FIELDS[0]){ reader ->
              SavedCardFragment(reader)
          }!!
          )
        }

        @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper.invoke { reader ->
            PaymentFragment.Applied_token.Fragments(reader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads the typename first, then hands the same reader to Fragments.invoke so that the card
       * fields come from the same response object.
       */
      operator fun invoke(reader: ResponseReader): Applied_token {
        return Applied_token(
        reader.readString(RESPONSE_FIELDS[0])!!,
        Fragments(reader)
        )
      }

      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      fun Mapper(): ResponseFieldMapper<Applied_token> {
        return ResponseFieldMapper.invoke { reader ->
          PaymentFragment.Applied_token(reader)
        }
      }
    }
  }

  /**
   * The cart's billing address. Its address fields come only through CartAddressFragment, which
   * may be absent.
   */
  data class Billing_address(
    val __typename: String = "BillingCartAddress",
    val fragments: Fragments
  ) {
    /**
     * Writes the typename, then lets the nested Fragments marshaller add the address fields to the
     * same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val cartAddressFragment: CartAddressFragment?
    ) {
      /**
       * When cartAddressFragment is null, writeFragment receives a null marshaller instead of
       * address fields.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(cartAddressFragment?.marshaller())
        }
      }

      companion object {
        /**
         * The type condition lists BillingCartAddress and ShippingCartAddress, tying the spread to
         * objects whose typename is one of those two.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BillingCartAddress",
                 "ShippingCartAddress"))))
            )

        /**
         * Unlike the other Fragments readers, this one has no !!. A null fragment result therefore
         * becomes a null cartAddressFragment instead of an exception.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
          reader.readFragment<CartAddressFragment>(RESPONSE_FIELDS[0]){ reader ->
              CartAddressFragment(reader)
          }
          )
        }

        @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper.invoke { reader ->
            PaymentFragment.Billing_address.Fragments(reader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Uses the same two-step read as Applied_token: the typename first, then the spread from the
       * same reader.
       */
      operator fun invoke(reader: ResponseReader): Billing_address {
        return Billing_address(
        reader.readString(RESPONSE_FIELDS[0])!!,
        Fragments(reader)
        )
      }

      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      fun Mapper(): ResponseFieldMapper<Billing_address> {
        return ResponseFieldMapper.invoke { reader ->
          PaymentFragment.Billing_address(reader)
        }
      }
    }
  }

  /**
   * A coupon entry with a required code. A coupon without a code makes invoke throw at !!.
   */
  data class Applied_coupon(
    val __typename: String = "AppliedCoupon",
    /**
     * The coupon code the shopper entered.
     */
    val code: String
  ) {
    /**
     * Writes the typename and code at indexes 0 and 1, the same slots invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], code)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Applied_coupon {
        return Applied_coupon(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      fun Mapper(): ResponseFieldMapper<Applied_coupon> {
        return ResponseFieldMapper.invoke { reader ->
          PaymentFragment.Applied_coupon(reader)
        }
      }
    }
  }

  /**
   * A gift card entry in which only the typename is required. The code and both balances may each
   * be null independently.
   */
  data class Applied_gift_card(
    val __typename: String = "AppliedGiftCard",
    /**
     * The gift-card code.
     */
    val code: String?,
    /**
     * The amount exhausted from the gift-card after the order placement.
     */
    val applied_balance: Applied_balance?,
    /**
     * The remaining balance on the gift-card.
     */
    val current_balance: Current_balance?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], code)
        // applied_balance and current_balance are separate types with the same shape. Each is
        // written with its own marshaller, or as null.
        writer.writeObject(RESPONSE_FIELDS[2], applied_balance?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], current_balance?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forObject("applied_balance", "applied_balance", null, true, null),
          ResponseField.forObject("current_balance", "current_balance", null, true, null)
          )

      /**
       * The code is read without !!, so a null code is kept. The balances use readObject, which
       * builds a balance only for a present object.
       */
      operator fun invoke(reader: ResponseReader): Applied_gift_card {
        return Applied_gift_card(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readObject<Applied_balance>(RESPONSE_FIELDS[2]){ reader ->
          Applied_balance(reader)
        },
        reader.readObject<Current_balance>(RESPONSE_FIELDS[3]){ reader ->
          Current_balance(reader)
        }
        )
      }

      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      fun Mapper(): ResponseFieldMapper<Applied_gift_card> {
        return ResponseFieldMapper.invoke { reader ->
          PaymentFragment.Applied_gift_card(reader)
        }
      }
    }
  }

  /**
   * The money amount for applied_balance. Both currency and value may be null.
   */
  data class Applied_balance(
    val __typename: String = "Money",
    /**
     * A three-letter currency code, such as USD or EUR.
     */
    val currency: CurrencyEnum?,
    /**
     * A number expressing a monetary value.
     */
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The enum is written as its rawValue string, the reverse of the safeValueOf lookup done
        // in invoke. A null currency writes null.
        writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
        writer.writeDouble(RESPONSE_FIELDS[2], value)
      }
    }

    companion object {
      /**
       * Index 1 is described with forEnum, but it is read and written as a plain string, with the
       * enum conversion done in this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
          )

      /**
       * readString gives the raw currency code. The let calls safeValueOf only when that code is
       * non-null, so a missing currency stays null without a lookup.
       */
      operator fun invoke(reader: ResponseReader): Applied_balance {
        return Applied_balance(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])?.let{ CurrencyEnum.safeValueOf(it) },
        reader.readDouble(RESPONSE_FIELDS[2])
        )
      }

      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      fun Mapper(): ResponseFieldMapper<Applied_balance> {
        return ResponseFieldMapper.invoke { reader ->
          PaymentFragment.Applied_balance(reader)
        }
      }
    }
  }

  /**
   * Has the same shape and reading rules as Applied_balance, kept as a separate type for the
   * current_balance field.
   */
  data class Current_balance(
    val __typename: String = "Money",
    /**
     * A three-letter currency code, such as USD or EUR.
     */
    val currency: CurrencyEnum?,
    /**
     * A number expressing a monetary value.
     */
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
        writer.writeDouble(RESPONSE_FIELDS[2], value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
          )

      /**
       * Reads the same three indexes as Applied_balance. The typename is required, the currency
       * goes through safeValueOf when present, and the value stays nullable.
       */
      operator fun invoke(reader: ResponseReader): Current_balance {
        return Current_balance(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])?.let{ CurrencyEnum.safeValueOf(it) },
        reader.readDouble(RESPONSE_FIELDS[2])
        )
      }

      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      fun Mapper(): ResponseFieldMapper<Current_balance> {
        return ResponseFieldMapper.invoke { reader ->
          PaymentFragment.Current_balance(reader)
        }
      }
    }
  }

  /**
   * Holds the CartPricesFragment spread of the cart itself. The price fields are read from the
   * cart object, not from a child key.
   */
  data class Fragments(
    val cartPricesFragment: CartPricesFragment
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        val __cartPricesFragment = cartPricesFragment.marshaller()
        // Builds the fragment marshaller first and passes it to writeFragment, so its fields land
        // in the same writer as the cart's fields.
        writer.writeFragment(__cartPricesFragment)
      }
    }

    companion object {
      /**
       * This descriptor has no type condition, so the spread is read for every cart.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

      /**
       * The !! means a cart response without the price fragment fails here, and with it the whole
       * PaymentFragment read.
       */
      operator fun invoke(reader: ResponseReader): Fragments {
        return Fragments(
        reader.readFragment<CartPricesFragment>(RESPONSE_FIELDS[0]){ reader ->
            CartPricesFragment(reader)
        }!!
        )
      }

      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      fun Mapper(): ResponseFieldMapper<Fragments> {
        return ResponseFieldMapper.invoke { reader ->
          PaymentFragment.Fragments(reader)
        }
      }
    }
  }

  companion object {
    /**
     * Indexes 0 through 8 match the constructor parameters in order and are read by invoke and
     * written by marshaller. The boolean after the arguments slot is the nullable flag, which is
     * false for typename, id and total_quantity.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID , null),
        ResponseField.forDouble("total_quantity", "total_quantity", null, false, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forList("available_payment_methods", "available_payment_methods", null, true, null),
        ResponseField.forObject("selected_payment_method", "selected_payment_method", null, true, null),
        ResponseField.forObject("billing_address", "billing_address", null, true, null),
        ResponseField.forList("applied_coupons", "applied_coupons", null, true, null),
        ResponseField.forList("applied_gift_cards", "applied_gift_cards", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )
    /**
     * Fragment for quering payment info
     */
    val FRAGMENT_DEFINITION: String =
        "fragment PaymentFragment on Cart {\n  __typename\n  id\n  total_quantity\n  email\n  available_payment_methods {\n    __typename\n    code\n    title\n  }\n  selected_payment_method {\n    __typename\n    code\n    title\n    applied_token {\n      __typename\n      ...SavedCardFragment\n    }\n  }\n  billing_address {\n    __typename\n    ...CartAddressFragment\n  }\n  applied_coupons {\n    __typename\n    code\n  }\n  applied_gift_cards {\n    __typename\n    code\n    applied_balance {\n      __typename\n      currency\n      value\n    }\n    current_balance {\n      __typename\n      currency\n      value\n    }\n  }\n  ...CartPricesFragment\n}"

    /**
     * Reads every field in index order. A null typename, id or total_quantity throws through !!,
     * while the nullable fields keep null. For example, a cart whose applied_coupons field is null
     * yields applied_coupons = null, and the Fragments read still runs afterwards.
     */
    operator fun invoke(reader: ResponseReader): PaymentFragment {
      // Each list item is read with its own readObject call into the item's invoke. The element
      // types are nullable, so a list can hold null entries as well as built objects.
      return PaymentFragment(
      reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readCustomType<String>( RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      reader.readDouble(RESPONSE_FIELDS[2])!!,
      reader.readString(RESPONSE_FIELDS[3]),
      reader.readList<Available_payment_method>(RESPONSE_FIELDS[4]){ reader ->
          reader.readObject<Available_payment_method> { reader ->
            Available_payment_method(reader)
          }
      },
      reader.readObject<Selected_payment_method>(RESPONSE_FIELDS[5]){ reader ->
          Selected_payment_method(reader)
      },
      reader.readObject<Billing_address>(RESPONSE_FIELDS[6]){ reader ->
          Billing_address(reader)
      },
      reader.readList<Applied_coupon>(RESPONSE_FIELDS[7]){ reader ->
          reader.readObject<Applied_coupon> { reader ->
            Applied_coupon(reader)
          }
      },
      reader.readList<Applied_gift_card>(RESPONSE_FIELDS[8]){ reader ->
          reader.readObject<Applied_gift_card> { reader ->
            Applied_gift_card(reader)
          }
      },
      Fragments(reader)
      )
    }

    /**
     * Mapper only forwards to invoke. It is the form to hand to code that consumes a
     * ResponseFieldMapper for this fragment.
     */
    @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
    fun Mapper(): ResponseFieldMapper<PaymentFragment> {
      return ResponseFieldMapper.invoke { reader ->
        PaymentFragment(reader)
      }
    }
  }
}

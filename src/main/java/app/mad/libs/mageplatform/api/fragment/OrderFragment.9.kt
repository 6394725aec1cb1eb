package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class OrderFragment(
  val __typename: String
) : GraphqlFragment {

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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total.__typename)
      // A null list writes a null field. Null entries are written as null objects, so the list
      // keeps its size and positions.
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

    companion object {
      /**
       * Each index here is shared by marshaller() and invoke(), so reordering this array without
       * changing both moves data into the wrong field. The three list fields are declared optional
       * and every object field is required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("discounts", "discounts", null, true, null), ResponseField.forObject("base_grand_total", "base_grand_total", null, false, null), ResponseField.forObject("grand_total", "grand_total", null, false, null), ResponseField.forObject("subtotal", "subtotal", null, false, null), ResponseField.forObject("total_shipping", "total_shipping", null, false, null), ResponseField.forObject("total_tax", "total_tax", null, false, null), ResponseField.forList("taxes", "taxes", null, true, null), ResponseField.forObject("gift_cards_amount", "gift_cards_amount", null, false, null), ResponseField.forObject("base_gift_cards_amount", "base_gift_cards_amount", null, false, null), ResponseField.forList("gift_cards", "gift_cards", null, true, null))

      operator fun invoke(reader: ResponseReader): Total {
        // The `!!` calls throw if the response omits a field declared non-optional above. The same
        // holds for the five money objects and both gift card amounts.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing or null list stays null rather than becoming empty. Null entries inside the
        // list are kept as null items.
        val discounts = reader.readList<Discount>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Discount> { objectReader ->
            Discount(objectReader)
          }
        }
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
       * The mapper only forwards to invoke(), so both paths parse the same way.
       */
      fun Mapper(): ResponseFieldMapper<Total> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class Total_shipping(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total_shipping.__typename)
      // A null currency is written as null, so reading it back gives null again.
      writer.writeString(RESPONSE_FIELDS[1], this@Total_shipping.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Total_shipping.value)
    }

    companion object {
      /**
       * Both currency and value are optional, so a Money object may carry neither.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("currency", "currency", null, true, null), ResponseField.forDouble("value", "value", null, true, null))

      operator fun invoke(reader: ResponseReader): Total_shipping {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing currency gives null. Present values go through safeValueOf rather than the
        // enum's valueOf, which would throw on a name the enum does not declare.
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

}

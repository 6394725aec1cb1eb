/*
 * Holds the parsed result of a GraphQL fragment on an order and turns it back into response
 * fields. Each class pairs a private RESPONSE_FIELDS array with a marshaller that writes its
 * properties by index into that array, so the order of the writer calls must match the order of
 * the array entries. The nested classes also build themselves from a ResponseReader through
 * invoke, and Mapper wraps that call. Payment is written as a child object of the order, and
 * FRAGMENT_DEFINITION holds the fragment text whose aliases match the field entries.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CountryCodeEnum
import app.mad.libs.mageplatform.api.type.CustomType

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class OrderFragment(
	val __typename: String = "Order",
	val inc_order_id: String,
	val entity_id: Double,
	val order_id: String,
	val created_at: String,
	val grand_total: Float?,
	val payment: Payment
) : GraphqlFragment {
	/**
	 * Index 6 hands off to Payment's own marshaller, which writes the nested object with Payment's
	 * separate field array.
	 */
	override fun marshaller(): ResponseFieldMarshaller {
		return ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], this@OrderFragment.__typename)
			writer.writeString(RESPONSE_FIELDS[1], this@OrderFragment.inc_order_id)
			writer.writeDouble(RESPONSE_FIELDS[2], this@OrderFragment.entity_id)
			writer.writeString(RESPONSE_FIELDS[3], this@OrderFragment.order_id)
			writer.writeString(RESPONSE_FIELDS[4], this@OrderFragment.created_at)
			// The cast is needed because writeCustom takes a CustomTypeField, and entry 5 is built
			// with forCustomType as PRICE; a null grand_total is allowed because that entry is
			// marked optional.
			writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@OrderFragment.grand_total)
			writer.writeObject(RESPONSE_FIELDS[6], this@OrderFragment.payment.marshaller())
		}
	}

	/**
	 * A delivery address read and written with its own field array, so its indices are independent
	 * of the order's indices.
	 */
	data class Shipping_address(
		val __typename: String = "OrderAddress",
		val street: List<String>,
		val firstname: String,
		val lastname: String,
		val city: String,
		val postcode: String?,
		val country_code: CountryCodeEnum?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller.invoke { writer ->
				writer.writeString(RESPONSE_FIELDS[0], this@Shipping_address.__typename)
				// Each street line becomes one list item, kept in the list's order.
				writer.writeList(RESPONSE_FIELDS[1], this@Shipping_address.street) { items, listItemWriter ->
					items?.forEach { item -> listItemWriter.writeString(item) }
				}
				writer.writeString(RESPONSE_FIELDS[2], this@Shipping_address.firstname)
				writer.writeString(RESPONSE_FIELDS[3], this@Shipping_address.lastname)
				writer.writeString(RESPONSE_FIELDS[4], this@Shipping_address.city)
				writer.writeString(RESPONSE_FIELDS[5], this@Shipping_address.postcode)
				// The enum is written as its raw string value; a null country code stays null.
				writer.writeString(RESPONSE_FIELDS[6], this@Shipping_address.country_code?.rawValue)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forList("street", "street", null, false, null),
					ResponseField.forString("firstname", "firstname", null, false, null),
					ResponseField.forString("lastname", "lastname", null, false, null),
					ResponseField.forString("city", "city", null, false, null),
					ResponseField.forString("postcode", "postcode", null, true, null),
					ResponseField.forEnum("country_code", "country_code", null, true, null))

			/**
			 * Each required field is unwrapped with !!, so a response missing one throws
			 * NullPointerException instead of yielding a partial address; street items are forced
			 * non-null the same way.
			 */
			operator fun invoke(reader: ResponseReader): Shipping_address {
				return Shipping_address(
						__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						street = reader.readList(RESPONSE_FIELDS[1]) { value -> value.readString()!! }!!,
						firstname = reader.readString(RESPONSE_FIELDS[2])!!,
						lastname = reader.readString(RESPONSE_FIELDS[3])!!,
						city = reader.readString(RESPONSE_FIELDS[4])!!,
						postcode = reader.readString(RESPONSE_FIELDS[5]),
						country_code = reader.readString(RESPONSE_FIELDS[6])?.let { CountryCodeEnum.safeValueOf(it) }
				)
			}

			fun Mapper(): ResponseFieldMapper<Shipping_address> {
				return ResponseFieldMapper.invoke { reader -> Shipping_address(reader) }
			}
		}
	}

	

	data class Payment(
		val __typename: String = "OrderPayment",
		val method: String?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller.invoke { writer ->
				writer.writeString(RESPONSE_FIELDS[0], this@Payment.__typename)
				writer.writeString(RESPONSE_FIELDS[1], this@Payment.method)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("method", "method", null, true, null))

			/**
			 * Only __typename is required here; a missing method simply gives null.
			 */
			operator fun invoke(reader: ResponseReader): Payment {
				return Payment(
						__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						method = reader.readString(RESPONSE_FIELDS[1])
				)
			}

			fun Mapper(): ResponseFieldMapper<Payment> {
				return ResponseFieldMapper.invoke { reader -> Payment(reader) }
			}
		}
	}

	

	companion object {
		/**
		 * Each entry pairs a response name with the server field it comes from; for example,
		 * inc_order_id is filled from increment_id.
		 */
		@JvmStatic private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("inc_order_id", "increment_id", null, false, null),
				ResponseField.forDouble("entity_id", "entity_id", null, false, null),
				ResponseField.forString("order_id", "entity_id", null, false, null),
				ResponseField.forString("created_at", "created_at", null, false, null),
				ResponseField.forCustomType("grand_total", "grand_total", null, true, CustomType.PRICE, null), ResponseField.forObject("payment", "payment", null, false, null))

		/**
		 * The aliases and nested selections in this text must agree with RESPONSE_FIELDS above and
		 * with Payment's fields.
		 */
		@JvmField val FRAGMENT_DEFINITION: String = """
		fragment OrderFragment on Order {
		  __typename
		  inc_order_id: increment_id
		  entity_id
		  order_id: entity_id
		  created_at
		  grand_total
		  payment {
		    __typename
		    method
		  }
		}
		"""
	}
}

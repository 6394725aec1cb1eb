/*
 * Converts a GraphQL fragment on a Customer, which describes the last-used shipping and payment
 * choice, into nested Kotlin data classes, and writes those classes back out. There are four
 * levels: the root, Last_used_shipping_payment, Applied_token and Additional. Each level has a
 * companion invoke that reads its fields from a ResponseReader, a Mapper that wraps invoke, and a
 * marshaller that writes the same fields with a ResponseWriter. Reading goes from the top down,
 * because each invoke hands its nested object to the child's invoke through readObject. Each
 * level's RESPONSE_FIELDS array ties an index to a response name and a nullability flag, so
 * reading and writing stay in step only while both use the same indices.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Root of the fragment. last_used_shipping_payment is nullable because its RESPONSE_FIELDS entry
 * is flagged optional.
 */
data class LastUsedCheckoutFragment(
	val __typename: String = "Customer",
	val last_used_shipping_payment: Last_used_shipping_payment?
) : GraphqlFragment {
	override fun marshaller(): ResponseFieldMarshaller {
		// When the child is null, `?.` gives a null marshaller, so the writer gets null for that
		// object instead of a nested write.
		return ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeObject(RESPONSE_FIELDS[1], last_used_shipping_payment?.marshaller())
		}
	}
	
	/**
	 * Holds the shipping and billing address ids, the delivery and payment choices and the saved
	 * card token. Every field except __typename is nullable, which matches the optional flag
	 * (true) in its RESPONSE_FIELDS.
	 */
	data class Last_used_shipping_payment(
		val __typename: String = "ShippingAndPaymentMethodLastUsed",
		val shipping_address_id: Int?,
		val billing_address_id: Int?,
		val created_date: String?,
		val delivery_method: String?,
		val mrp_pickup_location_code: String?,
		val payment_method: String?,
		val applied_token: Applied_token?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeInt(RESPONSE_FIELDS[1], shipping_address_id)
				writer.writeInt(RESPONSE_FIELDS[2], billing_address_id)
				writer.writeString(RESPONSE_FIELDS[3], created_date)
				writer.writeString(RESPONSE_FIELDS[4], delivery_method)
				writer.writeString(RESPONSE_FIELDS[5], mrp_pickup_location_code)
				writer.writeString(RESPONSE_FIELDS[6], payment_method)
				writer.writeObject(RESPONSE_FIELDS[7], applied_token?.marshaller())
			}
		}
		
		companion object {
			/**
			 * Position in this array is the contract between invoke and marshaller. For example,
			 * index 5 is mrp_pickup_location_code in both, so inserting an entry means shifting
			 * every later index on both sides.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("shipping_address_id", "shipping_address_id", null, true, null),
				ResponseField.forInt("billing_address_id", "billing_address_id", null, true, null),
				ResponseField.forString("created_date", "created_date", null, true, null),
				ResponseField.forString("delivery_method", "delivery_method", null, true, null),
				ResponseField.forString("mrp_pickup_location_code", "mrp_pickup_location_code", null, true, null),
				ResponseField.forString("payment_method", "payment_method", null, true, null),
				ResponseField.forObject("applied_token", "applied_token", null, true, null))
			operator fun invoke(reader: ResponseReader): Last_used_shipping_payment {
				// `!!` throws NullPointerException if the response carries no __typename, which
				// matches that field's non-optional flag (false).
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val shipping_address_id = reader.readInt(RESPONSE_FIELDS[1])
				val billing_address_id = reader.readInt(RESPONSE_FIELDS[2])
				val created_date = reader.readString(RESPONSE_FIELDS[3])
				val delivery_method = reader.readString(RESPONSE_FIELDS[4])
				val mrp_pickup_location_code = reader.readString(RESPONSE_FIELDS[5])
				val payment_method = reader.readString(RESPONSE_FIELDS[6])
				// The lambda's reader is scoped to the nested applied_token object and shadows the
				// outer reader, so Applied_token.invoke reads its own field names.
				val applied_token = reader.readObject<Applied_token>(RESPONSE_FIELDS[7]) { reader ->
					Applied_token.invoke(reader)
				}
				return Last_used_shipping_payment(
					__typename,
					shipping_address_id,
					billing_address_id,
					created_date,
					delivery_method,
					mrp_pickup_location_code,
					payment_method,
					applied_token
				)
			}
			
			/**
			 * Adapts invoke to Apollo's ResponseFieldMapper interface for callers that take a
			 * mapper rather than a function.
			 */
			fun Mapper(): ResponseFieldMapper<Last_used_shipping_payment> {
				return ResponseFieldMapper {
					invoke(it)
				}
			}
		}
	}
	
	/**
	 * Saved-card token. The flags and strings are nullable, and additional may be absent.
	 */
	data class Applied_token(
		val __typename: String = "LastUsedSavedCard",
		val active: Boolean?,
		val created_at: String?,
		val expiry: String?,
		val hash: String?,
		val additional: Additional?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeBoolean(RESPONSE_FIELDS[1], active)
				writer.writeString(RESPONSE_FIELDS[2], created_at)
				writer.writeString(RESPONSE_FIELDS[3], expiry)
				writer.writeString(RESPONSE_FIELDS[4], hash)
				writer.writeObject(RESPONSE_FIELDS[5], additional?.marshaller())
			}
		}
		
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("active", "active", null, true, null),
				ResponseField.forString("created_at", "created_at", null, true, null),
				ResponseField.forString("expiry", "expiry", null, true, null),
				ResponseField.forString("hash", "hash", null, true, null),
				ResponseField.forObject("additional", "additional", null, true, null))
			/**
			 * Reads the five token fields in index order, then nests into additional the same way
			 * the parent nests into applied_token.
			 */
			operator fun invoke(reader: ResponseReader): Applied_token {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val active = reader.readBoolean(RESPONSE_FIELDS[1])
				val created_at = reader.readString(RESPONSE_FIELDS[2])
				val expiry = reader.readString(RESPONSE_FIELDS[3])
				val hash = reader.readString(RESPONSE_FIELDS[4])
				val additional = reader.readObject<Additional>(
					RESPONSE_FIELDS[5]
				) { reader ->
					Additional.invoke(
						reader
					)
				}
				return Applied_token(__typename, active, created_at, expiry, hash, additional)
			}
			
			fun Mapper(): ResponseFieldMapper<Applied_token> {
				return ResponseFieldMapper {
					invoke(it)
				}
			}
		}
	}
	
	/**
	 * Card details. Unlike the outer levels, all four card fields are non-null and their
	 * RESPONSE_FIELDS are flagged non-optional.
	 */
	data class Additional(
		val __typename: String = "AdditionalCardAttributeData",
		val cc_exp_month: String,
		val cc_exp_year: String,
		val cc_type: String,
		val cc_last4: String
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], cc_exp_month)
				writer.writeString(RESPONSE_FIELDS[2], cc_exp_year)
				writer.writeString(RESPONSE_FIELDS[3], cc_type)
				writer.writeString(RESPONSE_FIELDS[4], cc_last4)
			}
		}
		
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("cc_exp_month", "cc_exp_month", null, false, null),
				ResponseField.forString("cc_exp_year", "cc_exp_year", null, false, null),
				ResponseField.forString("cc_type", "cc_type", null, false, null),
				ResponseField.forString("cc_last4", "cc_last4", null, false, null))
			/**
			 * Each `!!` turns a null or missing card field into a NullPointerException, so a
			 * partial card object fails the whole read instead of producing an Additional with
			 * gaps.
			 */
			operator fun invoke(reader: ResponseReader): Additional {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val cc_exp_month = reader.readString(RESPONSE_FIELDS[1])!!
				val cc_exp_year = reader.readString(RESPONSE_FIELDS[2])!!
				val cc_type = reader.readString(RESPONSE_FIELDS[3])!!
				val cc_last4 = reader.readString(RESPONSE_FIELDS[4])!!
				return Additional(__typename, cc_exp_month, cc_exp_year, cc_type, cc_last4)
			}
			
			fun Mapper(): ResponseFieldMapper<Additional> {
				return ResponseFieldMapper {
					invoke(it)
				}
			}
		}
	}
	
	companion object {
		/**
		 * GraphQL text of the fragment. Every selection here lines up with a RESPONSE_FIELDS entry
		 * in the matching class, so adding a field means changing the string, the array, the
		 * constructor, invoke and marshaller together.
		 */
		val FRAGMENT_DEFINITION: String =
			"fragment LastUsedCheckoutFragment on Customer {\n" + "  __typename\n" + "  last_used_shipping_payment {\n" + "    __typename\n" + "    shipping_address_id\n" + "    billing_address_id\n" + "    created_date\n" + "    delivery_method\n" + "    mrp_pickup_location_code\n" + "    payment_method\n" + "    applied_token {\n" + "      __typename\n" + "      active\n" + "      created_at\n" + "      expiry\n" + "      hash\n" + "      additional {\n" + "        __typename\n" + "        cc_exp_month\n" + "        cc_exp_year\n" + "        cc_type\n" + "        cc_last4\n" + "      }\n" + "    }\n" + "  }\n" + "}"
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forObject("last_used_shipping_payment", "last_used_shipping_payment", null, true, null))
		
		/**
		 * Entry point for reading the fragment. It reads __typename, then delegates the optional
		 * nested object down the chain Last_used_shipping_payment, Applied_token, Additional.
		 */
		operator fun invoke(reader: ResponseReader): LastUsedCheckoutFragment {
			val __typename = reader.readString(RESPONSE_FIELDS[0])!!
			val last_used_shipping_payment = reader.readObject<Last_used_shipping_payment>(
				RESPONSE_FIELDS[1]
			) { reader ->
				Last_used_shipping_payment.invoke(
					reader
				)
			}
			return LastUsedCheckoutFragment(__typename, last_used_shipping_payment)
		}
		
		/**
		 * Mapper for the whole fragment. Each call builds a new ResponseFieldMapper that delegates
		 * to invoke.
		 */
		fun Mapper(): ResponseFieldMapper<LastUsedCheckoutFragment> {
			return ResponseFieldMapper {
				invoke(it)
			}
		}
	}
}

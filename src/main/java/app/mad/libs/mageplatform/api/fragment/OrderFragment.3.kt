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
	 * Writes fields by index into RESPONSE_FIELDS, so each index must point at the entry for the
	 * same property.
	 */
	override fun marshaller(): ResponseFieldMarshaller {
		return ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], this@OrderFragment.__typename)
			writer.writeString(RESPONSE_FIELDS[1], this@OrderFragment.inc_order_id)
			writer.writeDouble(RESPONSE_FIELDS[2], this@OrderFragment.entity_id)
			writer.writeString(RESPONSE_FIELDS[3], this@OrderFragment.order_id)
			writer.writeString(RESPONSE_FIELDS[4], this@OrderFragment.created_at)
			// grand_total goes through the adapter registered for CustomType.PRICE. It is the only
			// nullable top-level field here.
			writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@OrderFragment.grand_total)
			// payment is required, so its nested marshaller is always invoked.
			writer.writeObject(RESPONSE_FIELDS[6], this@OrderFragment.payment.marshaller())
		}
	}

	/**
	 * Only its marshaller and reader are defined here; OrderFragment itself holds no field of this
	 * type.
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
				// The list callback tolerates a null list by writing no items, although street is
				// declared non-null.
				writer.writeList(RESPONSE_FIELDS[1], this@Shipping_address.street) { items, listItemWriter ->
					items?.forEach { item -> listItemWriter.writeString(item) }
				}
				writer.writeString(RESPONSE_FIELDS[2], this@Shipping_address.firstname)
				writer.writeString(RESPONSE_FIELDS[3], this@Shipping_address.lastname)
				writer.writeString(RESPONSE_FIELDS[4], this@Shipping_address.city)
				writer.writeString(RESPONSE_FIELDS[5], this@Shipping_address.postcode)
				// Writes the enum's rawValue, so a read-write round trip only preserves
				// country_code if safeValueOf maps that same string back.
				writer.writeString(RESPONSE_FIELDS[6], this@Shipping_address.country_code?.rawValue)
			}
		}

		companion object {
			/**
			 * Index order is positional and differs from Billing_address, so the two arrays cannot
			 * share indices.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forList("street", "street", null, false, null),
					ResponseField.forString("firstname", "firstname", null, false, null),
					ResponseField.forString("lastname", "lastname", null, false, null),
					ResponseField.forString("city", "city", null, false, null),
					ResponseField.forString("postcode", "postcode", null, true, null),
					ResponseField.forEnum("country_code", "country_code", null, true, null))

			/**
			 * Every non-null field is forced with !!. A missing or null value throws
			 * NullPointerException instead of yielding a partial address, and a null entry inside
			 * street throws too.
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

			/**
			 * Wraps invoke so Apollo can build this type from a ResponseReader.
			 */
			fun Mapper(): ResponseFieldMapper<Shipping_address> {
				return ResponseFieldMapper.invoke { reader -> Shipping_address(reader) }
			}
		}
	}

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
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller.invoke { writer ->
				writer.writeString(RESPONSE_FIELDS[0], this@Billing_address.__typename)
				writer.writeString(RESPONSE_FIELDS[1], this@Billing_address.city)
				writer.writeString(RESPONSE_FIELDS[2], this@Billing_address.company)
				writer.writeString(RESPONSE_FIELDS[3], this@Billing_address.country_code?.rawValue)
				writer.writeString(RESPONSE_FIELDS[4], this@Billing_address.firstname)
				writer.writeString(RESPONSE_FIELDS[5], this@Billing_address.lastname)
				writer.writeString(RESPONSE_FIELDS[6], this@Billing_address.postcode)
				writer.writeString(RESPONSE_FIELDS[7], this@Billing_address.prefix)
				writer.writeString(RESPONSE_FIELDS[8], this@Billing_address.region)
				// region_id uses writeCustom with CustomType.ID rather than writeString, and it is
				// read back as a String through the same adapter.
				writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this@Billing_address.region_id)
				writer.writeList(RESPONSE_FIELDS[10], this@Billing_address.street) { items, listItemWriter ->
					items?.forEach { item -> listItemWriter.writeString(item) }
				}
				writer.writeString(RESPONSE_FIELDS[11], this@Billing_address.suffix)
				writer.writeString(RESPONSE_FIELDS[12], this@Billing_address.telephone)
				writer.writeString(RESPONSE_FIELDS[13], this@Billing_address.vat_id)
			}
		}

		companion object {
			/**
			 * Fields are listed alphabetically after __typename, and indices 0 to 13 must line up
			 * with both the marshaller and invoke.
			 */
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
			 * Only __typename, city, firstname, lastname and street are forced non-null. Every
			 * other field may be absent and is kept as null.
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
						street = reader.readList(RESPONSE_FIELDS[10]) { value -> value.readString()!! }!!,
						suffix = reader.readString(RESPONSE_FIELDS[11]),
						telephone = reader.readString(RESPONSE_FIELDS[12]),
						vat_id = reader.readString(RESPONSE_FIELDS[13])
				)
			}

			fun Mapper(): ResponseFieldMapper<Billing_address> {
				return ResponseFieldMapper.invoke { reader -> Billing_address(reader) }
			}
		}
	}

	/**
	 * method is nullable, so an order may report no payment method while payment itself is
	 * required.
	 */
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

	/**
	 * All three fields are non-null, and a null timestamp or message makes invoke throw.
	 * OrderFragment itself holds no field of this type.
	 */
	data class Comment(
		val __typename: String = "SalesCommentItem",
		val message: String,
		val timestamp: String
	) {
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

			operator fun invoke(reader: ResponseReader): Comment {
				return Comment(
						__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						message = reader.readString(RESPONSE_FIELDS[1])!!,
						timestamp = reader.readString(RESPONSE_FIELDS[2])!!
				)
			}

			fun Mapper(): ResponseFieldMapper<Comment> {
				return ResponseFieldMapper.invoke { reader -> Comment(reader) }
			}
		}
	}

	companion object {
		/**
		 * Each index here is shared with the marshaller, so reordering entries means updating
		 * both. The first argument is the response key and the second is the schema field, so
		 * inc_order_id is read from increment_id. Both entity_id (as a Double) and order_id (as a
		 * String) name entity_id as their schema field.
		 */
		@JvmStatic private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("inc_order_id", "increment_id", null, false, null),
				ResponseField.forDouble("entity_id", "entity_id", null, false, null),
				ResponseField.forString("order_id", "entity_id", null, false, null),
				ResponseField.forString("created_at", "created_at", null, false, null),
				ResponseField.forCustomType("grand_total", "grand_total", null, true, CustomType.PRICE, null), ResponseField.forObject("payment", "payment", null, false, null))

		/**
		 * Query text for the fragment. Its field list is the selection the server answers, which
		 * RESPONSE_FIELDS then reads by response key.
		 */
		@JvmField val FRAGMENT_DEFINITION: String = """
		fragment OrderFragment on Order {
		  __typename
		  increment_id
		  entity_id
		  entity_id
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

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
	 * __typename defaults to "OrderPaymentMethod", but invoke always passes the value read from
	 * the response.
	 */
	data class Payment_method(
			val __typename: String = "OrderPaymentMethod",
			val name: String,
			val type: String
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				it.writeString(RESPONSE_FIELDS[0], __typename)
				it.writeString(RESPONSE_FIELDS[1], name)
				it.writeString(RESPONSE_FIELDS[2], type)
			}
		}

		companion object {
			/**
			 * Entries are positional: marshaller and invoke index this array by number, so
			 * reordering or inserting entries misaligns __typename, name and type. All three are
			 * required.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
					"__typename", null, false, null),
					ResponseField.forString("name", "name", null, false, null),
					ResponseField.forString("type", "type", null, false, null))

			/**
			 * Each read uses !!, so a response missing __typename, name or type throws
			 * NullPointerException here instead of producing a partial object.
			 */
			operator fun invoke(reader: ResponseReader): Payment_method {
				return Payment_method(
						__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						name = reader.readString(RESPONSE_FIELDS[1])!!,
						type = reader.readString(RESPONSE_FIELDS[2])!!
				)

			}

			fun Mapper(): ResponseFieldMapper<Payment_method> {
				return ResponseFieldMapper { invoke(it) }
			}
		}
	}

	data class Product_sale_price(
			val __typename: String = "Money",
			val currency: CurrencyEnum?,
			val value: Double?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				it.writeString(RESPONSE_FIELDS[0], __typename)
				// Written as its raw string, the same form invoke reads, so a write followed by a
				// read goes back through CurrencyEnum.safeValueOf.
				it.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
				it.writeDouble(RESPONSE_FIELDS[2], value)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
					"__typename", null, false, null),
					ResponseField.forEnum("currency", "currency", null, true, null),
					ResponseField.forDouble("value", "value", null, true, null))

			/**
			 * currency and value are optional and may be null. The currency string goes through
			 * CurrencyEnum.safeValueOf only when present; a null skips the conversion.
			 */
			operator fun invoke(reader: ResponseReader): Product_sale_price {
				return Product_sale_price(
						__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
						value = reader.readDouble(RESPONSE_FIELDS[2])
				)

			}

			fun Mapper(): ResponseFieldMapper<Product_sale_price> {
				return ResponseFieldMapper { invoke(it) }
			}
		}
	}

	/**
	 * Same layout as Product_sale_price; a change to one should be mirrored in the other,
	 * including both RESPONSE_FIELDS arrays.
	 */
	data class Product_sale_price_including_tax(
			val __typename: String = "Money",
			val currency: CurrencyEnum?,
			val value: Double?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				it.writeString(RESPONSE_FIELDS[0], __typename)
				it.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
				it.writeDouble(RESPONSE_FIELDS[2], value)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
					"__typename", null, false, null),
					ResponseField.forEnum("currency", "currency", null, true, null),
					ResponseField.forDouble("value", "value", null, true, null))

			operator fun invoke(reader: ResponseReader): Product_sale_price_including_tax {
				return Product_sale_price_including_tax(
						__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
						value = reader.readDouble(RESPONSE_FIELDS[2])
				)

			}

			fun Mapper(): ResponseFieldMapper<Product_sale_price_including_tax> {
				return ResponseFieldMapper { invoke(it) }
			}
		}
	}

	data class Selected_option(
			val __typename: String = "OrderItemOption",
			val label: String,
			val value: String
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				it.writeString(RESPONSE_FIELDS[0], __typename)
				it.writeString(RESPONSE_FIELDS[1], label)
				it.writeString(RESPONSE_FIELDS[2], value)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
					"__typename", null, false, null),
					ResponseField.forString("label", "label", null, false, null),
					ResponseField.forString("value", "value", null, false, null))

			/**
			 * label and value are required; a null from the reader throws at the !!.
			 */
			operator fun invoke(reader: ResponseReader): Selected_option {
				return Selected_option(
						__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						label = reader.readString(RESPONSE_FIELDS[1])!!,
						value = reader.readString(RESPONSE_FIELDS[2])!!
				)

			}

			fun Mapper(): ResponseFieldMapper<Selected_option> {
				return ResponseFieldMapper { invoke(it) }
			}
		}
	}
}

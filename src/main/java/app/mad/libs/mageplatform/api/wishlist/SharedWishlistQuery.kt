/*
 * Defines an Apollo GraphQL query that fetches one shared wishlist by its sharing code. The single
 * `wishlistCode` argument becomes the operation variables, which feed both the request body and
 * the field arguments. A response is parsed by `SimpleOperationResponseParser`, which calls
 * `responseFieldMapper` to build `Data`. `Data` then reads `GetSharedWishlist`, which reads its
 * own two strings and then hands the same reader to `Fragments` for the `SharedWishlistFragment`
 * fields. The marshallers write the same fields back in the same order, with the fragment's fields
 * flattened into the wishlist object.
 */
package app.mad.libs.mageplatform.api.wishlist

import app.mad.libs.mageplatform.api.fragment.SharedWishlistFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SharedWishlistQuery(
	val wishlistCode: String
) : Query<SharedWishlistQuery.Data, SharedWishlistQuery.Data, Operation.Variables> {
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			// This key must match the `$wishlistCode` variable declared in `QUERY_DOCUMENT` and
			// the `variableName` used in the `Data` field arguments, or the argument would not
			// resolve.
			result["wishlistCode"] = wishlistCode
			return result
		}

		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller {
				 // The document declares the variable as `String!`, which matches the non-null
				 // Kotlin property, so a value is always written.
				 __writer -> __writer.writeString("wishlistCode", wishlistCode)
			}
		}
	}

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * The parser calls this mapper with the root reader, so `Data.invoke` is the entry point of
	 * the whole read chain.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
		Data.invoke(it)
	}

	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Wraps the bytes in an okio `Buffer`, so the `BufferedSource` overload does the actual
	 * parsing; the overloads without adapters pass `ScalarTypeAdapters.DEFAULT`.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
	        scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * By default the full query text is sent and automatic persisted queries are off, so the
	 * server never needs to recognise `OPERATION_ID` on its own.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
	        operation = this,
	        autoPersistQueries = false,
	        withQueryDocument = true,
	        scalarTypeAdapters = scalarTypeAdapters
	)

	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
	        operation = this,
	        autoPersistQueries = false,
	        withQueryDocument = true,
	        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
	)

	/**
	 * This is the only overload that lets a caller drop the query text or enable persisted
	 * queries.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(
	        operation = this,
	        autoPersistQueries = autoPersistQueries,
	        withQueryDocument = withQueryDocument,
	        scalarTypeAdapters = scalarTypeAdapters
	)

	override fun operationId(): String = OPERATION_ID

	/**
	 * `Data` already serves as the wrapped type, so no conversion is needed.
	 */
	override fun wrapData(data: Data?): Data? = data

	data class Data(
		val getSharedWishlist: GetSharedWishlist
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { 
			__writer -> __writer.writeObject(RESPONSE_FIELDS[0], getSharedWishlist.marshaller())
		}

		companion object {
			/**
			 * The `wishlist_code` argument refers to the `wishlistCode` variable by name instead
			 * of holding a value, so one field definition serves every instance. `false` marks the
			 * field as not optional.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forObject("getSharedWishlist", "getSharedWishlist",
			        mapOf<String, Any>("wishlist_code" to
			        mapOf<String, Any>("kind" to "Variable", "variableName" to "wishlistCode")),
					false, null)
			)

			/**
			 * `!!` turns a null `getSharedWishlist`, such as a code that matches nothing, into a
			 * `NullPointerException` instead of a partial `Data`.
			 */
			operator fun invoke(__reader: ResponseReader): Data = Data(getSharedWishlist =
			        __reader.readObject<GetSharedWishlist>(RESPONSE_FIELDS[0]) { reader -> GetSharedWishlist.invoke(reader)
			        }!!)

			fun Mapper(): ResponseFieldMapper<Data> {
				return ResponseFieldMapper{ invoke(it) }
			}
		}
	}

	/**
	 * The `__typename` default only matters when the class is constructed by hand; `invoke` always
	 * takes the value from the response.
	 */
	data class GetSharedWishlist(
		val __typename: String = "SharedWishlist",
		val customer_firstname: String,
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				__writer ->
				__writer.writeString(RESPONSE_FIELDS[0], __typename)
				__writer.writeString(RESPONSE_FIELDS[1], customer_firstname)

				// The fragment marshaller writes onto the same writer after the two strings above,
				// which reproduces the flat shape the server returned.
				fragments.marshaller().marshal(__writer)
			}
		}

		data class Fragments(
			val sharedWishlistFragment: SharedWishlistFragment
		) {
			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					__writer ->
					__writer.writeFragment(sharedWishlistFragment.marshaller())
				}
			}

			companion object {
				/**
				 * The fragment condition has no type conditions, so the fragment is read for any
				 * `__typename`, not just a matching one.
				 */
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
						ResponseField.forFragment("__typename", "__typename", null)
				)

				operator fun invoke(__reader: ResponseReader): Fragments {
					// The same reader is passed into the fragment, so its fields are read from the
					// wishlist object itself rather than from a nested object.
					val sharedWishlistFragment = __reader.readFragment<SharedWishlistFragment>(RESPONSE_FIELDS[0]) { reader -> SharedWishlistFragment.invoke(reader) }!!
					return Fragments(sharedWishlistFragment )
				}

				fun Mapper(): ResponseFieldMapper<Fragments> {
					return ResponseFieldMapper{ invoke(it) }
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("customer_firstname", "customer_firstname", null, false, null),
					ResponseField.forString("__typename", "__typename", null, false, null)
			)

			/**
			 * Indices 0 and 1 must stay in the same order as the writes in `marshaller`. Both
			 * strings are required, and `!!` throws if either comes back null.
			 */
			operator fun invoke(__reader: ResponseReader): GetSharedWishlist = GetSharedWishlist(__typename =
			        __reader.readString(RESPONSE_FIELDS[0])!!,    
					customer_firstname =
			        __reader.readString(RESPONSE_FIELDS[1])!!,    
					fragments = Fragments.invoke(__reader))

			fun Mapper(): ResponseFieldMapper<GetSharedWishlist> {
				return ResponseFieldMapper{ invoke(it) }
			}
		}
	}

	companion object {
		const val OPERATION_ID: String = "61d13edf05ced14ea0178c7beadb41c7f9b7f42780c7d973a1611501c0684078"

		/**
		 * The text carries the definitions of the three fragments it uses, since the server must
		 * receive every fragment the query spreads. `minify` only compacts whitespace before the
		 * text is sent.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query SharedWishlist(${'$'}wishlistCode: String!) {\n  getSharedWishlist(wishlist_code: ${'$'}wishlistCode) {\n    __typename\n    customer_firstname\n    ...SharedWishlistFragment\n  }\n}\nfragment SharedWishlistFragment on SharedWishlist {\n  __typename\n  id\n  items: items_v2 {\n    __typename\n    items {\n      __typename\n      id\n      quantity\n      ... on ConfigurableWishlistItem {\n        child_sku\n        quantity\n        configurable_options {\n          __typename\n          configurable_product_option_uid\n          option_label\n          configurable_product_option_value_uid\n          value_label\n        }\n      }\n      product {\n        __typename\n        ...ProductListFragment\n        ... on ConfigurableProduct {\n          variants {\n            __typename\n            product {\n              __typename\n              stock_status\n              sku\n              scene_seven_image_url\n              price_range {\n                __typename\n                ...PriceRangeFragment\n              }\n            }\n            attributes {\n              __typename\n              code\n              value_index\n              label\n              uid\n            }\n          }\n        }\n      }\n    }\n  }\n  sharing_code\n}\nfragment ProductListFragment on ProductInterface {\n  __typename\n  product_url\n  allow_rating_review\n  additional_attributes {\n    __typename\n    code\n    value\n    label\n  }\n  mp_label_data {\n    __typename\n    label\n    label_image\n  }\n  name\n  stock_status\n  brand\n  uid\n  id\n  scene_seven_image_url\n  sku\n  price_range {\n    __typename\n    ...PriceRangeFragment\n  }\n}\nfragment PriceRangeFragment on PriceRange {\n  __typename\n  minimum_price {\n    __typename\n    discount {\n      __typename\n      amount_off\n      percent_off\n    }\n    final_price {\n      __typename\n      currency\n      value\n    }\n    regular_price {\n      __typename\n      currency\n      value\n    }\n  }\n  maximum_price {\n    __typename\n    discount {\n      __typename\n      amount_off\n      percent_off\n    }\n    final_price {\n      __typename\n      currency\n      value\n    }\n    regular_price {\n      __typename\n      currency\n      value\n    }\n  }\n}")

		/**
		 * This name must equal the operation name written in `QUERY_DOCUMENT`.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "SharedWishlist"
		}
	}
}

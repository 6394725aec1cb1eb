/*
 * Builds a paged GraphQL query for the customer's wishlists and each wishlist's items, using the
 * Apollo Android runtime. The two optional paging inputs become request variables through the
 * Variables object. The same values feed both the wishlists field and the items_v2 field in the
 * query text. Apollo composes the request body from QUERY_DOCUMENT and those variables. It then
 * parses the reply by calling Data, Customer, Wishlist and Fragments invoke in nesting order, each
 * reading its own RESPONSE_FIELDS from the reader it is handed, and the marshaller methods walk
 * the same tree the other way to write a parsed result back out.
 */
package app.mad.libs.mageplatform.api.wishlist

import app.mad.libs.mageplatform.api.fragment.WishlistFragment2
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The parameters are Apollo Input wrappers so that a value left out (Input.absent(), the default)
 * is told apart from a value sent explicitly, including an explicit null.
 */
data class WishlistQuery(
	val currentPage: Input<Int?> = Input.absent(),
	val pageSize: Input<Int?> = Input.absent()
) : Query<WishlistQuery.Data, WishlistQuery.Data, Operation.Variables> {
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Only defined inputs get a key. With currentPage defined as 2 and pageSize absent, the
		// map is {currentPage=2}; a defined null still gets a key whose value is null.
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			if (currentPage.defined) {
				result["currentPage"] = currentPage.value
			}
			if (pageSize.defined) {
				result["pageSize"] = pageSize.value
			}
			return result
		}

		// Writes the same keys as valueMap, with the same defined-only rule, into the JSON
		// variables object. A change to either method has to be mirrored in the other, or the
		// cache keys and the sent variables drift apart.
		override fun marshaller(): InputFieldMarshaller {
			return object : InputFieldMarshaller {
				override fun marshal(writer: InputFieldWriter) {
					if (currentPage.defined) {
						writer.writeInt("currentPage", currentPage.value)
					}
					if (pageSize.defined) {
						writer.writeInt("pageSize", pageSize.value)
					}
				}
			}
		}

	}

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Apollo uses this to turn the reply's data object into Data; Data.Mapper() builds an
	 * equivalent mapper.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return object : ResponseFieldMapper<Data> {
			override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
		}
	}

	/**
	 * Data is both the raw and the wrapped type here, so wrapping is the identity.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * The ByteString and default-adapter overloads below all funnel into this one. It hands the
	 * source, this operation (for its field mapper) and the adapters to the library parser.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
			Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
			Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Both short overloads fix autoPersistQueries to false and withQueryDocument to true, so the
	 * body carries the full minified document instead of a persisted-query request.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(
			this,
			autoPersistQueries,
			withQueryDocument,
			scalarTypeAdapters
	)

	override fun operationId(): String = OPERATION_ID

	/**
	 * This is the root of the response tree. The customer field is declared optional (true), so a
	 * null customer in the reply yields Data(customer = null) rather than an error.
	 */
	data class Data(
		val customer: Customer?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					// A null customer is passed through as a null object marshaller, which writes
					// a null for the field.
					writer.writeObject(RESPONSE_FIELDS[0], customer?.marshaller())
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forObject("customer", "customer", null, true, null)
			)

			/**
			 * The lambda receives a reader scoped to the customer object and hands it to
			 * Customer.invoke, so nested fields are read relative to that object.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
					customer = reader.readObject<Customer>(RESPONSE_FIELDS[0]) { reader ->
						Customer(reader)
					}
				)
			}

			/**
			 * Wraps invoke for callers that need a ResponseFieldMapper rather than a direct call.
			 */
			fun Mapper(): ResponseFieldMapper<Data> {
				return object : ResponseFieldMapper<Data> {
					override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
				}
			}
		}
	}

	/**
	 * The __typename default only matters when a Customer is built by hand, because parsing always
	 * reads the value from the reply.
	 */
	data class Customer(
		val __typename: String = "Customer",
		val wishlist: List<Wishlist?>
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					// Null entries in the list are written as null objects through
					// it?.marshaller(), which keeps list positions intact.
					writer.writeList(RESPONSE_FIELDS[1], wishlist) { value, listItemWriter ->
						value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
					}
				}
			}
		}

		companion object {
			/**
			 * The response key "wishlist" is an alias for the server field "wishlists". The
			 * argument map records that both arguments come from the query variables of the same
			 * names, matching the wishlists(...) call in QUERY_DOCUMENT.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forList(
						"wishlist",
						"wishlists",
					mapOf(
						"currentPage" to mapOf(
							"kind" to "Variable",
							"variableName" to "currentPage"
						),
						"pageSize" to mapOf(
							"kind" to "Variable",
							"variableName" to "pageSize"
						)
					),
					false,
					null
				)
			)

			/**
			 * Both fields are non-optional, so the !! turns a missing __typename or wishlist list
			 * into a NullPointerException, while individual list entries may still be null.
			 */
			operator fun invoke(reader: ResponseReader): Customer {
				return Customer(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					wishlist = reader.readList<Wishlist>(RESPONSE_FIELDS[1]) { reader ->
						reader.readObject<Wishlist> { reader ->
							Wishlist(reader)
						}
					}!!
				)
			}

			fun Mapper(): ResponseFieldMapper<Customer> {
				return object : ResponseFieldMapper<Customer> {
					override fun map(responseReader: ResponseReader) = Customer.invoke(responseReader)
				}
			}
		}
	}

	/**
	 * A Wishlist holds only its typename plus fragment data, and every other wishlist field is
	 * reached through fragments.wishlistFragment2.
	 */
	data class Wishlist(
		val __typename: String = "Wishlist",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					// Fragment fields are written into the same writer, at the same level as
					// __typename, not as a nested object.
					fragments.marshaller().marshal(writer)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			/**
			 * Fragments.invoke reads from the same reader as __typename because the fragment's
			 * fields sit alongside it in the wishlist object.
			 */
			operator fun invoke(reader: ResponseReader): Wishlist {
				return Wishlist(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					fragments = Fragments.invoke(reader)
				)
			}

			fun Mapper(): ResponseFieldMapper<Wishlist> {
				return object : ResponseFieldMapper<Wishlist> {
					override fun map(responseReader: ResponseReader) = Wishlist.invoke(responseReader)
				}
			}
		}

		data class Fragments(
			val wishlistFragment2: WishlistFragment2
		) {
			fun marshaller(): ResponseFieldMarshaller {
				return object : ResponseFieldMarshaller {
					override fun marshal(writer: ResponseWriter) {
						writer.writeFragment(wishlistFragment2.marshaller())
					}
				}
			}

			companion object {
				private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				/**
				 * The !! makes a null fragment result throw, so every parsed wishlist is expected
				 * to carry WishlistFragment2 data.
				 */
				operator fun invoke(reader: ResponseReader): Fragments {
					return Fragments(
						wishlistFragment2 = reader.readFragment<WishlistFragment2>(RESPONSE_FIELDS[0]) { reader ->
							WishlistFragment2.invoke(reader)
						}!!
					)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> {
					return object : ResponseFieldMapper<Fragments> {
						override fun map(responseReader: ResponseReader) = Fragments.invoke(responseReader)
					}
				}
			}
		}
	}

	companion object {
		const val OPERATION_ID: String = "64f25e79d1e5427469655f8949588c9841321e332ecc062a64ac7f00c5749b19"

		/**
		 * The document is minified once, when the companion is initialized; ${'$'} places a
		 * literal dollar sign in the Kotlin string. The same $currentPage and $pageSize are passed
		 * to both wishlists and each wishlist's items_v2, so currentPage 2 with pageSize 10 sends
		 * those two numbers to both lists.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"query Wishlist(${'$'}currentPage: Int, ${'$'}pageSize: Int) {\n" +
						"  customer {\n" +
						"    __typename\n" +
						"    wishlist: wishlists(currentPage: ${'$'}currentPage, pageSize: ${'$'}pageSize) {\n" +
						"      __typename\n" +
						"      ...WishlistFragment2\n" +
						"    }\n" +
						"  }\n" +
						"}\n" +
						"fragment WishlistFragment2 on Wishlist {\n" +
						"  __typename\n" +
						"  id\n" +
						"  items: items_v2(currentPage: ${'$'}currentPage, pageSize: ${'$'}pageSize) {\n" +
						"    __typename\n" +
						"    page_info {\n" +
						"      __typename\n" +
						"      total_pages\n" +
						"      current_page\n" +
						"    }\n" +
						"    items {\n" +
						"      __typename\n" +
						"      id\n" +
						"      quantity\n" +
						"      ... on ConfigurableWishlistItem {\n" +
						"        child_sku\n" +
						"        quantity\n" +
						"        configurable_options {\n" +
						"          __typename\n" +
						"          configurable_product_option_uid\n" +
						"          option_label\n" +
						"          configurable_product_option_value_uid\n" +
						"          value_label\n" +
						"        }\n" +
						"      }\n" +
						"      product {\n" +
						"        __typename\n" +
						"        ...ProductListFragment\n" +
						"        ... on ConfigurableProduct {\n" +
						"          variants {\n" +
						"            __typename\n" +
						"            product {\n" +
						"              __typename\n" +
						"              stock_status\n" +
						"              sku\n" +
						"              scene_seven_image_url\n" +
						"              price_range {\n" +
						"                __typename\n" +
						"                ...PriceRangeFragment\n" +
						"              }\n" +
						"            }\n" +
						"            attributes {\n" +
						"              __typename\n" +
						"              code\n" +
						"              value_index\n" +
						"              label\n" +
						"              uid\n" +
						"            }\n" +
						"          }\n" +
						"        }\n" +
						"      }\n" +
						"    }\n" +
						"  }\n" +
						"  sharing_code\n" +
						"}\n" +
						"fragment ProductListFragment on ProductInterface {\n" +
						"  __typename\n" +
						"  product_url\n" +
						"  allow_rating_review\n" +
						"  additional_attributes {\n" +
						"    __typename\n" +
						"    code\n" +
						"    value\n" +
						"    label\n" +
						"  }\n" +
						"  mp_label_data {\n" +
						"    __typename\n" +
						"    label\n" +
						"    label_image\n" +
						"  }\n" +
						"  name\n" +
						"  stock_status\n" +
						"  brand\n" +
						"  uid\n" +
						"  id\n" +
						"  scene_seven_image_url\n" +
						"  sku\n" +
						"  price_range {\n" +
						"    __typename\n" +
						"    ...PriceRangeFragment\n" +
						"  }\n" +
						"}\n" +
						"fragment PriceRangeFragment on PriceRange {\n" +
						"  __typename\n" +
						"  minimum_price {\n" +
						"    __typename\n" +
						"    discount {\n" +
						"      __typename\n" +
						"      amount_off\n" +
						"      percent_off\n" +
						"    }\n" +
						"    final_price {\n" +
						"      __typename\n" +
						"      currency\n" +
						"      value\n" +
						"    }\n" +
						"    regular_price {\n" +
						"      __typename\n" +
						"      currency\n" +
						"      value\n" +
						"    }\n" +
						"  }\n" +
						"  maximum_price {\n" +
						"    __typename\n" +
						"    discount {\n" +
						"      __typename\n" +
						"      amount_off\n" +
						"      percent_off\n" +
						"    }\n" +
						"    final_price {\n" +
						"      __typename\n" +
						"      currency\n" +
						"      value\n" +
						"    }\n" +
						"    regular_price {\n" +
						"      __typename\n" +
						"      currency\n" +
						"      value\n" +
						"    }\n" +
						"  }\n" +
						"}"
		)

		/**
		 * Must match the operation name declared in the query text, "query Wishlist".
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "Wishlist"
		}
	}
}
